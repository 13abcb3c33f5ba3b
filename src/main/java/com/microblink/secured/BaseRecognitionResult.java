package com.microblink.secured;

import android.os.Bundle;
import android.os.Parcel;

import com.microblink.recognizers.ResultHolder;

/**
 * Result of a recognizer, holding its data by key. The engine fills the holder of a result it
 * makes from a native object; a screen that assembles a result itself gives the data as a Bundle.
 */
public abstract class BaseRecognitionResult extends com.microblink.recognizers.BaseRecognitionResult {

    private static final String KEY_DOCUMENT_CLASSIFICATION = "DocumentClassification";

    private final Bundle resultHolder;

    protected BaseRecognitionResult(long nativeContext, boolean weOwnNativeObject, boolean owned) {
        this(new Bundle(), weOwnNativeObject, owned);
    }

    protected BaseRecognitionResult(Bundle data, boolean weOwnNativeObject, boolean owned) {
        resultHolder = data;
    }

    protected BaseRecognitionResult(Parcel in) {
        resultHolder = in.readBundle(getClass().getClassLoader());
    }

    /**
     * @return the result's data by key.
     */
    protected ResultHolder getResultHolder() {
        return new ResultHolder(resultHolder);
    }

    /**
     * @return the classification of the document whose side was recognised, or null.
     */
    public String getDocumentClassificationResult() {
        return resultHolder.getString(KEY_DOCUMENT_CLASSIFICATION);
    }

    /**
     * @return the text the parser of this name read, or null
     */
    public String getParsedResult(String parserName) {
        return resultHolder.getString(parserName);
    }

    /**
     * @return the text the parser of this name in this group read, or null. Results are held by
     * parser name, which a screen keeps unique across its groups.
     */
    public String getParsedResult(String parserGroup, String parserName) {
        return getParsedResult(parserName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(resultHolder);
    }
}
