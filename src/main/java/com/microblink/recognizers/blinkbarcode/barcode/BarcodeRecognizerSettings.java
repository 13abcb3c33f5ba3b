package com.microblink.recognizers.blinkbarcode.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * <p>Settings for barcode recognition.</p>
 */
public class BarcodeRecognizerSettings extends RecognizerSettings {

    /**
     * Each instance owns a native settings object created here; every getter and setter goes
     * through its handle.
     */
    public BarcodeRecognizerSettings() {
        nativeHandle = nativeConstruct();
    }

    /**
     * Is scanning for Aztec enabled
     *
     * @return true if scanning for Aztec is enabled
     */
    public boolean shouldScanAztecCode() {
        return nativeShouldScanAztecCode(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for Aztec.
     *
     * @param scanAztecCode enable/disable scanning for Aztec
     */
    public void setScanAztecCode(boolean scanAztecCode) {
        nativeSetScanAztecCode(nativeHandle, scanAztecCode);
    }

    /**
     * Is scanning for Code128 enabled
     *
     * @return true if scanning for Code128 is enabled
     */
    public boolean shouldScanCode128() {
        return nativeShouldScanCode128(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for Code128.
     *
     * @param scanCode128Code enable/disable scanning for Code128
     */
    public void setScanCode128(boolean scanCode128Code) {
        nativeSetScanCode128(nativeHandle, scanCode128Code);
    }

    /**
     * Is scanning for Code39 enabled
     *
     * @return true if scanning for Code39 is enabled
     */
    public boolean shouldScanCode39() {
        return nativeShouldScanCode39(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for Code39.
     *
     * @param scanCode39Code enable/disable scanning for Code39
     */
    public void setScanCode39(boolean scanCode39Code) {
        nativeSetScanCode39(nativeHandle, scanCode39Code);
    }

    /**
     * Is scanning for data matrix enabled
     *
     * @return true if scanning for data matrix is enabled
     */
    public boolean shouldScanDataMatrixCode() {
        return nativeShouldScanDataMatrixCode(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for data matrix.
     *
     * @param scanDataMatrixCode enable/disable scanning for data matrix
     */
    public void setScanDataMatrixCode(boolean scanDataMatrixCode) {
        nativeSetScanDataMatrixCode(nativeHandle, scanDataMatrixCode);
    }

    /**
     * Is scanning for EAN13Code code enabled
     *
     * @return true if scanning for EAN13Code is enabled
     */
    public boolean shouldScanEAN13Code() {
        return nativeShouldScanEAN13Code(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for EAN13 code.
     *
     * @param scanEAN13Code enable/disable scanning for EAN13 code
     */
    public void setScanEAN13Code(boolean scanEAN13Code) {
        nativeSetScanEAN13Code(nativeHandle, scanEAN13Code);
    }

    /**
     * Is scanning for EAN8 code enabled
     *
     * @return true if scanning for EAN8 is enabled
     */
    public boolean shouldScanEAN8Code() {
        return nativeShouldScanEAN8Code(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for EAN8 code.
     *
     * @param scanEAN8Code enable/disable scanning for EAN8 code
     */
    public void setScanEAN8Code(boolean scanEAN8Code) {
        nativeSetScanEAN8Code(nativeHandle, scanEAN8Code);
    }

    /**
     * Is scanning for ITF Code enabled
     *
     * @return true if scanning for ITF Code is enabled
     */
    public boolean shouldScanITFCode() {
        return nativeShouldScanITFCode(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for ITF code.
     *
     * @param scanITFCode enable/disable scanning for ITF code
     */
    public void setScanITFCode(boolean scanITFCode) {
        nativeSetScanITFCode(nativeHandle, scanITFCode);
    }

    /**
     * Is scanning for QR code enabled
     *
     * @return true if scanning for QR code is enabled
     */
    public boolean shouldScanQRCode() {
        return nativeShouldScanQRCode(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for QR code.
     *
     * @param scanQRCode enable/disable scanning for QR code
     */
    public void setScanQRCode(boolean scanQRCode) {
        nativeSetScanQRCode(nativeHandle, scanQRCode);
    }

    /**
     * Is scanning for UPCACode enabled
     *
     * @return true if scanning for UPCA code is enabled
     */
    public boolean shouldScanUPCACode() {
        return nativeShouldScanUPCACode(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for UPCA code.
     *
     * @param scanUPCACode enable/disable scanning for UPCA code
     */
    public void setScanUPCACode(boolean scanUPCACode) {
        nativeSetScanUPCACode(nativeHandle, scanUPCACode);
    }

    /**
     * Is scanning for UPCECode enabled
     *
     * @return true if scanning for UPCE code is enabled
     */
    public boolean shouldScanUPCECode() {
        return nativeShouldScanUPCECode(nativeHandle);
    }

    /**
     * Specifies whether you want to enable scanning for UPCE code.
     *
     * @param scanUPCECode enable/disable scanning for UPCE code
     */
    public void setScanUPCECode(boolean scanUPCECode) {
        nativeSetScanUPCECode(nativeHandle, scanUPCECode);
    }

    /**
     * Is Inversed scanning mode enabled.
     *
     * @return true if inverse scan mode is enabled, false otherwise.
     */
    public boolean isInverseScanMode() {
        return nativeIsInverseScanMode(nativeHandle);
    }

    /**
     * Set inverse scanning. When enabled, inversed barcodes will be scanned.
     *
     * @param inverseScanning new value for inverse scanning mode
     */
    public void setInverseScanning(boolean inverseScanning) {
        nativeSetInverseScanning(nativeHandle, inverseScanning);
    }

    /**
     * Is Slow & thorough scan enabled.
     *
     * @return true if this mode is ON. False otherwise.
     */
    public boolean isSlowThoroughScan() {
        return nativeIsSlowThoroughScan(nativeHandle);
    }

    /**
     * Enables or disables slow and thorough scanning.
     *
     * @param slowThoroughScan new value for this property
     */
    public void setSlowThoroughScan(boolean slowThoroughScan) {
        nativeSetSlowThoroughScan(nativeHandle, slowThoroughScan);
    }

    public void setLicenseKey(@NonNull String licenseKey) {
        nativeSetLicenseKey(nativeHandle, licenseKey);
    }

    @Nullable
    public String getLicenseKey() {
        return nativeGetLicenseKey(nativeHandle);
    }

    /**
     * Field order must match writeToParcel exactly: the inverse and slow flags, then the twelve
     * symbologies in the same sequence, then the license key. Changing one side without the other
     * shifts every later value.
     */
    private BarcodeRecognizerSettings(Parcel parcel) {
        super();
        this.nativeHandle = nativeConstruct();

        // Each flag is one byte, and only 1 counts as true.
        nativeSetInverseScanning(nativeHandle, parcel.readByte() == 1);
        nativeSetSlowThoroughScan(nativeHandle, parcel.readByte() == 1);
        nativeSetScanAztecCode(nativeHandle, parcel.readByte() == 1);
        nativeSetScanCode128(nativeHandle, parcel.readByte() == 1);
        nativeSetScanCode39(nativeHandle, parcel.readByte() == 1);
        nativeSetScanDataMatrixCode(nativeHandle, parcel.readByte() == 1);
        nativeSetScanEAN13Code(nativeHandle, parcel.readByte() == 1);
        nativeSetScanEAN8Code(nativeHandle, parcel.readByte() == 1);
        nativeSetScanITFCode(nativeHandle, parcel.readByte() == 1);
        nativeSetScanQRCode(nativeHandle, parcel.readByte() == 1);
        nativeSetScanUPCACode(nativeHandle, parcel.readByte() == 1);
        nativeSetScanUPCECode(nativeHandle, parcel.readByte() == 1);

        // The license key is the last field in the parcel.
        nativeSetLicenseKey(nativeHandle, parcel.readString());
    }

    public static final Parcelable.Creator<BarcodeRecognizerSettings> CREATOR = new Parcelable.Creator<BarcodeRecognizerSettings>() {
        @Override
        public final BarcodeRecognizerSettings createFromParcel(Parcel source) {
            return new BarcodeRecognizerSettings(source);
        }

        @Override
        public final BarcodeRecognizerSettings[] newArray(int size) {
            return new BarcodeRecognizerSettings[size];
        }
    };

    /**
     * Flags are written as single bytes of 1 or 0, in the order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inverse and slow thorough flags come first, ahead of the symbology flags.
        dest.writeByte(nativeIsInverseScanMode(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeIsSlowThoroughScan(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanAztecCode(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanCode128(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanCode39(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanDataMatrixCode(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanEAN13Code(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanEAN8Code(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanITFCode(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanQRCode(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanUPCACode(nativeHandle) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldScanUPCECode(nativeHandle) ? (byte) 1 : (byte) 0);

        // The license key goes last; the parcel constructor reads it after all twelve flags.
        dest.writeString(nativeGetLicenseKey(nativeHandle));
    }

    // native methods
    private static native long nativeConstruct();
    private static native boolean nativeIsInverseScanMode(long nativeHandle);
    private static native void nativeSetInverseScanning(long nativeHandle, boolean inverseScanning);
    private static native boolean nativeShouldScanEAN13Code(long nativeHandle);
    private static native void nativeSetScanEAN13Code(long nativeHandle, boolean shouldScanEAN13Code);
    private static native boolean nativeShouldScanEAN8Code(long nativeHandle);
    private static native void nativeSetScanEAN8Code(long nativeHandle, boolean shouldScanEAN8Code);
    private static native boolean nativeShouldScanAztecCode(long nativeHandle);
    private static native void nativeSetScanAztecCode(long nativeHandle, boolean shouldScanAztecCode);
    private static native boolean nativeShouldScanQRCode(long nativeHandle);
    private static native void nativeSetScanQRCode(long nativeHandle, boolean shouldScanQRCode);
    private static native boolean nativeShouldScanCode128(long nativeHandle);
    private static native void nativeSetScanCode128(long nativeHandle, boolean shouldScanCode128);
    private static native boolean nativeShouldScanCode39(long nativeHandle);
    private static native void nativeSetScanCode39(long nativeHandle, boolean shouldScanCode39);
    private static native boolean nativeShouldScanDataMatrixCode(long nativeHandle);
    private static native void nativeSetScanDataMatrixCode(long nativeHandle, boolean shouldScanDataMatrixCode);
    private static native boolean nativeShouldScanUPCACode(long nativeHandle);
    private static native void nativeSetScanUPCACode(long nativeHandle, boolean shouldScanUPCACode);
    private static native boolean nativeShouldScanUPCECode(long nativeHandle);
    private static native void nativeSetScanUPCECode(long nativeHandle, boolean shouldScanUPCECode);
    private static native boolean nativeShouldScanITFCode(long nativeHandle);
    private static native void nativeSetScanITFCode(long nativeHandle, boolean shouldScanITFCode);
    private static native boolean nativeIsSlowThoroughScan(long nativeHandle);
    private static native void nativeSetSlowThoroughScan(long nativeHandle, boolean slowThoroughScan);

    private static native void nativeSetLicenseKey(long nativeHandle, String licenseKey);
    private static native String nativeGetLicenseKey(long nativeHandle);

}
