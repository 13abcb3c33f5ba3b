package com.microblink.recognizers.blinkid.eudl;

/**
 * Country whose driver's licence the EUDL recognizer reads; settings hold it by its ordinal.
 */
public enum EUDLCountry {
    EUDL_COUNTRY_AUSTRIA,
    EUDL_COUNTRY_GERMANY,
    EUDL_COUNTRY_UK
}
