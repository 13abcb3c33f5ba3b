/*
 * Holds the options for Slovak ID front-side recognition in a native object rather than in Java
 * fields. The constructors get a handle from nativeConstruct and store it in the inherited
 * nativeContext, and each public setter and should-getter forwards to the matching static native
 * call with that handle. Parceling copies eleven boolean options as single bytes: writeToParcel
 * reads them from the native object, and the private Parcel constructor replays them into a fresh
 * one, so both must keep the same order. Static image-name constants are built from the base
 * string SlovakIDFront by inherited helpers.
 */
package com.microblink.recognizers.blinkid.slovakia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

public class SlovakIDFrontSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * The handle must be set before any accessor runs, since each one passes nativeContext
     * straight to native code.
     */
    public SlovakIDFrontSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Setters keep no Java copy: the value goes straight to the native object, and the matching
     * should-getter reads it back from there.
     */
    public void setExtractSex(boolean extract) {
        nativeSetExtractSex(nativeContext, extract);
    }

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    public void setExtractNationality(boolean extract) {
        nativeSetExtractNationality(nativeContext, extract);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeContext);
    }

    public void setExtractDateOfBirth(boolean extract) {
        nativeSetExtractDateOfBirth(nativeContext, extract);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    public void setExtractDateOfExpiry(boolean extract) {
        nativeSetExtractDateOfExpiry(nativeContext, extract);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    public void setExtractDateOfIssue(boolean extract) {
        nativeSetExtractDateOfIssue(nativeContext, extract);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    public void setExtractIssuedBy(boolean extract) {
        nativeSetExtractIssuedBy(nativeContext, extract);
    }

    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(nativeContext);
    }

    public void setExtractDocumentNumber(boolean extract) {
        nativeSetExtractDocumentNumber(nativeContext, extract);
    }

    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(nativeContext);
    }

    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(nativeContext, displayFaceImage);
    }

    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(nativeContext, displaySignatureImage);
    }

    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    // image constants
    public static final String FACE_IMAGE_NAME = buildFaceImageName("SlovakIDFront");
    /**
     * Like the face image name above, this name and the full-document name come from inherited
     * builders given the base string SlovakIDFront, evaluated once when the class is initialised.
     */
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("SlovakIDFront");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SlovakIDFront");


    /**
     * Writes one byte per option, 1 for true and 0 for false, taken from the native object; this
     * method puts exactly these eleven bytes into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is sex, nationality, birth, expiry, issue, issued-by, document number, face,
        // signature, full document, then glare; the Parcel constructor reads them back in this
        // same order.
        dest.writeByte((byte) (nativeShouldExtractSex(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractIssuedBy(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDocumentNumber(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        // For example, with only glare detection enabled, the bytes written are ten zeros followed
        // by a 1.
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    /**
     * Android finds this public static field by name when restoring settings from a Parcel.
     */
    public static final Parcelable.Creator<SlovakIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDFrontSideRecognizerSettings>() {
        public SlovakIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDFrontSideRecognizerSettings(in);
        }

        public SlovakIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * The parcel carries no native handle, only option values, so a new native object is created
     * first and each stored byte is then replayed into it.
     */
    private SlovakIDFrontSideRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();

        // A byte counts as true only when it equals 1, so 0 or any other value turns the option
        // off. These eleven reads must match the eleven writes one for one, or every later option
        // shifts onto the wrong setter.
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetExtractNationality(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetExtractIssuedBy(nativeContext, in.readByte() == 1);
        nativeSetExtractDocumentNumber(nativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    /**
     * Each binding takes the handle as an explicit argument instead of reading an instance field,
     * which is why every wrapper passes nativeContext.
     */
    private static native long nativeConstruct();
    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);
    private static native boolean nativeShouldExtractSex(long nativeContext);
    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);
    private static native boolean nativeShouldExtractNationality(long nativeContext);
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetExtractIssuedBy(long nativeContext, boolean extractIssuedBy);
    private static native boolean nativeShouldExtractIssuedBy(long nativeContext);
    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean extractDocumentNumber);
    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
