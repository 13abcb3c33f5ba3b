package com.microblink.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a scan screen shows the text OCR reads while it scans: as a row of dots, one per character,
 * or as the characters themselves. Parcelable, so that it can travel in an Intent extra.
 */
public enum ShowOcrResultMode implements Parcelable {
    ANIMATED_DOTS,
    STATIC_CHARS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<ShowOcrResultMode> CREATOR = new Creator<ShowOcrResultMode>() {
        @Override
        public ShowOcrResultMode createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public ShowOcrResultMode[] newArray(int size) {
            return new ShowOcrResultMode[size];
        }
    };
}
