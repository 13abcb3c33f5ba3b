/*
 * Exposes the fields read from the front side of an Austrian identity card as typed values over
 * result data held by the superclass. Each getter passes a fixed pair of key strings to an
 * inherited lookup, so changing a key changes which value comes back. Parcelling adds no fields of
 * its own: writeToParcel and the private Parcel constructor both defer to the superclass, and
 * CREATOR sends incoming parcels to that constructor.
 */
package com.microblink.recognizers.blinkid.austria.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class AustrianIDFrontSideRecognitionResult extends DetectorRecognitionResult {
    @Keep
    public AustrianIDFrontSideRecognitionResult(long nativeContext, boolean dirty, boolean empty) {
        super(nativeContext, dirty, empty);
    }

    /**
     * Returns owner's first name.
     *
     * @return owner's first name.
     */
    @Nullable
    public String getFirstName() {
        return getParsedResult("AusIDFirstName", "FirstName");
    }

    /**
     * Returns owner's last name.
     *
     * @return owner's last name.
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("AusIDLastName", "LastName");
    }

    /**
     * Returns document number.
     *
     * @return document number.
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("AusIDDocumentNumber", "DocumentNumber");
    }

    /**
     * Returns owner's sex.
     *
     * @return owner's sex.
     */
    @Nullable
    public String getSex() {
        return getParsedResult("AusIDSex", "Sex");
    }

    /**
     * Returns owner's date of birth.
     *
     * @return owner's date of birth.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The inherited lookup returns an untyped value, so this cast throws ClassCastException if
        // the stored value is not a Date.
        return (Date) getSpecificParsedResult("AusIDDateOfBirth", "DateOfBirth");
    }

    @Override
    public String getTitle() {
        return "Austrian ID Front Side";
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<AustrianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<AustrianIDFrontSideRecognitionResult>() {
        public AustrianIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new AustrianIDFrontSideRecognitionResult(in);
        }

        public AustrianIDFrontSideRecognitionResult[] newArray(int size) {
            return new AustrianIDFrontSideRecognitionResult[size];
        }
    };

    /**
     * Reached only through CREATOR, and it reads back exactly what writeToParcel wrote, because
     * both sides delegate to the superclass.
     */
    private AustrianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }
}
