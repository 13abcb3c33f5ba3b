package com.microblink.view.recognition;

/**
 * How a scan went: every recognizer succeeded, none did, or only some did.
 */
public enum RecognitionType {
    SUCCESSFUL,
    UNSUCCESSFUL,
    PARTIAL
}
