package com.microblink.recognizers.blinkid.serbia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.ImageSettings;

/**
 * Settings for the Serbian ID front side recognizer; every value lives in the native object behind
 * nativeHandle, and the getters query it rather than any Java field.
 */
public class SerbianIDFrontSideRecognizerSettings extends RecognizerSettings implements ImageSettings {

    /**
     * Image name for cropped face on Serbian id card front side.
     * You will need this if you want to retrieve the card image.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("SerbianIDFront");

    /**
     * Image name for cropped signature on Serbian id card front side.
     * You will need this if you want to retrieve the card image.
     */
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("SerbianIDFront");

    /**
     * Image name for full document image on Serbian id card front side.
     * You will need this if you want to retrieve the document image.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SerbianIDFront");


    /**
     * The native object is created here, so every setter and getter needs the handle assigned
     * first.
     */
    public SerbianIDFrontSideRecognizerSettings() {
        nativeHandle = nativeConstruct();
    }

    /**
     * Set this to <code>true</code> if you want this recognizer to extract issuing date
     */
    public void setExtractIssuingDate(boolean extractIssuingDate) {
        nativeSetExtractIssuingDate(nativeHandle, extractIssuingDate);
    }

    /**
     * Is this recognizer set to extract issuing date
     */
    public boolean shouldExtractIssuingDate() {
        return nativeShouldExtractIssuingDate(nativeHandle);
    }

    /**
     * Set this to <code>true</code> if you want this recognizer to extract valid until date
     */
    public void setExtractValidUntil(boolean extractValidUntil) {
        nativeSetExtractValidUntil(nativeHandle, extractValidUntil);
    }

    /**
     * Is this recognizer set to extract valid until date
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(nativeHandle);
    }

    /**
     * Set this to true if you want to return face image of document owner
     * @param returnFaceImage should this recognizer return face image of document owner
     */
    public void setReturnFacePhoto(boolean returnFaceImage) {
        nativeSetReturnFacePhoto(nativeHandle, returnFaceImage);
    }

    /**
     * Is this recognizer set to return face image of document owner
     */
    public boolean shouldReturnFacePhoto() {
        return nativeShouldReturnFacePhoto(nativeHandle);
    }

    /**
     * Set this to true if you want to return signature image of document owner.
     * @param returnSignatureImage should this recognizer return signature image of document owner.
     */
    public void setReturnSignaturePhoto(boolean returnSignatureImage) {
        nativeSetReturnSignaturePhoto(nativeHandle, returnSignatureImage);
    }

    /**
     * Is this recognizer returning signature image of document owner.
     */
    public boolean shouldReturnSignaturePhoto() {
        return nativeShouldReturnSignaturePhoto(nativeHandle);
    }

    /**
     * Set this to true if you want to return full document photo image of document
     */
    public void setReturnFullDocumentPhoto(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentPhoto(nativeHandle, returnFullDocumentImage);
    }

    /**
     * Returns whether full document photo image is returned or not
     */
    public boolean shouldReturnFullDocumentPhoto() {
        return nativeShouldReturnFullDocumentPhoto(nativeHandle);
    }

    /**
     * Set this to true if you want do use glare detection
     * @param detectGlare should this recognizer use glare detection 
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    /**
     * Does this recognizer use glare detection
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Only the six flags are written, one byte each, in a fixed order; the parcel constructor must
     * read them back in that same order, and a new flag must be added to both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(nativeShouldExtractIssuingDate(nativeHandle)? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractValidUntil(nativeHandle)? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnFacePhoto(nativeHandle)? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnSignaturePhoto(nativeHandle)? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnFullDocumentPhoto(nativeHandle)? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(nativeHandle) ? (byte) 1 : (byte) 0);
    }

    /**
     * A fresh native object is built and then given the flags read from the parcel, so the copy
     * holds its own handle instead of sharing the sender's.
     */
    private SerbianIDFrontSideRecognizerSettings(Parcel parcel) {
        nativeHandle = nativeConstruct();
        // A byte of 1 means true; any other value reads as false.
        nativeSetExtractIssuingDate(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractValidUntil(nativeHandle, parcel.readByte() == 1);
        nativeSetReturnFacePhoto(nativeHandle, parcel.readByte() == 1);
        nativeSetReturnSignaturePhoto(nativeHandle, parcel.readByte() == 1);
        nativeSetReturnFullDocumentPhoto(nativeHandle, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, parcel.readByte() == 1);
    }

    public static final Parcelable.Creator<SerbianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognizerSettings>() {
        @Override
        public SerbianIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new SerbianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public SerbianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * All natives take the handle returned by nativeConstruct and are static, so the handle is
     * passed on every call.
     */
    private static native long nativeConstruct();
    private static native void nativeSetExtractIssuingDate(long nativeContext, boolean extractIssuingDate);
    private static native boolean nativeShouldExtractIssuingDate(long nativeContext);
    private static native void nativeSetExtractValidUntil(long nativeContext, boolean extractValidUntil);
    private static native boolean nativeShouldExtractValidUntil(long nativeContext);
    private static native void nativeSetReturnFacePhoto(long nativeContext, boolean returnFaceImage);
    private static native boolean nativeShouldReturnFacePhoto(long nativeContext);
    private static native void nativeSetReturnSignaturePhoto(long nativeContext, boolean returnSignatureImage);
    private static native boolean nativeShouldReturnSignaturePhoto(long nativeContext);
    private static native void nativeSetReturnFullDocumentPhoto(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldReturnFullDocumentPhoto(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
