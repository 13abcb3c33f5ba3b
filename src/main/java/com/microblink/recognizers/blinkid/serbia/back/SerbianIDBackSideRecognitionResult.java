package com.microblink.recognizers.blinkid.serbia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Represents the result of back side data extraction on Serbian ID card.
 *
 * Use one of the get* methods to obtain desired result.
 */
public class SerbianIDBackSideRecognitionResult extends MRTDRecognitionResult {


    /**
     * Rebuilds results from a parcel through the private Parcel constructor, which only delegates
     * to the superclass; the superclass defines what is read.
     */
    public static final Parcelable.Creator<SerbianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognitionResult>() {
        @Override
        public SerbianIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
            return new SerbianIDBackSideRecognitionResult(parcel);
        }

        @Override
        public SerbianIDBackSideRecognitionResult[] newArray(int i) {
            return new SerbianIDBackSideRecognitionResult[i];
        }
    };


    /**
     * Kept for construction from native code.
     *
     * @param handle
     */
    @Keep
    public SerbianIDBackSideRecognitionResult(long handle, boolean makeResultEmpty, boolean doCleanup) {
        // All three arguments pass through to the superclass unchanged; this constructor is kept
        // so native code can create the result by handle.
        super(handle, makeResultEmpty, doCleanup);
    }


    @Override
    public String getTitle() {
        return "Serbian ID Back Side";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This class adds no fields, so only the superclass state is written; any new field must
        // be written here and read back in the same order in the Parcel constructor.
        super.writeToParcel(out, flags);
    }

    private SerbianIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }
}
