package com.microblink.recognizers.blinkid.croatia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings object used to configure the {@link CroatianIDBackSideRecognizer}.
 */
public class CroatianIDBackSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * Name of the full image of the Croatian ID's back side.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("CroIDBack");

    public CroatianIDBackSideRecognizerSettings() {
        // The handle returned by the native side is stored in the inherited field, and every
        // getter and setter passes it back on each call.
        nativeContext = nativeConstruct();
    }

    /**
     * Set does extract issuing authority
     * @param extractIssuingAuthority send {@code true} if you want that recognizer tries to extract issuing authority
     */
    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        nativeSetExtractIssuingAuthority(nativeContext, extractIssuingAuthority);
    }

    /**
     * Tells does the recognizer extract the issuing authority.
     * @return {@code true} if recognizer does extract the issuing authority, {@code false} otherwise.
     */
    public boolean shouldExtractIssuingAuthority() {
        return nativeShouldExtractIssuingAuthority(nativeContext);
    }

    /**
     * Set does extract date of issue.
     * @param extractDateOfIssue send {@code true} if you want that recognizer tries to extract date of issue
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(nativeContext, extractDateOfIssue);
    }

    /**
     * Tells does the recognizer extract the date of issue.
     * @return {@code true} if recognizer does extract the date of issue, {@code false} otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    /**
     * Set should full document image be returned.
     *
     * @param displayFullDocumentImage send {@code true} if you want that full document image is returned
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /**
     * Tells should full document image be returned.
     * @return {@code true} if full document image will be returned, {@code false} otherwise.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Set should glare detection be performed.
     * @param detectGlare send {@code true} if you want that glare detection is performed
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * Tell should glare detection be performed.
     * @return {@code true} if glare detection will be performed, {@code false} otherwise.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as one byte, 1 for true and 0 for false, and read back as true only
        // when the byte equals 1.
        dest.writeByte((byte)(nativeShouldExtractIssuingAuthority(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldExtractDateOfIssue(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<CroatianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDBackSideRecognizerSettings>() {
        @Override
        public CroatianIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianIDBackSideRecognizerSettings(in);
        }

        @Override
        public CroatianIDBackSideRecognizerSettings[] newArray(int size) {
            return new CroatianIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Reads the four flags in exactly the order writeToParcel wrote them: issuing authority, date
     * of issue, full image, glare. Reordering either side silently swaps settings.
     */
    private CroatianIDBackSideRecognizerSettings(Parcel in) {
        // A fresh native object is built first, because every setter below needs its handle; the
        // parcel carries flags, not the native object.
        nativeContext = nativeConstruct();
        nativeSetExtractIssuingAuthority(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    /**
     * All settings live in the native object; these static methods take its handle, so this Java
     * object keeps no copy of the flags.
     */
    private static native long nativeConstruct();
    private static native void nativeSetExtractIssuingAuthority(long nativeContext, boolean extractIssuingAuthority);
    private static native boolean nativeShouldExtractIssuingAuthority(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);

}
