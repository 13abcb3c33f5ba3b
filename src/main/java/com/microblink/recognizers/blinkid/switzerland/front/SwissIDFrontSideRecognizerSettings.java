package com.microblink.recognizers.blinkid.switzerland.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.SecuredSettings;

/**
 * All state is held natively behind nativeHandle, and the getters read it back from there rather
 * than from any Java fields.
 */
public class SwissIDFrontSideRecognizerSettings extends RecognizerSettings implements SecuredSettings {
    /**
     * Name of the key identifying face image in the returned map when {@link #setDisplayFaceImage(boolean)} is set to true
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("SwissIDFront");

    /**
     * Name of the key identifying signature image in the returned map when {@link #setDisplaySignatureImage(boolean)} is set to true
     */
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("SwissIDFront");

    /**
     * Name of the key identifying the full document image in the returned map when {@link #setDisplayFullDocumentImage(boolean)} is set to true
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SwissIDFront");


    /**
     * nativeHandle is assigned here because every other method dereferences it in native code.
     */
    public SwissIDFrontSideRecognizerSettings() {
        nativeHandle = nativeConstruct();
    }

    /**
     * Set to true in order to extract last name.
     *
     * @param enable true to extract last name, false to skip extraction.
     */
    public void setExtractLastName(boolean enable) {
        nativeSetExtractLastName(nativeHandle, enable);
    }

    /**
     * Is extraction of last name enabled.
     *
     * @return true if last name will be extracted, false otherwise.
     */
    public boolean shouldExtractLastName() {
        return nativeShouldExtractLastName(nativeHandle);
    }

    /**
     * Set to true in order to extract first name.
     *
     * @param enable true to extract first name, false to skip extraction.
     */
    public void setExtractFirstName(boolean enable) {
        nativeSetExtractFirstName(nativeHandle, enable);
    }

    /**
     * Is extraction of first name enabled.
     *
     * @return true if first name will be extracted, false otherwise.
     */
    public boolean shouldExtractFirstName() {
        return nativeShouldExtractFirstName(nativeHandle);
    }

    /**
     * Set to true in order to make the recognizer return a face image extracted from the ID's front side.
     *
     * @param displayFaceImage whether to enable or disable this action
     */
    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(nativeHandle, displayFaceImage);
    }

    /**
     * Whether the recognizer will return the face image extracted from the ID's front side
     *
     * @return true if face image display is enabled, false otherwise.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeHandle);
    }

    /**
     * Set to true in order to make the recognizer return a signature image extracted from ID's front side.
     *
     * @param displaySignatureImage whether to enable or disable this action
     */
    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(nativeHandle, displaySignatureImage);
    }

    /**
     * Whether the recognizer will return the signature image extracted from the ID's front side
     * during ID scanning.
     *
     * @return true if signature image display is enabled, false otherwise.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeHandle);
    }

    /**
     * Set to true in order to make the recognizer return a full document image of the scanned ID.
     *
     * @param displayFullDocumentImage whether to enable or disable this action
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeHandle, displayFullDocumentImage);
    }

    /**
     * Whether the recognizer will return the full document image of the scanned ID.
     *
     * @return true if document image display is enabled, false otherwise.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeHandle);
    }

    /**
     * Set to true in order to make the recognizer not process any frame that contains a noticeable amount of glare over a document.
     *
     * @param detectGlare whether to enable or disable this action
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    /**
     * Whether frames that contain a noticeable amount of glare over a document are skipped.
     *
     * @return true if glare detection is enabled, false otherwise.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Reads six bytes in the same order writeToParcel writes them. A mismatch shifts every
     * following flag into the wrong setting.
     */
    private SwissIDFrontSideRecognizerSettings(Parcel in) {
        // Native handles do not survive parceling, so a new native object is constructed and only
        // the six flags are restored onto it.
        nativeHandle = nativeConstruct();

        // A flag counts as true only when its byte is exactly 1.
        nativeSetExtractLastName(nativeHandle, (in.readByte() == 1));
        nativeSetExtractFirstName(nativeHandle, (in.readByte() == 1));
        nativeSetDisplayFaceImage(nativeHandle, (in.readByte() == 1));
        nativeSetDisplaySignatureImage(nativeHandle, (in.readByte() == 1));
        nativeSetDisplayFullDocumentImage(nativeHandle, (in.readByte() == 1));
        nativeSetDetectGlare(nativeHandle, (in.readByte() == 1));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is last name, first name, face, signature, full document, glare, and it
        // must match the Parcel constructor. Note that the order differs from the setter order in
        // this file's API.
        dest.writeByte((nativeShouldExtractLastName(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldExtractFirstName(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldDisplayFaceImage(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldDisplaySignatureImage(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldDisplayFullDocumentImage(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldDetectGlare(nativeHandle) ? (byte) 1 : (byte) 0));
    }

    public static final Parcelable.Creator<SwissIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SwissIDFrontSideRecognizerSettings>() {
        @Override
        public SwissIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new SwissIDFrontSideRecognizerSettings(source);
        }

        @Override
        public SwissIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SwissIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Each native call receives the handle explicitly, so all of them act on the object created by
     * nativeConstruct.
     */
    private static native long nativeConstruct();

    private static native void nativeSetExtractLastName(long nativeContext, boolean extractLastName);

    private static native boolean nativeShouldExtractLastName(long nativeContext);

    private static native void nativeSetExtractFirstName(long nativeContext, boolean extractFirstName);

    private static native boolean nativeShouldExtractFirstName(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
