/*
 * Holds document-face recognition options in a native object referenced by nativeContext, and
 * every getter and setter forwards to it through static native calls. The constructor creates that
 * native object before it applies the detector type, so nativeContext is set before any native
 * accessor runs. Parceling writes the detector-type ordinal and then two flags as bytes. The
 * private Parcel constructor builds a fresh native object and reads those values back in the same
 * order.
 */
package com.microblink.recognizers.blinkid.documentface;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.settings.RecognizerSettings;

public class DocumentFaceRecognizerSettings extends RecognizerSettings {

    /**
     * Both names are built by base-class helpers from the same "DocumentFace" tag.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("DocumentFace");
    public static final String FACE_IMAGE_NAME = buildFaceImageName("DocumentFace");

    public DocumentFaceRecognizerSettings(@NonNull DocumentFaceDetectorType detectorType) {
        // Must run before setDetectorType, which writes into the native object this handle refers
        // to.
        nativeContext = nativeConstruct();
        setDetectorType(detectorType);
    }

    public DocumentFaceDetectorType getDetectorType() {
        int detectorOrdinal = nativeGetDetectorType(nativeContext);
        // Maps the stored ordinal back by its position in values(), so reordering the enum
        // constants changes which type a stored value decodes to, and an ordinal outside the range
        // throws ArrayIndexOutOfBoundsException.
        return DocumentFaceDetectorType.values()[detectorOrdinal];
    }

    public void setDetectorType(DocumentFaceDetectorType detectorType) {
        nativeSetDetectorType(nativeContext, detectorType.ordinal());
    }

    public void setShowFullDocument(boolean show) {
        nativeSetShowFullDocument(nativeContext, show);
    }

    public boolean shouldShowFaceImage() {
        return nativeShouldShowFace(nativeContext);
    }

    public void setShowFaceImage(boolean showFaceImage) {
        nativeSetShowFace(nativeContext, showFaceImage);
    }

    public boolean shouldShowFullDocument() {
        return nativeShouldShowFullDocument(nativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the Parcel constructor: detector ordinal, then
        // full-document flag, then face flag.
        dest.writeInt(nativeGetDetectorType(nativeContext));
        dest.writeByte((byte) (nativeShouldShowFullDocument(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldShowFace(nativeContext) ? 1 : 0));
    }

    private DocumentFaceRecognizerSettings(Parcel src) {
        nativeContext = nativeConstruct();
        nativeSetDetectorType(nativeContext, src.readInt());
        // Only a byte equal to 1 reads as true; any other byte value reads as false.
        nativeSetShowFullDocument(nativeContext, src.readByte() == 1);
        nativeSetShowFace(nativeContext, src.readByte() == 1);
    }

    public static final Parcelable.Creator<DocumentFaceRecognizerSettings> CREATOR = new Parcelable.Creator<DocumentFaceRecognizerSettings>() {
        @Override
        public DocumentFaceRecognizerSettings createFromParcel(Parcel in) {
            return new DocumentFaceRecognizerSettings(in);
        }

        @Override
        public DocumentFaceRecognizerSettings[] newArray(int size) {
            return new DocumentFaceRecognizerSettings[size];
        }
    };

    private static native long nativeConstruct();

    private static native int nativeGetDetectorType(long nativeContext);

    private static native void nativeSetDetectorType(long nativeContext, int detectorType);

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);
    private static native boolean nativeShouldShowFullDocument(long nativeContext);

    private static native boolean nativeShouldShowFace(long nativeContext);
    private static native void nativeSetShowFace(long nativeContext, boolean showFace);
}
