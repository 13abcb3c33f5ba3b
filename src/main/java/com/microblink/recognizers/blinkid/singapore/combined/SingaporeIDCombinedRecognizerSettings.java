package com.microblink.recognizers.blinkid.singapore.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.singapore.back.SingaporeIDBackRecognizerSettings;
import com.microblink.recognizers.blinkid.singapore.front.SingaporeIDFrontRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for combined recognition of both sides of Singapore ID.
 */
public class SingaporeIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {

    /**
     * These constants reuse the single-side settings' image names, so combined results are read
     * with the same keys the side recognizers write.
     */
    public static final String FACE_IMAGE_NAME = SingaporeIDFrontRecognizerSettings.PORTRAIT_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = SingaporeIDFrontRecognizerSettings.FULL_DOCUMENT_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_BACK = SingaporeIDBackRecognizerSettings.FULL_DOCUMENT_IMAGE_NAME;

    public SingaporeIDCombinedRecognizerSettings() {
        // Each instance owns a freshly constructed native context; every accessor below works on
        // this handle.
        nativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /** Set return face image
     * <br/>
     * <br/>
     * Specify whether Photo image of the card owner shall be returned.
     *
     * @param returnFaceImage
     *   if true, it specified that Photo image of the card owner shall be returned
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeContext, returnFaceImage);
    }

    /** Check if return face image is enabled
     * @see #setReturnFaceImage(boolean)
     * @return true if return face image is enabled, false otherwise
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    /** Set encode face image
     * <br/>
     * <br/>
     * Specify whether Photo image of the card owner shall be encoded into the result.
     *
     * @param encodeFaceImage
     *   if true, it specified that Photo image of the card owner shall be encoded
     */
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(nativeContext, encodeFaceImage);
    }

    /** Check if encode face image is enabled
     * @see #setEncodeFaceImage(boolean)
     * @return true if encode face image is enabled, false otherwise
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    /** Set return full document image
     * <br/>
     * <br/>
     * Specify whether full frame image of the document shall be returned.
     *
     * @param returnFullDocumentImage
     *   if true, it specified that full frame image of the document shall be returned
     */
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(nativeContext, returnFullDocumentImage);
    }

    /** Check if return full document image is enabled
     * @see #setReturnFullDocumentImage(boolean)
     * @return true if return full document image is enabled, false otherwise
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    /** Set encode full document image
     * <br/>
     * <br/>
     * Specify whether full frame image of the document shall be encoded into the result.
     *
     * @param encodeFullDocumentImag
     *   if true, it specified that full frame image of the document shall be encoded
     */
    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImag) {
        // Writes the same native flag that shouldEncodeFullDocumentImage reads, despite the
        // shorter method name.
        nativeSetEncodeFullDocumentImage(nativeContext, encodeFullDocumentImag);
    }

    /** Check if encode full document image is enabled
     * @see #setEncodeFullDocumentImag(boolean)
     * @return true if encode full document image is enabled, false otherwise
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    /** Set detect glare
     * <br/>
     * <br/>
     * Specify whether recognizer shall fail if glare is detected on the image.
     *
     * @param detectGlare
     *   if true, it specified that recognizer shall fail if glare is detected on the image.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /** Check if detect glare is enabled
     * @see #setDetectGlare(boolean)
     * @return true if detect glare is enabled, false otherwise
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * Bytes are read in the exact order writeToParcel writes them: return face, return full
     * document, encode face, encode full document, detect glare. Reordering either side silently
     * swaps flags.
     */
    private SingaporeIDCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        // Only a byte equal to 1 counts as true; any other value reads as false.
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    /**
     * Each flag is read back from the native context and written as one byte, 1 for true and 0 for
     * false, giving five bytes in all.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldReturnFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    /**
     * Creator required by Parcelable; it rebuilds settings through the private parcel constructor.
     */
    public static final Parcelable.Creator<SingaporeIDCombinedRecognizerSettings> CREATOR = new Creator<SingaporeIDCombinedRecognizerSettings>() {
        public final SingaporeIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SingaporeIDCombinedRecognizerSettings(parcel);
        }

        public final SingaporeIDCombinedRecognizerSettings[] newArray(int size) {
            return new SingaporeIDCombinedRecognizerSettings[size];
        }
    };
}
