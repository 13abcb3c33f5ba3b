package com.microblink.recognizers.blinkid.mrtd.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.documentface.DocumentFaceRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognizerSettings;
import com.microblink.secured.SecuredRecognizerSettings;

/**
 * RecognizerSettings object holding settings for combined MRTD recognition.
 */
public class MRTDCombinedRecognizerSettings extends CombinedRecognizerSettings implements SecuredRecognizerSettings {

    /**
     * These names are aliases of the single-side recognizers' names, so front images share the
     * face recognizer's naming and back images share the MRTD recognizer's naming.
     */
    public static final String FACE_IMAGE_NAME = DocumentFaceRecognizerSettings.FACE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = DocumentFaceRecognizerSettings.FULL_DOCUMENT_IMAGE;
    public static final String FULL_DOCUMENT_IMAGE_BACK = MRTDRecognizerSettings.FULL_DOCUMENT_IMAGE;
    public static final String MRZ_IMAGE_NAME = MRTDRecognizerSettings.MRZ_IMAGE;
    public static final Parcelable.Creator<MRTDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<MRTDCombinedRecognizerSettings>() {
        @Override
        public MRTDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new MRTDCombinedRecognizerSettings(in);
        }

        @Override
        public MRTDCombinedRecognizerSettings[] newArray(int size) {
            return new MRTDCombinedRecognizerSettings[size];
        }
    };

    /**
     * The native context is created here and every getter and setter relies on it being in place.
     */
    public MRTDCombinedRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    /**
     * Call this method to set whether {@link MRTDCombinedRecognitionResult} should return document holder's face image.
     * <p>
     * To change raw result format, call {@link #setEncodeFaceImage(boolean)}.
     *
     * @param returnFaceImage - true if image should be returned, false otherwise.
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeContext, returnFaceImage);
    }

    /**
     * Check whether {@link MRTDCombinedRecognitionResult} will return document holder's face image.
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    /**
     * Call this method to set whether document holder's face image should be encoded or returned as raw data.
     *
     * @param encodeImage - true if it should be encoded
     */
    public void setEncodeFaceImage(boolean encodeImage) {
        nativeSetEncodeFaceImage(nativeContext, encodeImage);
    }

    /**
     * Check if document holder's face image should be encoded or returned as raw data.
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    /**
     * Sets whether the MRZ image is returned; the encoding is chosen separately through
     * setEncodeMRZImage.
     */
    public void setReturnMRZImage(boolean returnMRZImage) {
        nativeSetReturnMRZImage(nativeContext, returnMRZImage);
    }

    public boolean shouldReturnMRZImage() {
        return nativeShouldReturnMRZImage(nativeContext);
    }

    /**
     * Only affects the MRZ image; face and full document encoding have their own setters.
     */
    public void setEncodeMRZImage(boolean encodeImage) {
        nativeSetEncodeMRZImage(nativeContext, encodeImage);
    }

    public boolean shouldEncodeMRZImage() {
        return nativeShouldEncodeMRZImage(nativeContext);
    }

    /**
     * Call this method to set whether image of the entire document should be returned as part of the scanning results.
     *
     * @param shouldReturnFullDocumentImage - true to enable, false to disable
     */
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        // One flag covers both the front and the back full document images.
        nativeSetReturnFullDocumentImage(nativeContext, shouldReturnFullDocumentImage);
    }

    /**
     * Check whether image of the entire document should be returned as part of the scanning results.
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    /**
     * Call this method to set whether image of the entire document should be encoded, or just returned as
     * raw data.
     *
     * @param shouldEncodeFullDocumentImage - true to encode, or false to return as raw data
     */
    public void setEncodeFullDocumentImag(boolean shouldEncodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(nativeContext, shouldEncodeFullDocumentImage);
    }

    /**
     * Check whether image of the entire document should be encoded, or just returned as raw data.
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    /**
     * The value is kept in the native context and is part of the parceled state.
     */
    public void setDetectGlare(boolean shouldDetectGlare) {
        nativeSetDetectGlare(nativeContext, shouldDetectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * The bytes must be read in exactly the order writeToParcel writes them: three return flags,
     * then three encode flags, then glare. Adding a setting means adding it in the same position
     * in both methods.
     */
    private MRTDCombinedRecognizerSettings(Parcel in) {
        super();
        this.nativeContext = nativeConstruct();
        // A flag reads as true only when its byte is exactly 1; any other byte value means false.
        nativeSetReturnFaceImage(this.nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(this.nativeContext, in.readByte() == 1);
        nativeSetReturnMRZImage(this.nativeContext, in.readByte() == 1);

        nativeSetEncodeFaceImage(this.nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(this.nativeContext, in.readByte() == 1);
        nativeSetEncodeMRZImage(this.nativeContext, in.readByte() == 1);

        nativeSetDetectGlare(this.nativeContext, in.readByte() == 1);
    }

    /**
     * Seven bytes are written, one per flag, as 1 for true and 0 for false; no field from the
     * superclass is written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldReturnFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnMRZImage(nativeContext) ? 1 : 0));

        dest.writeByte((byte) (nativeShouldEncodeFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeMRZImage(nativeContext) ? 1 : 0));

        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    private static native long nativeConstruct();

    private static native void nativeSetReturnFaceImage(long context, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFaceImage(long context);

    private static native void nativeSetReturnMRZImage(long context, boolean returnMRZImage);

    private static native boolean nativeShouldReturnMRZImage(long context);

    private static native void nativeSetEncodeFaceImage(long context, boolean encodeImage);

    private static native boolean nativeShouldEncodeFaceImage(long context);

    private static native void nativeSetEncodeMRZImage(long context, boolean encodeImage);

    private static native boolean nativeShouldEncodeMRZImage(long context);

    private static native void nativeSetReturnFullDocumentImage(long context, boolean shouldReturnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentImage(long context);

    private static native void nativeSetEncodeFullDocumentImage(long context, boolean shouldEncodeFullDocumentImage);

    private static native boolean nativeShouldEncodeFullDocumentImage(long context);

    private static native void nativeSetDetectGlare(long context, boolean shouldDetectGlare);

    private static native boolean nativeShouldDetectGlare(long context);

}
