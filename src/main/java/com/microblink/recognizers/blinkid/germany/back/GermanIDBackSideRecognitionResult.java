package com.microblink.recognizers.blinkid.germany.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
* Class that holds all recognition data for German ID Card back side.
*/
public class GermanIDBackSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * Rebuilds results from a parcel through the private Parcel constructor, so the parent class
     * must read back exactly what its writeToParcel wrote.
     */
    public static final Parcelable.Creator<GermanIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognitionResult>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GermanIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new GermanIDBackSideRecognitionResult(in);
        }

        public GermanIDBackSideRecognitionResult[] newArray(int arraySize) {
            return new GermanIDBackSideRecognitionResult[arraySize];
        }
    };

    /**
     * Constructs new instance of GermanIDBackSideRecognitionResult.
     *
     * @param nativeContext native recognition result context returned from native code
     * @param saveRefToNativeContext if true, then native context will be stored as global reference.
     *                               otherwise, local reference will be used.
     * @param isDebugFeedback true in case if objects created during construction will be
     *                        displayed on debug mode status view
     */
    public GermanIDBackSideRecognitionResult(long nativeContext, boolean saveRefToNativeContext, boolean isDebugFeedback) {
        super(nativeContext, saveRefToNativeContext, isDebugFeedback);
    }

    /**
     * Returns the authority field from recognition result.
     *
     * @return the authority field from recognition result.
     */
    @Nullable
    public String getAuthority() {
        // The first argument names the parser group and the second the field within it; both must
        // match the names the native side uses.
        return getParsedResult("DeIDAuthority", "Authority");
    }

    /**
     * Returns the eye color field from recognition result.
     *
     * @return the eye color field from recognition result.
     */
    @Nullable
    public String getEyeColour() {
        return getParsedResult("DeIDEyeColour", "EyeColour");
    }

    /**
     * Returns the height field from recognition result.
     *
     * @return the height field from recognition result.
     */
    public int getHeight() {
        // Stays 0 when the field is missing, when it has two or fewer characters, or when the
        // number fails to parse, so callers cannot tell "no height" from a height of zero.
        int retVal = 0;

        String  heightString = getParsedResult("DeIDHeight", "Height");

        if (heightString != null) {
            try {
                // the last two characters are the unit suffix
                if (heightString.length() > 2) {
                    // Drops the last two characters and trims, so "175 cm" gives "175 " and then
                    // 175; any non-digit left over falls through to the catch below.
                    retVal = Integer.parseInt(heightString.substring(0, heightString.length() - 2).trim());
                }
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        return retVal;
    }

    /**
     * Returns the date of issue field from recognition result.
     *
     * @return the date of issue field from recognition result.
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the parser stores a Date under this name; a different object type would
        // throw ClassCastException here.
        return (Date) getSpecificParsedResult("DeIDDateOfIssue", "DateOfIssue");
    }

    /**
     * Returns the address field from recognition result.
     *
     * @return the address field from recognition result.
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("DeIDAddress", "Address");
    }

    /**
     * Returns the address zipcode field from recognition result.
     *
     * @return the address zipcode field from recognition result.
     */
    @Nullable
    public String getAddressZipCode() {
        // The address parts all read from the "DeIDAddress" group and differ only in field name,
        // so a rename of that group must change all five getters.
        return getParsedResult("DeIDAddress", "AddressZipCode");
    }

    /**
     * Returns the address city field from recognition result.
     *
     * @return the address city field from recognition result.
     */
    @Nullable
    public String getAddressCity() {
        return getParsedResult("DeIDAddress", "AddressCity");
    }

    /**
     * Returns the address street field from recognition result.
     *
     * @return the address street field from recognition result.
     */
    @Nullable
    public String getAddressStreet() {
        return getParsedResult("DeIDAddress", "AddressStreet");
    }

    /**
     * Returns the address house number field from recognition result.
     *
     * @return the address house number field from recognition result.
     */
    @Nullable
    public String getAddressHouseNumber() {
        return getParsedResult("DeIDAddress", "AddressHouseNumber");
    }

    @Override
    public String getTitle() {
        return "German ID Back Side";
    }



    /**
     * Implementation of Parcelable interface
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing of its own, so the parcel holds only what the parent class writes, which
        // keeps it in step with the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    private GermanIDBackSideRecognitionResult(Parcel source) {
        super(source);
    }
}
