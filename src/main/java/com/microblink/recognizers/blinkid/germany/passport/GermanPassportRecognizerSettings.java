/*
 * Configures a German passport recognizer whose options live in a native object addressed by the
 * inherited nativeHandle. Both constructors first call nativeConstruct, and every setter and
 * getter then forwards to a static native method with that handle. Parceling writes the ten
 * boolean flags as single bytes, and the private constructor replays them in the same order onto a
 * new native object, so the two lists must change together. Three image-key constants are built
 * from one prefix with inherited helpers.
 */
package com.microblink.recognizers.blinkid.germany.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.ImageKeyProvider;

/**
 * Implementing ImageKeyProvider goes with the three image-key constants at the end of the class.
 */
public class GermanPassportRecognizerSettings extends RecognizerSettings implements ImageKeyProvider {

    /**
     * CREATOR routes unparceling to the private constructor, which builds a new native object.
     */
    public static final Parcelable.Creator<GermanPassportRecognizerSettings> CREATOR = new Parcelable.Creator<GermanPassportRecognizerSettings>() {
        @Override
        public GermanPassportRecognizerSettings createFromParcel(Parcel source) {
            return new GermanPassportRecognizerSettings(source);
        }

        @Override
        public GermanPassportRecognizerSettings[] newArray(int size) {
            return new GermanPassportRecognizerSettings[size];
        }
    };

    public GermanPassportRecognizerSettings() {
        super();
        // nativeHandle must hold the value from nativeConstruct before any setter or getter runs,
        // since every one of them passes it to native code.
        nativeHandle = nativeConstruct();
    }

    /**
     * Setters and should-getters come in pairs that write and read the same native flag; nothing
     * is cached in Java, so a getter reflects the last setter call on this handle.
     */
    public void setExtractSurname(boolean shouldExtractSurname) {
        nativeSetExtractSurname(nativeHandle, shouldExtractSurname);
    }

    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(nativeHandle);
    }

    public void setExtractName(boolean shouldExtractName) {
        nativeSetExtractName(nativeHandle, shouldExtractName);
    }

    public boolean shouldExtractName() {
        return nativeShouldExtractName(nativeHandle);
    }

    public void setExtractNationality(boolean shouldExtractNationality) {
        nativeSetExtractNationality(nativeHandle, shouldExtractNationality);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeHandle);
    }

    public void setExtractPlaceOfBirth(boolean shouldExtractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(nativeHandle, shouldExtractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeHandle);
    }

    public void setExtractDateOfIssue(boolean shouldExtractDateOfIssue) {
        nativeSetExtractDateOfIssue(nativeHandle, shouldExtractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeHandle);
    }

    public void setExtractAuthority(boolean shouldExtractAuthority) {
        nativeSetExtractAuthority(nativeHandle, shouldExtractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(nativeHandle);
    }

    /**
     * Like the two display flags after it, this flag names an image that also has a key constant
     * at the end of the class.
     */
    public void setDisplaySignatureImage(boolean shouldDisplayImage) {
        nativeSetDisplaySignatureImage(nativeHandle, shouldDisplayImage);
    }

    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeHandle);
    }

    public void setDisplayFaceImage(boolean shouldDisplayImage) {
        nativeSetDisplayFaceImage(nativeHandle, shouldDisplayImage);
    }

    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeHandle);
    }

    public void setDisplayFullDocumentImage(boolean shouldDisplayImage) {
        nativeSetDisplayFullDocumentImage(nativeHandle, shouldDisplayImage);
    }

    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeHandle);
    }

    /**
     * Glare detection is the last of the ten flags and the last byte in the parcel.
     */
    public void setDetectGlare(boolean shouldDetectGlare) {
        nativeSetDetectGlare(nativeHandle, shouldDetectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Reads ten bytes in the order writeToParcel writes them. A byte counts as true only when it
     * equals 1, so any other value, such as 2, is read as false. The native object starts from
     * nativeConstruct, and each flag is then overwritten from the parcel.
     */
    private GermanPassportRecognizerSettings(Parcel in) {
        super();
        nativeHandle = nativeConstruct();
        nativeSetExtractSurname(nativeHandle,in.readByte() == 1);
        nativeSetExtractName(nativeHandle,in.readByte() == 1);
        nativeSetExtractNationality(nativeHandle, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeHandle,in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeHandle,in.readByte() == 1);
        nativeSetExtractAuthority(nativeHandle,in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeHandle,in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeHandle,in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeHandle,in.readByte() == 1);
        nativeSetDetectGlare(nativeHandle,in.readByte() == 1);
    }

    /**
     * Only these ten flag bytes are written, with no call to super.writeToParcel, and the private
     * constructor reads exactly these. For example, with only face image and glare on, the bytes
     * are 0,0,0,0,0,0,0,1,0,1. A new flag has to go in the same position here and in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractSurname(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractName(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAuthority(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
    }

    /**
     * The native methods are static and take the handle explicitly, so they act on whatever native
     * object the handle names.
     */
    private static native void nativeSetExtractSurname(long nativeHandle, boolean shouldExtractSurname);
    private static native boolean nativeShouldExtractSurname(long nativeHandle);

    private static native void nativeSetExtractName(long nativeHandle, boolean shouldExtractName);
    private static native boolean nativeShouldExtractName(long nativeHandle);

    private static native void nativeSetExtractNationality(long nativeHandle, boolean shouldExtractNationality);
    private static native boolean nativeShouldExtractNationality(long nativeHandle);

    private static native void nativeSetExtractPlaceOfBirth(long nativeHandle, boolean shouldExtractPlaceOfBirth);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeHandle);

    private static native void nativeSetExtractDateOfIssue(long nativeHandle, boolean shouldExtractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeHandle);

    private static native void nativeSetExtractAuthority(long nativeHandle, boolean shouldExtractAuthority);
    private static native boolean nativeShouldExtractAuthority(long nativeHandle);

    private static native void nativeSetDisplaySignatureImage(long nativeHandle, boolean shouldSetDisplaySignatureImage);
    private static native boolean nativeShouldDisplaySignatureImage(long nativeHandle);

    private static native void nativeSetDisplayFaceImage(long nativeHandle, boolean shouldSetDisplayFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long nativeHandle);

    private static native void nativeSetDisplayFullDocumentImage(long nativeHandle, boolean shouldSetDisplayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeHandle);

    private static native void nativeSetDetectGlare(long nativeHandle, boolean shouldDetectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeHandle);

    /**
     * Returns the handle that both constructors store in nativeHandle.
     */
    private static native long nativeConstruct();

    /** The fully qualified key of signature image in result object */
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("GermanPass");

    /** The fully qualified key of face image in result object */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("GermanPass");

    /** The fully qualified key of fullDocument image in result object */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("GermanPass");

}
