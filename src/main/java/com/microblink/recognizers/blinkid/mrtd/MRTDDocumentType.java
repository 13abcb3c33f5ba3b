package com.microblink.recognizers.blinkid.mrtd;

/**
 * Kind of machine readable travel document; a result holds it by its ordinal.
 */
public enum MRTDDocumentType {
    IDENTITY_CARD,
    PASSPORT,
    VISA,
    GREEN_CARD
}
