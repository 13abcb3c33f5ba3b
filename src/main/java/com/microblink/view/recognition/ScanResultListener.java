package com.microblink.view.recognition;

import com.microblink.recognizers.RecognitionResults;

/**
 * Told, on the main thread, when a scan is done.
 */
public interface ScanResultListener {
    void onScanningDone(RecognitionResults results);
}
