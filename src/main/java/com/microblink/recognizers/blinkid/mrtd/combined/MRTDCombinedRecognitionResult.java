package com.microblink.recognizers.blinkid.mrtd.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of combined MRTD recognition.
 * <p>
 * For descriptions of inherited methods, see {@link MRTDRecognitionResult}.
 * </p>
 */
public class MRTDCombinedRecognitionResult extends MRTDRecognitionResult implements CombinedRecognitionResult {

    /**
     * Each key is derived from the settings' image name, so renaming an image in the settings
     * class also changes the key the result is looked up under.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = MRTDRecognitionResult.getEncodedImageName(MRTDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = MRTDRecognitionResult.getEncodedImageName(MRTDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = MRTDRecognitionResult.getEncodedImageName(MRTDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);
    private static final String MRZ_IMAGE_ENCODED = MRTDRecognitionResult.getEncodedImageName(MRTDCombinedRecognizerSettings.MRZ_IMAGE_NAME);
    /**
     * Parcel round-trips go through the private Parcel constructor, which only defers to the
     * superclass, so this class adds no fields of its own to the parcel.
     */
    public static final Parcelable.Creator<MRTDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<MRTDCombinedRecognitionResult>() {
        @Override
        public MRTDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new MRTDCombinedRecognitionResult(in);
        }

        @Override
        public MRTDCombinedRecognitionResult[] newArray(int size) {
            return new MRTDCombinedRecognitionResult[size];
        }
    };

    /**
     * Keep stops shrinking tools from removing or renaming this constructor, which is reached by
     * name rather than from Java code.
     */
    @Keep
    public MRTDCombinedRecognitionResult(long nativeContext, boolean dontDelegToNative, boolean objectOwnsNativeContext) {
        super(nativeContext, dontDelegToNative, objectOwnsNativeContext);
    }

    /**
     * Get the encoded image of document holder's face, or <code>null</code> if image is not available.
     *
     * @return Encoded face image.
     */
    @Nullable
    public byte[] getEncodedFaceImage() {
        // The cast assumes the stored object is a byte array; a missing key yields null, which the
        // cast passes through unchanged.
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    /**
     * @return Encoded full document front image, or <code>null</code> if image is not available.
     */
    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    /**
     * @return Encoded full document back image, or <code>null</code> if image is not available.
     */
    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }

    /**
     * @return Encoded MRZ image, or <code>null</code> if image is not available.
     */
    @Nullable
    public byte[] getEncodedMachineReadableZoneImage() {
        return (byte[]) getResultHolder().getObject(MRZ_IMAGE_ENCODED);
    }

    /**
     * Returns true if data from both sides of the document match.
     */
    @Override
    public boolean isDocumentDataMatch() {
        // False is returned when the match flag was never set, so a missing value reads as no
        // match.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "MRTD Combined";
    }

    private MRTDCombinedRecognitionResult(Parcel in) {
        super(in);
    }
}
