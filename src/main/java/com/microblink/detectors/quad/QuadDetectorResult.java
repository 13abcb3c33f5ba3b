package com.microblink.detectors.quad;

import com.microblink.detectors.DetectorResult;
import com.microblink.view.recognition.DetectionStatus;

/**
 * A quadrilateral a detector found: four corners (upper left, upper right, lower right, lower
 * left) as x, y pairs relative to the frame (0 to 1).
 */
public class QuadDetectorResult extends DetectorResult {

    private final float[] corners;

    public QuadDetectorResult(DetectionStatus detectionStatus, float[] corners) {
        super(detectionStatus);
        this.corners = corners;
    }

    public float[] getCorners() {
        return corners;
    }
}
