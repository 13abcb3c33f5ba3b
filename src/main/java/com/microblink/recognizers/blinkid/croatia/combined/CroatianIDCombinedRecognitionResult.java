package com.microblink.recognizers.blinkid.croatia.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Result of the {@link CroatianIDCombinedRecognizerSettings}.
 */
public class CroatianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    public static final String ID_COMBINED_FIRST_NAME = "CroIDCombinedFirstName";
    public static final String ID_COMBINED_LAST_NAME = "CroIDCombinedLastName";
    public static final String ID_COMBINED_DOCUMENT_NUMBER = "CroIDCombinedDocumentNumber";
    public static final String ID_COMBINED_SEX = "CroIDCombinedSex";
    public static final String ID_COMBINED_CITIZENSHIP = "CroIDCombinedCitizenship";
    public static final String ID_COMBINED_DATE_OF_BIRTH = "CroIDCombinedDateOfBirth";
    public static final String ID_COMBINED_DATE_OF_EXPIRY = "CroIDCombinedDateOfExpiry";
    public static final String ID_COMBINED_ADDRESS = "CroIDCombinedFullAddress";
    public static final String ID_COMBINED_FOR_NON_RESIDENT = "CroIDCombinedForNonResident";
    public static final String ID_COMBINED_ISSUED_BY = "CroIDCombinedIssuedBy";
    public static final String ID_COMBINED_DATE_OF_ISSUE = "CroIDCombinedDateOfIssue";
    public static final String ID_COMBINED_OIB = "CroIDCombinedOIB";
    public static final String ID_COMBINED_DOCUMENT_BILINGUAL = "CroIDCombinedDocumentBilingual";
    public static final String ID_COMBINED_DATE_OF_EXPIRY_PERMANENT = "CroIDCombinedDateOfExpiryPermanent";
    public static final String ID_COMBINED_MRTD_VERIFIED = "CroIDCombinedMRTDVerified";

    /**
     * Encoded image keys are derived from the combined settings' image names, which are themselves
     * taken from the front and back settings, so renaming an image there changes the key read
     * here.
     */
    public static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(CroatianIDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    public static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName(CroatianIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME);
    public static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(CroatianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    public static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName(CroatianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    /**
     * Method called from the native code to instantiate class through reflection
     * @param nativeContext native context
     * @param dataCopyAllowed is data copy allowed
     * @param disposeAllowed is dispose allowed
     */
    @Keep
    public CroatianIDCombinedRecognitionResult(long nativeContext, boolean dataCopyAllowed, boolean disposeAllowed) {
        super(nativeContext, dataCopyAllowed, disposeAllowed);
    }

    /**
     * Holder's first name.
     * @return holder's first name
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString(ID_COMBINED_FIRST_NAME);
    }

    /**
     * Holder's last name.
     * @return holder's last name.
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString(ID_COMBINED_LAST_NAME);
    }

    /**
     * Document number.
     * @return document's unique number.
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString(ID_COMBINED_DOCUMENT_NUMBER);
    }

    /**
     * The sex of the document's holder.
     * @return holder's sex
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString(ID_COMBINED_SEX);
    }

    /**
     * Holder's citizenship.
     * @return holder's citizenship
     */
    @Nullable
    public String getCitizenship() {
        return getResultHolder().getString(ID_COMBINED_CITIZENSHIP);
    }

    /**
     * Date of birth field.
     * @return document holder's date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The stored object is a DateResult wrapper; a missing entry gives null rather than an
        // exception, and the cast fails only if a different type is stored under this key.
        DateResult date = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_BIRTH);
        return date != null ? date.getDate() : null;
    }

    /**
     * Document's date of expiry.
     * May be {@code null} if date wasn't scanned
     * @return document's date of expiry
     */
    @Nullable
    public Date getDocumentDateOfExpiry() {
        DateResult date = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_EXPIRY);
        return date != null ? date.getDate() : null;
    }

    /**
     * Is document's date of expiry permanent.
     * @return True if document's date of expiry is permanent
     */
    @Nullable
    public boolean getDocumentDateOfExpiryPermanent() {
        // Returns a primitive boolean, so the nullable annotation has no effect and the caller
        // never sees null.
        return getBooleanElement(ID_COMBINED_DATE_OF_EXPIRY_PERMANENT);
    }

    /**
     * The address on the Croatian ID back side.
     * @return address
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString(ID_COMBINED_ADDRESS);
    }

    /**
     * Is document issued for non-resident.
     * @return True if it's document is issued for non-resident
     */
    @Nullable
    public boolean documentForNonResident() {
        return getBooleanElement(ID_COMBINED_FOR_NON_RESIDENT);
    }

    /**
     * Issuing authority name field.
     * @return the name of the authority that issued the document
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString(ID_COMBINED_ISSUED_BY);
    }

    /**
     * Document's date of issue.
     * @return document's date of issue
     */
    @Nullable
    public Date getDocumentDateOfIssue() {
        DateResult date = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_ISSUE);
        return date != null ? date.getDate() : null;
    }

    /**
     * Personal identification number (OIB) field.
     * @return personal identification number of document holder
     */
    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString(ID_COMBINED_OIB);
    }

    /**
     * Was document's MRZ verified.
     * @return True if it's document's MRZ is scanned and verified
     */
    public boolean isMRZVerified() {
        // Defaults to false when the holder has no verification entry, so a missing value and a
        // failed check look the same.
        return getResultHolder().getBoolean(ID_COMBINED_MRTD_VERIFIED, false);
    }

    /**
     * Is document bilingual.
     * @return True if document is bilingual
     */
    @Nullable
    public boolean isDocumentBilingual(){
        return getBooleanElement(ID_COMBINED_DOCUMENT_BILINGUAL);
    }

    /**
     * Encoded holder's face image.
     * May be {@code null} if face wasn't scanned
     * @return face image or null if not available
     */
    @Nullable
    public byte[] getEncodedFaceImage() {
        // Returns the stored array as is; it is null when no encoded image was put under this key.
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    /**
     * Encoded holder's signature image.
     * May be {@code null} if signature wasn't scanned
     * @return signature image or null if not available
     */
    @Nullable
    public byte[] getEncodedSignatureImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_SIGNATURE_IMAGE_ENCODED);
    }

    /**
     * Encoded full front side image of the Croatian ID.
     * May be {@code null} if full image wasn't scanned
     * @return front side image of the Croatian ID or null if not available
     */
    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    /**
     * Encoded full back side image of the Croatian ID.
     * May be {@code null} if full image wasn't scanned
     * @return back side image of the Croatian ID or null if not available
     */
    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // This flag is read with a literal key instead of a constant, and defaults to false when
        // the result holder has no such entry.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "Croatian ID Combined";
    }

    public static final Parcelable.Creator<CroatianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognitionResult>() {
        @Override
        public CroatianIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new CroatianIDCombinedRecognitionResult(in);
        }

        @Override
        public CroatianIDCombinedRecognitionResult[] newArray(int size) {
            return new CroatianIDCombinedRecognitionResult[size];
        }
    };

    private CroatianIDCombinedRecognitionResult(Parcel in) {
        // Restores only what the parent class parcels; this class adds no parcel fields of its
        // own.
        super(in);
    }
}
