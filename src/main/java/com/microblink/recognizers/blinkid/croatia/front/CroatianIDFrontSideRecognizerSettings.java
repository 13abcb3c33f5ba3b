package com.microblink.recognizers.blinkid.croatia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Every setting lives in the native object behind nativeHandle; this class keeps no Java-side
 * copy, so getters always ask the native side.
 */
public class CroatianIDFrontSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * The three image name constants come from helpers of the implemented interface, each given
     * the same "CroIDFront" argument.
     */
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("CroIDFront");

    public static final String FACE_IMAGE_NAME = buildFaceImageName("CroIDFront");

    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("CroIDFront");

    /**
     * Creates new settings.
     */
    public CroatianIDFrontSideRecognizerSettings() {
        super();
        // The handle must be set here before any setter or getter is called, since they all pass
        // nativeHandle to native code.
        nativeHandle = nativeConstruct();
    }

    private static native long nativeConstruct();

    private static native void nativeSetExtractSex(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractCitizenship(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractCitizenship(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Set if the Sex field should be extracted.
     * @param extract If the Sex field should be extracted.
     */
    public void setExtractSex(boolean extract) {
        nativeSetExtractSex(nativeHandle, extract);
    }

    /**
     * Check if Sex field should be extracted.
     * @return True if the Sex field should be extracted and false otherwise.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeHandle);
    }

    /**
     * Set if the Citizenship field should be extracted.
     * @param extract If the Citizenship field should be extracted.
     */
    public void setExtractCitizenship(boolean extract) {
        nativeSetExtractCitizenship(nativeHandle, extract);
    }

    /**
     * Check if Citizenship field should be extracted.
     * @return True if the Citizenship field should be extracted and false otherwise.
     */
    public boolean shouldExtractCitizenship() {
        return nativeShouldExtractCitizenship(nativeHandle);
    }

    /**
     * Set if the Date Of Birth field should be extracted.
     * @param extract If the Date Of Birth field should be extracted.
     */
    public void setExtractDateOfBirth(boolean extract) {
        nativeSetExtractDateOfBirth(nativeHandle, extract);
    }

    /**
     * Check if Date Of Birth field should be extracted.
     * @return True if the Date Of Birth field should be extracted and false otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeHandle);
    }

    /**
     * Set if the Date Of Expiry field should be extracted.
     * @param extract If the Date Of Expiry field should be extracted.
     */
    public void setExtractDateOfExpiry(boolean extract) {
        nativeSetExtractDateOfExpiry(nativeHandle, extract);
    }

    /**
     * Check if Date Of Expiry field should be extracted.
     * @return True if the Date Of Expiry field should be extracted and false otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeHandle);
    }

    /**
     * Set if the face image should be returned.
     * @param displayFaceImage If the face image should be returned.
     */
    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(nativeHandle, displayFaceImage);
    }

    /**
     * Check if the face image should be returned.
     * @return True if the face image should be returned and false otherwise.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeHandle);
    }

    /**
     * Set if the signature image should be returned.
     * @param displaySignatureImage If the signature image should be returned.
     */
    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(nativeHandle, displaySignatureImage);
    }

    /**
     * Check if the signature image should be returned.
     * @return True if the signature image should be returned and false otherwise.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeHandle);
    }

    /**
     * Set if the full document image should be returned.
     * @param displayFullDocumentImage If the full document image should be returned.
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeHandle, displayFullDocumentImage);
    }

    /**
     * Check if the full document image should be returned.
     * @return True if the full document image should be returned and false otherwise.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeHandle);
    }

    /**
     * Set if glares should be detected.
     * @param detectGlare If glares should be detected.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    /**
     * Check if glares should be detected.
     * @return If glares should be detected.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Creator needed to create CroatianIDFrontSideRecognizerSettings from a {@link Parcel}.
     * It is equivalent to {@link #CroatianIDFrontSideRecognizerSettings(Parcel)}.
     */
    public static final Parcelable.Creator<CroatianIDFrontSideRecognizerSettings> CREATOR =
            new Parcelable.Creator<CroatianIDFrontSideRecognizerSettings>() {

        @Override
        public CroatianIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianIDFrontSideRecognizerSettings(in);
        }

        @Override
        public CroatianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new CroatianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Constructor needed to create CroatianIDFrontSideRecognizerSettings from a {@link Parcel}.
     * @param in {@link Parcel} with saved state.
     */
    private CroatianIDFrontSideRecognizerSettings(Parcel in) {
        // The native object is created before any setter runs, because every setter needs a valid
        // nativeHandle.
        super();
        // the order is important here
        nativeHandle = nativeConstruct();
        // Only the byte value 1 counts as true; any other byte, including a corrupted one,
        // restores the setting as false.
        nativeSetExtractSex(nativeHandle, in.readByte() == 1);
        nativeSetExtractCitizenship(nativeHandle, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeHandle, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeHandle, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeHandle, in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeHandle, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeHandle, in.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, in.readByte() == 1);
    }

    /**
     * Used to write settings to a Parcel. It is responsibility of the subclass to write all the
     * settings to Parcel.
     *
     * @param out   {@link Parcel} in which to write recognizer settings data.
     * @param flags Parcelable flags.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // the order is important here
        out.writeByte((byte) (nativeShouldExtractSex(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractCitizenship(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDateOfExpiry(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDisplayFaceImage(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
    }
}
