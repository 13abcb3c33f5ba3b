package com.microblink.results.ocr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What OCR read in a frame: where each character was, as x, y pairs relative to the frame (0 to
 * 1).
 */
public class OcrResult implements Parcelable {

    private final float[] charPositions;

    public OcrResult(float[] charPositions) {
        this.charPositions = charPositions;
    }

    public float[] getCharPositions() {
        return charPositions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(charPositions);
    }

    public static final Creator<OcrResult> CREATOR = new Creator<OcrResult>() {
        @Override
        public OcrResult createFromParcel(Parcel source) {
            return new OcrResult(source.createFloatArray());
        }

        @Override
        public OcrResult[] newArray(int size) {
            return new OcrResult[size];
        }
    };
}
