package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.microblink.detectors.DecodingInfo;
import com.microblink.recognizers.templating.TemplatingRecognizerSettings;

/**
 * Settings object used to configure MRTD recognition.
 */

public class MRTDRecognizerSettings extends TemplatingRecognizerSettings {

    /**
     * Name of the default decoding info set
     */
    public static final String kDefaultDecodingInfoSet = "defaultDecodingInfoSet";

    private static native long nativeConstruct();

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    private static native void nativeSetShowMRZ(long nativeContext, boolean showMRZ);

    private static native boolean nativeIsShowingMRZ(long nativeContext);

    private static native void nativeSetAllowUnparsedResults(long nativeContext, boolean allowUnparsedResults);

    private static native boolean nativeGetAllowUnparsedResults(long nativeContext);

    private static native void nativeSetAllowUnverifiedResults(long nativeContext, boolean allowUnverifiedResults);

    private static native boolean nativeGetAllowUnverifiedResults(long nativeContext);

    private static native void nativeSetDocumentClassifier(long nativeContext, MRTDDocumentClassifier documentClassifier);

    private static native void nativeDisposeDocumentClassifier(long nativeContext);

    private static native void nativeSetMRZFilter(long nativeContext, MRZFilter mrzFilter);

    private static native void nativeDisposeMRZFilter(long nativeContext);

    public static final String FULL_DOCUMENT_IMAGE = MRTDRecognizerSettings.buildFullDocumentImageName("MRZ");
    /**
     * Name of the MRZ image; it is built by hand from the "MRZ" prefix rather than through a
     * helper like the full document name.
     */
    public static final String MRZ_IMAGE = "MRZ" + ".MachineReadableZone";

    /**
     * Java references to the classifier and filter handed to native code; they are kept so the
     * objects can be parceled and so finalize knows whether native disposal is needed.
     */
    private MRTDDocumentClassifier documentClassifier;

    private MRZFilter mrzFilter;

    /**
     * Create settings object for MRTD recognition.
     */
    public MRTDRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    public void setAllowUnparsedResults(boolean allowUnparsedResults) {
        this.nativeSetAllowUnparsedResults(this.nativeContext, allowUnparsedResults);
    }

    public boolean getAllowUnparsedResults() {
        return this.nativeGetAllowUnparsedResults(this.nativeContext);
    }

    public void setAllowUnverifiedResults(boolean allowUnverifiedResults) {
        this.nativeSetAllowUnverifiedResults(this.nativeContext, allowUnverifiedResults);
    }

    public boolean getAllowUnverifiedResults() {
        return this.nativeGetAllowUnverifiedResults(this.nativeContext);
    }

    public void setShowMRZ(boolean showMRZ) {
        nativeSetShowMRZ(this.nativeContext, showMRZ);
    }

    public boolean isShowingMRZ() {
        return nativeIsShowingMRZ(this.nativeContext);
    }

