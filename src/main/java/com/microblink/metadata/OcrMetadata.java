package com.microblink.metadata;

import com.microblink.results.ocr.OcrResult;

/**
 * What OCR read in a frame.
 */
public class OcrMetadata implements Metadata {

    private final OcrResult ocrResult;

    public OcrMetadata(OcrResult ocrResult) {
        this.ocrResult = ocrResult;
    }

    public OcrResult getOcrResult() {
        return ocrResult;
    }
}
