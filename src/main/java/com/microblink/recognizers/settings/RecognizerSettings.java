package com.microblink.recognizers.settings;

import android.os.Parcelable;

import com.microblink.secured.SecurityGuard;

/**
 * Base of every recognizer's settings; the settings live in a native object reached through
 * nativeContext, which each subclass creates.
 */
public abstract class RecognizerSettings implements Parcelable {

    /** Pointer to the native settings object; 0 until the subclass creates it. */
    protected long nativeContext = 0;

    /**
     * Every settings object passes this check before its subclass creates the native object.
     */
    protected RecognizerSettings() {
        SecurityGuard.verify();
    }

    /**
     * Whether the recognizer works only in landscape; a recognizer that does overrides this.
     */
    public boolean requiresLandscapeMode() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
