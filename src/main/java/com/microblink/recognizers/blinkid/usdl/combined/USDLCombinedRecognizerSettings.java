/*
 * Each flag lives in the native object whose handle nativeConstruct returns and nativeContext
 * stores, and every getter and setter forwards to a static native method with that handle.
 * Parcelling writes the four flags as one byte each, and the parcel constructor builds a fresh
 * native object and replays those bytes in the same order. The face and front-image names are
 * taken from DocumentFaceRecognizerSettings.
 */
package com.microblink.recognizers.blinkid.usdl.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.documentface.DocumentFaceRecognizerSettings;

public class USDLCombinedRecognizerSettings extends CombinedRecognizerSettings {
    /**
     * The name of the image that contains the face (portrait) image as
     * returned by the recognizer.
     */
    public static final String FACE_IMAGE_NAME = DocumentFaceRecognizerSettings.FACE_IMAGE_NAME;
    /**
     * The name of the image that contains the front side full document image as
     * returned by the recognizer.
     */
    public static final String FULL_DOCUMENT_IMAGE_FRONT = DocumentFaceRecognizerSettings.FULL_DOCUMENT_IMAGE;

    /**
     * <code>Parcelable</code> interface requirement.
     */
    public static final Parcelable.Creator<USDLCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<USDLCombinedRecognizerSettings>() {
        @Override
        public USDLCombinedRecognizerSettings createFromParcel(Parcel source) {
            // Delegates to the private parcel constructor, which allocates a new native object
            // rather than sharing the sender's handle.
            return new USDLCombinedRecognizerSettings(source);
        }

        @Override
        public USDLCombinedRecognizerSettings[] newArray(int size) {
            return new USDLCombinedRecognizerSettings[size];
        }
    };

    /**
     * The native object starts with whatever defaults nativeConstruct gives it until a setter is
     * called.
     */
    public USDLCombinedRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeContext, returnFaceImage);
    }

    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(nativeContext, encodeFaceImage);
    }

    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    /**
     * Despite the parameter name, this sets the return-full-document-image flag, the one
     * shouldReturnFullDocumentImage reads back.
     */
    public void setReturnFullDocumentImage(boolean displayDocumentImageOnResult) {
        nativeSetReturnFullDocumentImage(nativeContext, displayDocumentImageOnResult);
    }

    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    /**
     * Sets only the encode flag for the full document image; whether the image is returned at all
     * is controlled separately by setReturnFullDocumentImage.
     */
    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(nativeContext, encodeFullDocumentImage);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    /**
     * Reads exactly four bytes, where 1 means true and any other value false, so a missing or
     * reordered byte would silently flip a flag.
     */
    private USDLCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        // Order is return face, return full image, encode face, encode full image, matching
        // writeToParcel, not the order the setters are declared in.
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values come from the native object at write time, so flags changed through setters are
        // captured.
        dest.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : 0x00);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : 0x00);
    }

    /**
     * Returns the handle that every other native method in the class takes as its first argument.
     */
    private static native long nativeConstruct();

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
}
