package com.microblink.results.ocr;

/**
 * The text OCR has read so far in the scanning region, as the recognizer reports it while it
 * scans.
 */
public class OcrResult {

    private final String text;

    public OcrResult(String text) {
        this.text = text;
    }

    /**
     * @return the text read, one char per recognised character
     */
    @Override
    public String toString() {
        return text;
    }
}
