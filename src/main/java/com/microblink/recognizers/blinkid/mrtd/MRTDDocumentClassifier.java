package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * Interface that provides custom MRTD document classification capabilities.
 */
@Keep
public interface MRTDDocumentClassifier extends Parcelable {

    /**
     * Classify MRTD document given the recognized result.
     *
     * @param recognitionResult MRTD recognition result object to use for classification
     * @return classification result of the document
     */
    String classifyDocument(MRTDRecognitionResult recognitionResult);
}
