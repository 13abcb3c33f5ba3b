package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Result object for Malaysian ID recognition.
 */
public class MyKadRecognitionResult extends BaseRecognitionResult {

    /**
     * Android rebuilds results from a parcel through this creator. It must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<MyKadRecognitionResult> CREATOR = new Parcelable.Creator<MyKadRecognitionResult>() {
        @Override
        public MyKadRecognitionResult createFromParcel(Parcel source) {
            return new MyKadRecognitionResult(source);
        }

        @Override
        public MyKadRecognitionResult[] newArray(int size) {
            return new MyKadRecognitionResult[size];
        }
    };

    @Keep
    public MyKadRecognitionResult(long nativeContext, boolean replaceNativeContext, boolean cached) {
        super(nativeContext, replaceNativeContext, cached);
    }

    /**
     * Returns holders NRIC number.
     * @return holders nric number. it can be null, if such data is not extracted
     */
    @Nullable
    public String getNRICNumber() {
        // Unlike the other results, this class reads fields straight from the result holder by a
        // single key, with no generic fallback name. A key that is absent yields null.
        return getResultHolder().getString("nricNumber");
    }

    /**
     * Returns holders sex.
     * @return holders sex. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerSex() {
        return getResultHolder().getString("ownerSex");
    }

    /**
     * Returns holders birth date.
     * @return holders birth date. it can be null, if such data is not extracted
     */
    @Nullable
    public Date getOwnerBirthDate() {
        // The birth date is stored as a DateResult, not a Date. The cast assumes that type, and a
        // missing entry gives null instead of an exception.
        DateResult dateResult = (DateResult)getResultHolder().getObject("ownerBirthDate");
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * Returns holders raw birth date string
     * @return holders raw birth date. it can be null, if such data is not extracted
     */
    @Nullable
    public String getRawBirthDate() {
        // This reads the same "ownerBirthDate" entry as getOwnerBirthDate but returns the text as
        // originally recognised. That text can be present even when the parsed date is not useful.
        DateResult dateResult = (DateResult)getResultHolder().getObject("ownerBirthDate");
        return dateResult != null ? dateResult.getOriginalDateString() : null;
    }

    /**
     * Returns malaysian ID holders full name.
     * @return holders full name. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerFullName() {
        return getResultHolder().getString("ownerFullName");
    }

    /**
     * Returns holders address.
     * @return holders address. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerAddress() {
        // The full address and its parts (zip code, street, city, state) are separate holder
        // entries. Any of them can be null on its own.
        return getResultHolder().getString("ownerAddress");
    }

    /**
     * Returns holders zip code.
     * @return holders zip code. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerAddressZipCode() {
        return getResultHolder().getString("ownerAddressZipCode");
    }

    /**
     * Returns holders address street.
     * @return holders address street. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerAddressStreet() {
        return getResultHolder().getString("ownerAddressStreet");
    }

    /**
     * Returns holders address city.
     * @return holders address city. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerAddressCity() {
        return getResultHolder().getString("ownerAddressCity");
    }

    /**
     * Returns holders address state.
     * @return holders address state. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerAddressState() {
        return getResultHolder().getString("ownerAddressState");
    }

    /**
     * Returns holders religion.
     * @return holders religion. it can be null, if such data is not extracted
     */
    @Nullable
    public String getOwnerReligion() {
        return getResultHolder().getString("ownerReligion");
    }

    @Override
    public String getTitle() {
        return "Malaysian ID result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra fields exist, so the parent alone defines the parcel contents and the private
        // constructor mirrors it.
        super.writeToParcel(dest, flags);
    }

    private MyKadRecognitionResult(Parcel in) {
        super(in);
    }
}
