/*
 * Wraps a recognizer result whose values live in a result holder and exposes the detection outcome
 * stored under "detectionResult" as a DetectorResult. Instances come either from a native
 * result-holder handle or from a Parcel through CREATOR, and both paths hand their input straight
 * to BaseRecognitionResult.
 */
package com.microblink.recognizers.blinkid.documentface;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorResult;
import com.microblink.recognizers.BaseRecognitionResult;

public class DocumentFaceRecognitionResult extends BaseRecognitionResult {

    @Keep
    public DocumentFaceRecognitionResult(long recognizerResultHolder, boolean empty, boolean subresult) {
        super(recognizerResultHolder, empty, subresult);
    }

    @Nullable
    public DetectorResult getDetectorResult() {
        return getResultHolder().getParcelable("detectionResult");
    }



    protected DocumentFaceRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DocumentFaceRecognitionResult> CREATOR = new Parcelable.Creator<DocumentFaceRecognitionResult>() {
        @Override
        public DocumentFaceRecognitionResult createFromParcel(Parcel in) {
            return new DocumentFaceRecognitionResult(in);
        }

        @Override
        public DocumentFaceRecognitionResult[] newArray(int size) {
            return new DocumentFaceRecognitionResult[size];
        }
    };


}
