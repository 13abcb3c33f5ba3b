/*
 * Declares the contract for turning a JSON string into a SelfieConfig.
 */
package com.welrora.adapters.selfie;

import com.welrora.scanners.config.orca.selfie.SelfieConfig;

public interface SelfieInputProcessor {

  SelfieConfig fromJson(String json) throws Exception;
}
