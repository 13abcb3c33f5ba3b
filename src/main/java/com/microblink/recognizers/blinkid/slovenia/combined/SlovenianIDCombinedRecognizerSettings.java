/*
 * Configures the combined Slovenian ID recognizer through a native settings object. The
 * constructor creates that object, and every setter and getter forwards to a static native
 * function with its handle, so the Java side keeps no copy of the flags. The image name constants
 * reuse names defined by the front and back side settings, and the combined result turns them into
 * keys for its encoded images. Seven boolean flags travel through a parcel as one byte each,
 * written and read in the same fixed order.
 */
package com.microblink.recognizers.blinkid.slovenia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.slovenia.back.SlovenianIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.slovenia.front.SlovenianIDFrontSideRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for this recognizer can be edited with methods defined below.
 * <ul>
 * <li>To disable returning face image from images of either side, use {@link #setReturnFaceImage}</li>
 * <li>To disable returning signature image from images of either side, use {@link #setReturnSignatureImage}</li>
 * <li>To disable returning full document image from images of either side, use {@link #setReturnFullDocumentImage}.</li>
 * <li>To disable encoding of face image in result, use {@link #setEncodeFaceImage}</li>
 * <li>To disable encoding of signature image, use {@link #setEncodeSignatureImage}</li>
 * <li>To disable encoding of full document image, use {@link #setEncodeFullDocumentImag}</li>
 * </ul>
 */

public class SlovenianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {

    /**
     * Face, signature and front full-document names come from the front side settings, so these
     * images are keyed the same way as front side results. SlovenianIDCombinedRecognitionResult
     * passes them to getEncodedImageName to look up encoded bytes.
     */
    public static final String FACE_IMAGE_NAME = SlovenianIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME = SlovenianIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = SlovenianIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    /**
     * The back image name comes from the back side settings, since only the full document image is
     * named for that side.
     */
    public static final String FULL_DOCUMENT_IMAGE_BACK = SlovenianIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;

    /**
     * Returns the handle of a fresh native settings object; every other native method here takes
     * that handle as its first argument.
     */
    private static native long nativeConstruct();

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodingEnabled);

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodingEnabled);

    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean extractionEnabled);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodingEnabled);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Creates settings object for Slovenian ID recognizer.
     */
    public SlovenianIDCombinedRecognizerSettings() {
        super();
        // The native object must exist before any setter or getter runs, because each of them
        // passes nativeContext straight to native code.
        nativeContext = nativeConstruct();
    }

    /**
     * Like every setter below, this changes the native object at once; there is no Java field to
     * keep in step.
     */
    public void setReturnFaceImage(boolean returnFaceImage) { nativeSetReturnFaceImage(nativeContext, returnFaceImage); }

    public boolean shouldReturnFaceImage() { return nativeShouldReturnFaceImage(nativeContext); }

    public void setEncodeFaceImage(boolean encodeFaceImage) { nativeSetEncodeFaceImage(nativeContext, encodeFaceImage); }

    public boolean shouldEncodeFaceImage() { return nativeShouldEncodeFaceImage(nativeContext); }

    public void setReturnSignatureImage(boolean returnSignatureImage) { nativeSetReturnSignatureImage(nativeContext, returnSignatureImage); }

    public boolean shouldReturnSignatureImage() { return nativeShouldReturnSignatureImage(nativeContext); }

    public void setEncodeSignatureImage(boolean encodeSignatureImage) { nativeSetEncodeSignatureImage(nativeContext, encodeSignatureImage); }

    public boolean shouldEncodeSignatureImage() { return nativeShouldEncodeSignatureImage(nativeContext); }

    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { nativeSetReturnFullDocumentImage(nativeContext, returnFullDocumentImage); }

    public boolean shouldReturnFullDocumentImage() { return nativeShouldReturnFullDocumentImage(nativeContext); }

    /**
     * Sets the flag that shouldEncodeFullDocumentImage reads back and writeToParcel saves as its
     * sixth byte.
     */
    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImag) { nativeSetEncodeFullDocumentImage(nativeContext, encodeFullDocumentImag); }

    public boolean shouldEncodeFullDocumentImage() { return nativeShouldEncodeFullDocumentImage(nativeContext); }

    /**
     * Glare detection is the seventh and last flag in the parcel layout.
     */
    public void setDetectGlare(boolean detect) {
        nativeSetDetectGlare(nativeContext, detect);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * Lets Android rebuild these settings from a parcel by calling the private constructor, which
     * creates a new native object.
     */
    public static final Parcelable.Creator<SlovenianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDCombinedRecognizerSettings>() {
        @Override
        public SlovenianIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SlovenianIDCombinedRecognizerSettings(parcel);
        }

        @Override
        public SlovenianIDCombinedRecognizerSettings[] newArray(int size) {
            return new SlovenianIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Builds a new native object rather than reusing any handle, then restores each flag from one
     * byte: a byte equal to 1 means true and any other value means false. The reads must stay in
     * the same order as the writes in writeToParcel; for example, the fourth byte always sets face
     * image encoding. Adding a flag means appending it in both places.
     */
    private SlovenianIDCombinedRecognizerSettings(Parcel parcel) {
        nativeContext = nativeConstruct();
        nativeSetReturnFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is read back from native code and written as 1 or 0, seven bytes in total, in
        // the order the parcel constructor expects.
        dest.writeByte((byte) (nativeShouldReturnFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnSignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeSignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }
}
