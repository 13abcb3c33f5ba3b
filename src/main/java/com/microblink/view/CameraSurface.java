package com.microblink.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of surface the camera preview is drawn on. Parcelable, so that it can travel in an Intent extra.
 */
public enum CameraSurface implements Parcelable {
    SURFACE_DEFAULT;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<CameraSurface> CREATOR = new Creator<CameraSurface>() {
        @Override
        public CameraSurface createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public CameraSurface[] newArray(int size) {
            return new CameraSurface[size];
        }
    };
}
