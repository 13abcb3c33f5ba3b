package com.microblink.view.ocrResult;

import android.view.View;

import com.microblink.results.ocr.OcrResult;

/**
 * A view over the camera preview that shows what OCR has read so far.
 */
public interface IOcrResultView {

    /** @return the view to add over the camera preview */
    View getView();

    /** Shows this result in place of the one shown before. */
    void setOcrResult(OcrResult ocrResult);

    /** @param orientation Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE */
    void setHostActivityOrientation(int orientation);

    /** Shows nothing until the next result. */
    void clearOcrResults();
}
