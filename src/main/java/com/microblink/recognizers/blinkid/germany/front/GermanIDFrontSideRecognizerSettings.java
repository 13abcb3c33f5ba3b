package com.microblink.recognizers.blinkid.germany.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for the German ID front side recognizer, stored in a native object whose handle is kept
 * in nativeContext; each getter and setter goes straight to that native state.
 */
public class GermanIDFrontSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * Name of the front side face image
     */
    public static final String FACE_IMAGE_NAME =
            buildFaceImageName("GermanIDFront");

    /**
     * Name of the front side signature image
     */
    public static final String SIGNATURE_IMAGE_NAME =
            buildSignatureImageName("GermanIDFront");

    /**
     * Name of the front side full document image
     */
    public static final String FULL_DOCUMENT_IMAGE =
            buildFullDocumentImageName("GermanIDFront");

    /**
     * Each instance owns a new native object from the moment it is constructed.
     */
    public GermanIDFrontSideRecognizerSettings() {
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

    public static final Parcelable.Creator<GermanIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDFrontSideRecognizerSettings>() {
        @Override
        public GermanIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDFrontSideRecognizerSettings(in);
        }

        @Override
        public GermanIDFrontSideRecognizerSettings[] newArray(int size) {
            return new GermanIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Must read the four flags in the same order writeToParcel writes them: face, signature, full
     * document, glare. Reordering either side silently swaps the settings.
     */
    private GermanIDFrontSideRecognizerSettings(Parcel parcel) {
        // A fresh native object is built first, since every following setter needs a valid handle.
        nativeContext = nativeConstruct();
        // Any byte other than 1 reads as false, so only the values written by writeToParcel give
        // true.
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
