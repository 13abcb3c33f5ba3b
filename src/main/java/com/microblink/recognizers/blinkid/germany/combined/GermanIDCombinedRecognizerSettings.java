package com.microblink.recognizers.blinkid.germany.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.germany.back.GermanIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.germany.front.GermanIDFrontSideRecognizerSettings;
import com.microblink.recognizers.blinkid.germany.old.front.GermanOldIDRecognizerSettings;
import com.microblink.recognizers.blinkid.germany.passport.GermanPassportRecognizerSettings;
import com.microblink.secured.SecuredSettings;

/**
* Settings for German ID combined recognizer
*/
public class GermanIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements SecuredSettings {

    /**
     * Encoded image name
     */
    public static final String FACE_IMAGE_NAME_PASSPORT = GermanPassportRecognizerSettings.FACE_IMAGE_NAME;
    /**
     * These alias the single-document names so that images from the combined recognizer are filed
     * under the same keys as those from the single recognizers.
     */
    public static final String SIGNATURE_IMAGE_NAME_PASSPORT = GermanPassportRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_PASSPORT = GermanPassportRecognizerSettings.FULL_DOCUMENT_IMAGE;

    public static final String FACE_IMAGE_NAME_FRONT = GermanIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME_FRONT = GermanIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = GermanIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;

    public static final String FACE_IMAGE_NAME_OLD = GermanOldIDRecognizerSettings.FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME_OLD = GermanOldIDRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_OLD = GermanOldIDRecognizerSettings.FULL_DOCUMENT_IMAGE;

    public static final String FULL_DOCUMENT_IMAGE_BACK = GermanIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;

    public static final Parcelable.Creator<GermanIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognizerSettings>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GermanIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDCombinedRecognizerSettings(in);
        }

        public GermanIDCombinedRecognizerSettings[] newArray(int arraySize) {
            return new GermanIDCombinedRecognizerSettings[arraySize];
        }
    };

    /**
     * Constructs new GermanIDCombinedRecognizerSettings
     */
    public GermanIDCombinedRecognizerSettings() {

        // The native handle must exist before any setter, getter or writeToParcel call uses it.
        nativeContext = nativeConstruct();
    }

    /**
     * Set whether image of document owner's face should be returned or not.
     *
     * @param returnFace whether image of document owner's face should be returned or not.
     */
    public void setReturnFaceImage(boolean returnFace) {
        nativeSetReturnFaceImage(nativeContext, returnFace);
    }

    /**
     * @return true if image of document owner's face should be returned from document recognition,
     * false otherwise
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    /**
     * Set whether image of document owner's face should be encoded, or not.
     *
     * @param encodeFace whether image of document owner's face should be encoded, or not.
     */
    public void setEncodeFaceImage(boolean encodeFace) {
        nativeSetEncodeFaceImage(nativeContext, encodeFace);
    }

    /**
     * @return true if image of document owner's face should be encoded,
     * false otherwise
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    /**
     * Set whether image of document owner's signature should be returned or not.
     *
     * @param returnSignature whether image of document owner's signature should be returned or not
     */
    public void setReturnSignatureImage(boolean returnSignature) {
        nativeSetReturnSignatureImage(nativeContext, returnSignature);
    }

    /**
     * @return true if image of document owner's signature should be returned from document
     * recognition, false otherwise
     */
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(nativeContext);
    }

    /**
     * Set whether image of document owner's signature should be encoded, or not.
     *
     * @param encodeSig whether image of document owner's signature should be encoded, or not.
     */
    public void setEncodeSignatureImage(boolean encodeSig) {
        nativeSetEncodeSignatureImage(nativeContext, encodeSig);
    }

    /**
     * @return true if image of document owner's signature should be encoded,
     * false otherwise
     */
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(nativeContext);
    }

    /**
     * Set whether full document image should be returned from document recognition.
     *
     * @param full whether full document image should be returned from document recognition.
     */
    public void setReturnFullDocumentImage(boolean full) {
        nativeSetReturnFullDocumentImage(nativeContext, full);
    }

    /**
     * @return true if full document image should be returned from document recognition,
     * false otherwise
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    /**
     * Set whether full document image should be encoded, or not.
     *
     * @param encode whether full document image should be encoded, or not.
     */
    public void setEncodeFullDocumentImag(boolean encode) {
        // Public name lacks the final "e"; renaming it would break callers.
        nativeSetEncodeFullDocumentImage(nativeContext, encode);
    }

    /**
     * @return true if full document image should be encoded,
     * false otherwise
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    /**
     * Sets the detect glare flag.
     * @param detect should be true if detect glare flag is needed.
     */
    public void setDetectGlare(boolean detect) { nativeSetDetectGlare(nativeContext, detect); }

    /**
     * @return true if detect glare is needed, false otherwise
     */
    public boolean shouldDetectGlare() { return nativeShouldDetectGlare(nativeContext); }



        /**
         * Implementation of Parcelable interface
         */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven flags, one byte each, in a fixed order; the Parcel constructor must read them in
        // exactly this order or settings will land on the wrong flags.
        dest.writeByte((byte) (nativeShouldReturnFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnSignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeSignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));

    }

    private GermanIDCombinedRecognizerSettings(Parcel source) {
        // A new native object is built and each flag is set from the parcel, since the native
        // context of the sender is not carried across.
        nativeContext = nativeConstruct();

        // Each read matches the write at the same position in writeToParcel; any byte other than 1
        // counts as false.
        nativeSetReturnFaceImage(nativeContext, source.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, source.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, source.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, source.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, source.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, source.readByte() == 1);
        nativeSetDetectGlare(nativeContext, source.readByte() == 1);

    }



        /**
         * Internal native methods section
         */

    private static native long nativeConstruct();

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFace);
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFace);
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignature);
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSig);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean full);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encode);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detect);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
