/*
 * Holds a license key in a native settings object reached through nativeHandle and carries it
 * across a Parcel. Both constructors first create the native object and then set the key. The
 * getter, the setter and writeToParcel all go through that same handle. The parcel form is the key
 * as a single string, which the private Parcel constructor reads back.
 */
package com.microblink.recognizers.blinkbarcode.aztec;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for scanning Aztec barcodes.
 */
@Deprecated
public class AztecRecognizerSettings extends RecognizerSettings {

    /**
     * Required constructor argument
     * @param licenseKey license key (required)
     */
    public AztecRecognizerSettings(@NonNull String licenseKey) {
        nativeHandle = nativeConstruct();

        // A null key is rejected with IllegalArgumentException before it reaches the native
        // setter.
        if (licenseKey == null) {
            throw new IllegalArgumentException("Constructor argument license key is required and must not be null");
        }
        nativeSetLicenseKey(nativeHandle, licenseKey);
    }

    public void setLicenseKey(@NonNull String licenseKey) {
        nativeSetLicenseKey(nativeHandle, licenseKey);
    }
    
    @Nullable
    public String getLicenseKey() {
        return nativeGetLicenseKey(nativeHandle);
    }
    
    private AztecRecognizerSettings(Parcel parcel) {
        this.nativeHandle = nativeConstruct();

        // Reads the single string written by writeToParcel; any added field must be written and
        // read in the same order.
        nativeSetLicenseKey(nativeHandle, parcel.readString());
    }

    /**
     * Android rebuilds instances from a Parcel through this creator, which calls the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AztecRecognizerSettings> CREATOR = new Parcelable.Creator<AztecRecognizerSettings>() {
        @Override
        public final AztecRecognizerSettings createFromParcel(Parcel source) {
            return new AztecRecognizerSettings(source);
        }

        @Override
        public final AztecRecognizerSettings[] newArray(int size) {
            return new AztecRecognizerSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the key is written, so no other native state is carried across the parcel.
        dest.writeString(nativeGetLicenseKey(nativeHandle));
    }

    // native methods
    private static native long nativeConstruct();
    private static native String nativeGetLicenseKey(long nativeHandle);
    private static native void nativeSetLicenseKey(long nativeHandle, String licenseKey);

}
