package com.microblink.recognizers.blinkid.documentface;

/**
 * Format of the document whose face photo is looked for; settings hold it by its ordinal.
 */
public enum DocumentFaceDetectorType {
    /** An ID card (ICAO TD1 size). */
    IDENTITY_CARD_TD1,
    /** An ID card or document of ICAO TD2 size. */
    IDENTITY_CARD_TD2,
    /** A passport or visa (ICAO TD3 size). */
    PASSPORTS_AND_VISAS_TD3
}
