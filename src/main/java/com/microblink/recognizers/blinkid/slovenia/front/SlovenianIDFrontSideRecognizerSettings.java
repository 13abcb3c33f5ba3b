/*
 * Configures the front-side Slovenian ID recognizer through a native settings object created in
 * each constructor. Every setter and getter forwards its flag to a static native function with
 * that handle, so the values live only on the native side. Four flags turn extraction of sex,
 * nationality, date of birth and date of expiry on or off, three govern the face, signature and
 * full document images, and one enables glare detection. The eight flags cross a parcel as one
 * byte each in a fixed order, and the image name constants are reused by the combined settings.
 */
package com.microblink.recognizers.blinkid.slovenia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings object for Slovenian Id recognizer. It can be used to configure the
 * behavior of the Slovenian Id recognizer.
 */
public class SlovenianIDFrontSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * All three names are built from the same prefix by inherited builders.
     * SlovenianIDCombinedRecognizerSettings copies them, so changing the prefix also changes the
     * keys the combined result looks up.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("SlovenianIDFront");
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("SlovenianIDFront");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SlovenianIDFront");

    /**
     * Returns the handle that every other native method here takes as its first argument.
     */
    private static native long nativeConstruct();

    private static native void nativeSetExtractSex(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractNationality(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayAllowed);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displayAllowed);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayAllowed);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Creates settings object for the Slovenian ID front side recognizer.
     */
    public SlovenianIDFrontSideRecognizerSettings() {
        super();
        // The handle must be set before any setter or getter is used, since each passes
        // nativeContext straight to native code.
        nativeContext = nativeConstruct();
    }

    /**
     * Extraction setters write to the native object at once; a false value here is saved as 0 in
     * the first parcel byte.
     */
    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(nativeContext, extractSex);
    }

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(nativeContext, extractNationality);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeContext);
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(nativeContext, extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(nativeContext, extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    /**
     * The three image flags are parceled fifth to seventh, after the four extraction flags.
     */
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

    /**
     * Glare detection is the eighth and last parceled flag.
     */
    public void setDetectGlare(boolean detect) {
        nativeSetDetectGlare(nativeContext, detect);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * Lets Android recreate these settings through the private parcel constructor.
     */
    public static final Parcelable.Creator<SlovenianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDFrontSideRecognizerSettings>() {
        @Override
        public SlovenianIDFrontSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new SlovenianIDFrontSideRecognizerSettings(parcel);
        }

        @Override
        public SlovenianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SlovenianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Creates a fresh native object, then restores the flags in writeToParcel's order: sex,
     * nationality, date of birth, date of expiry, face image, signature image, full document
     * image, then glare. Only a byte equal to 1 reads as true, so a parcel written with 1/0
     * encoding round-trips exactly. Reordering either side would, for example, put the nationality
     * byte into the sex flag.
     */
    private SlovenianIDFrontSideRecognizerSettings(Parcel parcel) {
        nativeContext = nativeConstruct();
        nativeSetExtractSex(nativeContext, parcel.readByte() == 1);
        nativeSetExtractNationality(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is fetched from native code and stored as 1 or 0, eight bytes matching the
        // reads in the parcel constructor.
        dest.writeByte((byte) (nativeShouldExtractSex(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }
}
