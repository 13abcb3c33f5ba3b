package com.microblink.metadata;

import com.microblink.detectors.DetectorResult;

/**
 * What a detector found in a frame; null when it found nothing.
 */
public class DetectionMetadata implements Metadata {

    private final DetectorResult detectionResult;

    public DetectionMetadata(DetectorResult detectionResult) {
        this.detectionResult = detectionResult;
    }

    public DetectorResult getDetectionResult() {
        return detectionResult;
    }
}
