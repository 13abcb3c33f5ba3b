/*
 * Exposes the German ID front-side fields as typed getters over the inherited detector result, and
 * makes the result Parcelable. Each getter passes a pair of keys to an inherited lookup and may
 * return null. Dates come from the specific-result lookup and are cast to Date. Parceling adds no
 * state: writing and the private reading constructor both defer to the superclass.
 */
package com.microblink.recognizers.blinkid.germany.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class GermanIDFrontSideRecognitionResult extends DetectorRecognitionResult {

    @Override
    public String getTitle() {
        return "German ID Front Side";
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("DeIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("DeIDLastName", "LastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("DeIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getNationality() {
        return getParsedResult("DeIDNationality", "Nationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The lookup returns an untyped value, so this cast throws ClassCastException if something
        // other than a Date is stored under these keys; a null passes through unchanged.
        return (Date) getSpecificParsedResult("DeIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("DeIDDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("DeIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass state is written because this class adds no fields. The private
        // Parcel constructor must read the same data back through super(in), in the same order.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<GermanIDFrontSideRecognitionResult> CREATOR =
            new Parcelable.Creator<GermanIDFrontSideRecognitionResult>() {
                @Override
                public final GermanIDFrontSideRecognitionResult createFromParcel(final Parcel in) {
                    return new GermanIDFrontSideRecognitionResult(in);
                }

                @Override
                public final GermanIDFrontSideRecognitionResult[] newArray(final int size) {
                    return new GermanIDFrontSideRecognitionResult[size];
                }
            };

    private GermanIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Keep
    public GermanIDFrontSideRecognitionResult(long nativeContext, boolean createCopy, boolean disposeNative) {
        super(nativeContext, createCopy, disposeNative);
    }
}
