package com.microblink.recognizers.blinkid.switzerland.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.SecuredSettings;

/**
 * Settings live only in the native object behind nativeHandle, and this Java class holds no
 * copies. Getters therefore always report the native state.
 */
public class SwissIDBackSideRecognizerSettings extends RecognizerSettings implements SecuredSettings {

    /**
     * Name of the key identifying the full document image in the returned map when {@link #setDisplayFullDocumentImage(boolean)} is set to true
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SwissIDBack");


    /**
     * Every accessor passes nativeHandle to native code, so it must be set before any setter or
     * getter is called.
     */
    public SwissIDBackSideRecognizerSettings() {
        nativeHandle = nativeConstruct();
    }

    /**
     * Set to true in order to extract place of origin.
     *
     * @param enable true to extract place of origin, false to skip extraction.
     */
    public void setExtractPlaceOfOrigin(boolean enable) {
        nativeSetExtractPlaceOfOrigin(nativeHandle, enable);
    }

    /**
     * Is extraction of place of origin enabled.
     *
     * @return true if place of origin will be extracted, false otherwise.
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return nativeShouldExtractPlaceOfOrigin(nativeHandle);
    }

    /**
     * Set to true in order to extract date of issue.
     *
     * @param enable true to extract date of issue, false to skip extraction.
     */
    public void setExtractDateOfIssue(boolean enable) {
        nativeSetExtractDateOfIssue(nativeHandle, enable);
    }

    /**
     * Is extraction of date of issue enabled.
     *
     * @return true if date of issue will be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeHandle);
    }

    /**
     * Set to true in order to extract date of expiry.
     *
     * @param enable true to extract date of expiry, false to skip extraction.
     */
    public void setExtractDateOfExpiry(boolean enable) {
        nativeSetExtractDateOfExpiry(nativeHandle, enable);
    }

    /**
     * Is extraction of date of expiry enabled.
     *
     * @return true if date of expiry will be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeHandle);
    }

    /**
     * Set to true in order to extract authority.
     *
     * @param enable true to extract authority, false to skip extraction.
     */
    public void setExtractAuthority(boolean enable) {
        nativeSetExtractAuthority(nativeHandle, enable);
    }

    /**
     * Is extraction of authority enabled.
     *
     * @return true if authority will be extracted, false otherwise.
     */
    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(nativeHandle);
    }

    /**
     * Set to true in order to extract height.
     *
     * @param enable true to extract height, false to skip extraction.
     */
    public void setExtractHeight(boolean enable) {
        nativeSetExtractHeight(nativeHandle, enable);
    }

    /**
     * Is extraction of height enabled.
     *
     * @return true if height will be extracted, false otherwise.
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(nativeHandle);
    }

    /**
     * Set to true in order to extract sex.
     *
     * @param enable true to extract sex, false to skip extraction.
     */
    public void setExtractSex(boolean enable) {
        nativeSetExtractSex(nativeHandle, enable);
    }

    /**
     * Is extraction of sex enabled.
     *
     * @return true if sex will be extracted, false otherwise.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeHandle);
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
     * Whether extraction of a full document image from the ID is enabled.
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
     * Fields are read in exactly the order writeToParcel writes them, one byte per flag.
     * Reordering either side silently assigns flags to the wrong setting.
     */
    private SwissIDBackSideRecognizerSettings(Parcel in) {
        // A fresh native object is built because native handles are not carried through a Parcel.
        // Only the eight flags below travel with it.
        nativeHandle = nativeConstruct();

        // Only a byte of exactly 1 means true, matching the 1 or 0 written by writeToParcel.
        nativeSetExtractPlaceOfOrigin(nativeHandle, (in.readByte() == 1));
        nativeSetExtractDateOfIssue(nativeHandle, (in.readByte() == 1));
        nativeSetExtractDateOfExpiry(nativeHandle, (in.readByte() == 1));
        nativeSetExtractAuthority(nativeHandle, (in.readByte() == 1));
        nativeSetExtractHeight(nativeHandle, (in.readByte() == 1));
        nativeSetExtractSex(nativeHandle, (in.readByte() == 1));
        nativeSetDisplayFullDocumentImage(nativeHandle, (in.readByte() == 1));
        nativeSetDetectGlare(nativeHandle, (in.readByte() == 1));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight bytes are written in a fixed order that the Parcel constructor relies on. Any new
        // setting must be appended on both sides at the same position.
        dest.writeByte((nativeShouldExtractPlaceOfOrigin(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldExtractDateOfIssue(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldExtractDateOfExpiry(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldExtractAuthority(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldExtractHeight(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldExtractSex(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldDisplayFullDocumentImage(nativeHandle) ? (byte) 1 : (byte) 0));
        dest.writeByte((nativeShouldDetectGlare(nativeHandle) ? (byte) 1 : (byte) 0));
    }

    public static final Parcelable.Creator<SwissIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SwissIDBackSideRecognizerSettings>() {
        @Override
        public SwissIDBackSideRecognizerSettings createFromParcel(Parcel source) {
            return new SwissIDBackSideRecognizerSettings(source);
        }

        @Override
        public SwissIDBackSideRecognizerSettings[] newArray(int size) {
            return new SwissIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * The native methods are static and take the handle explicitly, so they act on whatever object
     * the passed handle refers to.
     */
    private static native long nativeConstruct();

    private static native void nativeSetExtractPlaceOfOrigin(long nativeContext, boolean extractPlaceOfOrigin);

    private static native boolean nativeShouldExtractPlaceOfOrigin(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetExtractAuthority(long nativeContext, boolean extractAuthority);

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    private static native void nativeSetExtractHeight(long nativeContext, boolean extractHeight);

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
