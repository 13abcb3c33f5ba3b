/*
 * Holds the options for a recognizer that reads both sides of an Austrian identity card, keeping
 * every option in a native object whose handle is stored in nativeHandle. Each public set and
 * should method forwards straight to a static native function with that handle, so no option value
 * is kept on the Java side. The image-name constants reuse the front-side and back-side settings
 * names, and the combined result builds its encoded-image keys from them. Parceling writes sixteen
 * flags as bytes in a fixed order, and the Parcel constructor builds a new native object and
 * applies them back in that same order.
 */
package com.microblink.recognizers.blinkid.austria.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.austria.back.AustrianIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.austria.front.AustrianIDFrontSideRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

public class AustrianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {

    /**
     * Taken from the front-side and back-side settings so the combined recognizer uses the same
     * image names; the combined result derives its encoded-image keys from these constants.
     */
    public static final String FACE_IMAGE_NAME = AustrianIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME = AustrianIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = AustrianIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    public static final String FULL_DOCUMENT_IMAGE_BACK = AustrianIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    /**
     * Creates a native settings object and returns its handle; every other native method takes
     * that handle as its first argument.
     */
    private static native long nativeConstruct();

    /**
     * Options come in pairs: a setter that stores a flag in the native object and a should query
     * that reads it back, both used by the public methods and by parceling.
     */
    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetExtractIssuingAuthority(long nativeContext, boolean extractIssuingAuthority);
    private static native boolean nativeShouldExtractIssuingAuthority(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extractPlaceOfBirth);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    private static native void nativeSetExtractPrincipalResidence(long nativeContext, boolean extractPrincipalResidence);
    private static native boolean nativeShouldExtractPrincipalResidence(long nativeContext);

    private static native void nativeSetExtractHeight(long nativeContext, boolean extractHeight);
    private static native boolean nativeShouldExtractHeight(long nativeContext);

    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);
    private static native boolean nativeShouldExtractNationality(long nativeContext);

    /**
     * Face, signature and full-document images each have two separate flags, return and encode,
     * with their own native setters and queries.
     */
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    /**
     * Glare detection is the last flag, and it is also the last byte in the parcel.
     */
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * nativeHandle must be assigned before any setter or query runs, since each one passes it to
     * native code; the constructor does this right after super().
     */
    public AustrianIDCombinedRecognizerSettings() {
        super();
        nativeHandle = nativeConstruct();
    }

    public void setExtractSex(boolean extractSex) {
        // Writes straight to the native object; a later shouldExtractSex reads the stored value
        // back from there.
        nativeSetExtractSex(nativeHandle, extractSex);
    }

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeHandle);
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(nativeHandle, extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeHandle);
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(nativeHandle, extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeHandle);
    }

    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        nativeSetExtractIssuingAuthority(nativeHandle, extractIssuingAuthority);
    }

    public boolean shouldExtractIssuingAuthority() {
        return nativeShouldExtractIssuingAuthority(nativeHandle);
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(nativeHandle, extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeHandle);
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(nativeHandle, extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeHandle);
    }

    public void setExtractPrincipalResidence(boolean extractPrincipalResidence) {
        nativeSetExtractPrincipalResidence(nativeHandle, extractPrincipalResidence);
    }

    public boolean shouldExtractPrincipalResidence() {
        return nativeShouldExtractPrincipalResidence(nativeHandle);
    }

    /**
     * Nationality comes before height among these public methods, but the parcel stores height
     * first; only the order in writeToParcel and the Parcel constructor has to match.
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(nativeHandle, extractNationality);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeHandle);
    }

    public void setExtractHeight(boolean extractHeight) {
        nativeSetExtractHeight(nativeHandle, extractHeight);
    }

    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(nativeHandle);
    }

    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeHandle, returnFaceImage);
    }

    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeHandle);
    }

    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(nativeHandle, encodeFaceImage);
    }

    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeHandle);
    }

    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(nativeHandle, returnSignatureImage);
    }

    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(nativeHandle);
    }

    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(nativeHandle, encodeSignatureImage);
    }

    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(nativeHandle);
    }

    /**
     * There is a single return flag and a single encode flag for full-document images here, while
     * the combined result exposes separate front and back encoded images.
     */
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(nativeHandle, returnFullDocumentImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeHandle);
    }

    /**
     * Sets the one encode flag for full-document images; shouldEncodeFullDocumentImage reads the
     * same native value.
     */
    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(nativeHandle, encodeFullDocumentImage);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeHandle);
    }

    /**
     * Like every other option, glare detection has no Java-side copy; shouldDetectGlare asks the
     * native object.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /** Parcel constructor */
    private AustrianIDCombinedRecognizerSettings(Parcel in) {
        // A fresh native object is created first so that the flags read below have an object to be
        // stored in.
        nativeHandle = nativeConstruct();

        // Bytes are read in exactly the order writeToParcel wrote them, sixteen flags from sex to
        // glare; a byte of 1 gives true and any other value false, so a 0 byte turns the option
        // off. Reordering either list shifts every later flag onto the wrong option.
        nativeSetExtractSex(nativeHandle, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeHandle, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeHandle, in.readByte() == 1);
        nativeSetExtractIssuingAuthority(nativeHandle, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeHandle, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeHandle, in.readByte() == 1);
        nativeSetExtractPrincipalResidence(nativeHandle, in.readByte() == 1);
        nativeSetExtractHeight(nativeHandle, in.readByte() == 1);
        nativeSetExtractNationality(nativeHandle, in.readByte() == 1);
        nativeSetReturnFaceImage(nativeHandle, in.readByte() == 1);
        nativeSetReturnSignatureImage(nativeHandle, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeHandle, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeHandle, in.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeHandle, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeHandle, in.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, in.readByte() == 1);
    }

    /**
     * Parcelable factory that rebuilds settings through the Parcel constructor; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<AustrianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianIDCombinedRecognizerSettings>() {
        @Override
        public AustrianIDCombinedRecognizerSettings createFromParcel(Parcel source) {
            return new AustrianIDCombinedRecognizerSettings(source);
        }

        @Override
        public AustrianIDCombinedRecognizerSettings[] newArray(int size) {
            return new AustrianIDCombinedRecognizerSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag is read from the native object at write time and stored as 1 for true or 0 for
        // false, so height enabled writes 1 as the eighth byte; this sequence of sixteen must
        // match the Parcel constructor's reads.
        out.writeByte(nativeShouldExtractSex(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractDateOfBirth(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractDateOfExpiry(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractIssuingAuthority(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractDateOfIssue(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractPlaceOfBirth(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractPrincipalResidence(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractHeight(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractNationality(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldReturnFaceImage(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldReturnSignatureImage(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldReturnFullDocumentImage(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldEncodeFaceImage(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldEncodeSignatureImage(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldEncodeFullDocumentImage(nativeHandle) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldDetectGlare(nativeHandle) ? (byte) 1 : (byte) 0);
    }
}
