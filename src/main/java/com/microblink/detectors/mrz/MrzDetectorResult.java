package com.microblink.detectors.mrz;

import com.microblink.detectors.points.PointsDetectorResult;
import com.microblink.detectors.quad.QuadDetectorResult;
import com.microblink.view.recognition.DetectionStatus;

/**
 * A machine readable zone a detector found: its corners, and the points found on its text.
 */
public class MrzDetectorResult extends QuadDetectorResult {

    private final PointsDetectorResult pointsDetectorResult;

    public MrzDetectorResult(DetectionStatus detectionStatus, float[] corners, PointsDetectorResult pointsDetectorResult) {
        super(detectionStatus, corners);
        this.pointsDetectorResult = pointsDetectorResult;
    }

    public PointsDetectorResult getPointsDetectorResult() {
        return pointsDetectorResult;
    }
}
