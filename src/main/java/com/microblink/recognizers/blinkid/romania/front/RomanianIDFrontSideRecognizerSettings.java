package com.microblink.recognizers.blinkid.romania.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.SecuredRecognizerSettings;

/**
 * Settings for Romanian ID front side recognition. Each option is stored in a native context, not
 * in Java fields, so every accessor calls into native code.
 */
public class RomanianIDFrontSideRecognizerSettings extends RecognizerSettings implements SecuredRecognizerSettings {

    /**
     * The names are built from the prefix "RomanianIdFront" and identify this recognizer's images
     * in the result.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("RomanianIdFront");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("RomanianIdFront");
    public static final Parcelable.Creator<RomanianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<RomanianIDFrontSideRecognizerSettings>() {
        @Override
        public RomanianIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new RomanianIDFrontSideRecognizerSettings(in);
        }

        @Override
        public RomanianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new RomanianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * The native context is created here and every getter and setter relies on it being in place.
     */
    public RomanianIDFrontSideRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    /**
     * Call to set if last name should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if last name should be extracted and <code>false</code> if not.
     */
    public void setExtractLastName(boolean enable) {
        nativeSetExtractLastName(nativeContext, enable);
    }

    /**
     * Check if last name should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if last name should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractLastName() {
        return nativeShouldExtractLastName(nativeContext);
    }

    /**
     * Call to set if first name should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if first name should be extracted and <code>false</code> if not.
     */
    public void setExtractFirstName(boolean enable) {
        nativeSetExtractFirstName(nativeContext, enable);
    }

    /**
     * Check if first name should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if first name should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractFirstName() {
        return nativeShouldExtractFirstName(nativeContext);
    }

    /**
     * Call to set if place of birth should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if place of birth should be extracted and <code>false</code> if not.
     */
    public void setExtractPlaceOfBirth(boolean enable) {
        nativeSetExtractPlaceOfBirth(nativeContext, enable);
    }

    /**
     * Check if place of birth should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if place of birth should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeContext);
    }

    /**
     * Call to set if address should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if address should be extracted and <code>false</code> if not.
     */
    public void setExtractAddress(boolean enable) {
        nativeSetExtractAddress(nativeContext, enable);
    }

    /**
     * Check if address should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if address should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(nativeContext);
    }

    /**
     * Call to set if "Issued By" should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if "Issued By" should be extracted and <code>false</code> if not.
     */
    public void setExtractIssuedBy(boolean enable) {
        nativeSetExtractIssuedBy(nativeContext, enable);
    }

    /**
     * Check if "Issued By" should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if "Issued By" should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(nativeContext);
    }

    /**
     * Call to set if "Valid From" should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if "Valid From" should be extracted and <code>false</code> if not.
     */
    public void setExtractValidFrom(boolean enable) {
        nativeSetExtractValidFrom(nativeContext, enable);
    }

    /**
     * Check if "Valid From" should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if "Valid From" should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractValidFrom() {
        return nativeShouldExtractValidFrom(nativeContext);
    }

    /**
     * Call to set if "Valid Until" should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if "Valid Until" should be extracted and <code>false</code> if not.
     */
    public void setExtractValidUntil(boolean enable) {
        nativeSetExtractValidUntil(nativeContext, enable);
    }

    /**
     * Check if "Valid Until" should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if "Valid Until" should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(nativeContext);
    }

    /**
     * Call to set if Non-MRZ sex should be extracted from Romanian ID front side.
     *
     * @param enable - <code>true</code> if Non-MRZ sex should be extracted and <code>false</code> if not.
     */
    public void setExtractNonMRZSex(boolean enable) {
        // Sex printed outside the MRZ is governed by this flag; the MRZ value is handled
        // elsewhere.
        nativeSetExtractNonMRZSex(nativeContext, enable);
    }

    /**
     * Check if sex should be extracted from Romanian ID front side.
     *
     * @return <code>true</code> if sex should be extracted and <code>false</code> if not.
     */
    public boolean shouldExtractNonMRZSex() {
        return nativeShouldExtractNonMRZSex(nativeContext);
    }


