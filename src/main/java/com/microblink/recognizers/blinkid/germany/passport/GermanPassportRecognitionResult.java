/*
 * Exposes German passport fields as typed getters on top of the MRTD result it extends, and lets
 * the object travel as a Parcelable. Instances come either from the public constructor, which
 * wraps a native context, or through CREATOR and the private Parcel constructor. Both constructors
 * hand everything to the base, and writeToParcel adds nothing, so the parcel format is the base
 * class's.
 */
package com.microblink.recognizers.blinkid.germany.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result object for German passport
 */
public class GermanPassportRecognitionResult extends MRTDRecognitionResult {

    public static final Parcelable.Creator<GermanPassportRecognitionResult> CREATOR = new Parcelable.Creator<GermanPassportRecognitionResult>() {
        @Override
        public GermanPassportRecognitionResult createFromParcel(Parcel source) {
            return new GermanPassportRecognitionResult(source);
        }

        @Override
        public GermanPassportRecognitionResult[] newArray(int size) {
            return new GermanPassportRecognitionResult[size];
        }
    };


    @Keep
    public GermanPassportRecognitionResult(long nativeContext, boolean replaceNativeContext, boolean cached) {
        super(nativeContext, replaceNativeContext, cached);
    }

    /**
     * Returns surname.
     * @return surname
     */
    @Nullable
    public String getSurname() {
        // Each string getter passes a document-specific key and a field name to the inherited
        // getParsedResult and returns what it gives, null included.
        return getParsedResult("GermanPassportSurname", "Surname");
    }

    /**
     * Returns name.
     * @return name
     */
    @Nullable
    public String getName() {
        return getParsedResult("GermanPassportName", "Name");
    }

    /**
     * Returns nationality.
     * @return nationality string
     */
    @Nullable
    @Override
    public String getNationality() {
        // This overrides the base MRTD nationality, so callers get the value stored under these
        // keys instead.
        return getParsedResult("GermanPassportNationality", "Nationality");
    }

    /**
     * Returns the place of birth.
     * @return place of birth
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("GermanPassportPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * Returns the issuing authority.
     * @return issuing authority
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("GermanPassportAuthority", "Authority");
    }

    /**
     * Returns the date of issue.
     * @return date of issue date
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the stored object is a Date; a null result passes through the cast as
        // null.
        return (Date) getSpecificParsedResult("GermanPassportDateOfIssue", "DateOfIssue");
    }

    @Override
    public String getTitle() {
        return "GermanPassport";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing to the base's parcel data, which matches the private constructor reading
        // only through super(in).
        super.writeToParcel(dest, flags);
    }

    private GermanPassportRecognitionResult(Parcel in) {
        super(in);
    }
}
