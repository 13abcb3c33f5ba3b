/*
 * Settings for the BlinkInput recognizer. Every instance, whether built directly or restored from
 * a Parcel, gets its own fresh native settings object from nativeConstruct, and all other
 * behaviour comes from SegmentRecognizerSettings.
 */
package com.microblink.recognizers.blinkinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.segment.SegmentRecognizerSettings;

public class BlinkInputRecognizerSettings extends SegmentRecognizerSettings {

    /**
     * Construct the input recognizer settings
     */
    public BlinkInputRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    /**
     * Returns a handle to a newly created native settings object, which the constructors store in
     * nativeContext.
     */
    private static native long nativeConstruct();

    private BlinkInputRecognizerSettings(Parcel in) {
        // nativeContext is assigned before the parent's initFromParcel reads the parcel, so that
        // call runs on this instance's new native object.
        this.nativeContext = nativeConstruct();
        super.initFromParcel(in);
    }

    public static final Parcelable.Creator<BlinkInputRecognizerSettings> CREATOR = new Parcelable.Creator<BlinkInputRecognizerSettings>() {
        public BlinkInputRecognizerSettings createFromParcel(Parcel in) {
            return new BlinkInputRecognizerSettings(in);
        }
        public BlinkInputRecognizerSettings[] newArray(int size) {
            return new BlinkInputRecognizerSettings[size];
        }
    };
}
