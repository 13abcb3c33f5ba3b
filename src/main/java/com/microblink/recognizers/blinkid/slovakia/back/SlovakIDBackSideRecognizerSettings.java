/*
 * Keeps the Slovak ID back-side recognizer options in a native object addressed by nativeHandle,
 * and every Java getter and setter is a direct native call with that handle, so Java holds no copy
 * of the flags. The public constructor creates the native object before any option can be set.
 * Parceling writes the five flags as one byte each in a fixed order, and the Parcel constructor
 * builds a fresh native object and applies the bytes in that same order.
 */
package com.microblink.recognizers.blinkid.slovakia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.FullDocumentImageSettings;

public class SlovakIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageSettings {

    /**
     * Public name of the full-document image for this recognizer, built from the "SlovakIDBack"
     * tag by buildFullDocumentImageName.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SlovakIDBack");

    /**
     * Returns the handle that every other native method here takes as its first argument.
     */
    private static native long nativeConstruct();
    private static native void nativeSetExtractSurnameAtBirth(long nativeContext, boolean extract);
    private static native boolean nativeShouldExtractSurnameAtBirth(long nativeContext);
    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extract);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);
    private static native void nativeSetExtractSpecialRemarks(long nativeContext, boolean extract);
    private static native boolean nativeShouldExtractSpecialRemarks(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean getFullDocument);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);


    /**
     * Create new recognizer settings with default values
     */
    public SlovakIDBackSideRecognizerSettings() {
        // Must run before any setter or getter, since each one passes nativeHandle to native code.
        nativeHandle = nativeConstruct();
    }

    public void setExtractSurnameAtBirth(boolean extract) {
        nativeSetExtractSurnameAtBirth(nativeHandle, extract);
    }

    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(nativeHandle);
    }

    public void setExtractPlaceOfBirth(boolean extract) {
        nativeSetExtractPlaceOfBirth(nativeHandle, extract);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeHandle);
    }

    public void setExtractSpecialRemarks(boolean extract) {
        nativeSetExtractSpecialRemarks(nativeHandle, extract);
    }

    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(nativeHandle);
    }

    /**
     * The flag is stored only in the native object, and the matching getter reads it back from
     * there.
     */
    public void setDisplayFullDocumentImage(boolean getFullDocument) {
        nativeSetDisplayFullDocumentImage(nativeHandle, getFullDocument);
    }

    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeHandle);
    }

    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * The byte order here is the parcel format and must match the reads in the Parcel constructor;
     * true becomes 1 and false becomes 0, so surname on and all else off gives 1,0,0,0,0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractSurnameAtBirth(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSpecialRemarks(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
    }

    /**
     * Android needs this static CREATOR to rebuild the settings from a Parcel.
     */
    public static final Parcelable.Creator<SlovakIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognizerSettings>() {
        @Override
        public final SlovakIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognizerSettings(in);
        }

        @Override
        public final SlovakIDBackSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Reads the five bytes in write order; any byte other than 1 is taken as false.
     */
    private SlovakIDBackSideRecognizerSettings(Parcel in) {
        // A new native object is made instead of reusing the sender's handle, so the receiver gets
        // its own copy of the options.
        this.nativeHandle = nativeConstruct();

        nativeSetExtractSurnameAtBirth(nativeHandle, in.readByte() == (byte) 1);
        nativeSetExtractPlaceOfBirth(nativeHandle, in.readByte() == (byte) 1);
        nativeSetExtractSpecialRemarks(nativeHandle, in.readByte() == (byte) 1);
        nativeSetDisplayFullDocumentImage(nativeHandle, in.readByte() == (byte) 1);
        nativeSetDetectGlare(nativeHandle, in.readByte() == (byte) 1);
    }
}