    /**
     * Call this method to set whether document holder's face image should be returned as part of the scanning results.
     *
     * @param shouldDisplay - pass <code>true</code> to enable returning of face image, <code>false</code> to disable.
     */
    public void setDisplayFaceImage(boolean shouldDisplay) {
        // Whether the face image is returned as part of the results; the full document image has
        // its own flag.
        nativeSetDisplayFaceImage(nativeContext, shouldDisplay);
    }

    /**
     * Check whether face image should be returned as part of the scanning results.
     *
     * @return <code>true</code> if image will be returned as part of the scanning results, <code>false</code>
     * otherwise.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    /**
     * Call this method to set whether image of the entire document should be returned as part of the scanning results.
     *
     * @param shouldDisplayFullDocumentImage - true to enable, false to disable
     */
    public void setDisplayFullDocumentImage(boolean shouldDisplayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, shouldDisplayFullDocumentImage);
    }

    /**
     * Check whether image of the entire document should be returned as part of the scanning results.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * The value is kept in the native context and is part of the parceled state.
     */
    public void setDetectGlare(boolean shouldDetectGlare) {
        nativeSetDetectGlare(nativeContext, shouldDetectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * The bytes must be read in the same order writeToParcel writes them: eight extract flags,
     * then two display flags, then glare. A mismatch silently shifts every later setting.
     */
    private RomanianIDFrontSideRecognizerSettings(Parcel in) {
        super();
        this.nativeContext = nativeConstruct();

        // A flag reads as true only when its byte is exactly 1; any other byte value means false.
        nativeSetExtractLastName(this.nativeContext, in.readByte() == 1);
        nativeSetExtractFirstName(this.nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(this.nativeContext, in.readByte() == 1);
        nativeSetExtractAddress(this.nativeContext, in.readByte() == 1);
        nativeSetExtractIssuedBy(this.nativeContext, in.readByte() == 1);
        nativeSetExtractValidFrom(this.nativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(this.nativeContext, in.readByte() == 1);
        nativeSetExtractNonMRZSex(this.nativeContext, in.readByte() == 1);

        nativeSetDisplayFaceImage(this.nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(this.nativeContext, in.readByte() == 1);

        nativeSetDetectGlare(this.nativeContext, in.readByte() == 1);
    }

    /**
     * Eleven bytes are written, one per flag, as 1 for true and 0 for false; nothing from the
     * superclass is written, so that state does not survive parceling through this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractLastName(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFirstName(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAddress(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractIssuedBy(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractValidFrom(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractValidUntil(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNonMRZSex(nativeContext) ? 1 : 0));

        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));

        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    private static native long nativeConstruct();

    private static native void nativeSetExtractLastName(long context, boolean enable);

    private static native boolean nativeShouldExtractLastName(long context);

    private static native void nativeSetExtractFirstName(long context, boolean enable);

    private static native boolean nativeShouldExtractFirstName(long context);

    private static native void nativeSetExtractPlaceOfBirth(long context, boolean enable);

    private static native boolean nativeShouldExtractPlaceOfBirth(long context);

    private static native void nativeSetExtractAddress(long context, boolean enable);

    private static native boolean nativeShouldExtractAddress(long context);

    private static native void nativeSetExtractIssuedBy(long context, boolean enable);

    private static native boolean nativeShouldExtractIssuedBy(long context);

    private static native void nativeSetExtractValidFrom(long context, boolean enable);

    private static native boolean nativeShouldExtractValidFrom(long context);

    private static native void nativeSetExtractValidUntil(long context, boolean enable);

    private static native boolean nativeShouldExtractValidUntil(long context);

    private static native void nativeSetExtractNonMRZSex(long context, boolean enable);

    private static native boolean nativeShouldExtractNonMRZSex(long context);

    private static native void nativeSetDisplayFaceImage(long context, boolean shouldDisplay);

    private static native boolean nativeShouldDisplayFaceImage(long context);

    private static native void nativeSetDisplayFullDocumentImage(long context, boolean shouldDisplayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long context);

    private static native void nativeSetDetectGlare(long context, boolean shouldDetectGlare);

    private static native boolean nativeShouldDetectGlare(long context);

}
