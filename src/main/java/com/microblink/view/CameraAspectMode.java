package com.microblink.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the camera preview fills the recognizer view. Parcelable, so that it can travel in an Intent extra.
 */
public enum CameraAspectMode implements Parcelable {
    ASPECT_FILL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<CameraAspectMode> CREATOR = new Creator<CameraAspectMode>() {
        @Override
        public CameraAspectMode createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public CameraAspectMode[] newArray(int size) {
            return new CameraAspectMode[size];
        }
    };
}
