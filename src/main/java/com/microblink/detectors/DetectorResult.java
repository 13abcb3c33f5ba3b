/*
 * Base of the detector result types, holding only the detection status a subclass constructor sets
 * once.
 */
package com.microblink.detectors;

import com.microblink.view.recognition.DetectionStatus;

/**
 * What a detector found in a frame.
 */
public abstract class DetectorResult {

    private final DetectionStatus detectionStatus;

    protected DetectorResult(DetectionStatus detectionStatus) {
        this.detectionStatus = detectionStatus;
    }

    public DetectionStatus getDetectionStatus() {
        return detectionStatus;
    }
}
