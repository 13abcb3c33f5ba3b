/*
 * Exposes the fields of a combined two-side Czech ID scan. Each field is read on demand from the
 * inherited result holder under a fixed string key, not kept in Java fields. Text fields come back
 * as strings, and dates are unwrapped from a DateResult. The encoded image getters return raw byte
 * arrays under keys derived once from the image names defined in the combined settings. Two
 * boolean checks default to false when their key is absent, and parceling is left entirely to the
 * base class.
 */
package com.microblink.recognizers.blinkid.czechia.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

public class CzechIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {
    @Override
    public String getTitle() {
        return "Czech ID Combined";
    }


    /**
     * Rebuilds instances through the private Parcel constructor, so all that crosses a Parcel is
     * whatever the base class writes and reads.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognitionResult>() {
        public CzechIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new CzechIDCombinedRecognitionResult(parcel);
        }

        public CzechIDCombinedRecognitionResult[] newArray(int i) {
            return new CzechIDCombinedRecognitionResult[i];
        }
    };

    /**
     * These keys are computed once at class load from the combined settings' image names, which
     * alias the front and back side settings, so changing those names changes where these getters
     * look.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(CzechIDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName(CzechIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(CzechIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName(CzechIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    @Keep
    public CzechIDCombinedRecognitionResult(long nativeContext, boolean weOwnNativeObject, boolean owned) {
        super(nativeContext, weOwnNativeObject, owned);
    }

    private CzechIDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("CzIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("CzIDCombinedLastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("CzIDCombinedDocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("CzIDCombinedSex");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("CzIDCombinedNationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // A missing entry yields null rather than an exception, but an entry of another type would
        // fail the cast with ClassCastException; the same holds for the other two date getters.
        DateResult dateResult = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfBirth");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public Date getDocumentDateOfExpiry() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfExpiry");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("CzIDCombinedFullAddress");
    }

    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("CzIDCombinedIssuedBy");
    }

    @Nullable
    public Date getDocumentDateOfIssue() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfIssue");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString("CzIDCombinedPIN");
    }


    /**
     * The flag is read under the key CzIDCombinedMRTDVerified and reports false when the holder
     * has no value for it.
     */
    public boolean isMRZVerified() {
        return getResultHolder().getBoolean("CzIDCombinedMRTDVerified", false);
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

    /**
     * Unlike the other keys, this one has no CzIDCombined prefix, and a missing value reports
     * false, so an absent check looks the same as a mismatch.
     */
    @Override
    public boolean isDocumentDataMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }
}
