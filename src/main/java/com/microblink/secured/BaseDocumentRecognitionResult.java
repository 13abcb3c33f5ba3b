package com.microblink.secured;

import android.os.Parcel;

import com.microblink.results.ocr.OcrResult;

/**
 * Result of a recognizer that reads a document, with what its OCR read.
 */
public abstract class BaseDocumentRecognitionResult extends BaseRecognitionResult {

    protected BaseDocumentRecognitionResult(long nativeContext, boolean weOwnNativeObject, boolean owned) {
        super(nativeContext, weOwnNativeObject, owned);
    }

    protected BaseDocumentRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * @return what OCR read on the document, or null.
     */
    public abstract OcrResult getOcrResult();

    /**
     * @return a short title of the result, to show to the user.
     */
    public abstract String getTitle();
}
