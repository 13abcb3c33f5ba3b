/*
 * Extends the quad-with-size detection result with the screen orientation and measured aspect
 * ratio of a detected document. The @Keep constructor takes the orientation as an int ordinal and
 * maps it to the enum. Parceling appends the ordinal and the ratio after the superclass fields,
 * and the Parcel constructor reads them back in the same order.
 */
package com.microblink.detectors.document;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Size;

import com.microblink.detectors.quad.QuadDetectorWithSizeResult;

/**
 * Class which encapsulates the document detection result.
 */

public class DocumentDetectorResult extends QuadDetectorWithSizeResult {

    private ScreenOrientation screenOrientation;
    private double aspectRatio;

    @Keep
    public DocumentDetectorResult(int imageWidth, int imageHeight,
                                  @Size(9) float[] innerQuad,
                                  @Size(8) float[] outerQuad,
                                  @Size(8) float[] referencePointsQuad,
                                  float detectionSuccessRate,
                                  int screenOrientation,
                                  double aspectRatio) {
        super(imageWidth, imageHeight, innerQuad, outerQuad, referencePointsQuad, detectionSuccessRate);
        setScreenOrientation(screenOrientation);
        this.aspectRatio = aspectRatio;
    }

    /**
     * Returns the measured aspect ratio of the document.
     * @return measured aspect ratio of the document
     */
    public double getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Returns the screen orientation for which the result was computed.
     * @return screen orientation for which the result was computed
     */
    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public DocumentDetectorResult(Parcel in) {
        // Superclass fields must be read first, because writeToParcel writes them before the
        // orientation and ratio.
        super(in);
        setScreenOrientation(in.readInt());
        aspectRatio = in.readDouble();
    }

    private void setScreenOrientation(int screenOrientation) {
        // Maps an ordinal to the enum by index, e.g. 1 gives SCREEN_ORIENTATION_LANDSCAPE_RIGHT; a
        // value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        this.screenOrientation = ScreenOrientation.values()[screenOrientation];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.screenOrientation.ordinal());
        dest.writeDouble(this.aspectRatio);
    }

    public static final Parcelable.Creator<DocumentDetectorResult> CREATOR = new Parcelable.Creator<DocumentDetectorResult>() {
        public DocumentDetectorResult createFromParcel(Parcel in) {
            return new DocumentDetectorResult(in);
        }

        public DocumentDetectorResult[] newArray(int size) {
            return new DocumentDetectorResult[size];
        }
    };

    @Override
    public String toString() {
        return super.toString() + "; ScreenOrientation: " + screenOrientation.name() + "; AspectRatio: " + aspectRatio;
    }

    /**
     * Declaration order fixes the ordinals used by the int constructor argument and the parcel, so
     * reordering constants changes which orientation a stored number means.
     */
    public enum ScreenOrientation {
        SCREEN_ORIENTATION_PORTRAIT,
        SCREEN_ORIENTATION_LANDSCAPE_RIGHT,
        SCREEN_ORIENTATION_PORTRAIT_UPSIDE,
        SCREEN_ORIENTATION_LANDSCAPE_LEFT,
    }
}
