package com.microblink.recognizers.blinkid.austria.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class AustrianIDBackSideRecognitionResult extends MRTDRecognitionResult {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<AustrianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<AustrianIDBackSideRecognitionResult>() {
        @Override
        public AustrianIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
            return new AustrianIDBackSideRecognitionResult(parcel);
        }

        @Override
        public AustrianIDBackSideRecognitionResult[] newArray(int i) {
            return new AustrianIDBackSideRecognitionResult[i];
        }
    };

    private AustrianIDBackSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * Constructor called from JNI. It must accept exactly three arguments.
     * @param nativeContext native context (pointer to native object)
     * @param isNativeContextInternal whether the native context is internal
     * @param ownsNativeContext true if Java code takes ownership of the native context
     */
    @Keep
    public AustrianIDBackSideRecognitionResult(long nativeContext, boolean isNativeContextInternal, boolean ownsNativeContext) {
        // The ownership flag decides whether this Java object is responsible for releasing the
        // native result.
        super(nativeContext, isNativeContextInternal, ownsNativeContext);
    }


    @Override
    public String getTitle() {
        return "Austrian ID Back Side";
    }

    @Nullable
    public String getIssuingAuthority() {
        return getParsedResult("AusIDIssuingAuthority", "IssuingAuthority");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("AusIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getPrincipalResidenceAtIssuance() {
        return getParsedResult("AusIDPrincipalResidenceAtIssuance", "PrincipalResidenceAtIssuance");
    }

    public int getHeight() {
        // A missing height, one shorter than its unit, as well as any value that cannot be
        // parsed, makes this method return 0 rather than null.
        String heightStr = getParsedResult("AusIDHeight", "Height");
        if (heightStr == null || heightStr.length() < 2) {
            return 0;
        }
        int height = 0;
        try {
            // drop the two-character unit at the end and trim whitespace before converting to int
            heightStr = heightStr.substring(0, heightStr.length() - 2).trim();
            // A non-numeric remainder leaves height at 0 because the NumberFormatException is
            // swallowed.
            height = Integer.parseInt(heightStr);
        } catch (NumberFormatException e) {
        }
        return height;
    }

    @Nullable
    public Date getDateOfIssuance() {
        // The cast assumes the stored element is a Date.
        return (Date) getSpecificParsedResult("AusIDDateOfIssuance", "DateOfIssuance");
    }

    @Nullable
    public String getEyeColour() {
        // The value comes from a group whose key names both eye colour and document number; only
        // the "EyeColour" element is read here.
        return getParsedResult("AusIDEyeColorOrDocumentNumber", "EyeColour");
    }
}
