package com.microblink.recognizers.detector;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorSettings;
import com.microblink.recognizers.templating.TemplatingRecognizerSettings;

/**
 * Settings for the Detector recognizer.
 *
 */
public class DetectorRecognizerSettings extends TemplatingRecognizerSettings {

	private static native long nativeConstruct();
	private static native void nativeSetDetectorSettings(long nativeContext, long nativeDetectorSettings);
	private static native void nativeSetDocumentClassifier(long nativeContext, @Nullable DocumentClassifier classifier);
	private static native void nativeSetAllowFlipped(long nativeContext, boolean allowFlipped);
	private static native boolean nativeGetAllowFlipped(long nativeContext);
	private static native void nativeDisposeDocumentClassifier(long nativeContext);

	/**
	 * Creates DetectorRecognizerSettings with specified {@link DetectorSettings}.
	 *
	 * @param detectorSettings {@link DetectorSettings} to specify the Detector to be used by recognizer.
	 */
	public DetectorRecognizerSettings(@NonNull DetectorSettings detectorSettings) {
		super();
		// Checked before the native object is created, so a null argument allocates nothing.
		if (detectorSettings == null) {
			throw new NullPointerException("DetectorSettings cannot be null!");
		}
		this.nativeContext = nativeConstruct();
		setDetectorSettings(detectorSettings);
	}

	/**
	 * Kept on the Java side so it can be written to a parcel and so the object it refers to stays
	 * reachable while native code uses it.
	 */
	private DetectorSettings detectorSettings;
	private DocumentClassifier documentClassifier;

	/**
	 * Set the Detector settings to be used by the recognizer.
	 * @param detectorSettings the Detector settings to be set
	 */
	public void setDetectorSettings(@NonNull DetectorSettings detectorSettings) {
		if (detectorSettings == null) {
			throw new NullPointerException("DetectorSettings cannot be null!");
		}
		// Stored before the native call so that writeToParcel later writes the same settings that
		// native code uses.
		this.detectorSettings = detectorSettings;
		nativeSetDetectorSettings(nativeContext, detectorSettings.getNativeContext());
	}

	/**
	 * Set DocumentClassifier to be used by the recognizer.
	 * @param documentClassifier the DocumentClassifier to be set
	 */
	public void setDocumentClassifier(@Nullable DocumentClassifier documentClassifier) {
		this.documentClassifier = documentClassifier;
		// A null value is passed on to native code as well, which clears the classifier there.
		nativeSetDocumentClassifier(nativeContext, documentClassifier);
	}

	/**
	 * Set whether flipped recognition should be allowed.
	 *
	 * @param allowFlipped setting whether flipped recognition should be allowed
	 */
	public void setAllowFlippedRecognition(boolean allowFlipped) {
		nativeSetAllowFlipped(nativeContext, allowFlipped);
	}

	/**
	 * Returns whether flipped recognition is allowed.
	 *
	 * @return whether or not flipped recognition is allowed
	 */
	public boolean isAllowFlippedRecognition() {
		return nativeGetAllowFlipped(nativeContext);
	}

	@Override
	protected void finalize() throws Throwable {
		// The native classifier is disposed of only when one was set, and this is done before the
		// parent finalizer runs.
		if (documentClassifier != null) {
			nativeDisposeDocumentClassifier(nativeContext);
			documentClassifier = null;
		}
		super.finalize();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The parcel order is detector settings, then the classifier (which may be null), then
		// allowFlipped as a byte; the parcel constructor reads them back in that same order.
		dest.writeParcelable(this.detectorSettings, 0);
		dest.writeParcelable(this.documentClassifier, 0);
		dest.writeByte((byte)(nativeGetAllowFlipped(nativeContext) ? 1 : 0));
	}

	private DetectorRecognizerSettings(Parcel in) {
		this.nativeContext = nativeConstruct();
		// Parent state is read first, matching the order in writeToParcel, and the native object
		// already exists so it can receive that state.
		super.initFromParcel(in);
		detectorSettings = in.readParcelable(DetectorSettings.class.getClassLoader());
		// The detector settings are always written, so this assumes the parcel holds a non-null
		// entry here.
		nativeSetDetectorSettings(nativeContext, detectorSettings.getNativeContext());

		// The classifier may be null here; it is passed on unchanged so native code matches the
		// Java field.
		documentClassifier = in.readParcelable(getClass().getClassLoader());
		nativeSetDocumentClassifier(nativeContext, documentClassifier);

		// Only the byte 1 restores true; any other value gives false.
		nativeSetAllowFlipped(nativeContext, in.readByte() == 1);
	}

	public static final Creator<DetectorRecognizerSettings> CREATOR = new Creator<DetectorRecognizerSettings>() {
		public DetectorRecognizerSettings createFromParcel(Parcel in) {
			return new DetectorRecognizerSettings(in);
		}

		public DetectorRecognizerSettings[] newArray(int size) {
			return new DetectorRecognizerSettings[size];
		}
	};
}
