/*
 * Declares the contract for turning a JSON configuration string into a CdrConfig.
 */
package com.welrora.adapters.cdr;

import com.welrora.scanners.config.orca.cdr.CdrConfig;

public interface CdrInputProcessor {
    CdrConfig fromJson(String configJson) throws Exception;
}
