/*
 * Exposes the fields read from the front of a Romanian identity card as getters over the inherited
 * MRTD result, each looking up a value by a pair of keys through the inherited parsed-result
 * methods. Text fields come back as strings and the two validity dates as Date objects. The class
 * keeps no state of its own, so parceling is left entirely to the parent.
 */
package com.microblink.recognizers.blinkid.romania.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of Romanian ID front side recognition.
 * <p>
 * For descriptions of inherited methods, see {@link MRTDRecognitionResult}.
 * </p>
 */
public class RomanianIDFrontSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * CREATOR rebuilds instances through the private Parcel constructor, which only hands the
     * parcel to the parent.
     */
    public static final Parcelable.Creator<RomanianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<RomanianIDFrontSideRecognitionResult>() {
        @Override
        public RomanianIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new RomanianIDFrontSideRecognitionResult(in);
        }

        @Override
        public RomanianIDFrontSideRecognitionResult[] newArray(int size) {
            return new RomanianIDFrontSideRecognitionResult[size];
        }
    };

    @Keep
    public RomanianIDFrontSideRecognitionResult(long nativeContext, boolean dontDelegToNative, boolean objectOwnsNativeContext) {
        super(nativeContext, dontDelegToNative, objectOwnsNativeContext);
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("RomanianIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("RomanianIDLastName", "LastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("RomanianIDCardNumber", "CardNumber");
    }

    @Nullable
    public String getIdentityCardSeries() {
        return getParsedResult("RomanianIDSeries", "Series");
    }

    @Nullable
    public String getCNP() {
        return getParsedResult("RomanianIDCNP", "CNP");
    }

    @Nullable
    public String getParentNames() {
        // Shares its first key with getNonMRZNationality; the second key picks which of the two
        // fields is returned.
        return getParsedResult("RomanianIDParentNameNationality", "ParentName");
    }

    @Nullable
    public String getNonMRZNationality() {
        return getParsedResult("RomanianIDParentNameNationality", "Nationality");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("RomanianIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("RomanianIDAddress", "Address");
    }

    @Nullable
    public String getIssuedBy() {
        return getParsedResult("RomanianIDIssuedBy", "IssuedBy");
    }

    @Nullable
    public Date getValidFrom() {
        // The cast expects the value under these keys to be a Date; a null result passes through
        // the cast as null.
        return (Date) getSpecificParsedResult("RomanianIDValidFrom", "ValidFrom");
    }

    @Nullable
    public Date getValidUntil() {
        return (Date) getSpecificParsedResult("RomanianIDValidUntil", "ValidUntil");
    }

    @Nullable
    public String getNonMRZSex() {
        return getParsedResult("RomanianIDSex", "Sex");
    }

    @Override
    public String getTitle() {
        return "Romanian ID Front";
    }

    private RomanianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the parent's data, matching the Parcel constructor that reads only
        // the parent's data.
        super.writeToParcel(dest, flags);
    }
}
