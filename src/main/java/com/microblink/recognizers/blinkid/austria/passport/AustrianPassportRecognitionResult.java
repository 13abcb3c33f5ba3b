package com.microblink.recognizers.blinkid.austria.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of scanning an Austrian passport. The values printed on the page sit next to the MRZ
 * fields that come from the parent, which explains why some getters carry a NonMRZ prefix.
 */
public class AustrianPassportRecognitionResult extends MRTDRecognitionResult {

    @Keep
    public AustrianPassportRecognitionResult(long nativeContext, boolean dirty, boolean empty) {
        super(nativeContext, dirty, empty);
    }

    /**
     * Returns owner's surname.
     *
     * @return owner's surname.
     */
    @Nullable
    public String getSurname() {
        // Each getter looks up a prefixed key first and a plain one second; both strings must
        // match the keys written by the native recognizer.
        return getParsedResult("AustrianPassportSurname", "Surname");
    }

    /**
     * Returns owner's name.
     *
     * @return owner's name.
     */
    @Nullable
    public String getName() {
        return getParsedResult("AustrianPassportName", "Name");
    }

    /**
     * Returns nationality.
     *
     * @return nationality.
     */
    @Nullable
    public String getNonMRZNationality() {
        // Named NonMRZ so it is not mixed up with the nationality read from the MRZ by the parent
        // class.
        return getParsedResult("AustrianPassportNationality", "Nationality");
    }

    /**
     * Returns owner's sex.
     *
     * @return owner's sex.
     */
    @Nullable
    public String getNonMRZSex() {
        return getParsedResult("AustrianPassportSex", "Sex");
    }

    /**
     * Returns owner's place of birth.
     *
     * @return owner's place of birth.
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("AustrianPassportPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * Returns authority.
     *
     * @return authority.
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("AustrianPassportAuthority", "Authority");
    }

    /**
     * Returns owner's date of birth.
     *
     * @return owner's date of birth.
     */
    @Nullable
    public Date getNonMRZDateOfBirth() {
        // The cast assumes a Date is stored under these keys; the same holds for the date of issue
        // and the date of expiry.
        return (Date) getSpecificParsedResult("AustrianPassportDateOfBirth", "DateOfBirth");
    }

    /**
     * Returns document's date of issue.
     *
     * @return document's date of issue.
     */
    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("AustrianPassportDateOfIssue", "DateOfIssue");
    }

    /**
     * Returns document's date of expiry.
     *
     * @return document's date of expiry.
     */
    @Nullable
    public Date getNonMRZDateOfExpiry() {
        return (Date) getSpecificParsedResult("AustrianPassportDateOfExpiry", "DateOfExpiry");
    }

    /**
     * Returns owner's height.
     *
     * @return owner's height.
     */
    @Nullable
    public String getHeight() {
        // Height is handed back as the raw string, with no unit conversion applied.
        return getParsedResult("AustrianPassportHeight", "Height");
    }

    /**
     * Returns passport number.
     *
     * @return passport number.
     */
    @Nullable
    public String getPassportNumber() {
        return getParsedResult("AustrianPassportPassportNumber", "PassportNumber");
    }

    @Override
    public String getTitle() {
        return "AustrianPassport";
    }

    /**
     * There is no writeToParcel override here, so the parcel holds only what MRTDRecognitionResult
     * writes, and the constructor below reads back just that.
     */
    public static final Parcelable.Creator<AustrianPassportRecognitionResult> CREATOR = new Parcelable.Creator<AustrianPassportRecognitionResult>() {
        public AustrianPassportRecognitionResult createFromParcel(Parcel in) {
            return new AustrianPassportRecognitionResult(in);
        }

        public AustrianPassportRecognitionResult[] newArray(int size) {
            return new AustrianPassportRecognitionResult[size];
        }
    };

    private AustrianPassportRecognitionResult(Parcel in) {
        super(in);
    }
}
