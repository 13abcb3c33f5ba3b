/*
 * Result type for the BlinkInput recognizer. It adds no state of its own. Each of its three
 * constructors (native handle, Bundle, Parcel) passes straight to BlinkOCRRecognitionResult, and
 * CREATOR lets Android rebuild instances from a Parcel.
 */
package com.microblink.recognizers.blinkinput;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;

public class BlinkInputRecognitionResult extends BlinkOCRRecognitionResult {

    /**
     * Keep stops code shrinkers from removing or renaming this constructor even though no Java
     * code here calls it.
     */
    @Keep
    public BlinkInputRecognitionResult(long nativeContext, boolean owned, boolean weak) {
        super(nativeContext, owned, weak);
    }

    public BlinkInputRecognitionResult(Bundle in) {
        super(in);
    }

    protected BlinkInputRecognitionResult(Parcel inputParcel) {
        super(inputParcel);
    }

    /**
     * Android finds this creator by its exact public static field name CREATOR, and it routes
     * unparceling to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BlinkInputRecognitionResult> CREATOR = new Parcelable.Creator<BlinkInputRecognitionResult>() {
        @Override
        public BlinkInputRecognitionResult createFromParcel(Parcel in) {
            return new BlinkInputRecognitionResult(in);
        }

        @Override
        public BlinkInputRecognitionResult[] newArray(int size) {
            return new BlinkInputRecognitionResult[size];
        }
    };
}
