package com.welrora.adapters.nfc;

import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts an NFC outcome to a JSON string. Failures are thrown rather than returned.
 */
public interface NfcOutputProcessor {
    /**
     * @param result a Kotlin {@code Result} holding either the NFC result or the failure
     */
    String handle(Object result, NfcStandaloneConfig nfcConfig);

    /**
     * Wraps the flag in an object under the single key isNfcAvailable.
     */
    JSONObject produceNfcAvailabilityCheckResultJson(boolean isNfcAvailable) throws JSONException;
}
