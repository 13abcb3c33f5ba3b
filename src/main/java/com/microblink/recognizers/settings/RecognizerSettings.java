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
     * Name under which a result holds the face image of the recognizer with the given name.
     */
    protected static String buildFaceImageName(String recognizerName) {
        return recognizerName + ".Face";
    }

    /**
     * Name under which a result holds the image of the whole document of the recognizer with the
     * given name.
     */
    protected static String buildFullDocumentImageName(String recognizerName) {
        return recognizerName + ".FullDocument";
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
