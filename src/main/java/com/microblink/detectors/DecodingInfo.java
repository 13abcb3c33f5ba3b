/*
 * Wraps a native decoding-info object, held through a long handle, that tells one named decoder
 * where in a frame its object lies and how high to dewarp it. The public constructor and the
 * Parcel constructor each create a new native object through nativeConstruct, while the handle
 * constructor adopts an existing one. Parceling reads position, dewarp height and name back from
 * native memory and rebuilds a new native object on the receiving side. finalize releases any
 * nonzero handle.
 */
package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.microblink.geometry.Rectangle;
import com.microblink.secured.SecurityGuard;

/**
 * Encapsulates decoding information that tells a single decoder where in the image the object to decode is located.
 */
public class DecodingInfo implements Parcelable {

    /**
     * Zero means no native object is held, which finalize checks before destroying.
     */
    private long nativeContext = 0;

    /**
     * Adopts the handle as is; finalize will destroy it when it is nonzero.
     */
    public DecodingInfo(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    /**
     * Creates new instance of <code>DecodingInfo</code>
     * @param position location of barcode in video frame
     * @param dewarpHeight height of dewarped barcode image
     * @param decoderName name of decoder which should handle this barcode.
     */
    public DecodingInfo(@NonNull Rectangle position, @IntRange(from = 1) int dewarpHeight, @NonNull String decoderName) {
        SecurityGuard.verify();
        if(position == null) {
            throw new NullPointerException("Position cannot be null");
        }
        // Zero or negative heights are rejected before any native object is created.
        if (dewarpHeight <= 0) {
            throw new IllegalArgumentException("Dewarp height must be a positive integer!");
        }

        nativeContext = nativeConstruct(position.getX(), position.getY(), position.getWidth(), position.getHeight(), dewarpHeight, decoderName);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if(nativeContext != 0) {
            nativeDestruct(nativeContext);
        }
    }


    public long getNativeContext() {
        return nativeContext;
    }

    // helper Parcelable stuff from here on

    protected DecodingInfo(Parcel in) {
        SecurityGuard.verify();
        // Reads the four floats as x, y, width and height, matching nativeConstruct's arguments;
        // the reads must follow writeToParcel's order: floats, int, then string.
        float[] position = new float[4];
        in.readFloatArray(position);
        int dewarpHeight = in.readInt();
        String decoderName = in.readString();


        nativeContext = nativeConstruct(position[0], position[1], position[2], position[3], dewarpHeight, decoderName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        float[] position = new float[4];
        // Values come from the native object rather than Java fields.
        nativeGetPosition(nativeContext, position);

        dest.writeFloatArray(position);
        dest.writeInt(nativeGetDewarpHeight(nativeContext));
        dest.writeString(nativeGetName(nativeContext));
    }

    public static final Creator<DecodingInfo> CREATOR = new Creator<DecodingInfo>() {
        @Override
        public DecodingInfo createFromParcel(Parcel in) {
            return new DecodingInfo(in);
        }

        @Override
        public DecodingInfo[] newArray(int size) {
            return new DecodingInfo[size];
        }
    };

    // native methods
    private static native long nativeConstruct(float xStart, float yStart, float width, float height, int preferableDewarpHeight, String decoderName);
    private static native void nativeDestruct(long context);
    private static native void nativeGetPosition(long context, float[] output);
    private static native int nativeGetDewarpHeight(long context);
    private static native String nativeGetName(long context);
}
