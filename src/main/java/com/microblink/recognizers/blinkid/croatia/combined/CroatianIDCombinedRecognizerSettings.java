package com.microblink.recognizers.blinkid.croatia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.croatia.back.CroatianIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.croatia.front.CroatianIDFrontSideRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings object used to configure the {@link CroatianIDCombinedRecognizer}.
 */
public class CroatianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {

    /**
     * Name of the face image.
     */
    public static final String FACE_IMAGE_NAME = CroatianIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
    /**
     * Name of the signature image.
     */
    public static final String SIGNATURE_IMAGE_NAME = CroatianIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
    /**
     * Name of the full front side image of the Croatian ID.
     */
    public static final String FULL_DOCUMENT_IMAGE_FRONT = CroatianIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    /**
     * Name of the full back side image of the Croatian ID.
     */
    public static final String FULL_DOCUMENT_IMAGE_BACK = CroatianIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;

    public CroatianIDCombinedRecognizerSettings() {
        // Settings live in the native object behind this handle; the Java fields hold only the
        // image names shared with the per-side settings.
        nativeContext = nativeConstruct();
    }

    /**
     * Should the recognizer try to extract face image from the document.
     * @param returnFaceImage {@code true} if recognizer should extract face image from the document
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeContext, returnFaceImage);
    }

    /**
     * Tells whether recognizer will extract face image from the document.
     * @return {@code true} if recognizer will extract face image from the document, {@code false} otherwise
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    /**
     * Should recognizer encode face image in result object.
     * @param encodeFaceImage {@code true} if face image should be encoded, {@code false} otherwise
     */
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(nativeContext, encodeFaceImage);
    }

    /**
     * Tells whether recognizer will encode face image.
     * @return {@code true} if face image will be encoded, {@code false} otherwise
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    /**
     * Should the recognizer try to extract signature image from the document.
     * @param returnSignatureImage {@code true} if recognizer should extract signature image from the document
     */
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(nativeContext, returnSignatureImage);
    }

    /**
     * Tells whether recognizer will extract signature image from the document.
     * @return {@code true} if recognizer will extract signature image from the document, {@code false} otherwise
     */
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(nativeContext);
    }

    /**
     * Should recognizer encode signature image in result object.
     * @param encodeSignatureImage {@code true} if signature image should be encoded, {@code false} otherwise
     */
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(nativeContext, encodeSignatureImage);
    }

    /**
     * Tells whether recognizer will encode signature image.
     * @return {@code true} if signature image will be encoded, {@code false} otherwise
     */
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(nativeContext);
    }

    /**
     * Should the recognizer try to extract full document image from the document.
     * @param returnFullDocumentImage {@code true} if recognizer should extract full document image from the document
     */
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(nativeContext, returnFullDocumentImage);
    }

    /**
     * Tells whether recognizer will extract full document image from the document.
     * @return {@code true} if recognizer will extract full document image from the document, {@code false} otherwise
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    /**
     * Should recognizer encode full document image in result object.
     * @param encodeFullDocumentImage {@code true} if full document image should be encoded, {@code false} otherwise
     */
    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImage) {
        // The public method name lacks its final letter while the native call is spelled in full;
        // renaming the public method changes the API for callers.
        nativeSetEncodeFullDocumentImage(nativeContext, encodeFullDocumentImage);
    }

    /**
     * Tells whether recognizer will encode full document image.
     * @return {@code true} if full document image will be encoded, {@code false} otherwise
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    /**
     * Should signing of the extracted data be performed.
     * @param signData send {@code true} if you want signed extracted data
     */
    public void setSignData(boolean signData) {
        nativeSetSignData(nativeContext, signData);
    }

    /**
     * Tell should signing of the extracted data be performed.
     * @return {@code true} if signing will be performed, {@code false} otherwise.
     */
    public boolean shouldSignData() {
        return nativeShouldSignData(nativeContext);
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
        // Writes eight one-byte flags in a fixed order: three return flags, three encode flags,
        // then sign data, then glare. The Parcel constructor must read the same eight in the same
        // order.
        dest.writeByte((byte)(nativeShouldReturnFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldReturnSignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldReturnFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldEncodeFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldEncodeSignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldEncodeFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldSignData(nativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<CroatianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognizerSettings>() {
        @Override
        public CroatianIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianIDCombinedRecognizerSettings(in);
        }

        @Override
        public CroatianIDCombinedRecognizerSettings[] newArray(int size) {
            return new CroatianIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Mirrors writeToParcel byte for byte; the native object is created before any setter uses its
     * handle, and a byte counts as true only when it equals 1.
     */
    private CroatianIDCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetSignData(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    private static native long nativeConstruct();
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetSignData(long nativeContext, boolean signData);
    private static native boolean nativeShouldSignData(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
