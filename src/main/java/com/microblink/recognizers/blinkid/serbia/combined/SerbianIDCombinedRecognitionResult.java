/*
 * Exposes the data read from both sides of a Serbian ID card, looking each value up under a fixed
 * key in the result holder inherited from the base result. Date getters unwrap a stored DateResult
 * and return null when it is absent. Image getters use keys derived at class load from image names
 * declared in the combined settings. Instances are built either by native code through the handle
 * constructor or from a Parcel through CREATOR, and the superclass handles all parceling.
 */
package com.microblink.recognizers.blinkid.serbia.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Represents the result of data recognition on both front and back side of the Serbian ID.
 *
 * Use one of the get* methods to obtain desired result.
 */
public class SerbianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /**
     * Keys are derived from the settings' image names through getEncodedImageName, so they stay in
     * step with those names. In the combined settings, the face, signature and front image names
     * come from the front-side settings, and the back image name comes from the back-side
     * settings.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(SerbianIDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName(SerbianIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(SerbianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName(SerbianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    public static final Parcelable.Creator<SerbianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDCombinedRecognitionResult>() {
        @Override
        public SerbianIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new SerbianIDCombinedRecognitionResult(parcel);
        }

        @Override
        public SerbianIDCombinedRecognitionResult[] newArray(int i) {
            return new SerbianIDCombinedRecognitionResult[i];
        }
    };

    @Nullable
    public String getIdentityCardNumber() {
        return this.getResultHolder().getString("SrbIDCombinedDocumentNumber");
    }

    @Nullable
    public Date getDocumentDateOfExpiry() {
        // The holder stores a DateResult rather than a Date, so it is unwrapped here; a missing
        // key leaves dateResult null and the method returns null.
        DateResult dateResult = (DateResult) this.getResultHolder().getObject("SrbIDCombinedDateOfExpiry");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public Date getDocumentDateOfIssue() {
        DateResult dateResult = (DateResult) this.getResultHolder().getObject("SrbIDCombinedDateOfIssue");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public Date getDocumentDateOfBirth() {
        DateResult dateResult = (DateResult) this.getResultHolder().getObject("SrbIDCombinedDateOfBirth");
        return dateResult != null ? dateResult.getDate() : null;
    }

    @Nullable
    public String getJMBG() {
        return this.getResultHolder().getString("SrbIDCombinedJMBG");
    }

    @Nullable
    public String getFirstName() {
        return this.getResultHolder().getString("SrbIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return this.getResultHolder().getString("SrbIDCombinedLastName");
    }

    @Nullable
    public String getNationality() {
        return this.getResultHolder().getString("SrbIDCombinedNationality");
    }

    @Nullable
    public String getIssuer() {
        return this.getResultHolder().getString("SrbIDCombinedIssuer");
    }

    @Nullable
    public String getSex() {
        return this.getResultHolder().getString("SrbIDCombinedSex");
    }

    public boolean isMRZVerified() {
        // Falls back to false when the key is absent, so callers cannot tell a failed check from a
        // missing entry.
        return this.getResultHolder().getBoolean("SrbIDCombinedMRTDVerified", false);
    }

    @Nullable
    public byte[] getEncodedFaceImage() {
        // Returns null when the holder has no entry under the derived key; otherwise it returns
        // the stored bytes unchanged.
        return (byte[]) this.getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedSignatureImage() {
        return (byte[]) this.getResultHolder().getObject(ID_COMBINED_SIGNATURE_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) this.getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) this.getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Unlike the other keys, this one carries no SrbIDCombined prefix; it yields false when
        // absent.
        return this.getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    /**
     * Used by native code; the handle and both flags are passed unchanged to the base class.
     */
    @Keep
    public SerbianIDCombinedRecognitionResult(long handle, boolean makeResultEmpty, boolean doCleanup) {
        super(handle, makeResultEmpty, doCleanup);
    }

    @Override
    public String getTitle() {
        return "Serbian ID Combined";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Adds no fields of its own, so the private Parcel constructor only needs to call
        // super(in) to read back the same state.
        super.writeToParcel(out, flags);
    }

    private SerbianIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

}
