package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The camera video resolution asked for. Parcelable, so that it can travel in an Intent extra.
 */
public enum VideoResolutionPreset implements Parcelable {
    VIDEO_RESOLUTION_DEFAULT;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoResolutionPreset> CREATOR = new Creator<VideoResolutionPreset>() {
        @Override
        public VideoResolutionPreset createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public VideoResolutionPreset[] newArray(int size) {
            return new VideoResolutionPreset[size];
        }
    };
}
