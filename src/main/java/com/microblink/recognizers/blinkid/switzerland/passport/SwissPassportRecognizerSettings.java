package com.microblink.recognizers.blinkid.switzerland.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings object that determines exactly what will be scanned and how.
 *
 * @see SwissPassportRecognizer
 */
public class SwissPassportRecognizerSettings extends RecognizerSettings implements IllIIlllIl {
    /**
     * The name of the image that contains the face (portrait) image as
     * returned by the recognizer.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("SwissPassport");
    /**
     * The name of the image that contains the full document image as
     * returned by the recognizer.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SwissPassport");

    public static final Parcelable.Creator<SwissPassportRecognizerSettings> CREATOR = new Parcelable.Creator<SwissPassportRecognizerSettings>() {
        @Override
        public SwissPassportRecognizerSettings createFromParcel(Parcel source) {
            return new SwissPassportRecognizerSettings(source);
        }

        @Override
        public SwissPassportRecognizerSettings[] newArray(int size) {
            return new SwissPassportRecognizerSettings[size];
        }
    };

    public SwissPassportRecognizerSettings() {
        super();
        // The native settings object must exist before any setter or getter runs, because every
        // one of them passes this handle on to native code.
        nativeContext = nativeConstruct();
    }

    // METHODS FOR GETTING AND SETTING RECOGNIZER SETTINGS

    /**
     * Whether to extract passport holder's surname.
     *
     * @param extractSurname whether surname should be extracted
     */
    public void setExtractSurname(boolean extractSurname) {
        // Each setter and getter forwards straight to native state, so no value is cached on the
        // Java side and the native object is the only copy.
        nativeSetExtractSurname(nativeContext, extractSurname);
    }

    /**
     * Whether to extract passport holder's surname.
     *
     * @return whether surname will be extracted or not
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(nativeContext);
    }

    /**
     * Whether to extract passport holder's name.
     *
     * @param extractName whether name should be extracted
     */
    public void setExtractName(boolean extractName) {
        nativeSetExtractName(nativeContext, extractName);
    }

    /**
     * Whether to extract passport holder's name.
     *
     * @return whether name will be extracted or not
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(nativeContext);
    }

    /**
     * Whether to extract place of origin.
     *
     * @param extractPlaceOfOrigin whether place of origin should be extracted
     */
    public void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        nativeSetExtractPlaceOfOrigin(nativeContext, extractPlaceOfOrigin);
    }

    /**
     * Whether to extract place of origin.
     *
     * @return whether PlaceOfOrigin will be extracted or not
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return nativeShouldExtractPlaceOfOrigin(nativeContext);
    }

    /**
     * Whether to extract date of birth.
     *
     * @param extractDateOfBirth whether date of birth should be extracted
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(nativeContext, extractDateOfBirth);
    }

    /**
     * Whether to extract date of birth.
     *
     * @return whether DateOfBirth will be extracted or not
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    /**
     * Whether to extract date of issue.
     *
     * @param extractDateOfIssue whether date of issue should be extracted
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(nativeContext, extractDateOfIssue);
    }

    /**
     * Whether to extract date of issue.
     *
     * @return whether DateOfIssue will be extracted or not
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    /**
     * Whether to extract date of expiry.
     *
     * @param extractDateOfExpiry whether date of expiry should be extracted
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(nativeContext, extractDateOfExpiry);
    }

    /**
     * Whether to extract date of expiry.
     *
     * @return whether DateOfExpiry will be extracted or not
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    /**
     * Whether to extract authority.
     *
     * @param extractAuthority whether authority should be extracted
     */
    public void setExtractAuthority(boolean extractAuthority) {
        nativeSetExtractAuthority(nativeContext, extractAuthority);
    }

    /**
     * Whether to extract authority.
     *
     * @return whether Authority will be extracted or not
     */
    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(nativeContext);
    }

    /**
     * Whether to extract passport number.
     *
     * @param extractPassportNumber whether passport number should be extracted
     */
    public void setExtractPassportNumber(boolean extractPassportNumber) {
        nativeSetExtractPassportNumber(nativeContext, extractPassportNumber);
    }

    /**
     * Whether to extract passport number.
     *
     * @return whether PassportNumber will be extracted or not
     */
    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(nativeContext);
    }

    /**
     * Whether to extract height.
     *
     * @param extractHeight whether height should be extracted
     */
    public void setExtractHeight(boolean extractHeight) {
        nativeSetExtractHeight(nativeContext, extractHeight);
    }

    /**
     * Whether to extract height.
     *
     * @return whether Height will be extracted or not
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(nativeContext);
    }

    /**
     * Whether to extract sex.
     *
     * @param extractSex whether sex should be extracted
     */
    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(nativeContext, extractSex);
    }

    /**
     * Whether to extract sex.
     *
     * @return whether Sex will be extracted or not
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    /**
     * Whether to display face (portrait) image on the document.
     *
     * @param displayFaceImage whether face image should be displayed
     */
    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(nativeContext, displayFaceImage);
    }

    /**
     * Whether to display face (portrait) image on the document.
     *
     * @return whether face image will be displayed on the document or not
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    /**
     * Whether to display full document image.
     *
     * @param displayFullDocumentImage whether full document image should be displayed
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /**
     * Whether to display full document image.
     *
     * @return whether document image will be displayed or not
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Whether to detect parts of document with glare.
     *
     * @param detectGlare whether glare detection should be performed
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * Whether to detect parts of document with glare.
     *
     * @return whether glare detection will be performed or not
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    // PARCELABLE INTERFACE IMPLEMENTATION

    /**
     * <code>Parcelable</code> interface requirement
     *
     * @param dest  Parcel in which to save the class data
     * @param flags Not used in this implementation
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte per flag in a fixed order: surname, name, place of origin, birth, issue,
        // expiry, authority, passport number, height, sex, face image, full document image, glare.
        // The Parcel constructor reads them back in this same order, so adding, removing or
        // reordering a flag means changing both places together.
        dest.writeByte(nativeShouldExtractSurname(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractName(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractPlaceOfOrigin(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractDateOfIssue(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractAuthority(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractPassportNumber(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractHeight(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldExtractSex(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0x00);
    }

    private SwissPassportRecognizerSettings(Parcel in) {
        // The handle is set up the same way as in the public constructor, and then each flag is
        // restored from the parcel.
        super();

        nativeContext = nativeConstruct();
        // Only a byte equal to 1 counts as true. A write order of 1,0,... gives surname on and
        // name off; any other byte value reads as false.
        nativeSetExtractSurname(nativeContext, in.readByte() == 1);
        nativeSetExtractName(nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfOrigin(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(nativeContext, in.readByte() == 1);
        nativeSetExtractPassportNumber(nativeContext, in.readByte() == 1);
        nativeSetExtractHeight(nativeContext, in.readByte() == 1);
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    /**
     * Returns the handle to the native settings object that all of the native calls below act on.
     */
    private static native long nativeConstruct();

    private static native void nativeSetExtractSurname(long nativeContext, boolean extractSurname);

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    private static native void nativeSetExtractName(long nativeContext, boolean extractName);

    private static native boolean nativeShouldExtractName(long nativeContext);

    private static native void nativeSetExtractPlaceOfOrigin(long nativeContext, boolean extractPlaceOfOrigin);

    private static native boolean nativeShouldExtractPlaceOfOrigin(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetExtractAuthority(long nativeContext, boolean extractAuthority);

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    private static native void nativeSetExtractPassportNumber(long nativeContext, boolean extractPassportNumber);

    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);

    private static native void nativeSetExtractHeight(long nativeContext, boolean extractHeight);

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
