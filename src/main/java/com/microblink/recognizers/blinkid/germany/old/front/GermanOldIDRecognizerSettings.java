package com.microblink.recognizers.blinkid.germany.old.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for the old German ID recognizer, stored in a native object whose handle is kept in
 * nativeContext; this class keeps no Java copy of the flags.
 */
public class GermanOldIDRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * Name of the face image of old German ID
     */
    public static final String  FACE_IMAGE_NAME =
            buildFaceImageName("GermanOldID");

    /**
     * Name of the signature image of old German ID
     */
    public static final String SIGNATURE_IMAGE_NAME =
            buildSignatureImageName("GermanOldID");

    /**
     * Name of the full image of old German ID
     */
    public static final String FULL_DOCUMENT_IMAGE =
            buildFullDocumentImageName("GermanOldID");

    public GermanOldIDRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Should this recognizer save front face image of the document.
     * @param displayFaceImage true if recognizer should save face image, false otherwise.
     */
    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(nativeContext, displayFaceImage);
    }

    /**
     *
     * @return true if recognizer should save face image, false otherwise.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    /**
     * Should this recognizer save front signature image of the document.
     * @param displaySignatureImage true if recognizer should save signature image, false otherwise.
     */
    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(nativeContext, displaySignatureImage);
    }

    /**
     *
     * @return true if recognizer should save signature image, false otherwise.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    /**
     * Should recognizer save front image of the document.
     * @param displayFullDocumentImage true if recognizer should save document image, false otherwise.
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /**
     *
     * @return true if recognizer should save document image, false otherwise.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Set whatever recognizer should detect glare on image and warn user.
     * @param detectGlare true if glare should be detected, false otherwise.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * Should recognizer detect glare
     * @return true if it should detect glare, false otherwise
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    public static final Parcelable.Creator<GermanOldIDRecognizerSettings> CREATOR = new Parcelable.Creator<GermanOldIDRecognizerSettings>() {
        @Override
        public GermanOldIDRecognizerSettings createFromParcel(Parcel in) {
            return new GermanOldIDRecognizerSettings(in);
        }

        @Override
        public GermanOldIDRecognizerSettings[] newArray(int size) {
            return new GermanOldIDRecognizerSettings[size];
        }
    };

    /**
     * Reads the four flags in the same order writeToParcel writes them: face, signature, full
     * document, glare. Both sides must change together.
     */
    private GermanOldIDRecognizerSettings(Parcel parcel) {
        // The native object must exist before the setters below run, since each of them takes its
        // handle.
        nativeContext = nativeConstruct();
        // Only the byte 1 gives true; any other value gives false.
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
    }

    private static native long nativeConstruct();
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
