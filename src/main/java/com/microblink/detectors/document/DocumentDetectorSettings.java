/*
 * Configures a document detector with one or more document specifications and a stable-detection
 * threshold, both stored in a native settings object created by nativeConstruct. The
 * specifications array is kept in Java, and only their native handles are passed to
 * nativeSetDocuments. The threshold lives only in native code and is read back on demand.
 * Parceling writes the threshold, the count and the typed specifications, and the Parcel
 * constructor rebuilds a new native object from them in the same order.
 */
package com.microblink.detectors.document;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.microblink.detectors.DetectorSettings;
import com.microblink.secured.SecurityGuard;

/**
 * Settings for document detector.
 */

public class DocumentDetectorSettings extends DetectorSettings {

    /**
     * Java-side specification objects whose native handles were handed to native code;
     * writeToParcel serializes from this array.
     */
    private DocumentSpecification[] documents;

    /**
     * Constructs document detector settings with provided document specifications.
     * @param documentSpecifications an array of document specifications.
     */
    public DocumentDetectorSettings(@NonNull @Size(min = 1) DocumentSpecification[] documentSpecifications) {
        // The native object must exist before setDocumentSpecifications, which passes
        // nativeContext to nativeSetDocuments.
        this.nativeContext = nativeConstruct();
        setDocumentSpecifications(documentSpecifications);
    }

    /**
     * Sets the minimum number of consecutive stable detections required for triggering the successful
     * detection event.
     */
    public void setNumStableDetectionsThreshold(@IntRange(from = 1) int minNumStableDetections) {
        // Values below 1 throw before native code is touched.
        if(minNumStableDetections <= 0) {
            throw new IllegalArgumentException("Minimum number of stable detections cannot be less than 1");
        }
        nativeSetNumStableDetectionsThreshold(nativeContext, minNumStableDetections);
    }

    /**
     * Gets currently used number of stable detections required for triggering the successful detection event.
     */
    public int getNumStableDetectionsThreshold() {
        return nativeGetNumStableDetectionsThreshold(nativeContext);
    }


    /**
     * Set the document specifications to be used for document detection.
     * @param documentSpecifications array of document specifications which should be used
     */
    public void setDocumentSpecifications(@NonNull @Size(min = 1) DocumentSpecification[] documentSpecifications) {
        if(documentSpecifications == null || documentSpecifications.length == 0) {
            throw new IllegalArgumentException("Documents array must contain at least one element!");
        }
        this.documents = documentSpecifications;

        // Collects each specification's native handle in array order, e.g. two specifications give
        // a two-element long array.
        long[] nativeObjectArray = new long[documentSpecifications.length];
        for(int i = 0; i < documentSpecifications.length; i++) {
            nativeObjectArray[i] = documentSpecifications[i].nativeContext;
        }

        nativeSetDocuments(nativeContext, nativeObjectArray);
    }

    // Parcelable implementation starts here.

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The threshold is read from native code because no Java field holds it; the count written
        // next lets the reader size its array before readTypedArray.
        dest.writeInt(nativeGetNumStableDetectionsThreshold(nativeContext));
        dest.writeInt(this.documents.length);
        dest.writeTypedArray(this.documents, 0);
    }

    public static final Parcelable.Creator<DocumentDetectorSettings> CREATOR = new Parcelable.Creator<DocumentDetectorSettings>() {
        @Override
        public DocumentDetectorSettings createFromParcel(Parcel source) {
            return new DocumentDetectorSettings(source);
        }

        @Override
        public DocumentDetectorSettings[] newArray(int size) {
            return new DocumentDetectorSettings[size];
        }
    };

    protected DocumentDetectorSettings(Parcel in) {
        SecurityGuard.verify();
        // Builds a new native object rather than reusing any handle, then replays the threshold
        // and the documents; the reads follow writeToParcel's order: threshold, count, array.
        this.nativeContext = nativeConstruct();
        nativeSetNumStableDetectionsThreshold(nativeContext, in.readInt());
        this.documents = new DocumentSpecification[in.readInt()];
        in.readTypedArray(this.documents, DocumentSpecification.CREATOR);
        long[] nativeObjectArray = new long[documents.length];
        for(int i = 0; i < documents.length; i++) {
            nativeObjectArray[i] = documents[i].nativeContext;
        }

        nativeSetDocuments(nativeContext, nativeObjectArray);
    }

    private static native void nativeSetDocuments(long nativeContext, long[] nativeObjectArray);
    private static native void nativeSetNumStableDetectionsThreshold(long nativeContext, int minNumStableDetections);
    private static native int nativeGetNumStableDetectionsThreshold(long nativeContext);
    private static native long nativeConstruct();
}
