package com.microblink.geometry;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A rectangle in coordinates relative to the camera frame (0 to 1), such as a scanning region.
 */
public class Rectangle implements Parcelable {

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * @return the same rectangle as left, top, right and bottom
     */
    public RectF toRectF() {
        return new RectF(x, y, x + width, y + height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    public static final Creator<Rectangle> CREATOR = new Creator<Rectangle>() {
        @Override
        public Rectangle createFromParcel(Parcel source) {
            return new Rectangle(source.readFloat(), source.readFloat(), source.readFloat(), source.readFloat());
        }

        @Override
        public Rectangle[] newArray(int size) {
            return new Rectangle[size];
        }
    };
}
