/*
 * Parses a JSON configuration string into an NFC standalone config, signalling malformed or
 * incomplete input through the declared exceptions.
 */
package com.welrora.adapters.nfc;

import com.welrora.scanners.config.orca.common.CommonJsonError;
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig;

import org.json.JSONException;

public interface NfcInputProcessor {
    NfcStandaloneConfig fromJson(String config) throws CommonJsonError.DecodingError,
            CommonJsonError.IncorrectConfiguration, JSONException;
}
