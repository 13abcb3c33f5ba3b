package com.microblink.recognizers.blinkid.serbia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for Serbian Back Side recognition.
 *
 * Use this class to configure Serbian ID card back side recognizer.
 *
 * Since this class extends {@link RecognizerSettings}, make sure to see the documentation of that class also.
 */
public class SerbianIDBackSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {
    /**
     * Set once in the static block below; the combined settings reuse this value as its back side
     * full document image name.
     */
    public static final String FULL_DOCUMENT_IMAGE;

    static {
        // The name is derived at class load from the literal, so the same call on the same literal
        // gives the same name elsewhere.
        FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("SerbianIDBack");
    }
    /**
     * Construct a new {@link RecognizerSettings} object with default settings.
     */
    public SerbianIDBackSideRecognizerSettings() {
        // Every accessor passes this native context to a native call, so it must be assigned
        // before any setter or getter runs.
        nativeContext = nativeConstruct();
    }


    /**
     * Specifies whether the full document image should be returned on result.
     *
     * @param displayFullDocumentImage
     *            true if full document image should be returned, false otherwise
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    /**
     * @return <code>true</code> if full document image will be returned on result, <code>false</code> otherwise.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Set whether to detect glare from the image
     *
     * @param detectGlare boolean value
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * Get true if glare should be detected, false otherwise
     *
     * @return true if glare should be detected, false otherwise
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag is written as one byte, 1 for true and 0 for false; the Parcel constructor
        // reads them back in this exact order.
        out.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        // Must stay second: the Parcel constructor reads the glare flag after the full document
        // image flag.
        out.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<SerbianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognizerSettings>() {
        @Override
        public SerbianIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new SerbianIDBackSideRecognizerSettings(parcel);
        }

        @Override
        public SerbianIDBackSideRecognizerSettings[] newArray(int i) {
            return new SerbianIDBackSideRecognizerSettings[i];
        }
    };

    /**
     * Builds a fresh native context, then restores the flags in the order writeToParcel wrote
     * them. Any byte other than 1 reads as false, so an empty or wrong parcel turns the flag off.
     */
    private SerbianIDBackSideRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    private static native long nativeConstruct();
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long swigCPtr, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long swigCPtr);
}
