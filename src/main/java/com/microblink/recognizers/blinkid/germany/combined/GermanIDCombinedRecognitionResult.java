package com.microblink.recognizers.blinkid.germany.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
* Class that holds all recognition results for German ID combined recognizer.
*/
public class GermanIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /** Encoded image display names */
    private static final String encodedPassportFaceImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FACE_IMAGE_NAME_PASSPORT);
    /**
     * Resolved once when the class loads, from names defined in the combined settings, which take
     * them from the single-document settings classes.
     */
    private static final String encodedPassportSignatureImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME_PASSPORT);
    private static final String encodedPassportFullDocumentImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_PASSPORT);


    private static final String encodedFrontFaceImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FACE_IMAGE_NAME_FRONT);
    private static final String encodedFrontSignatureImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME_FRONT);
    private static final String encodedFrontFullDocumentImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);

    private static final String encodedOldFaceImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FACE_IMAGE_NAME_OLD);
    private static final String encodedOldSignatureImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME_OLD);
    private static final String encodedOldFullDocumentImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_OLD);

    private static final String encodedBackFullDocumentImageName = getEncodedImageName(GermanIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    public static final Parcelable.Creator<GermanIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognitionResult>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GermanIDCombinedRecognitionResult createFromParcel(Parcel in) {
            // Reads back only what the parent class wrote; this class adds no fields of its own to
            // the parcel.
            return new GermanIDCombinedRecognitionResult(in);
        }

        public GermanIDCombinedRecognitionResult[] newArray(int arraySize) {
            return new GermanIDCombinedRecognitionResult[arraySize];
        }
    };

    /**
     * Constructs new instance of GermanIDCombinedRecognitionResult.
     *
     * @param nativeContext native recognition result context returned from native code
     * @param saveRefToNativeContext if true, then native context will be stored as global reference.
     *                               otherwise, local reference will be used.
     * @param isDebugFeedback true in case if objects created during construction will be
     *                        displayed on debug mode status view
     */
    @Keep
    public GermanIDCombinedRecognitionResult(long nativeContext, boolean saveRefToNativeContext, boolean isDebugFeedback) {
        // Kept so the constructor survives code shrinking, since native code calls it by signature
        // and nothing in Java does.
        super(nativeContext, saveRefToNativeContext, isDebugFeedback);
    }

    /**
     * Gets the first name from document.
     *
     * @return the first name from document.
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("GermanCombinedFirstName");
    }

    /**
     * Gets the last name from document.
     *
     * @return the last name from document.
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("GermanCombinedLastName");
    }

    /**
     * Gets the ID number from document.
     *
     * @return the ID number from document.
     */
    @Nullable
    public String getIdentityCardNumber() {
        // The key spelling must match what the native side writes exactly; any change here, even a
        // correction, makes the getter return null.
        return getResultHolder().getString("GermanCombinedDocumenNumber");
    }

    /**
     * Gets the sex from document.
     *
     * @return the sex from document.
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("GermanCombinedSex");
    }

    /**
     * Gets the nationality from document.
     *
     * @return the nationality from document.
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("GermanCombinedNationality");
    }

    /**
     * Gets the birth date from document.
     *
     * @return the birth date from document.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The holder stores a DateResult, not a Date, so it is unwrapped here and null passes
        // straight through.
        DateResult birthDate =  (DateResult) getResultHolder().getObject("GermanCombinedDateOfBirth");
        return birthDate != null ? birthDate.getDate() : null;
    }

    /**
     * Gets the document expiration date from document.
     *
     * @return the document expiration date from document.
     */
    @Nullable
    public Date getDocumentDateOfExpiry() {
        DateResult docExpiry = (DateResult) getResultHolder().getObject("GermanCombinedDateOfExpiry");
        return docExpiry != null ? docExpiry.getDate() : null;
    }

    /**
     * Gets the address from document.
     *
     * @return the address from document.
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString("GermanCombinedAddress");
    }

    /**
     * Gets the issuing authority from document.
     *
     * @return the issuing authority from document.
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("GermanCombinedAuthority");
    }

    /**
     * Gets the document date of issue from document.
     *
     * @return the document date of issue from document.
     */
    @Nullable
    public Date getDocumentDateOfIssue() {
        DateResult docIssueDate = (DateResult) getResultHolder().getObject("GermanCombinedDateOfIssue");
        return docIssueDate != null ? docIssueDate.getDate() : null;
    }

    /**
     * Gets the place of birth from document.
     *
     * @return the place of birth from document.
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("GermanCombinedPlaceOfBirth");
    }

    /**
     * Gets the height from document.
     *
     * @return the height from document.
     */
    @Nullable
    public String getHeight() {
        // Returned as the raw string, unlike the back-side result, which parses the height into an
        // int.
        return getResultHolder().getString("GermanCombinedHeight");
    }

    /**
     * Gets the eye color from document.
     *
     * @return the eye color from document.
     */
    @Nullable
    public String getEyeColor() {
        return getResultHolder().getString("GermanCombinedEyeColor");
    }

    /**
     * Returns whether machine readable zone data was verified.
     *
     * @return true if machine readable zone data was verified, false otherwise.
     */
    public boolean isMRZVerified() {
        // Returns false when the key is absent, so a missing result reads the same as a failed
        // check.
        return getResultHolder().getBoolean("GermanCombinedMrtdVerified", false);
    }

    /**
     * Encoded image of document owner face from front side, byte array.
     *
     * @return image of document owner face from front side.
     */
    @Nullable
    public byte[] getEncodedFrontFaceImage() {
        // Null unless the settings asked for this image to be both returned and encoded and the
        // matching document type was scanned.
        return (byte[]) getResultHolder().getObject(encodedFrontFaceImageName);
    }

    /**
     * Encoded image of signature of document owner from front side, byte array.
     *
     * @return image of signature of document owner from front side.
     */
    @Nullable
    public byte[] getEncodedFrontSignatureImage() {
        return (byte[]) getResultHolder().getObject(encodedFrontSignatureImageName);
    }

    /**
     * Encoded image of document owner face from passport, byte array.
     *
     * @return image of document owner face.
     */
    @Nullable
    public byte[] getEncodedPassportFaceImage() {
        return (byte[]) getResultHolder().getObject(encodedPassportFaceImageName);
    }

    /**
     * Encoded image of signature of document owner from passport, byte array.
     *
     * @return image of signature of document owner.
     */
    @Nullable
    public byte[] getEncodedPassportSignatureImage() {
        return (byte[]) getResultHolder().getObject(encodedPassportSignatureImageName);
    }

    /**
     * Encoded image of document owner face from old ID, byte array.
     *
     * @return image of document owner face.
     */
    @Nullable
    public byte[] getEncodedOldFaceImage() {
        return (byte[]) getResultHolder().getObject(encodedOldFaceImageName);
    }

    /**
     * Encoded image of signature of document owner from old ID, byte array.
     *
     * @return image of signature of document owner.
     */
    @Nullable
    public byte[] getEncodedOldSignatureImage() {
        return (byte[]) getResultHolder().getObject(encodedOldSignatureImageName);
    }

    /**
     * Encoded full document image from front side, byte array.
     *
     * @return full document image from front side.
     */
    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(encodedFrontFullDocumentImageName);
    }

    /**
     * Encoded full document image from back side, byte array.
     *
     * @return full document image from back side.
     */
    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(encodedBackFullDocumentImageName);
    }

    /**
     * Encoded full document image from old ID, byte array.
     *
     * @return full document image.
     */
    @Nullable
    public byte[] getEncodedOldFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(encodedOldFullDocumentImageName);
    }

    /**
     * Encoded full document image from passport, byte array.
     *
     * @return full document image.
     */
    @Nullable
    public byte[] getEncodedPassportFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(encodedPassportFullDocumentImageName);
    }

    @Override
    public String getTitle() {
        return "German ID Combined";
    }

    @Override
    public boolean isDocumentDataMatch() {
        // A missing key gives false, so unless the native side sets this flag the two sides are
        // treated as not matching.
        return  getResultHolder().getBoolean("documentBothSidesMatch", false);
    }


    private GermanIDCombinedRecognitionResult(Parcel source) {
        super(source);
    }
}
