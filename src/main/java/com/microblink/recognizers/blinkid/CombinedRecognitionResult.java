package com.microblink.recognizers.blinkid;

/**
 * Result of a recognizer that read both sides of a document.
 */
public interface CombinedRecognitionResult {

    /**
     * @return whether the data read from the two sides agree, so that they are of one document.
     */
    boolean isDocumentDataMatch();
}
