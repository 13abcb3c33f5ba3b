/*
 * Exposes the fields read from the front side of a Czech ID, each fetched on demand through
 * lookups inherited from DetectorRecognitionResult. Every lookup pairs a Czech-specific key with a
 * generic field name. Text fields use getParsedResult, while the three dates come from
 * getSpecificParsedResult and are cast to Date. Parceling adds nothing beyond what the base class
 * writes.
 */
package com.microblink.recognizers.blinkid.czechia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class CzechIDFrontSideRecognitionResult extends DetectorRecognitionResult {
    @Override
    public String getTitle() {
        return "Czech ID Front Side";
    }


    public static final Parcelable.Creator<CzechIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognitionResult>() {
        public CzechIDFrontSideRecognitionResult createFromParcel(Parcel parcel) {
            return new CzechIDFrontSideRecognitionResult(parcel);
        }

        public CzechIDFrontSideRecognitionResult[] newArray(int i) {
            return new CzechIDFrontSideRecognitionResult[i];
        }
    };

    @Keep
    public CzechIDFrontSideRecognitionResult(long nativeContext, boolean weOwnNativeObject, boolean owned) {
        super(nativeContext, weOwnNativeObject, owned);
    }

    private CzechIDFrontSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("CzIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("CzIDLastName", "LastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("CzIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("CzIDSex", "Sex");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the stored value is a Date, so a value of another type would throw
        // ClassCastException, while null passes through.
        return (Date) getSpecificParsedResult("CzIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("CzIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("CzIDDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("CzIDPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * Zero tells Parcelable that the contents include no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }
}
