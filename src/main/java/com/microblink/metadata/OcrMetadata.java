package com.microblink.metadata;

import com.microblink.results.ocr.OcrResult;

/**
 * What OCR has read so far, for a view that shows the scan's progress.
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
