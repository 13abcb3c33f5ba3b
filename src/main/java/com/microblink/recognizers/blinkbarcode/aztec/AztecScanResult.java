package com.microblink.recognizers.blinkbarcode.aztec;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.geometry.Quadrilateral;
import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Result of scanning an Aztec barcode.
 */
@Deprecated
public class AztecScanResult extends BaseRecognitionResult {

    /**
     * Called from native code.
     *
     * @param nativeHandle handle to native scan result
     */
    @Keep
    public AztecScanResult(final long nativeHandle, final boolean cloned, final boolean hasUIImage) {
        super(nativeHandle, cloned, hasUIImage);
    }

    protected AztecScanResult(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<AztecScanResult> CREATOR = new Parcelable.Creator<AztecScanResult>() {
        @Override
        public final AztecScanResult[] newArray(int size) {
            return new AztecScanResult[size];
        }

        @Override
        public final AztecScanResult createFromParcel(Parcel parcel) {
            return new AztecScanResult(parcel);
        }
    };

    /**
     * Get string data from Aztec barcode
     *
     * @return Data extracted from Aztec, null if failed to extract.
     */
    @Nullable
    public String getStringData() {
        // Reads the decoded text stored under "BarcodeData" in the result holder; null when
        // nothing was decoded.
        return getResultHolder().getString("BarcodeData");
    }

    /**
     * Is this Aztec scan result "uncertain".
     *
     * @return true if this scan result is uncertain
     */
    public boolean isUncertain() {
        // Defaults to false when the native result stored no "uncertain" flag.
        return getResultHolder().getBoolean("uncertain", false);
    }

    /**
     * Get position of Aztec barcode inside an image on which scanning was performed.
     *
     * @return location of Aztec as a quadrangle, null if it is unknown.
     */
    @Nullable
    public Quadrilateral getPositionOnImage() {
        // Corners of the barcode in the scanned image, stored under "BarcodeLocation"; null when
        // unknown.
        return getResultHolder().getParcelable("BarcodeLocation");
    }

    @Override
    public String getTitle() {
        return "Aztec Scan result";
    }

    /**
     * Returns the decoded text and so may return null.
     */
    @Override
    public String toString() {
        return getStringData();
    }
}
