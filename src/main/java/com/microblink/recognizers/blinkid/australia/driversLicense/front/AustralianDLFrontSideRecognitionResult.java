package com.microblink.recognizers.blinkid.australia.driversLicense.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Class that encapsulates results for Australian DL front side scanning
 */
public class AustralianDLFrontSideRecognitionResult extends DetectorRecognitionResult {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds no fields of its own, so the parcel holds only what the superclass
        // writes, and the private parcel constructor must read exactly that.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<AustralianDLFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognitionResult>() {
        @Override
        public AustralianDLFrontSideRecognitionResult createFromParcel(Parcel parcel) {
            return new AustralianDLFrontSideRecognitionResult(parcel);
        }

        @Override
        public AustralianDLFrontSideRecognitionResult[] newArray(int i) {
            return new AustralianDLFrontSideRecognitionResult[i];
        }
    };

    /**
     * Reads back only the superclass state, matching writeToParcel.
     */
    private AustralianDLFrontSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * Constructor called from JNI. It must accept exactly three arguments.
     * @param nativeContext native context (pointer to native object)
     * @param takeOwnership true if Java code takes ownership of the native context
     */
    @Keep
    public AustralianDLFrontSideRecognitionResult(long nativeContext, boolean isNativeContextInternal, boolean takeOwnership) {
        super(nativeContext, isNativeContextInternal, takeOwnership);
    }

    @Override
    public String getTitle() {
        return "Australian DL Front Side";
    }

    /**
     * Returns person's name
     */
    @Nullable
    public String getName() {
        // Name and address are read from the same result group, so disabling address extraction in
        // the settings may also leave this null.
        return getParsedResult("AustralianDLAddressName", "Name");
    }

    /**
     * Returns person's licence type
     */
    @Nullable
    public String getLicenceType() {
        return getParsedResult("AustralianDLLicenceType", "LicenceType");
    }

    /**
     * Returns person's licence number
     */
    @Nullable
    public String getLicenceNumber() {
        return getParsedResult("AustralianDLLicenceNumber", "LicenceNumber");
    }

    /**
     * Returns person's address
     */
    @Nullable
    public String getAddress() {
        // Shares the "AustralianDLAddressName" group with getName; only the element key differs.
        return getParsedResult("AustralianDLAddressName", "Address");
    }

    /**
     * Returns person's date of birth.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the element stored under this key is a Date; any other type would throw
        // ClassCastException here.
        return (Date) getSpecificParsedResult("AustralianDLDateOfBirth", "DateOfBirth");
    }

    /**
     * Returns date of expiry of document.
     */
    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("AustralianDLDateOfExpiry", "DateOfExpiry");
    }
}
