/*
 * Exposes the fields merged from both sides of a Slovak ID by reading keys from the inherited
 * result holder. Strings are read by key name, dates come back as DateResult objects unwrapped to
 * Date, and images are encoded byte arrays stored under names built by getEncodedImageName. Two
 * booleans report MRZ verification and whether both sides matched, and both default to false when
 * their key is absent. Parceling is left entirely to the parent class.
 */
package com.microblink.recognizers.blinkid.slovakia.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

public class SlovakIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /**
     * The image keys are computed once, when the class loads, and the front and back full-document
     * tags differ only in their Front or Back prefix.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName("Face");
    private static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName("Signature");
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName("FrontSvkIDFullDocument");
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName("BackSvkIDFullDocument");

    @Keep
    public SlovakIDCombinedRecognitionResult(long nativeContext, boolean disposeWhenFinalized, boolean copy) {
        super(nativeContext, disposeWhenFinalized, copy);
    }

    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("SvkIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("SvkIDCombinedLastName");
    }

    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("SvkIDCombinedDocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("SvkIDCombinedSex");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("SvkIDCombinedNationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The stored object is cast to DateResult, so any other type there throws
        // ClassCastException, and a null lookup returns null instead of a Date.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfBirth");
        if (dateResult != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public Date getDocumentDateOfExpiry() {
        // Same unwrap as getDateOfBirth, applied to the expiry key.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfExpiry");
        if (dateResult != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public String getAddress() {
        // The address is read from the "FullAddress" key, not a key named "Address".
        return getResultHolder().getString("SvkIDCombinedFullAddress");
    }

    @Nullable
    public String getIssuingAuthority() {
        // The issuing authority is stored under the "IssuedBy" key.
        return getResultHolder().getString("SvkIDCombinedIssuedBy");
    }

    @Nullable
    public Date getDocumentDateOfIssue() {
        // Same unwrap as getDateOfBirth, applied to the issue-date key.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfIssue");
        if (dateResult != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public String getPersonalNumber() {
        // The personal number is stored under the "PIN" key.
        return getResultHolder().getString("SvkIDCombinedPIN");
    }

    @Nullable
    public String getSurnameAtBirth() {
        return getResultHolder().getString("SvkIdCombinedSurnameAtBirth");
    }

    @Nullable
    public String getSpecialRemarks() {
        return getResultHolder().getString("SvkIDCombinedSpecialRemarks");
    }

    @Nullable
    public String getCombinedPlaceOfBirth() {
        return getResultHolder().getString("SvkIDCombinedPlaceOfBirth");
    }

    /**
     * Returns false when the holder has no value for this key.
     */
    public boolean isMRZVerified() {
        return getResultHolder().getBoolean("SvkIDCombinedMRTDVerified", false);
    }

    @Nullable
    public byte[] getEncodedFaceImage() {
        // Returns whatever getObject gives, cast to byte[], so a null value stays null and any
        // other type throws ClassCastException.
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
     * Unlike the field keys, this key has no "SvkIDCombined" prefix, and it defaults to false when
     * absent.
     */
    @Override
    public boolean isDocumentDataMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "Slovak ID Combined";
    }

    /**
     * Android needs this static CREATOR to rebuild the result from a Parcel.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognitionResult>() {
        @Override
        public final SlovakIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDCombinedRecognitionResult(in);
        }

        @Override
        public final SlovakIDCombinedRecognitionResult[] newArray(int size) {
            return new SlovakIDCombinedRecognitionResult[size];
        }
    };

    /**
     * All state is restored by the parent from the Parcel, and this class reads nothing extra.
     */
    private SlovakIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }
}
