package com.microblink.detectors.points;

import com.microblink.detectors.DetectorResult;
import com.microblink.view.recognition.DetectionStatus;

/**
 * Points a detector found, as x, y pairs relative to the frame (0 to 1).
 */
public class PointsDetectorResult extends DetectorResult {

    private final float[] points;

    public PointsDetectorResult(DetectionStatus detectionStatus, float[] points) {
        super(detectionStatus);
        this.points = points;
    }

    public float[] getPoints() {
        return points;
    }
}
