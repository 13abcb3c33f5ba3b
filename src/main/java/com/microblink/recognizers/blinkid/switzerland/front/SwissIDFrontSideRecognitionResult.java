package com.microblink.recognizers.blinkid.switzerland.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of Swiss ID Front side recognition.
 */
public class SwissIDFrontSideRecognitionResult extends DetectorRecognitionResult {

    /**
     * Constructor.
     *
     * @param nativeContext Context of native recognition result object from which
     *                      this Java object is being created.
     */
    @Keep
    public SwissIDFrontSideRecognitionResult(long nativeContext, boolean takeOwnership, boolean copyOfNative) {
        super(nativeContext, takeOwnership, copyOfNative);
    }

    /**
     * Returns first name.
     *
     * @return first name
     */
    @Nullable
    public String getFirstName() {
        return getParsedResult("SwissIDFirstName", "FirstName");
    }

    /**
     * Returns last name.
     *
     * @return last name
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("SwissIDLastName", "LastName");
    }

    /**
     * Returns date of birth.
     *
     * @return date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the value under this key is a Date. Any other stored type throws
        // ClassCastException instead of returning null.
        return (Date) getSpecificParsedResult("SwissIDDateOfBirth", "DateOfBirth");
    }

    @Override
    public String getTitle() {
        // This title is a readable label and is not the name the front settings use for their
        // image keys.
        return "Swiss ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only superclass state, which mirrors what the private Parcel constructor reads.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<SwissIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SwissIDFrontSideRecognitionResult>() {
        public SwissIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            // Restores the instance through the superclass Parcel constructor only, because this
            // class adds no fields of its own.
            return new SwissIDFrontSideRecognitionResult(source);
        }

        public SwissIDFrontSideRecognitionResult[] newArray(int size) {
            return new SwissIDFrontSideRecognitionResult[size];
        }
    };


    private SwissIDFrontSideRecognitionResult(final Parcel source) {
        super(source);
    }
}
