/*
 * Exposes the fields read from the front of a Slovak identity card as typed getters, with the
 * native handle and both status flags passed on to DetectorRecognitionResult. Each text getter
 * hands a card-specific key and a generic key to the inherited getParsedResult. Each date getter
 * does the same with getSpecificParsedResult and casts the result to Date. Parceling adds no
 * fields of its own, so writing and reading are left to the superclass, and CREATOR rebuilds
 * instances through the private Parcel constructor.
 */
package com.microblink.recognizers.blinkid.slovakia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class SlovakIDFrontSideRecognitionResult extends DetectorRecognitionResult {

    @Keep
    public SlovakIDFrontSideRecognitionResult(long nativeContext, boolean successful, boolean valid) {
        super(nativeContext, successful, valid);
    }

    /**
     * The result may be null, as the annotation states, so callers must check before use.
     */
    @Nullable
    public String getFirstName() {
        return getParsedResult("SvkIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("SvkIDLastName", "LastName");
    }

    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("SvkIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("SvkIDSex", "Sex");
    }

    @Nullable
    public String getNationality() {
        return getParsedResult("SvkIDNationality", "Nationality");
    }

    @Nullable
    public String getIssuedBy() {
        return getParsedResult("SvkIDIssuedBy", "IssuedBy");
    }

    @Nullable
    public String getPersonalNumber() {
        return getParsedResult("SvkIDPersonalNumber", "PersonalNumber");
    }

    /**
     * The cast lets a null lookup result pass through as null, but a stored value of any other
     * type would raise ClassCastException here.
     */
    @Nullable
    public Date getDateOfBirth() {
        return (Date) getSpecificParsedResult("SvkIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SvkIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("SvkIDDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "Slovak ID Front Side";
    }


    /**
     * Returns 0 to declare no special contents such as file descriptors, per the Parcelable
     * contract.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing beyond the superclass, which matches the private constructor that reads only
     * through super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Android's Parcelable mechanism looks up this public static field by name to rebuild results
     * from a Parcel.
     */
    public static final Parcelable.Creator<SlovakIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDFrontSideRecognitionResult>() {
        public SlovakIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDFrontSideRecognitionResult(in);
        }

        public SlovakIDFrontSideRecognitionResult[] newArray(int size) {
            return new SlovakIDFrontSideRecognitionResult[size];
        }
    };

    private SlovakIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }
}
