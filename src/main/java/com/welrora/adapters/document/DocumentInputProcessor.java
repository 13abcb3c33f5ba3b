/*
 * Declares the contract for turning a JSON configuration string into a DocumentStandaloneConfig.
 */
package com.welrora.adapters.document;

import com.welrora.scanners.config.orca.document.DocumentStandaloneConfig;

public interface DocumentInputProcessor {
    DocumentStandaloneConfig fromJson(String configJson) throws Exception;
}
