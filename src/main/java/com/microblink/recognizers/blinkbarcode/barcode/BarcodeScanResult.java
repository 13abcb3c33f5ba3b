package com.microblink.recognizers.blinkbarcode.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkbarcode.BarcodeType;
import com.microblink.results.barcode.BarcodeDetailedData;

public class BarcodeScanResult extends BaseRecognitionResult {

    /**
     * Called from native code.
     *
     * @param nativeHandle handle to native scan result
     */
    @Keep
    public BarcodeScanResult(final long nativeHandle, final boolean cloned, final boolean hasUIImage) {
        super(nativeHandle, cloned, hasUIImage);
    }

    protected BarcodeScanResult(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<BarcodeScanResult> CREATOR = new Parcelable.Creator<BarcodeScanResult>() {
        @Override
        public final BarcodeScanResult[] newArray(int size) {
            return new BarcodeScanResult[size];
        }

        @Override
        public final BarcodeScanResult createFromParcel(Parcel parcel) {
            return new BarcodeScanResult(parcel);
        }
    };

    /**
     * Get type of barcode
     *
     * @return Type of barcode.
     */
    @NonNull
    public BarcodeType getBarcodeType() {
        // The stored int is used as an ordinal into BarcodeType; a missing value gives 0, the
        // first constant.
        int bt = getResultHolder().getInt("BarcodeFormat", 0);
        // Indexes past the end of the enum map to NONE instead of throwing. Negative values are
        // not checked and would throw. Reordering the enum changes how every stored value maps.
        return bt < BarcodeType.values().length
                ? BarcodeType.values()[bt]
                : BarcodeType.NONE;
    }

    /**
     * Get string data from barcode
     *
     * @return Data extracted from barcode, null if failed to extract.
     */
    @Nullable
    public String getStringData() {
        return getResultHolder().getString("BarcodeData");
    }

    /**
     * Get extended string data from barcode
     *
     * @return Data extracted from barcode extension, null if failed to extract.
     */
    @Nullable
    public String getExtendedStringData() {
        // Data from an extension part of the barcode, when there is one; null otherwise.
        return getResultHolder().getString("BarcodeExtendedData");
    }

    /**
     * Get raw data
     *
     * @return raw data from barcode
     */
    @Nullable
    public BarcodeDetailedData getRawData() {
        // Parcelable detail of the main barcode data, stored under "RawBarcodeData"; null when
        // absent.
        return getResultHolder().getParcelable("RawBarcodeData");
    }

    /**
     * Get raw data from extended barcode part, if one exists
     *
     * @return raw data from extended barcode part
     */
    @Nullable
    public BarcodeDetailedData getExtendedRawData() {
        return getResultHolder().getParcelable("RawBarcodeExtendedData");
    }

    /**
     * Returns the decoded text and so may return null.
     */
    @Override
    public String toString() {
        return getStringData();
    }
    
    @Override
    public String getTitle() {
        return "Barcode scan result";
    }
}
