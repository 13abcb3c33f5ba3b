package com.microblink.metadata;

import com.microblink.recognizers.BaseRecognitionResult;

/**
 * A result a recognizer reached while scanning goes on, such as the first side of a document
 * read by a combined recognizer.
 */
public class RecognitionResultMetadata implements Metadata {

    private final BaseRecognitionResult scannedResult;

    public RecognitionResultMetadata(BaseRecognitionResult scannedResult) {
        this.scannedResult = scannedResult;
    }

    public BaseRecognitionResult getScannedResult() {
        return scannedResult;
    }
}
