package com.microblink.results.ocr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What OCR read so far: the text, and where each character was, as x, y pairs relative to the
 * frame (0 to 1).
 */
public class OcrResult implements Parcelable {

    private final String text;
    private final float[] charPositions;

    public OcrResult(String text, float[] charPositions) {
        this.text = text;
        this.charPositions = charPositions;
    }

    public float[] getCharPositions() {
        return charPositions;
    }

    /**
     * @return the text read, one char per recognised character
     */
    @Override
    public String toString() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeFloatArray(charPositions);
    }

    public static final Creator<OcrResult> CREATOR = new Creator<OcrResult>() {
        @Override
        public OcrResult createFromParcel(Parcel source) {
            return new OcrResult(source.readString(), source.createFloatArray());
        }

        @Override
        public OcrResult[] newArray(int size) {
            return new OcrResult[size];
        }
    };
}
