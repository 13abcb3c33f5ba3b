/*
 * Abstract base holding the native handle of detector settings; subclasses assign nativeContext,
 * and finalize destroys it when nonzero.
 */
package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.secured.SecurityGuard;

public abstract class DetectorSettings implements Parcelable {

    protected long nativeContext = 0;

    protected DetectorSettings() {
        SecurityGuard.verify();
    }

    public long getNativeContext() {
        return nativeContext;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if(nativeContext != 0) {
            nativeDestruct(nativeContext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so each subclass's parcel holds only the fields it writes itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    private static native void nativeDestruct(long nativeContext);
}
