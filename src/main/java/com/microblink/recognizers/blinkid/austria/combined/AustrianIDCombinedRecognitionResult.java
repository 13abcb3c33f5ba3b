/*
 * Reads the fields of an Austrian identity card scanned on both sides out of the inherited result
 * holder, looking up each value by a fixed string key. Text fields come back as strings and dates
 * are unwrapped from a DateResult. Images come back as encoded byte arrays, and the two boolean
 * flags default to false when their key is absent. Height is the one value parsed in Java, from a
 * string with a two-character unit suffix into an int. Parcel support only hands the Parcel to the
 * base class.
 */
package com.microblink.recognizers.blinkid.austria.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

public class AustrianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /**
     * Encoded-image keys are computed once at class load from the image-name constants of the
     * settings class, so images are looked up under names derived from the same strings the
     * settings use.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    @Keep
    public AustrianIDCombinedRecognitionResult(long nativeContext, boolean acceptOwnership, boolean resultReady) {
        super(nativeContext, acceptOwnership, resultReady);
    }

    @Override
    public String getTitle() {
        return "Austrian ID Combined";
    }

    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("AusIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("AusIDCombinedLastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("AusIDCombinedDocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("AusIDCombinedSex");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The stored object is cast to DateResult and unwrapped, and a null object gives null
        // instead of a NullPointerException; getDateOfIssuance and getDocumentDateOfExpiry follow
        // the same steps.
        DateResult dateResult = (DateResult) getResultHolder().getObject("AusIDCombinedDateOfBirth");
        return dateResult == null ? null : dateResult.getDate();
    }

    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("AusIDCombinedIssuingAuthority");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("AusIDCombinedPlaceOfBirth");
    }

    @Nullable
    public String getPrincipalResidenceAtIssuance() {
        return getResultHolder().getString("AusIDCombinedPrincipalResidence");
    }

    public int getHeight() {
        String height = getResultHolder().getString("AusIDCombinedHeight");
        int h = 0;
        try {
            // value ends with a two-character unit suffix
            if (height != null && height.length() >= 2) {
                // Drops the last two characters and trims, so "175 cm" becomes "175 " and then
                // "175", giving 175.
                h = Integer.parseInt(height.substring(0, height.length() - 2).trim());
            }
        } catch (NumberFormatException nfe) {
        }

        return h;
    }

    @Nullable
    public Date getDateOfIssuance() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("AusIDCombinedDateOfIssuance");
        return dateResult == null ? null : dateResult.getDate();
    }

    @Nullable
    public Date getDocumentDateOfExpiry() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("AusIDCombinedDateOfExpiry");
        return dateResult == null ? null : dateResult.getDate();
    }

    @Nullable
    public String getEyeColour() {
        return getResultHolder().getString("AusIDCombinedEyeColour");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("AusIDCombinedNationality");
    }

    public boolean isMRZVerified() {
        // Defaults to false when the holder has no value for this key.
        return getResultHolder().getBoolean("AusIDCombinedMRTDVerified", false);
    }

    @Nullable
    public byte[] getEncodedFaceImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedSignatureImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_SIGNATURE_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }


    @Override
    public boolean isDocumentDataMatch() {
        // Uses an unprefixed key, unlike every other field here, and defaults to false when it is
        // absent.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    /**
     * Used by CREATOR; restoring the state is left entirely to the base class.
     */
    private AustrianIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AustrianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<AustrianIDCombinedRecognitionResult>() {
        @Override
        public AustrianIDCombinedRecognitionResult createFromParcel(Parcel source) {
            return new AustrianIDCombinedRecognitionResult(source);
        }

        @Override
        public AustrianIDCombinedRecognitionResult[] newArray(int size) {
            return new AustrianIDCombinedRecognitionResult[size];
        }
    };
}
