package com.microblink.recognizers.blinkid.slovakia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Exposes the Slovak ID combined recognizer options as boolean flags. The values live behind the
 * native handle, not in Java fields, so each getter reads the current native state and each setter
 * writes it straight away.
 */
public class SlovakIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {
    /**
     * These names identify the images this recognizer can return. Anything looking images up by
     * name must use these exact strings.
     */
    public static final String FACE_IMAGE_NAME        = "Face";
    public static final String SIGNATURE_IMAGE_NAME   = "Signature";
    /**
     * The front and back full document images have separate names, so the two sides can be told
     * apart.
     */
    public static final String FULL_DOCUMENT_IMAGE_FRONT = "FrontSvkIDFullDocument";
    public static final String FULL_DOCUMENT_IMAGE_BACK = "BackSvkIDFullDocument";

    /**
     * Android rebuilds instances through the private parcel constructor, which means every
     * unparcelled copy gets its own native object.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognizerSettings>() {
        @Override
        public SlovakIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SlovakIDCombinedRecognizerSettings(parcel);
        }
        @Override
        public SlovakIDCombinedRecognizerSettings[] newArray(int length) {
            return new SlovakIDCombinedRecognizerSettings[length];
        }
    };

    public SlovakIDCombinedRecognizerSettings() {
        super();
        // Every accessor below passes this value to a native call, so it must be assigned before
        // any setter or getter runs.
        llIIlIlIIl = nativeConstruct();
    }

    /**
     * Restores the flags in exactly the order writeToParcel emits them: ten extraction flags, then
     * six image flags, then glare detection, one byte each. Adding, removing or reordering a flag
     * here without the same change in writeToParcel shifts every later value onto the wrong
     * setting.
     */
    private SlovakIDCombinedRecognizerSettings(Parcel parcel) {
        // A fresh native object is made first, and every flag read afterwards is applied to it.
        // Settings the parcel does not carry keep whatever values nativeConstruct starts with.
        llIIlIlIIl = nativeConstruct();

        // A byte counts as true only when it equals 1, so any other value, including a corrupted
        // one, turns the flag off.
        nativeSetExtractSex(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractNationality(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractDateOfExpiry(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractIssuedBy(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractDocumentNumber(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractSurnameAtBirth(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetExtractSpecialRemarks(llIIlIlIIl, parcel.readByte() == 1);

        // The image section starts here. Its order is return face, return signature, return full
        // document, then the three matching encode flags, then glare.
        nativeSetReturnFaceImage(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(llIIlIlIIl, parcel.readByte() == 1);
        nativeSetDetectGlare(llIIlIlIIl, parcel.readByte() == 1);
    }

    /**
     * Writes seventeen bytes, one per flag, in the order the parcel constructor reads them back.
     * IssuedBy is written before DateOfIssue, which differs from the accessor order below. Keep
     * that sequence or parcels will decode into the wrong flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each flag is read from the native side at write time, so the parcel holds the values
        // current when it is written, not when the object was built.
        parcel.writeByte(nativeShouldExtractSex(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractNationality(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfBirth(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfExpiry(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractIssuedBy(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfIssue(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDocumentNumber(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractSurnameAtBirth(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractPlaceOfBirth(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractSpecialRemarks(llIIlIlIIl) ? (byte) 1 : (byte) 0);

        parcel.writeByte(nativeShouldReturnFaceImage(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnSignatureImage(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnFullDocumentImage(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldEncodeFaceImage(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldEncodeSignatureImage(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldEncodeFullDocumentImage(llIIlIlIIl) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(llIIlIlIIl) ? (byte) 1 : (byte) 0);
    }

    public void setExtractSex(boolean enabled) {
        nativeSetExtractSex(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(llIIlIlIIl);
    }

    public void setExtractNationality(boolean enabled) {
        nativeSetExtractNationality(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(llIIlIlIIl);
    }

    public void setExtractDateOfBirth(boolean enabled) {
        nativeSetExtractDateOfBirth(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(llIIlIlIIl);
    }

    public void setExtractDateOfExpiry(boolean enabled) {
        nativeSetExtractDateOfExpiry(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(llIIlIlIIl);
    }

    public void setExtractDateOfIssue(boolean enabled) {
        nativeSetExtractDateOfIssue(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(llIIlIlIIl);
    }

    public void setExtractIssuedBy(boolean enabled) {
        nativeSetExtractIssuedBy(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(llIIlIlIIl);
    }

    public void setExtractDocumentNumber(boolean enabled) {
        nativeSetExtractDocumentNumber(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(llIIlIlIIl);
    }

    public void setExtractSurnameAtBirth(boolean enabled) {
        nativeSetExtractSurnameAtBirth(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(llIIlIlIIl);
    }

    public void setExtractPlaceOfBirth(boolean enabled) {
        nativeSetExtractPlaceOfBirth(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(llIIlIlIIl);
    }

    public void setExtractSpecialRemarks(boolean enabled) {
        nativeSetExtractSpecialRemarks(llIIlIlIIl, enabled);
    }

    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(llIIlIlIIl);
    }

    public void setReturnFaceImage(boolean enabled) {
        nativeSetReturnFaceImage(llIIlIlIIl, enabled);
    }

    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(llIIlIlIIl);
    }

    /**
     * The encode flags are separate from the return flags, so each one can be set on its own
     * whatever the matching return setting is.
     */
    public void setEncodeFaceImage(boolean enabled) {
        nativeSetEncodeFaceImage(llIIlIlIIl, enabled);
    }

    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(llIIlIlIIl);
    }

    public void setReturnSignatureImage(boolean enabled) {
        nativeSetReturnSignatureImage(llIIlIlIIl, enabled);
    }

    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(llIIlIlIIl);
    }

    public void setEncodeSignatureImage(boolean enabled) {
        nativeSetEncodeSignatureImage(llIIlIlIIl, enabled);
    }

    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(llIIlIlIIl);
    }

    public void setReturnFullDocumentImage(boolean enabled) {
        nativeSetReturnFullDocumentImage(llIIlIlIIl, enabled);
    }

    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(llIIlIlIIl);
    }

    /**
     * This writes the same native flag that shouldEncodeFullDocumentImage reads.
     */
    public void setEncodeFullDocumentImag(boolean enabled) {
        nativeSetEncodeFullDocumentImage(llIIlIlIIl, enabled);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(llIIlIlIIl);
    }

    public void setDetectGlare(boolean enabled) {
        nativeSetDetectGlare(llIIlIlIIl, enabled);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(llIIlIlIIl);
    }

    /**
     * The returned long is passed to every native method below as the first argument.
     */
    private static native long nativeConstruct();
    /**
     * All native accessors are static and take that value explicitly, so calls made through one
     * instance never touch another instance's settings.
     */
    private static native void nativeSetExtractSex(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractSex(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractNationality(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractNationality(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDateOfBirth(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDateOfExpiry(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDateOfIssue(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractIssuedBy(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractIssuedBy(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDocumentNumber(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDocumentNumber(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractSurnameAtBirth(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractSurnameAtBirth(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractPlaceOfBirth(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractSpecialRemarks(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractSpecialRemarks(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetReturnFaceImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldReturnFaceImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetEncodeFaceImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldEncodeFaceImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetReturnSignatureImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldReturnSignatureImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetEncodeSignatureImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetReturnFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetEncodeFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetDetectGlare(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldDetectGlare(long nativeSlovakIDCombinedRecognizerSettings);

}
