package com.microblink.recognizers.blinkid.singapore.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.ImageSettings;

/**
 * Settings for the Singapore ID back side recognizer, stored entirely in the native object behind
 * nativeHandle.
 */
public class SingaporeIDBackRecognizerSettings extends RecognizerSettings implements ImageSettings {


    /**
     * Key for looking up the full document image when it is returned.
     */
    public static final String FULL_DOCUMENT_IMAGE_NAME = buildFullDocumentImageName("SingaporeIDBack");

    /**
     * Use this recognizer settings to configure the behaviour of the Singapore ID back side recognizer
     */
    public SingaporeIDBackRecognizerSettings() {
        nativeHandle = nativeConstruct();
    }

    /**
     * Set this to <code>true</code> if you want this recognizer to extract blood group.
     *
     * @param extractBloodGroup should blood group be extracted
     */
    public void setExtractBloodGroup(boolean extractBloodGroup) {
        nativeSetExtractBloodGroup(nativeHandle, extractBloodGroup);
    }

    /**
     * Is this recognizer set to extract blood group.
     *
     * @return if blood group will be extracted
     */
    public boolean shouldExtractBloodGroup() {
        return nativeShouldExtractBloodGroup(nativeHandle);
    }

    /**
     * Set this to <code>true</code> if you want this recognizer to extract date of issue.
     *
     * @param extractDateOfIssue should date of issue be extracted
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(nativeHandle, extractDateOfIssue);
    }

    /**
     * Is this recognizer set to extract date of issue.
     *
     * @return if date of issue will be extracted
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeHandle);
    }

    /**
     * Set this to <code>true</code> if you want this recognizer to return full document image.
     *
     * @param displayFullDocumentImage should return image of the document side
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        // Whether the native recognizer returns the full document image under
        // FULL_DOCUMENT_IMAGE_NAME.
        nativeSetDisplayFullDocumentImage(nativeHandle, displayFullDocumentImage);
    }

    /**
     * Should this recognizer return full document image.
     *
     * @return should return image of the document side
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeHandle);
    }

    /**
     * Set this to <code>true</code> if you want this recognizer to perform glare detection while scanning at the same time
     *
     * @param detectGlare should perform glare detection
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    /**
     * Is this recognizer set to perform glare detection
     *
     * @return should perform glare detection
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Four flags, one byte each; the order must match the parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(nativeShouldExtractBloodGroup(nativeHandle) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfIssue(nativeHandle) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(nativeHandle) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(nativeHandle) ? (byte) 1 : (byte) 0);
    }

    /**
     * Builds its own native object and restores the four flags in write order; a byte of 1 is
     * true, anything else false.
     */
    private SingaporeIDBackRecognizerSettings(Parcel parcel) {
        nativeHandle = nativeConstruct();
        nativeSetExtractBloodGroup(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeHandle, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeHandle, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, parcel.readByte() == 1);

    }

    public static final Parcelable.Creator<SingaporeIDBackRecognizerSettings> CREATOR = new Parcelable.Creator<SingaporeIDBackRecognizerSettings>() {
        @Override
        public SingaporeIDBackRecognizerSettings createFromParcel(Parcel source) {
            return new SingaporeIDBackRecognizerSettings(source);
        }

        @Override
        public SingaporeIDBackRecognizerSettings[] newArray(int size) {
            return new SingaporeIDBackRecognizerSettings[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeSetExtractBloodGroup(long nativeContext, boolean extractBloodGroup);

    private static native boolean nativeShouldExtractBloodGroup(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

}
