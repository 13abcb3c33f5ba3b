package com.microblink.recognizers.blinkid.switzerland.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of Swiss ID Back side recognition.
 */
public class SwissIDBackSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * Constructor.
     *
     * @param nativeContext Context of native recognition result object from which
     *                      this Java object is being created.
     */
    @Keep
    public SwissIDBackSideRecognitionResult(long nativeContext, boolean takeOwnership, boolean copyOfNative) {
        super(nativeContext, takeOwnership, copyOfNative);
    }

    /**
     * Returns place of origin.
     *
     * @return place of origin
     */
    @Nullable
    public String getPlaceOfOrigin() {
        return getParsedResult("SwissIDBackPlaceOfOrigin", "PlaceOfOrigin");
    }

    /**
     * Returns sex.
     *
     * @return sex
     */
    @Nullable
    public String getNonMRZSex() {
        // Returns the printed sex field, kept apart from the sex that the MRZ superclass parses.
        return getParsedResult("SwissIDBackSex", "Sex");
    }

    /**
     * Returns height.
     *
     * @return height
     */
    @Nullable
    public String getHeight() {
        return getParsedResult("SwissIDBackHeight", "Height");
    }

    /**
     * Returns authority.
     *
     * @return authority
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("SwissIDBackAuthority", "Authority");
    }

    /**
     * Returns date of issue.
     *
     * @return date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the value stored under this key is a Date. A value of another type
        // throws ClassCastException here rather than returning null.
        return (Date) getSpecificParsedResult("SwissIDBackDateOfIssue", "DateOfIssue");
    }

    /**
     * Returns date of expiry.
     *
     * @return date of expiry
     */
    @Nullable
    public Date getNonMRZDateOfExpiry() {
        // Named NonMRZ so it does not clash with the expiry date the MRZ superclass already
        // exposes. This one is read from the printed field instead.
        return (Date) getSpecificParsedResult("SwissIDBackDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        // The title differs in format from the front side's title, so code comparing titles has to
        // match each one exactly.
        return "SwissIDBack";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass state is written, and the Parcel constructor reads back exactly
        // that, so the two must change together.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<SwissIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SwissIDBackSideRecognitionResult>() {
        public SwissIDBackSideRecognitionResult createFromParcel(Parcel source) {
            // The private Parcel constructor restores every field, since this class adds no state
            // beyond its superclass.
            return new SwissIDBackSideRecognitionResult(source);
        }

        public SwissIDBackSideRecognitionResult[] newArray(int size) {
            return new SwissIDBackSideRecognitionResult[size];
        }
    };

    private SwissIDBackSideRecognitionResult(final Parcel source) {
        super(source);
    }
}
