package com.microblink.recognizers.blinkid.usdl.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkbarcode.usdl.USDLScanResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;

/**
 * A container for results of <code>USDLCombinedRecognizer</code>.
 */
public class USDLCombinedRecognitionResult extends USDLScanResult implements CombinedRecognitionResult {
    /**
     * The name of the encoded USDL face image as
     * returned by the recognizer.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(USDLCombinedRecognizerSettings.FACE_IMAGE_NAME);
    /**
     * The name of the encoded USDL full document image (front side)
     */
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(USDLCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);

    /**
     * <code>Parcelable</code> interface requirement.
     */
    public static final Parcelable.Creator<USDLCombinedRecognitionResult> CREATOR = new Parcelable.Creator<USDLCombinedRecognitionResult>() {
        // Parcel round trips go through the protected constructor, which delegates entirely to
        // USDLScanResult.
        @Override
        public USDLCombinedRecognitionResult createFromParcel(Parcel in) {
            return new USDLCombinedRecognitionResult(in);
        }

        @Override
        public USDLCombinedRecognitionResult[] newArray(int size) {
            return new USDLCombinedRecognitionResult[size];
        }
    };

    @Keep
    public USDLCombinedRecognitionResult(long nativeContext, boolean nameAvailable, boolean fromNative) {
        // Called from native code by signature, which is why it is marked @Keep; its parameter
        // list must keep matching what native code expects.
        super(nativeContext, nameAvailable, fromNative);
    }

    /**
     * Returns the encoded face image bytes, or null when they were not stored under the encoded
     * name derived from the face image name.
     */
    @Nullable
    public byte[] getEncodedFaceImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    /**
     * Gets the encoded front side full document image of the document.
     *
     * @return Byte array with the encoded document image, or null if it is not available.
     */
    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    /**
     * Returns whether the data from both scanned sides match.
     *
     * @return document data match state.
     */
    @Override
    public boolean isDocumentDataMatch() {
        // Defaults to false when the holder has no "documentBothSidesMatch" entry, so a missing
        // value reads as a mismatch.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "USDL Combined";
    }

    protected USDLCombinedRecognitionResult(Parcel in) {
        super(in);
    }
}
