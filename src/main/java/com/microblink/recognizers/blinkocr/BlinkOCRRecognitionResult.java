package com.microblink.recognizers.blinkocr;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;

import com.microblink.secured.BaseRecognitionResult;

/**
 * Result object for OCR purposes.
 */
public abstract class BlinkOCRRecognitionResult extends BaseRecognitionResult {

    /**
     * Wraps a native result; the two flags are passed through unchanged in the order the base
     * class expects.
     */
    protected BlinkOCRRecognitionResult(long nativeContext, boolean weOwnNativeObject, boolean owned) {
        super(nativeContext, weOwnNativeObject, owned);
    }

    protected BlinkOCRRecognitionResult(Bundle in) {
        // A result rebuilt from a Bundle is always created with the flags false and true, whatever
        // the original object used.
        super(in, false, true);
    }

    protected BlinkOCRRecognitionResult(Parcel inputParcel) {
        super(inputParcel);
    }

    /**
     * Classification of the document whose side has been recognised.
     * @return The classification of the document type whose side has been recognised
     * or null if it is not available
     */
    @Nullable
    @Override
    public String getDocumentClassificationResult() {
        return super.getDocumentClassificationResult();
    }
}
