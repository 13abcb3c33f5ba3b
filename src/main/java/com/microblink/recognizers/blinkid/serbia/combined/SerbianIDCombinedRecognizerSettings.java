package com.microblink.recognizers.blinkid.serbia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.serbia.back.SerbianIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.serbia.front.SerbianIDFrontSideRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for Serbian ID combined (front+back) recognition.
 *
 * Use this class to configure Serbian ID card combined recognizer.
 *
 * Since this class extends {@link CombinedRecognizerSettings}, make sure to see the documentation of that class also.
 */
public class SerbianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {

    public static final String FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT;
    public static final String FULL_DOCUMENT_IMAGE_BACK;

    static {
        // Copied from the single side settings so combined results use the same image names as
        // front and back recognition.
        FACE_IMAGE_NAME = SerbianIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
        SIGNATURE_IMAGE_NAME = SerbianIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
        FULL_DOCUMENT_IMAGE_FRONT = SerbianIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
        // The back image name comes from the back side settings, while the other three come from
        // the front side settings.
        FULL_DOCUMENT_IMAGE_BACK = SerbianIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    }

    /**
     * Construct a new {@link SerbianIDCombinedRecognizerSettings} object with default settings.
     */
    public SerbianIDCombinedRecognizerSettings() {
        // All accessors rely on this native context, so it must be set before any of them is
        // called.
        nativeContext = nativeConstruct();
    }

    /**
     * <p>
     * By setting this property you can specify whether the returned image of the face should be returned.
     * </p>
     * @param returnFaceImage
     *            true if the image of the face should be returned.
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeContext, returnFaceImage);
    }

    /**
     * @return true if the image of the face will be returned on the result.
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    /**
     * <p>
     * By setting this property you can specify whether the <code>byte[]</code> with JPEG-encoded face image should be encoded.
     * Encoded <code>byte[]</code> will be contained in the {@link SerbianIDCombinedRecognitionResult} object and can be retrieved with
     * {@link SerbianIDCombinedRecognitionResult#getEncodedFaceImage()}.
     * </p>
     * @param encodeFaceImage
     *            true if the JPEG-encoded face image should be returned.
     */
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(nativeContext, encodeFaceImage);
    }

    /**
     * @return true if the JPEG-encoded face image will be returned on the result.
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }


    /**
     * <p>
     * By setting this property you can specify whether the returned image of the signature should be returned.
     * </p>
     * @param returnSignatureImage
     *            true if the image of the signature should be returned.
     */
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(nativeContext, returnSignatureImage);
    }

    /**
     * @return true if the image of the signature will be returned on the result.
     */
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(nativeContext);
    }

    /**
     * <p>
     * By setting this property you can specify whether the <code>byte[]</code> with JPEG-encoded signature image should be encoded.
     * Encoded <code>byte[]</code> will be contained in the {@link SerbianIDCombinedRecognitionResult} object and can be retrieved with
     * {@link SerbianIDCombinedRecognitionResult#getEncodedSignatureImage()}.
     * </p>
     * @param encodeSignatureImage
     *            true if the JPEG-encoded signature image should be encoded
     */
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(nativeContext, encodeSignatureImage);
    }

    /**
     * @return true if the JPEG-encoded signature image will be returned.
     */
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(nativeContext);
    }

    /**
     * <p>
     * By setting this property you can specify whether the full document image should be returned.
     * </p>
     * @param returnFullDocumentImage
     *            true if the full document image should be returned.
     */
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(nativeContext, returnFullDocumentImage);
    }
    
    /**
     * @return true if the full document image will be returned on the result.
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }


    /**
     * <p>
     * By setting this property you can specify whether the full document JPEG image should be encoded.
     * Encoded full document images will be contained in the {@link SerbianIDCombinedRecognitionResult} object and can be retrieved with
     * {@link SerbianIDCombinedRecognitionResult#getEncodedFrontFullDocumentImage()} and
     * {@link SerbianIDCombinedRecognitionResult#getEncodedBackFullDocumentImage()}.
     * </p>
     *
     * @param encodedFullDocumentImage
     *            true if the JPEG-encoded full document image should be returned.
     */
    public void setEncodeFullDocumentImag(boolean encodedFullDocumentImage) {
        // Sets one flag that covers both the front and the back full document image.
        nativeSetEncodeFullDocumentImage(nativeContext, encodedFullDocumentImage);
    }

    /**
     * @return true if the JPEG-encoded full document image will be returned on the result.
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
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
        // Seven flags are written as bytes in a fixed order: the three return flags, the three
        // encode flags, then glare. The Parcel constructor must read them in the same order, so
        // reordering a line here breaks restored settings.
        out.writeByte((byte) (nativeShouldReturnFaceImage(nativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldReturnSignatureImage(nativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldReturnFullDocumentImage(nativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldEncodeFaceImage(nativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldEncodeSignatureImage(nativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldEncodeFullDocumentImage(nativeContext) ? 1 : 0));
        // Glare is last; a flag added later must be appended after this line on both the write and
        // read side.
        out.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<SerbianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDCombinedRecognizerSettings>() {
        @Override
        public SerbianIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SerbianIDCombinedRecognizerSettings(parcel);
        }

        @Override
        public SerbianIDCombinedRecognizerSettings[] newArray(int i) {
            return new SerbianIDCombinedRecognizerSettings[i];
        }
    };

    /**
     * Makes a new native context and then applies the flags in the order writeToParcel wrote them.
     * Only the byte 1 counts as true, so a short or foreign parcel yields false flags.
     */
    private SerbianIDCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, in.readByte() == 1);
        // Sixth byte: the encode full document flag, matching the sixth write in writeToParcel.
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    private static native long nativeConstruct();
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean enable);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long swigCPtr, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long swigCPtr);
}