    public void setShowFullDocument(boolean showFullDocument) {
        nativeSetShowFullDocument(this.nativeContext, showFullDocument);
    }

    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(this.nativeContext);
    }

    /**
     * <p>Set custom {@link DecodingInfo} objects under the default decoding info set.
     * If null is provided, the default decoding info set is removed.</p>
     *
     * @param infos {@link DecodingInfo} objects with custom initialization settings
     */
    public void setParserDecodingInfos(@Nullable @Size(min = 1L) final DecodingInfo[] infos) {
        // Null clears the whole default set instead of being passed on to the base class.
        if (infos == null) {
            super.removeParserDecodingInfoSet(kDefaultDecodingInfoSet);
        } else {
            super.setParserDecodingInfos(infos, kDefaultDecodingInfoSet);
        }
    }

    /**
     * <p>Set custom {@link DecodingInfo} objects under the given decoding info set name.</p>
     *
     * @param decodingInfos {@link DecodingInfo} objects with custom initialization settings
     * @param decodingInfoSetName name of the decoding info set
     */
    @Override
    public void setParserDecodingInfos(@NonNull @Size(min = 1L) final DecodingInfo[] decodingInfos, @NonNull final String decodingInfoSetName) {
        super.setParserDecodingInfos(decodingInfos, decodingInfoSetName);
    }

    /**
     * <p>Set document classifier for classifying MRTD documents.</p>
     *
     * @param documentClassifier document classifier to use for classifying scanned documents.
     *                           If null is provided, the document classifier is removed.
     */
    public void setDocumentClassifier(@Nullable MRTDDocumentClassifier documentClassifier) {
        this.documentClassifier = documentClassifier;
        // The field and the native side are updated together so that writeToParcel, which reads
        // the field, matches what native code uses.
        nativeSetDocumentClassifier(this.nativeContext, documentClassifier);
    }

    /**
     * <p>Set MRZ filter used to accept valid MRZ.</p>
     *
     * @param mrzFilter MRZ filter to use. If null is provided, the MRZ filter is removed.
     */
    public void setMRZFilter(@Nullable MRZFilter mrzFilter) {
        this.mrzFilter = mrzFilter;
        nativeSetMRZFilter(this.nativeContext, mrzFilter);
    }

    @Override
    protected void finalize() throws Throwable {
        // Native disposal runs only when a classifier was set, and the field is cleared so a
        // repeated call does not dispose twice.
        if (this.documentClassifier != null) {
            nativeDisposeDocumentClassifier(nativeContext);
            this.documentClassifier = null;
        }
        if (this.mrzFilter != null) {
            nativeDisposeMRZFilter(nativeContext);
            this.mrzFilter = null;
        }
        // The base finalize runs last, after the classifier and filter are released against
        // nativeContext.
        super.finalize();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is the base settings, the full document flag, the MRZ flag, the classifier,
        // the filter, allow unverified, then allow unparsed; the parcel constructor must read in
        // exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeByte(nativeIsShowingFullDocument(this.nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeIsShowingMRZ(this.nativeContext) ? (byte) 1 : (byte) 0);
        // The classifier and filter are written as Parcelables, so a null one is written as null
        // and reads back as null.
        dest.writeParcelable(documentClassifier, flags);
        dest.writeParcelable(mrzFilter, flags);
        dest.writeByte(this.nativeGetAllowUnverifiedResults(this.nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nativeGetAllowUnparsedResults(this.nativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Creates a new native object, then restores the base settings before the fields this class
     * writes after them.
     */
    private MRTDRecognizerSettings(Parcel in) {
        this.nativeContext = nativeConstruct();
        this.initFromParcel(in);
        setShowFullDocument(in.readByte() == 1);
        setShowMRZ(in.readByte() == 1);
        // This class's loader is used to rebuild the classifier and filter from the parcel.
        ClassLoader loader = getClass().getClassLoader();
        // document classifier
        this.documentClassifier = in.readParcelable(loader);
        // The native side must be given the rebuilt classifier, or it would keep the fresh default
        // even though the field is set.
        nativeSetDocumentClassifier(this.nativeContext, this.documentClassifier);
        // MRZ filter
        this.mrzFilter = in.readParcelable(loader);
        nativeSetMRZFilter(this.nativeContext, this.mrzFilter);
        // Unverified comes before unparsed here, matching the write order rather than the order
        // the setters are declared in.
        this.setAllowUnverifiedResults(in.readByte() == 1);
        this.setAllowUnparsedResults(in.readByte() == 1);
    }

    public static final Creator<MRTDRecognizerSettings> CREATOR = new Creator<MRTDRecognizerSettings>() {
        @Override
        public MRTDRecognizerSettings createFromParcel(Parcel in) {
            return new MRTDRecognizerSettings(in);
        }

        @Override
        public MRTDRecognizerSettings[] newArray(int size) {
            return new MRTDRecognizerSettings[size];
        }
    };
}
