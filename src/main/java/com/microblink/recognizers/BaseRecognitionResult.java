package com.microblink.recognizers;

import android.os.Parcelable;

/**
 * Base of every recognizer's result; a screen returns results in RecognitionResults.
 */
public abstract class BaseRecognitionResult implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
