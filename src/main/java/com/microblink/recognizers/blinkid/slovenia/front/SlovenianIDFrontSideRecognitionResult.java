/*
 * Exposes the fields read from the front of a Slovenian ID card on top of
 * DetectorRecognitionResult. Text fields come from the inherited getParsedResult and dates from
 * getSpecificParsedResult, each given two keys. It adds no state of its own, so parceling is left
 * entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.slovenia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class SlovenianIDFrontSideRecognitionResult extends DetectorRecognitionResult {

    public static final Parcelable.Creator<SlovenianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDFrontSideRecognitionResult>() {
        @Override
        public SlovenianIDFrontSideRecognitionResult createFromParcel(Parcel parcel) {
            return new SlovenianIDFrontSideRecognitionResult(parcel);
        }

        @Override
        public SlovenianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SlovenianIDFrontSideRecognitionResult[size];
        }
    };

    @Keep
    public SlovenianIDFrontSideRecognitionResult(long ptr, boolean disallowCpp, boolean disallowJava) {
        super(ptr, disallowCpp, disallowJava);
    }

    /**
     * Get first name.
     * @return first name.
     */
    @Nullable
    public String getFirstName() {
        // Returns whatever getParsedResult yields for these two keys; the other string getters
        // follow the same pattern with their own key pair.
        return getParsedResult("SlovenianIDFirstName", "FirstName");
    }

    /**
     * Get last name.
     * @return last name.
     */
    @Nullable
    public  String getLastName() {
        return getParsedResult("SlovenianIDLastName", "LastName");
    }

    /**
     * Get date of birth.
     * @return date of birth.
     */
    @Nullable
    public  Date getDateOfBirth() {
        // The lookup returns an Object, so a value that is not a Date would fail with
        // ClassCastException, while null passes through the cast unchanged.
        return (Date) getSpecificParsedResult("SlovenianIDDateOfBirth", "DateOfBirth");
    }

    /**
     * Get date of expiry.
     * @return date of expiry.
     */
    @Nullable
    public  Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("SlovenianIDDateOfExpiry", "DateOfExpiry");
    }

    /**
     * Get sex.
     * @return sex.
     */
    @Nullable
    public  String getSex() {
        return getParsedResult("SlovenianIDSex", "Sex");
    }

    /**
     * Get nationality.
     * @return nationality.
     */
    @Nullable
    public  String getNationality() {
        return getParsedResult("SlovenianIDNationality", "Nationality");
    }

    @Override
    public String getTitle() {
        return "Slovenian ID Front Side";
    }

    /**
     * No file descriptors are written, so the Parcelable contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the superclass state is written, matching the private constructor, which only reads
     * through super(src).
     */
    @Override
    public void writeToParcel(Parcel dst, int flags) {
        super.writeToParcel(dst, flags);
    }

    private SlovenianIDFrontSideRecognitionResult(Parcel src) {
        super(src);
    }
}
