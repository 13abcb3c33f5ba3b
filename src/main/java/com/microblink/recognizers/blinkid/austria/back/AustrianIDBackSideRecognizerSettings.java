package com.microblink.recognizers.blinkid.austria.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.SecuredRecognizerSettings;

public class AustrianIDBackSideRecognizerSettings extends RecognizerSettings implements SecuredRecognizerSettings {

    private static native long nativeConstruct();

    private static native boolean nativeShouldExtractIssuingAuthority(long nativeContext);
    private static native void nativeSetExtractIssuingAuthority(long nativeContext, boolean extractIssuingAuthority);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);
    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean nativeShouldExtractPrincipalResidence(long nativeContext);
    private static native void nativeSetExtractPrincipalResidence(long nativeContext, boolean extractPrincipalResidence);

    private static native boolean nativeShouldExtractHeight(long nativeContext);
    private static native void nativeSetExtractHeight(long nativeContext, boolean extractHeight);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    /**
     * The glare flag is parcelled like the extraction flags and restored last.
     */
    private static native boolean nativeShouldDetectGlare(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * The full document image is stored under this derived name, not under the raw prefix.
     */
    public static final String FULL_DOCUMENT_IMAGE = decryptStringC("AusIDBack");

    /**
     * Creates AustrianIDBackSideRecognizerSettings
     */
    public AustrianIDBackSideRecognizerSettings() {
        // The native context must exist before any setter or getter runs, because each one
        // forwards it to native code.
        nativeContext = nativeConstruct();
    }

    /**
     * Sets if issuing authority should be extracted.
     * @param extractIssuingAuthority whether issuing authority should be extracted.
     */
    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        nativeSetExtractIssuingAuthority(nativeContext, extractIssuingAuthority);
    }

    /**
     * Returns whether issuing authority should be extracted
     * @return whether issuing authority should be extracted
     */
    public boolean shouldExtractIssuingAuthority() {
        return nativeShouldExtractIssuingAuthority(nativeContext);
    }

    /**
     * Sets if date of issue should be extracted.
     * @param extractDateOfIssue whether date of issue should be extracted.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(nativeContext, extractDateOfIssue);
    }

    /**
     * Returns whether date of issue should be extracted
     * @return whether date of issue should be extracted
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    /**
     * Sets if place of birth should be extracted.
     * @param extractPlaceOfBirth whether place of birth should be extracted.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(nativeContext, extractPlaceOfBirth);
    }

    /**
     * Returns whether place of birth should be extracted
     * @return whether place of birth should be extracted
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeContext);
    }

    /**
     * Sets if principal residence should be extracted.
     * @param extractPrincipalResidence whether principal residence should be extracted.
     */
    public void setExtractPrincipalResidence(boolean extractPrincipalResidence) {
        nativeSetExtractPrincipalResidence(nativeContext, extractPrincipalResidence);
    }

    /**
     * Returns whether principal residence should be extracted
     * @return whether principal residence should be extracted
     */
    public boolean shouldExtractPrincipalResidence() {
        return nativeShouldExtractPrincipalResidence(nativeContext);
    }

    /**
     * Sets if height should be extracted.
     * @param extractHeight whether height should be extracted.
     */
    public void setExtractHeight(boolean extractHeight) {
        nativeSetExtractHeight(nativeContext, extractHeight);
    }

    /**
     * Returns whether height should be extracted
     * @return whether height should be extracted
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(nativeContext);
    }

    /**
     * Sets if full document image should be cropped and displayed as a part of the result.
     * @param displayFullDocumentImage whether full document image should be displayed or not
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /**
     * Returns whether full document image should be cropped and displayed as a part of the result.
     * @return true if full document image will be displayed as a part of the result, otherwise false.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Sets if result should be checked for glare (reflected light) presence.
     * @param detect set if the result should be checked for glare
     */
    public void setDetectGlare(boolean detect) {
        nativeSetDetectGlare(nativeContext, detect);
    }

    /**
     * Returns whether the result should be checked for glare (reflected light) presence.
     * @return whether the result should be checked for glare or not.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }


    /*
    *   Parcelable-specific code
    */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per flag is written in a fixed order that the parcel constructor depends on.
        // Any new setting has to be appended here and read at the same position there.
        dest.writeByte((byte) (nativeShouldExtractIssuingAuthority(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPrincipalResidence(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractHeight(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<AustrianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianIDBackSideRecognizerSettings>() {
        @Override
        public AustrianIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new AustrianIDBackSideRecognizerSettings(parcel);
        }

        @Override
        public AustrianIDBackSideRecognizerSettings[] newArray(int i) {
            return new AustrianIDBackSideRecognizerSettings[i];
        }
    };

    private AustrianIDBackSideRecognizerSettings(Parcel parcel) {
        super();

        // A new native object receives the restored flags; its defaults are overwritten by every
        // value the parcel carries.
        nativeContext = nativeConstruct();

        // The read order must mirror writeToParcel exactly: issuing authority, date of issue,
        // place of birth, principal residence, height, full document image, glare.
        nativeSetExtractIssuingAuthority(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractPrincipalResidence(nativeContext, parcel.readByte() == 1);
        // Only a byte of exactly 1 counts as true when the flags are restored.
        nativeSetExtractHeight(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
    }
}
