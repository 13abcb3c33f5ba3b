package com.microblink.recognizers.blinkid.singapore.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for Singapore ID front side
 * image processing.
 */
public class SingaporeIDFrontRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * Both names are derived from the same prefix by different helpers, which keeps portrait and
     * full document keys distinct.
     */
    public static final String PORTRAIT_IMAGE_NAME = buildFaceImageName("SingaporeIDFront");
    public static final String FULL_DOCUMENT_IMAGE_NAME = buildFullDocumentImageName("SingaporeIDFront");


    public SingaporeIDFrontRecognizerSettings() {
        // A new native context is created per instance; the setters and getters only forward to
        // it.
        nativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    private static native void nativeSetExtractRace(long nativeContext, boolean extractRace);

    private static native boolean nativeShouldExtractRace(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractCountryOfBirth(long nativeContext, boolean extractCountryOfBirth);

    private static native boolean nativeShouldExtractCountryOfBirth(long nativeContext);

    private static native void nativeSetDisplayPortraitImage(long nativeContext, boolean displayPortraitImage);

    private static native boolean nativeShouldDisplayPortraitImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocument);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /** Set extract race
     * <br/>
     * <br/>
     * Option to specify whether that race field should be extracted from
     * the document.
     *
     * @param extractRace
     *   if true, it specified that race field should be extracted from the document
     */
    public void setExtractRace(boolean extractRace) {
        nativeSetExtractRace(nativeContext, extractRace);
    }

    /** Check if extract race is enabled
     * @see #setExtractRace(boolean)
     * @return true if extract race is enabled, false otherwise
     */
    public boolean shouldExtractRace(){
        return nativeShouldExtractRace(nativeContext);
    }

    /** Set extract date of birth
     * <br/>
     * <br/>
     * Option to specify whether that date of birth field should be extracted.
     *
     * @param extractDateOfBirth
     *   if true, it specified that date of birth field should be extracted
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(nativeContext, extractDateOfBirth);
    }

    /** Check if extract date of birth is enabled
     * @see #setExtractDateOfBirth(boolean)
     * @return true if extract date of birth is enabled, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    /** Set extract sex
     * <br/>
     * <br/>
     * Option to specify whether that sex field should be extracted.
     *
     * @param extractSex
     *   if true, it specified that sex field should be extracted
     */
    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(nativeContext, extractSex);
    }

    /** Check if extract sex is enabled
     * @see #setExtractSex(boolean)
     * @return true if extract sex is enabled, false otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    /** Set extract country of birth
     * <br/>
     * <br/>
     * Option to specify whether that country of birth field should be extracted.
     *
     * @param extractCountryOfBirth
     *   if true, it specified that country of birth field should be extracted
     */
    public void setExtractCountryOfBirth(boolean extractCountryOfBirth) {
        nativeSetExtractCountryOfBirth(nativeContext, extractCountryOfBirth);
    }

    /** Check if extract country of birth is enabled
     * @see #setExtractCountryOfBirth(boolean)
     * @return true if extract country of birth is enabled, false otherwise
     */
    public boolean shouldExtractCountryOfBirth() {
        return nativeShouldExtractCountryOfBirth(nativeContext);
    }

    /** Set display portrait image
     * <br/>
     * <br/>
     * Option to specify whether that portrait image should be returned.
     *
     * @param displayPortraitImage
     *   if true, it specified that portrait image should be returned
     */
    public void setDisplayPortraitImage(boolean displayPortraitImage) {
        nativeSetDisplayPortraitImage(nativeContext, displayPortraitImage);
    }

    /** Check if display portrait image is enabled
     * @see #setDisplayPortraitImage(boolean)
     * @return true if display portrait image is enabled, false otherwise
     */
    public boolean shouldDisplayPortraitImage() {
        return nativeShouldDisplayPortraitImage(nativeContext);
    }

    /** Set display full document image
     * <br/>
     * <br/>
     * Option to specify whether that full frame image of the document should be returned.
     *
     * @param displayFullDocumentImage
     *   if true, it specified that full frame image of the document should be returned
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /** Check if display full document image is enabled
     * @see #setDisplayFullDocumentImage(boolean)
     * @return true if display full document image is enabled, false otherwise
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /** Set detect glare
     * <br/>
     * <br/>
     * Option to specify whether recognizer shall fail if glare is detected on the image.
     *
     * @param detectGlare
     *   if true, it specified that recognizer shall fail if glare is detected on the image.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /** Check if detect glare is enabled
     * @see #setDetectGlare(boolean)
     * @return true if detect glare is enabled, false otherwise
     */
    public boolean shouldDetectGlare() { return nativeShouldDetectGlare(nativeContext); }

    /**
     * A new native context is built first, then seven bytes are read in the order writeToParcel
     * writes them: race, date of birth, sex, country of birth, portrait, full document, glare.
     */
    private SingaporeIDFrontRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        // A byte counts as true only when it equals 1.
        nativeSetExtractRace(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetExtractCountryOfBirth(nativeContext, in.readByte() == 1);
        nativeSetDisplayPortraitImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);

    }

    /**
     * Writes seven bytes, 1 for true and 0 for false, one per flag, in the order the parcel
     * constructor reads them back. Adding a flag means changing both places in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractRace(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractCountryOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayPortraitImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    /**
     * Creator required by Parcelable; it rebuilds the settings through the private parcel
     * constructor.
     */
    public static final Parcelable.Creator<SingaporeIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<SingaporeIDFrontRecognizerSettings>() {
        public final SingaporeIDFrontRecognizerSettings createFromParcel(Parcel parcel) {
            return new SingaporeIDFrontRecognizerSettings(parcel);
        }

        public final SingaporeIDFrontRecognizerSettings[] newArray(int size) {
            return new SingaporeIDFrontRecognizerSettings[size];
        }
    };
}
