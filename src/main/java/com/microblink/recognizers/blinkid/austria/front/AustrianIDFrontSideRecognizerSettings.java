package com.microblink.recognizers.blinkid.austria.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings live in a native object reached through the handle in nativeContext; every getter and
 * setter reads or writes that object instead of a Java field.
 */
public class AustrianIDFrontSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {
    /**
     * The three image names are built from the same "AusIDFront" key, so renaming that key changes
     * every one of them at once.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("AusIDFront");
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("AusIDFront");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("AusIDFront");

    public AustrianIDFrontSideRecognizerSettings() {
        super();
        // The handle must be set before any getter or setter runs, since each of them passes it to
        // native code.
        nativeContext = nativeConstruct();
    }

    /**
     * Sets whether the recognizer should extract owner's sex.
     *
     * @param shouldExtractSex should owner's sex be extracted.
     */
    public void setExtractSex(final boolean shouldExtractSex) {
        nativeSetExtractSex(nativeContext, shouldExtractSex);
    }

    /**
     * Returns should owner's sex be extracted.
     *
     * @return should owner's sex be extracted.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract owner's date of birth.
     *
     * @param shouldExtractDateOfBirth should owner's date of birth be extracted.
     */
    public void setExtractDateOfBirth(final boolean shouldExtractDateOfBirth) {
        nativeSetExtractDateOfBirth(nativeContext, shouldExtractDateOfBirth);
    }

    /**
     * Returns should owner's date of birth be extracted.
     *
     * @return should owner's date of birth be extracted.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    /**
     * Sets whether owner's face image should be returned.
     *
     * @param showFaceImage should owner's face image show.
     */
    public void setDisplayFaceImage(final boolean showFaceImage) {
        nativeSetDisplayFaceImage(nativeContext, showFaceImage);
    }

    /**
     * Returns whether owner's face image should be returned.
     *
     * @return should owner's face image be returned.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    /**
     * Sets whether owner's signature image should be returned.
     *
     * @param showSignatureImage should signature image show.
     */
    public void setDisplaySignatureImage(final boolean showSignatureImage) {
        nativeSetDisplaySignatureImage(nativeContext, showSignatureImage);
    }

    /**
     * Returns whether owner's signature image should be returned.
     *
     * @return should signature image be returned.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    /**
     * Sets whether full document image should be returned.
     *
     * @param showFullDocumentImage should full document image show.
     */
    public void setDisplayFullDocumentImage(final boolean showFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, showFullDocumentImage);
    }

    /**
     * Returns whether full document image should be returned.
     *
     * @return should full document image be returned.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Sets whether should detect glare on the document.
     *
     * @param shouldDetectGlare should glare on the document be detected.
     */
    public void setDetectGlare(final boolean shouldDetectGlare) {
        nativeSetDetectGlare(nativeContext, shouldDetectGlare);
    }

    /**
     * Returns should glare on the document be detected.
     *
     * @return should glare on the document be detected.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * Rebuilds the settings from a parcel. A fresh native object is made first, then the six flags
     * are read in the same order writeToParcel wrote them; moving any line in either method would
     * hand each flag the value of its neighbour.
     */
    private AustrianIDFrontSideRecognizerSettings(Parcel in) {
        super();
        this.nativeContext = nativeConstruct();
        // Only a byte equal to 1 reads as true; any other value, 0 included, gives false.
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // Each flag is written as one byte, 1 for true and 0 for false, so the parcel holds six
        // bytes in the order sex, date of birth, face image, signature image, full document image,
        // glare.
        dest.writeByte((byte) (nativeShouldExtractSex(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<AustrianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianIDFrontSideRecognizerSettings>() {
        public AustrianIDFrontSideRecognizerSettings createFromParcel(final Parcel in) {
            return new AustrianIDFrontSideRecognizerSettings(in);
        }

        public AustrianIDFrontSideRecognizerSettings[] newArray(final int size) {
            return new AustrianIDFrontSideRecognizerSettings[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeSetExtractSex(long nativeHandle, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeHandle);

    private static native void nativeSetExtractDateOfBirth(long nativeHandle, boolean extractDateOfBirth);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeHandle);

    private static native void nativeSetDisplayFaceImage(long nativeHandle, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeHandle);

    private static native void nativeSetDisplaySignatureImage(long nativeHandle, boolean displaySignatureImage);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeHandle);

    private static native void nativeSetDisplayFullDocumentImage(long nativeHandle, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeHandle);

    private static native void nativeSetDetectGlare(long nativeHandle, boolean shouldDetectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeHandle);
}
