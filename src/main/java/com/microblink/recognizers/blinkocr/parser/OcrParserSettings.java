package com.microblink.recognizers.blinkocr.parser;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.microblink.secured.SecurityGuard;

/**
 * Base class for all OCR parsers.
 */
public abstract class OcrParserSettings implements Parcelable {

    /** Pointer to native parser settings */
    protected long nativeHandle = 0;

    /**
     * Every parser settings object passes this check before any native state is created.
     */
    protected OcrParserSettings() {
        SecurityGuard.verify();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // nativeHandle 0 means no native settings object exists, so there is nothing to release; a
        // nonzero handle is freed exactly once, when this object is collected.
        if (nativeHandle != 0) {
            nativeDestruct(nativeHandle);
        }
    }

    private static native void nativeDestruct(long instanceHandle);

    /**
     * Internal use only!
     * @return pointer to internal instance on the native side.
     */
    public long getNativeContext() {
        return nativeHandle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @CallSuper
    public void writeToParcel(Parcel parcel, int i) {
        // One byte, 1 or 0, holds the required flag; readFromParcel must read the same byte in the
        // same order, and subclasses call this first before writing their own fields.
        parcel.writeByte((byte) (nativeIsRequired(nativeHandle) ?  1 : 0));
    }


    @CallSuper
    protected final void readFromParcel(Parcel in) {
        // Any byte other than 1 reads as not required. nativeHandle must already point to native
        // settings before this runs.
        nativeSetRequired(nativeHandle, in.readByte() == 1);
    }

    /**
     * This option specifies whether this parser is required to successfully parse OCR result.
     * @param required true if you want this parsers success to be required for successful OCR result parsing.
     */
    public void setRequired(boolean required) {
        nativeSetRequired(nativeHandle, required);
    }

    /**
     * Reports whether this parser is set to be required to successfully parse OCR result.
     * @return true if success of this parser is required for successful OCR result parsing.
     */
    public boolean isRequired() {
        return nativeIsRequired(nativeHandle);
    }

    /**
     * Internal method, used for parser priority resolution.
     * @return the parser priority.
     */
    public int getPriority() {
        return nativeGetPriority(nativeHandle);
    }

    private static native void nativeSetRequired(long instanceHandle, boolean required);
    private static native boolean nativeIsRequired(long instanceHandle);
    private static native int nativeGetPriority(long instanceHandle);
}
