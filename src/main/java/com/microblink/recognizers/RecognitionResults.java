/*
 * Bundles the recognizers' results from one scan with the scan's outcome type and flattens both
 * into a Parcel. The results array is written as Parcelables and rebuilt element by element, and
 * the type is sent as its enum ordinal.
 */
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.view.recognition.RecognitionType;

/**
 * The results of one scan and how it went. Parcelable, so that a screen returns it in its result
 * Intent.
 */
public class RecognitionResults implements Parcelable {

    private final BaseRecognitionResult[] recognitionResults;
    private final RecognitionType recognitionType;

    public RecognitionResults(BaseRecognitionResult[] recognitionResults, RecognitionType recognitionType) {
        this.recognitionResults = recognitionResults;
        this.recognitionType = recognitionType;
    }

    private RecognitionResults(Parcel in) {
        // readParcelableArray yields a Parcelable[] that cannot be cast to the subtype array, so
        // each element is cast and copied into a new array; a null array stays null.
        Parcelable[] results = in.readParcelableArray(BaseRecognitionResult.class.getClassLoader());
        if (results == null) {
            recognitionResults = null;
        } else {
            recognitionResults = new BaseRecognitionResult[results.length];
            for (int i = 0; i < results.length; i++) {
                recognitionResults[i] = (BaseRecognitionResult) results[i];
            }
        }
        // The ordinal maps back through declaration order, so both ends need the same
        // RecognitionType constants in the same order; an ordinal of 1 becomes the second
        // constant.
        recognitionType = RecognitionType.values()[in.readInt()];
    }

    public BaseRecognitionResult[] getRecognitionResults() {
        return recognitionResults;
    }

    public RecognitionType getRecognitionType() {
        return recognitionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(recognitionResults, flags);
        // recognitionType must be non-null here, since its ordinal is taken.
        dest.writeInt(recognitionType.ordinal());
    }

    public static final Creator<RecognitionResults> CREATOR = new Creator<RecognitionResults>() {
        @Override
        public RecognitionResults createFromParcel(Parcel source) {
            return new RecognitionResults(source);
        }

        @Override
        public RecognitionResults[] newArray(int size) {
            return new RecognitionResults[size];
        }
    };
}
