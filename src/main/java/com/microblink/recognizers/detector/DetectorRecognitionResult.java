package com.microblink.recognizers.detector;

import android.os.Parcel;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorResult;
import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;

/**
 * Result of the Detector recognition.
 */
public class DetectorRecognitionResult extends BlinkOCRRecognitionResult {

	/**
	 * Constructor for result construction from native code. Use getters to retrieve recognition results or getResultHolder().
	 *
	 * @param uid                   used to ensure uniqueness of this result
	 * @param resultParsed          flag indicating if parsing was done on this result.
	 * @param recognitionSuccessful flag indicating if recognition was successful
	 */
	@Keep
	public DetectorRecognitionResult(long uid, boolean resultParsed, boolean recognitionSuccessful) {
		super(uid, resultParsed, recognitionSuccessful);
	}

	/**
	 * Returns null when the result holder has no entry under "detectionResult"; the stored value
	 * is cast, so it must be a DetectorResult.
	 */
	public @Nullable
	DetectorResult getDetectorResult() {
		return (DetectorResult) getResultHolder().getParcelable("detectionResult");
	}

	/**
	 * Creates DetectorRecognitionResult from Parcel.
	 *
	 * @param source parcel to create DetectorRecognitionResult from
	 */
	@SuppressWarnings("WeakerAccess")
	protected DetectorRecognitionResult(Parcel source) {
		// All state is restored by the parent, since this class adds no fields of its own.
		super(source);
	}

	/**
	 * Required by Parcelable; it rebuilds results through the protected parcel constructor.
	 */
	public static final Creator<DetectorRecognitionResult> CREATOR = new Creator<DetectorRecognitionResult>() {
		public DetectorRecognitionResult createFromParcel(Parcel source) {
			return new DetectorRecognitionResult(source);
		}

		public DetectorRecognitionResult[] newArray(int size) {
			return new DetectorRecognitionResult[size];
		}
	};
}
