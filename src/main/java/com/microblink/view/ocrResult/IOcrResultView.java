package com.microblink.view.ocrResult;

import android.view.View;

import com.microblink.results.ocr.OcrResult;

/**
 * A view over the camera preview that shows what OCR read.
 */
public interface IOcrResultView {

    View getView();

    /**
     * Shows the result along with those shown before.
     */
    void addOcrResult(OcrResult ocrResult);

    /**
     * @param hostOrientation Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE
     */
    void setHostActivityOrientation(int hostOrientation);

    void clearOcrResults();
}
