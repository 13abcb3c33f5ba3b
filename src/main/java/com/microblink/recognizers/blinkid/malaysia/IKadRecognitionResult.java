package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result object for IKad recognition.
 */
public class IKadRecognitionResult extends DetectorRecognitionResult {

    /**
     * Android rebuilds results from a parcel through this creator. It must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<IKadRecognitionResult> CREATOR = new Parcelable.Creator<IKadRecognitionResult>() {
        @Override
        public IKadRecognitionResult createFromParcel(Parcel source) {
            return new IKadRecognitionResult(source);
        }

        @Override
        public IKadRecognitionResult[] newArray(int size) {
            return new IKadRecognitionResult[size];
        }
    };

    @Keep
    public IKadRecognitionResult(long nativeContext, boolean replaceNativeContext, boolean cached) {
        super(nativeContext, replaceNativeContext, cached);
    }

    /**
     * Returns holder's full name.
     * @return holder's full name. it can be null, if such data is not extracted
     */
    @Nullable
    public String getFullName() {
        // Each getter asks the base lookup with a document-specific key and a generic field name.
        // The result is null when the field was not extracted.
        return getParsedResult("iKadName", "Name");
    }

    /**
     * Returns holder's passport number.
     * @return holder's passport number. it can be null, if such data is not extracted
     */
    @Nullable
    public String getPassportNumber() {
        return getParsedResult("iKadPassportNumber", "PassportNumber");
    }

    /**
     * Returns holder's nationality
     * @return holder's nationality. it can be null, if such data is not extracted
     */
    @Nullable
    public String getNationality() {
        return getParsedResult("iKadNationality", "Nationality");
    }

    /**
     * Returns holder's date of birth.
     * @return holder's date of birth. it can be null, if such data is not extracted
     */
    @Nullable
    public Date getDateOfBirth() {
        // Two sources exist for the birth date. The entry under "iKadDateOfBirthTemp" wins
        // whenever it is non-null. The one under "iKadDateOfBirth" is read only as a fallback, so
        // swapping the two lookups changes which value callers see when both are present.
        Date result = (Date) getSpecificParsedResult("iKadDateOfBirthTemp", "DateOfBirth");
        if (result == null) {
            result = (Date) getSpecificParsedResult("iKadDateOfBirth", "DateOfBirth");
        }
        // Null only when neither key produced a date.
        return result;
    }

    /**
     * Returns holder's sex.
     * @return holder's sex. it can be null, if such data is not extracted
     */
    @Nullable
    public String getSex() {
        return getParsedResult("iKadSex", "Sex");
    }

    /**
     * Returns information about the sector.
     * @return Information about the sector. It can be null if such data is not extracted
     */
    @Nullable
    public String getSector() {
        return getParsedResult("iKadSector", "Sector");
    }

    /**
     * Returns information about the employer
     * @return Information about the employer. It can be null if such data is not extracted
     */
    @Nullable
    public String getEmployer() {
        return getParsedResult("iKadEmployer", "Employer");
    }

    /**
     * Returns holder's address.
     * @return holder's address. it can be null, if such data is not extracted
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("iKadAddress", "Address");
    }

    /**
     * Returns holder's expiry date.
     * @return holder's expiry date. it can be null, if such data is not extracted
     */
    @Nullable
    public Date getExpiryDate() {
        // The cast assumes the stored object under these keys is a Date.
        return (Date) getSpecificParsedResult("iKadExpiryDate", "ExpiryDate");
    }


    @Override
    public String getTitle() {
        return "Malaysian iKad";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra fields exist, so the parent alone defines the parcel contents.
        super.writeToParcel(dest, flags);
    }

    private IKadRecognitionResult(Parcel in) {
        super(in);
    }
}
