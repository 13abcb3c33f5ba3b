/*
 * Holds the options for combined Czech ID recognition in a native object reached through
 * nativeHandle. Every setter and getter is a direct native call, and the Java side keeps no copy
 * of the values. The public image name constants alias the front and back side settings, so the
 * combined result derives its encoded image keys from the same names the side recognizers use.
 * Parceling writes the seven flags as single bytes in a fixed order, and the Parcel constructor
 * creates a new native object and replays them in that same order.
 */
package com.microblink.recognizers.blinkid.czechia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.czechia.back.CzechIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.czechia.front.CzechIDFrontSideRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

public class CzechIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {
    /**
     * These are reused from the side settings rather than defined here, so the combined result's
     * image keys follow any change made there.
     */
    public static final String FACE_IMAGE_NAME = CzechIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME = CzechIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = CzechIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    public static final String FULL_DOCUMENT_IMAGE_BACK = CzechIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    /**
     * Each native accessor works on the object identified by the handle it is passed, which here
     * is always this.nativeHandle.
     */
    private static native boolean nativeShouldDetectGlare(long nativeHandle);

    private static native boolean nativeShouldEncodeFaceImage(long nativeHandle);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeHandle);

    private static native boolean nativeShouldEncodeSignatureImage(long nativeHandle);

    private static native boolean nativeShouldReturnFaceImage(long nativeHandle);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeHandle);

    private static native boolean nativeShouldReturnSignatureImage(long nativeHandle);

    private static native void nativeSetDetectGlare(long nativeHandle, boolean detectGlare);

    private static native void nativeSetEncodeFaceImage(long nativeHandle, boolean encodeFaceImage);

    private static native void nativeSetEncodeFullDocumentImage(long nativeHandle, boolean encodeFullDocumentImage);

    private static native void nativeSetEncodeSignatureImage(long nativeHandle, boolean encodeSignatureImage);

    private static native void nativeSetReturnFaceImage(long nativeHandle, boolean returnFaceImage);

    private static native void nativeSetReturnFullDocumentImage(long nativeHandle, boolean returnFullDocumentImage);

    private static native void nativeSetReturnSignatureImage(long nativeHandle, boolean returnSignatureImage);

    private static native long nativeConstruct();


    /**
     * Android's Parcelable mechanism calls this to rebuild settings from a Parcel, through the
     * private constructor below.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognizerSettings>() {
        public CzechIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new CzechIDCombinedRecognizerSettings(parcel);
        }

        public CzechIDCombinedRecognizerSettings[] newArray(int i) {
            return new CzechIDCombinedRecognizerSettings[i];
        }
    };

    /**
     * The initial flag values are whatever the native constructor sets; this constructor applies
     * none of its own.
     */
    public CzechIDCombinedRecognizerSettings() {
        this.nativeHandle = nativeConstruct();
    }

    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(this.nativeHandle, returnFaceImage);
    }

    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(this.nativeHandle);
    }

    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(this.nativeHandle, encodeFaceImage);
    }

    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(this.nativeHandle);
    }

    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(this.nativeHandle, returnSignatureImage);
    }

    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(this.nativeHandle);
    }

    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(this.nativeHandle, encodeSignatureImage);
    }

    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(this.nativeHandle);
    }

    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(this.nativeHandle, returnFullDocumentImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(this.nativeHandle);
    }

    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(this.nativeHandle, encodeFullDocumentImage);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(this.nativeHandle);
    }

    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(this.nativeHandle, detectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(this.nativeHandle);
    }

    /**
     * Reads exactly seven bytes in the order writeToParcel writes them: return face, return
     * signature, return full document, encode face, encode signature, encode full document, detect
     * glare. A byte equal to 1 means true and any other value means false. Reordering either
     * method would silently swap flags, for example restoring encode face from the return full
     * document byte.
     */
    private CzechIDCombinedRecognizerSettings(Parcel parcel) {
        // A handle is obtained from nativeConstruct before any flag is applied, since every setter
        // call below needs it.
        this.nativeHandle = nativeConstruct();
        nativeSetReturnFaceImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetReturnSignatureImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetReturnFullDocumentImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetEncodeFaceImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetEncodeSignatureImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetEncodeFullDocumentImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetDetectGlare(this.nativeHandle, parcel.readByte() == (byte) 1);
    }

    /**
     * Example: returning the face image with glare detection on and everything else off writes the
     * bytes 1, 0, 0, 0, 0, 0, 1.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (nativeShouldReturnFaceImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldReturnSignatureImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldReturnFullDocumentImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeFaceImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeSignatureImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeFullDocumentImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(this.nativeHandle) ? 1 : 0));
    }
}
