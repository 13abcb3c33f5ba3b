package com.microblink.recognizers.blinkid.slovenia.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

public class SlovenianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /**
     * Result keys for encoded images are derived from the settings' image names, so a renamed
     * image name in the settings changes which key these getters read.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(SlovenianIDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName(SlovenianIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(SlovenianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName(SlovenianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    /**
     * Rebuilds a result from a parcel; the parcel layout is defined by the base class, since this
     * class adds no fields of its own.
     */
    public static final Parcelable.Creator<SlovenianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDCombinedRecognitionResult>() {
        @Override
        public SlovenianIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new SlovenianIDCombinedRecognitionResult(parcel);
        }

        @Override
        public SlovenianIDCombinedRecognitionResult[] newArray(int size) {
            return new SlovenianIDCombinedRecognitionResult[size];
        }
    };

    /**
     * Kept from shrinking because it is looked up by signature rather than called from Java; the
     * flags go unchanged to the base class.
     */
    @Keep
    public SlovenianIDCombinedRecognitionResult(long ptr, boolean disallowCpp, boolean disallowJava) {
        super(ptr, disallowCpp, disallowJava);
    }

    /**
     * Get first name.
     * @return first name.
     */
    @Nullable
    public String getFirstName() {
        // Every text field is looked up by a fixed string key in the result holder; a key that
        // differs from the one the recognizer stores yields null rather than an error.
        return getResultHolder().getString("SloIDCombinedFirstName");
    }

    /**
     * Get last name.
     * @return last name.
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("SloIDCombinedLastName");
    }

    /**
     * Get identity card number.
     * @return identity card number
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("SloIDCombinedDocumentNumber");
    }

    /**
     * Get person sex.
     * @return sex
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("SloIDCombinedSex");
    }

    /**
     * Get person citizenship.
     * @return citizenship
     */
    @Nullable
    public String getCitizenship() {
        return getResultHolder().getString("SloIDCombinedCitizenship");
    }

    /**
     * Get person date of birth.
     * @return date of birth.
     */
    @Nullable
    public Date getDateOfBirth() {
        // Dates are stored as DateResult objects; a missing entry gives null, otherwise only the
        // contained Date is handed out.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SloIDCombinedDateOfBirth");
        if (dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    /**
     * Get date when the document expires.
     * @return date of expiry.
     */
    @Nullable
    public Date getDocumentDateOfExpiry() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("SloIDCombinedDateOfExpiry");
        if (dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    /**
     * Get document holder's address.
     * @return address.
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString("SloIDCombinedFullAddress");
    }

    /**
     * Get document issuing authority.
     * @return issuing authority.
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("SloIDCombinedIssuedBy");
    }

    /**
     * Get date when the document was issued.
     * @return issue date.
     */
    @Nullable
    public Date getDocumentDateOfIssue() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("SloIDCombinedDateOfIssue");
        if (dateResult != null) {
            return dateResult.getDate();
        }
        return null;
    }

    /**
     * Get Personal identification number
     * @return pin
     */
    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString("SloIDCombinedPIN");
    }

    /**
     * Get 'Machine readable zone verified' flag state for this recognition result.
     *
     * @return 'Machine readable zone verified' flag state for this recognition result.
     */
    public boolean isMRZVerified() {
        // Defaults to false when the flag is absent, so an unset value reads the same as a failed
        // verification.
        return getResultHolder().getBoolean("SloIDCombinedMRTDVerified", false);
    }

    /**
     * Get encoded image of document holder's face.
     * @return encoded image of document holder's face.
     */
    @Nullable
    public byte[] getEncodedFaceImage() {
        // The stored object is cast to a byte array; it is null when the image was not returned or
        // not encoded.
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    /**
     * Get encoded signature image.
     * @return encoded signature image.
     */
    @Nullable
    public byte[] getEncodedSignatureImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_SIGNATURE_IMAGE_ENCODED);
    }

    /**
     * Get encoded full document front image.
     * @return encoded full document front image.
     */
    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    /**
     * Get encoded full document back image.
     * @return encoded full document back image.
     */
    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Defaults to false when the holder has no entry for whether the two sides agree.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "Slovenian ID Combined";
    }

    /**
     * Used only by CREATOR, so results are built from a parcel through that path.
     */
    private SlovenianIDCombinedRecognitionResult(Parcel src) {
        super(src);
    }
}
