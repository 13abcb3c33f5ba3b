/*
 * Stand-in for the recognition engine's camera view: the camera preview and
 * the recognizers behind it are not rebuilt. A plain ViewGroup that holds what the activities set
 * and lays out the views they add. It is the licence check, and it refuses every licence key:
 * setLicenseKey throws InvalidLicenceKeyException, and start(), where camera and recognizer would
 * start, reports FeatureNotSupportedException (INVALID_LICENSE_KEY) to the CameraEventsListener,
 * once.
 */
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.accelerometer.ShakeCallback;
import com.microblink.hardware.camera.CameraTorchSettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.CameraSurface;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;

public class RecognizerView extends ViewGroup {

    private RecognitionSettings recognitionSettings;
    private ScanResultListener scanResultListener;
    private CameraEventsListener cameraEventsListener;
    private MetadataListener metadataListener;
    private MetadataSettings metadataSettings;
    private OnActivityFlipListener onActivityFlipListener;
    private OnSizeChangedListener onSizeChangedListener;
    private OrientationAllowedListener orientationAllowedListener;
    private VideoResolutionPreset videoResolutionPreset;
    private boolean forceUseLegacyCamera;
    private Rectangle scanningRegion;
    private boolean rotateScanningRegion;
    private boolean pinchToZoomAllowed;
    private Orientation initialOrientation;
    private CameraType cameraType;
    private CameraSurface cameraSurface;
    private boolean optimizeCameraForNearScan;
    private CameraAspectMode aspectMode;
    private ShakeCallback shakeListener;
    private boolean scanningPaused = false;
    private boolean licenceRefusalReported = false;

    public RecognizerView(Context context) {
        super(context);
    }

    public RecognizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecognitionSettings(RecognitionSettings settings) {
        recognitionSettings = settings;
    }

    public void reconfigureRecognizers(RecognitionSettings settings) {
        recognitionSettings = settings;
    }

    /** Refuses every key. */
    public void setLicenseKey(String licenseKey) throws InvalidLicenceKeyException {
        throw new InvalidLicenceKeyException("Licence key refused");
    }

    /** Refuses every key, whoever the licensee. */
    public void setLicenseKey(String licenseKey, String licensee) throws InvalidLicenceKeyException {
        throw new InvalidLicenceKeyException("Licence key refused for licensee " + licensee);
    }

    public void setScanResultListener(ScanResultListener listener) {
        scanResultListener = listener;
    }

    public void setCameraEventsListener(CameraEventsListener listener) {
        cameraEventsListener = listener;
    }

    public void setMetadataListener(MetadataListener listener, MetadataSettings settings) {
        metadataListener = listener;
        metadataSettings = settings;
    }

    public void setOnActivityFlipListener(OnActivityFlipListener listener) {
        onActivityFlipListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        onSizeChangedListener = listener;
    }

    public void setOrientationAllowedListener(OrientationAllowedListener listener) {
        orientationAllowedListener = listener;
    }

    public void setVideoResolutionPreset(VideoResolutionPreset preset) {
        videoResolutionPreset = preset;
    }

    public void setForceUseLegacyCamera(boolean force) {
        forceUseLegacyCamera = force;
    }

    public void setScanningRegion(Rectangle region, boolean rotateWithOrientation) {
        scanningRegion = region;
        rotateScanningRegion = rotateWithOrientation;
    }

    public void setPinchToZoomAllowed(boolean allowed) {
        pinchToZoomAllowed = allowed;
    }

    public void setInitialOrientation(Orientation orientation) {
        initialOrientation = orientation;
    }

    public void setCameraType(CameraType type) {
        cameraType = type;
    }

    public void setRequestedSurfaceViewForCameraDisplay(CameraSurface surface) {
        cameraSurface = surface;
    }

    public void setOptimizeCameraForNearScan(boolean optimize) {
        optimizeCameraForNearScan = optimize;
    }

    public void setAspectMode(CameraAspectMode mode) {
        aspectMode = mode;
    }

    /** No accelerometer is watched, so the listener is never told of a shake. */
    public void setShakeListener(ShakeCallback listener) {
        shakeListener = listener;
    }

    /** No camera to create. */
    public void create() {
    }

    /**
     * Where the camera and the recognizers would start: reports the refused licence instead,
     * once.
     */
    public void start() {
        if (!licenceRefusalReported && cameraEventsListener != null) {
            licenceRefusalReported = true;
            cameraEventsListener.onError(new FeatureNotSupportedException(NotSupportedReason.INVALID_LICENSE_KEY));
        }
    }

    /** No camera to resume. */
    public void resume() {
    }

    /** No camera to pause. */
    public void pause() {
    }

    /** No camera to stop. */
    public void stop() {
    }

    public void destroy() {
        removeAllViews();
    }

    public void changeConfiguration(Configuration newConfig) {
        requestLayout();
    }

    /**
     * @return the host's orientation, as Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE.
     */
    public int getHostScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Adds a view over the camera preview, filling this view.
     */
    public void addChildView(View view, boolean rotatable) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** No camera to meter. */
    public void setMeteringAreas(RectF[] areas, boolean rotateWithOrientation) {
    }

    /** No camera, so no torch. */
    public boolean isCameraTorchSupported() {
        return false;
    }

    /** No camera, so the torch switch fails. */
    public void setCameraTorchState(boolean on, CameraTorchSettings.TorchSwitchCallback callback) {
        callback.onSwitchToggled(false);
    }

    /** No camera, so the torch switch fails. */
    public void setTorchState(boolean on, SuccessCallback callback) {
        callback.onOperationDone(false);
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    /** Nothing recognised is kept, so there is nothing to reset. */
    public void resetRecognitionState() {
    }

    public boolean isScanningPaused() {
        return scanningPaused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h);
        }
    }
}
