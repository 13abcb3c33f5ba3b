/*
 * Holds four options for Slovenian ID back-side recognition in a native object reached through the
 * inherited nativeContext handle: authority extraction, issue-date extraction, the full-document
 * image flag and glare detection. Public accessors forward to static native calls. Parceling
 * writes the four flags as bytes in a fixed order, which the private Parcel constructor replays
 * into a new native object.
 */
package com.microblink.recognizers.blinkid.slovenia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

public class SlovenianIDBackSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * The handle must exist before any accessor runs, since each one passes nativeContext to
     * native code.
     */
    public SlovenianIDBackSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * No Java copy is kept; the should-getter reads the value back from the native object.
     */
    public void setExtractAuthority(boolean extract) {
        nativeSetExtractAuthority(nativeContext, extract);
    }

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(nativeContext);
    }

    public void setExtractDateOfIssue(boolean extract) {
        nativeSetExtractDateOfIssue(nativeContext, extract);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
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
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SlovenianIDBack");


    /**
     * Writes four bytes, 1 for true and 0 for false, in the order authority, issue date, full
     * document image, glare.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, with only authority extraction and glare detection on, the bytes are 1, 0,
        // 0, 1.
        dest.writeByte((byte) (nativeShouldExtractAuthority(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<SlovenianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDBackSideRecognizerSettings>() {
        public SlovenianIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovenianIDBackSideRecognizerSettings(in);
        }

        public SlovenianIDBackSideRecognizerSettings[] newArray(int size) {
            return new SlovenianIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * The parcel holds only option values, so a new native object is created before they are
     * applied.
     */
    private SlovenianIDBackSideRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();

        // Only a byte equal to 1 enables an option, and a missing or reordered read would shift
        // each following flag onto the wrong setter.
        nativeSetExtractAuthority(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    /**
     * Each binding takes the handle explicitly, so every wrapper above passes nativeContext.
     */
    private static native long nativeConstruct();
    private static native void nativeSetExtractAuthority(long nativeContext, boolean extractAuthority);
    private static native boolean nativeShouldExtractAuthority(long nativeContext);
    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
