package com.microblink.recognizers.blinkid.switzerland.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * A container for results of <code>SwissPassportRecognizer</code>.
 */
public class SwissPassportRecognitionResult extends MRTDRecognitionResult {
    /**
     * <code>Parcelable</code> interface requirement.
     */
    public static final Parcelable.Creator<SwissPassportRecognitionResult> CREATOR = new Parcelable.Creator<SwissPassportRecognitionResult>() {
        @Override
        public SwissPassportRecognitionResult createFromParcel(Parcel in) {
            // Rebuilds the result through the private Parcel constructor, so reading a result back
            // depends on the superclass reading exactly what its writeToParcel wrote.
            return new SwissPassportRecognitionResult(in);
        }

        @Override
        public SwissPassportRecognitionResult[] newArray(int size) {
            return new SwissPassportRecognitionResult[size];
        }
    };

    @Keep
    public SwissPassportRecognitionResult(long nativeContext, boolean fromNative, boolean isMRTDfield) {
        // Marked @Keep because it is called from native code by signature; renaming or changing
        // its parameters breaks that lookup at runtime.
        super(nativeContext, fromNative, isMRTDfield);
    }

    /**
     * Gets passport holder surname.
     *
     * @return surname from parsed results
     */
    @Nullable
    public String getSurname() {
        // Each getter passes a Swiss-passport key and a generic field name to the parsed-result
        // lookup; it returns null when the field was not extracted.
        return getParsedResult("SwissPassportSurname", "Surname");
    }

    @Nullable
    public String getName() {
        return getParsedResult("SwissPassportName", "Name");
    }

    @Nullable
    public String getPlaceOfOrigin() {
        return getParsedResult("SwissPassportPlaceOfOrigin", "PlaceOfOrigin");
    }

    /**
     * Gets passport holder gender in non-mrz document.
     *
     * @return Sex in non-mrz documents from parsed results.
     */
    @Nullable
    public String getNonMRZSex() {
        return getParsedResult("SwissPassportSex", "Sex");
    }

    @Nullable
    public String getHeight() {
        return getParsedResult("SwissPassportHeight", "Height");
    }

    @Nullable
    public String getAuthority() {
        return getParsedResult("SwissPassportAuthority", "Authority");
    }

    @Nullable
    public String getPassportNumber() {
        return getParsedResult("SwissPassportPassportNumber", "PassportNumber");
    }

    /**
     * Gets passport holder date of birth in non-mrz document.
     *
     * @return date of birth in non-mrz document from parsed results
     */
    @Nullable
    public Date getNonMRZDateOfBirth() {
        // The cast assumes the parsed value stored under this key is a Date; a value of another
        // type makes it throw ClassCastException.
        return (Date) getSpecificParsedResult("SwissPassportDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SwissPassportDateOfIssue", "DateOfIssue");
    }

    /**
     * Gets passport holder date of expiry in in non-mrz document.
     *
     * @return date of expiry in non-mrz document from parsed results.
     */
    @Nullable
    public Date getNonMRZDateOfExpiry() {
        return (Date) getSpecificParsedResult("SwissPassportDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "SwissPassport";
    }

    // PARCELABLE INTERFACE IMPLEMENTATION

    /**
     * {@link Parcelable} interface requirement
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@link Parcelable} interface requirement
     *
     * @param destination parcel in which to write data
     * @param flags       additional flags about how the object should be written
     */
    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // Adds no fields of its own, so the parcel layout is just the superclass layout, which the
        // Parcel constructor mirrors.
        super.writeToParcel(destination, flags);
    }

    private SwissPassportRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
