package com.microblink.recognizers.blinkid.australia.driversLicense.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Handles Australian DL front side scanning settings
 */
public class AustralianDLFrontSideRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean nativeShouldExtractAddress(long nativeContext);
    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);
    private static native boolean nativeShouldExtractLicenceNumber(long nativeContext);
    private static native void nativeSetExtractLicenceNumber(long nativeContext, boolean extractLicenceNumber);
    /**
     * Each setting has a native getter and setter pair; the parcel code relies on the getters to
     * snapshot the current state.
     */
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    /**
     * The image names are derived from the same prefix, so the face, signature and full document
     * images must be looked up under these constants rather than under the prefix itself.
     */
    public static final String FACE_IMAGE_NAME = decryptStringA("AustralianDLFront");
    public static final String SIGNATURE_IMAGE_NAME = decryptStringB("AustralianDLFront");
    public static final String FULL_DOCUMENT_IMAGE = decryptStringC("AustralianDLFront");

    /**
     * Creates AustralianDLFrontSideRecognizerSettings
     */
    public AustralianDLFrontSideRecognizerSettings() {
        // Every getter and setter passes this context to native code, so it must be set before any
        // of them is called.
        nativeContext = nativeConstruct();
    }

    /**
     * Sets if date of birth should be scanned.
     * @param extractDateOfBirth whether date of birth should be scanned or not
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(nativeContext, extractDateOfBirth);
    }

    /**
     * Returns whether date of birth will be scanned.
     * @return true if date of birth will be scanned, otherwise false.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    /**
     * Sets if date of expiry should be scanned.
     * @param extractDateOfExpiry whether date of expiry should be scanned or not
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(nativeContext, extractDateOfExpiry);
    }

    /**
     * Returns whether date of expiry will be scanned.
     * @return true if date of expiry will be scanned, otherwise false.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    /**
     * Sets if address should be scanned.
     * @param extractAddress whether address should be scanned or not
     */
    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(nativeContext, extractAddress);
    }

    /**
     * Returns whether address will be scanned.
     * @return true if address will be scanned, otherwise false.
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(nativeContext);
    }

    /**
     * Sets if license number should be scanned.
     * @param extractLicenceNumber whether license number should be scanned or not
     */
    public void setExtractLicenceNumber(boolean extractLicenceNumber) {
        nativeSetExtractLicenceNumber(nativeContext, extractLicenceNumber);
    }

    /**
     * Returns whether license number will be scanned.
     * @return true if license number will be scanned, otherwise false.
     */
    public boolean shouldExtractLicenceNumber() {
        return nativeShouldExtractLicenceNumber(nativeContext);
    }

    /**
     * Sets if face image of the person should be cropped and displayed as a part of the result.
     * @param displayFaceImage whether face image should be displayed or not
     */
    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(nativeContext, displayFaceImage);
    }

    /**
     * Returns whether face image of the person should be cropped and displayed as a part of the result.
     * @return true if face image will be displayed as a part of the result, otherwise false.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    /**
     * Sets if signature image of the person should be cropped and displayed as a part of the result.
     * @param displaySignatureImage whether signature image should be displayed or not
     */
    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(nativeContext, displaySignatureImage);
    }

    /**
     * Returns whether signature image of the person should be cropped and displayed as a part of the result.
     * @return true if signature image will be displayed as a part of the result, otherwise false.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    /**
     * Sets if full document image should be cropped and displayed as a part of the result.
     * @param displayFullDocumentImage whether full document image should be displayed or not
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /**
     * Returns whether full document image should be cropped and displayed as a part of the result.
     * @return true if full document image will be displayed as a part of the result, otherwise false.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }


    /*
    *   Parcelable-specific code
    */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven flag bytes are written, one per setting, as 1 for true and 0 for false. The parcel
        // constructor reads them back in this same order, so add new flags at the end on both
        // sides together.
        dest.writeByte((byte) (nativeShouldExtractAddress(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractLicenceNumber(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<AustralianDLFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognizerSettings>() {
        @Override
        public AustralianDLFrontSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new AustralianDLFrontSideRecognizerSettings(parcel);
        }

        @Override
        public AustralianDLFrontSideRecognizerSettings[] newArray(int i) {
            return new AustralianDLFrontSideRecognizerSettings[i];
        }
    };

    /**
     * Only a byte equal to 1 is read as true, so any other value restores the flag as false.
     */
    private AustralianDLFrontSideRecognizerSettings(Parcel parcel) {
        super();

        // A fresh native object is created first, and every restored flag is applied to it.
        // Without this, the setters would receive whatever nativeContext held before.
        nativeContext = nativeConstruct();

        // Reads must follow the exact order writeToParcel used: address, date of birth, date of
        // expiry, licence number, face, signature, full document. Reordering either side silently
        // swaps the flags.
        nativeSetExtractAddress(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, parcel.readByte() == 1);
        nativeSetExtractLicenceNumber(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
    }
}
