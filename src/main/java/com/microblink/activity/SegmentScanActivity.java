/*
 * Runs a camera scan of several text fields in turn, one ScanConfiguration per field, all taken
 * from the intent extras. onCreate reads the extras and configures the RecognizerView with a
 * single BlinkInput parser for the current configuration, a recognition region and a drawn region,
 * and metadata callbacks. Recognizer output reaches onScanningDone and is shown in an editable
 * field. Accept stores that text in scannedResults under the parser name, and Skip marks an
 * optional parser as done. advanceOrFinish then moves to the next field still missing or returns
 * every result to the caller. Tab selection, accept and skip all change currentIndex, and
 * refreshCurrentConfiguration applies the parser, regions and visible views for that index.
 */
package com.microblink.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.accelerometer.ShakeCallback;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.ImageListener;
import com.microblink.library.R;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.OcrMetadata;
import com.microblink.ocr.RoiOverlayView;
import com.microblink.ocr.ScanConfiguration;
import com.microblink.ocr.SlidingTabLayout;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.ResourceProvider;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkinput.BlinkInputRecognitionResult;
import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.util.CameraPermissionManager;
import com.microblink.util.Log;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NonLandscapeOrientationNotSupportedException;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.ocrResult.OcrResultHorizontalDotsView;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers itself as metadata, camera event, flip and scan result listener on the RecognizerView,
 * so every recognizer callback below lands on this activity.
 */
public class SegmentScanActivity extends Activity implements MetadataListener, CameraEventsListener, OnActivityFlipListener, ScanResultListener {

    /**
     * Required Parcelable array whose elements are cast to ScanConfiguration; onCreate throws
     * NullPointerException when it is absent or empty.
     */
    public static final String EXTRAS_SCAN_CONFIGURATION = "EXTRAS_SCAN_CONFIGURATION";
    /**
     * When true, accept and skip wrap to the next tab instead of finishing, and stored results are
     * never shown again when a tab is revisited.
     */
    public static final String EXTRAS_INFINITE_LOOP_SCAN = "EXTRAS_INFINITE_LOOP_SCAN";
    /**
     * Key of the returned Bundle that maps each parser name to its accepted text.
     */
    public static final String EXTRAS_SCAN_RESULTS       = "EXTRAS_SCAN_RESULTS";
    /**
     * Key of a RecognitionResults holding one BlinkInputRecognitionResult built from the same
     * Bundle as EXTRAS_SCAN_RESULTS.
     */
    public static final String EXTRAS_RECOGNITION_RESULTS = "EXTRAS_RECOGNITION_RESULTS";
    /**
     * Optional Intent started by the help button; when absent the help button is set to GONE.
     */
    public static final String EXTRAS_HELP_INTENT        = "EXTRAS_HELP_INTENT";
    /**
     * When set, image metadata is enabled and every image metadata callback is forwarded to this
     * listener.
     */
    public static final String EXTRAS_IMAGE_LISTENER = "EXTRAS_IMAGE_LISTENER";
    /**
     * Read only when an image listener is given; if missing, defaults enable the current video
     * frame, dewarped image, successful scan frame and all debug images.
     */
    public static final String EXTRAS_IMAGE_METADATA_SETTINGS = "EXTRAS_IMAGE_METADATA_SETTINGS";
    /**
     * When true, FLAG_SECURE is added to the window before the layout is inflated.
     */
    public static final String EXTRAS_SET_FLAG_SECURE = "EXTRAS_SET_FLAG_SECURE";
    public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";
    /**
     * Optional; its presence selects the two-argument setLicenseKey overload.
     */
    public static final String EXTRAS_LICENSEE          = "EXTRAS_LICENSEE";

    /**
     * Passed straight to setVideoResolutionPreset, so it is null there when the extra is absent.
     */
    public static final String EXTRAS_CAMERA_VIDEO_PRESET = "EXTRAS_CAMERA_VIDEO_PRESET";

    /**
     * Base regions as Rectangle(left, top, width, height) in relative units, one per orientation;
     * scaleRegion reads left, top, width() and height() of whichever is current.
     */
    private static final RectF portraitScanRegion = new Rectangle(0.050f, 0.34f, 0.90f, 0.15f).toRectF();
    private static final RectF landscapeScanRegion = new Rectangle(0.1925f, 0.3f, 0.765f, 0.2f).toRectF();

    /**
     * Created in onCreate; permission callbacks below only delegate to it.
     */
    private CameraPermissionManager cameraPermissionManager;

    /**
     * Left null when onCreate returns early to recreate in landscape, which is why the lifecycle
     * methods check it for null.
     */
    RecognizerView mRecognizerView;
    private ImageListener imageListener;

    /**
     * On an orientation change its children are removed and the overlay layout is inflated into it
     * again.
     */
    private FrameLayout overlayContainer;
    private ImageButton flashButton;
    /**
     * Reset to false at every preview start and flipped only when the torch call reports success.
     */
    private boolean torchOn = false;

    private SlidingTabLayout tabLayout;
    /**
     * Shared by the pager, accept, skip and refresh; currentIndex always indexes this array.
     */
    private ScanConfiguration[] scanConfigurations = null;
    private int currentIndex = 0;
    /**
     * These overlay views are looked up again by bindViews after each reinflation, so references
     * taken before a rotation point at removed views.
     */
    private EditText resultText;
    private RoiOverlayView roiOverlay;
    private TextView messageView;
    private View resultLayout;
    private View skipLayout;
    private ImageButton helpButton;
    /**
     * Base region of the current orientation; the recognition and drawn regions are both scaled
     * from it.
     */
    private RectF scanRegion;

    protected boolean showOcrResult = true; //by default
    //intent extra passed from starting activity to tell whether OCR result is shown during scanning
    public static final String EXTRAS_SHOW_OCR_RESULT = "EXTRAS_SHOW_OCR_RESULT";
    /**
     * ANIMATED_DOTS selects the dots view; any other value selects the characters view.
     */
    protected ShowOcrResultMode ocrResultMode = ShowOcrResultMode.ANIMATED_DOTS;
    //intent extra passed from starting activity to set mode of OCR result presentation during scanning
    //value of this constant should be set to one of ShowOcrResultMode constants
    public static final String EXTRAS_SHOW_OCR_RESULT_MODE = "EXTRAS_SHOW_OCR_RESULT_MODE";
    //extra for forcing the legacy camera API
    public static final String EXTRAS_USE_LEGACY_CAMERA_API = "EXTRAS_USE_LEGACY_CAMERA_API";
    //view for presenting OCR result during scanning
    private IOcrResultView ocrResultView = null;

    /**
     * True while the result EditText has focus; onScanningDone ignores results then so a user edit
     * is not overwritten, and refreshCurrentConfiguration resets it.
     */
    private boolean editFocused = false;

    private Intent helpIntent = null;

    /**
     * Key under which scannedResults is kept across instance state saves.
     */
    public static final String STATE_SCANNED = "STATE_SCANNED";
    /**
     * Parser name to accepted text; replaced by the saved Bundle in onCreate and returned to the
     * caller when all fields are done.
     */
    private Bundle scannedResults = new Bundle();
    private boolean infiniteLoopScan = false;

    /**
     * Last orientation seen; onConfigurationChanged rebuilds the overlay only when the new one
     * differs.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private MetadataSettings metadataSettings = new MetadataSettings();

    /**
     * Names of optional parsers the user skipped; advanceOrFinish treats them as done even without
     * a stored result.
     */
    private Set<String> skippedParsers = new HashSet<String>();

    /**
     * Mirrors the lifecycle so onError can tell whether a dialog may still be shown.
     */
    enum ActivityState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED;
    }

    private ActivityState activityState = ActivityState.DESTROYED;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base region must be chosen before the first scaleRegion call further down.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scanRegion = landscapeScanRegion;
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            scanRegion = portraitScanRegion;
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }

        Bundle extras = getIntent().getExtras();

        // Thrown when there are no extras at all, using the same message as a missing scan
        // configuration.
        if (extras == null) {
            throw new NullPointerException("EXTRAS_SCAN_CONFIGURATION not set. Please set scan configuration intent extra! Consult documentation for more info.");
        }

        boolean setFlagSecure = extras.getBoolean(EXTRAS_SET_FLAG_SECURE, false);
        if (setFlagSecure) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            setContentView(R.layout.activity_blink_ocr);
        } catch (InflateException e) {
            // find the root cause of this exception
            Throwable cause = e.getCause();
            // Walks the cause chain to its root, since the orientation exception arrives wrapped
            // inside the inflate failure.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            if (cause instanceof NonLandscapeOrientationNotSupportedException) {
                // fall back to landscape orientation and recreate the activity
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Returns before any view or field is set up; the recreated activity repeats
                // onCreate in landscape.
                recreate();
                return;
            }
            // Any other inflate failure is rethrown unchanged.
            throw e;
        }

        activityState = ActivityState.CREATED;

        // Skips are per instance; nothing restores them from saved state.
        skippedParsers.clear();

        mRecognizerView = (RecognizerView)findViewById(R.id.rec_view);

        mRecognizerView.setCameraEventsListener(this);
        mRecognizerView.setScanResultListener(this);
        mRecognizerView.setOnActivityFlipListener(this);
        mRecognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);
        mRecognizerView.setOptimizeCameraForNearScan(true);
        // When shaking stops, the recognition state is reset through runOnUiThread so the reset
        // runs on the UI thread whatever thread reported the shake.
        mRecognizerView.setShakeListener(new ShakeCallback() {
            @Override
            public void onShakingStarted() {}

            @Override
            public void onShakingStopped() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecognizerView.resetRecognitionState();
                    }
                });
            }
        });

        String licenceKey = extras.getString(EXTRAS_LICENSE_KEY);
        String licensee       = extras.getString(EXTRAS_LICENSEE);
        try {
            // An invalid key is only logged; setup continues with the rest of the configuration.
            if (licensee == null) {
                mRecognizerView.setLicenseKey(licenceKey);
            } else {
                mRecognizerView.setLicenseKey(licenceKey, licensee);
            }
        } catch (InvalidLicenceKeyException e) {
            Log.e(this, e, "INVALID LICENCE KEY");
        }

        Parcelable[] configs = extras.getParcelableArray(EXTRAS_SCAN_CONFIGURATION);
        if (configs == null || configs.length == 0) {
            throw new NullPointerException("EXTRAS_SCAN_CONFIGURATION not set. Please set scan configuration intent extra! Consult documentation for more info.");
        }
        // Copied into a typed array; an element that is not a ScanConfiguration throws
        // ClassCastException here.
        scanConfigurations = new ScanConfiguration[configs.length];
        for (int i = 0; i < configs.length; i++) {
            scanConfigurations[i] = (ScanConfiguration) configs[i];
        }

        helpIntent = extras.getParcelable(EXTRAS_HELP_INTENT);

        infiniteLoopScan = extras.getBoolean(EXTRAS_INFINITE_LOOP_SCAN, false);

        imageListener = extras.getParcelable(EXTRAS_IMAGE_LISTENER);
        if (imageListener != null) { // image metadata is only requested when an image listener is set
            MetadataSettings.ImageMetadataSettings ims = extras.getParcelable(EXTRAS_IMAGE_METADATA_SETTINGS);
            if (ims == null) {
                ims = new MetadataSettings.ImageMetadataSettings();
                ims.setCurrentVideoFrameEnabled(true);
                ims.setDewarpedImageEnabled(true);
                ims.setSuccessfulScanFrameEnabled(true);

                MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings dims = new MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings();
                dims.setAll(true);
                ims.setDebugImageMetadataSettings(dims);
            }

            metadataSettings.setImageMetadataSettings(ims);
        }
        //check if host activity wants to show OCR result as input is being currently scanned
        showOcrResult = extras.getBoolean(EXTRAS_SHOW_OCR_RESULT, true);

        //check in which mode shall OCR results be shown (works only if showOcrResults is true)
        ocrResultMode = extras.getParcelable(EXTRAS_SHOW_OCR_RESULT_MODE);
        // An absent or null extra falls back to animated dots.
        if(ocrResultMode == null){//if not set, use default value
            ocrResultMode = ShowOcrResultMode.ANIMATED_DOTS;
        }

        //preset with the desired camera video resolution
        VideoResolutionPreset videoResolutionPreset = extras.getParcelable(EXTRAS_CAMERA_VIDEO_PRESET);
        // Camera options are applied before create() is called further down.
        mRecognizerView.setVideoResolutionPreset(videoResolutionPreset);
        //set whether legacy camera api should be forced
        boolean forceLegacyCamera = extras.getBoolean(EXTRAS_USE_LEGACY_CAMERA_API, false);
        mRecognizerView.setForceUseLegacyCamera(forceLegacyCamera);

        roiOverlay = (RoiOverlayView) findViewById(R.id.roi_overlay);
        messageView = (TextView) findViewById(R.id.txtMessage);
        overlayContainer = (FrameLayout) findViewById(R.id.overlayContainer);

        // Must follow setContentView because it looks up overlay views and installs the pager
        // listener.
        bindViews();

        if (helpIntent == null) {
            helpButton.setVisibility(View.GONE);
        }

        // The recognizer holds only the current configuration's parser. currentIndex is still 0
        // here, so scanning begins at the first configuration even when saved results are
        // restored.
        BlinkInputRecognizerSettings blinkInputRecognizerSettings = new BlinkInputRecognizerSettings();
        ScanConfiguration scanConfiguration = scanConfigurations[currentIndex];
        blinkInputRecognizerSettings.addParser(scanConfiguration.getParserName(), scanConfiguration.getParserSettings());
        RecognitionSettings settings = new RecognitionSettings();
        settings.setRecognizerSettingsArray(new RecognizerSettings[]{blinkInputRecognizerSettings});
        mRecognizerView.setRecognitionSettings(settings);

        // Two regions centred in the base region: one limits recognition, the other is only drawn
        // by the overlay, and their relative sizes may differ.
        Rectangle recognitionScanRegion = scaleRegion(scanConfiguration.getScanRegionRelativeWidth(), scanConfiguration.getScanRegionRelativeHeight());
        Rectangle uiScanRegion = scaleRegion(scanConfiguration.getShownScanRegionRelativeWidth(), scanConfiguration.getShownScanRegionRelativeHeight());

        mRecognizerView.setScanningRegion(recognitionScanRegion, true);
        roiOverlay.setScanningRegion(uiScanRegion);

        // OCR metadata is requested only when results are shown, which keeps ocrResultView
        // non-null whenever OCR metadata arrives.
        metadataSettings.setOcrMetadataAllowed(showOcrResult);
        mRecognizerView.setMetadataListener(this, metadataSettings);

        // activity will create manager for checking permission
        cameraPermissionManager = new CameraPermissionManager(this);

        // add ask permission overlay to the root layout so it will be shown when needed
        View askPermissionOverlay = cameraPermissionManager.getAskPermissionOverlay();
        // The manager may supply no overlay, in which case nothing is added to the root layout.
        if (askPermissionOverlay != null) {
            ViewGroup rootView = (ViewGroup)findViewById(R.id.segment_scan_root);
            rootView.addView(askPermissionOverlay);
        }

        // Called only after every setting above has been applied to the view.
        mRecognizerView.create();

        // The result view is sized for the host orientation the view reports after create().
        if (showOcrResult) {
            if (this.ocrResultMode == ShowOcrResultMode.ANIMATED_DOTS) {
                ocrResultView = new OcrResultHorizontalDotsView(this, null, mRecognizerView.getHostScreenOrientation());
            } else {
                ocrResultView = new OcrResultCharsView(this, null, mRecognizerView.getHostScreenOrientation());
            }
            mRecognizerView.addChildView(ocrResultView.getView(), false);
        }

        // On restore, the saved Bundle replaces the empty one so earlier accepted fields count as
        // scanned.
        if (savedInstanceState != null) {
            scannedResults = savedInstanceState.getBundle(STATE_SCANNED);
        }

        // The recognizer was already configured above, so no rebuild and no animated transition
        // are needed.
        refreshCurrentConfiguration(false, false);
    }

    @Override
    public void onMetadataAvailable(Metadata metadata) {
        // OCR metadata only arrives when showOcrResult is true, and image metadata only when an
        // image listener was set, so each target is non-null on its branch.
        if (metadata instanceof OcrMetadata) {
            ocrResultView.setOcrResult(((OcrMetadata) metadata).getOcrResult());
        } else if (metadata instanceof ImageMetadata) {
            imageListener.onImageAvailable(((ImageMetadata) metadata).getImage());
        }
    }

    /**
     * Walks the configurations in a circle, starting after currentIndex and stopping before it
     * returns to it. The first one that is not skipped and has no or empty text wins. Example with
     * three configs, currentIndex 1 and text stored only for 0: current becomes 2, which has no
     * text, so currentIndex becomes 2. If 2 also had text, current wraps to 0 (done) and then to
     * 1, ending the loop, and the activity finishes. With a single config the loop never runs and
     * the activity finishes at once.
     */
    private void advanceOrFinish() {
        boolean allScanned = true;
        int current = (currentIndex + 1) % scanConfigurations.length;
        while (current != currentIndex) {
            String name = scanConfigurations[current].getParserName();
            if (!skippedParsers.contains(name)) {
                String result = scannedResults.getString(name);
                if (result == null || result.isEmpty()) {
                    allScanned = false;
                    break;
                }
            }

            current = (current + 1) % scanConfigurations.length;
        }

        // Every other field is filled or skipped; the current one was just stored or skipped by
        // the caller.
        if (allScanned) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRAS_SCAN_RESULTS, scannedResults);

            BaseRecognitionResult[] results = new BaseRecognitionResult[1];
            results[0] = new BlinkInputRecognitionResult(scannedResults);
            // Wraps the same Bundle as a successful single-result container for callers that read
            // recognition results.
            RecognitionResults resultsContainer = new RecognitionResults(results, RecognitionType.SUCCESSFUL);
            returnIntent.putExtra(EXTRAS_RECOGNITION_RESULTS, resultsContainer);

            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            // The caller moves the pager to this index afterwards.
            currentIndex = current;
        }
    }

    /**
     * postScan rebuilds the recognizer with the current parser, for a change of field.
     * afterOrientationChange pauses scanning and animates the drawn region over 500 ms. The
     * recognition region is applied, and scanning resumed, only in the animation's completion
     * callback. Without the animation flag both regions are set at once.
     */
    private void refreshCurrentConfiguration(boolean postScan, boolean afterOrientationChange) {
        messageView.setText(scanConfigurations[currentIndex].getText(this));

        ScanConfiguration scanConfiguration = scanConfigurations[currentIndex];
        Rectangle newScanningRegion = scaleRegion(scanConfiguration.getScanRegionRelativeWidth(), scanConfiguration.getScanRegionRelativeHeight());
        Rectangle newUiRegion = scaleRegion(scanConfiguration.getShownScanRegionRelativeWidth(), scanConfiguration.getShownScanRegionRelativeHeight());

        if (postScan) {
            BlinkInputRecognizerSettings blinkInputRecognizerSettings = new BlinkInputRecognizerSettings();
            blinkInputRecognizerSettings.addParser(scanConfiguration.getParserName(), scanConfiguration.getParserSettings());
            RecognitionSettings settings = new RecognitionSettings();
            settings.setRecognizerSettingsArray(new RecognizerSettings[]{blinkInputRecognizerSettings});

            mRecognizerView.reconfigureRecognizers(settings);
        }

        if (afterOrientationChange) {
            if (mRecognizerView != null) {
                mRecognizerView.pauseScanning();
            }
            if (roiOverlay != null) {
                roiOverlay.setScanningRegionAnimated(newUiRegion, 500, new Runnable() {
                    @Override
                    public void run() {
                        if (mRecognizerView != null) {
                            mRecognizerView.setScanningRegion(newScanningRegion, true);
                            mRecognizerView.resumeScanning(true);
                        }
                    }
                });
            } else {
                if (mRecognizerView != null) {
                    mRecognizerView.setScanningRegion(newScanningRegion, true);
                    mRecognizerView.resumeScanning(true);
                }
            }
        } else {
            if (roiOverlay != null) {
                roiOverlay.setScanningRegion(newUiRegion);
            }
            if (mRecognizerView != null) {
                mRecognizerView.setScanningRegion(newScanningRegion, true);
            }
        }

        // In infinite loop mode the stored text is never shown, so every visit starts a fresh
        // scan.
        String result = scannedResults.getString(scanConfigurations[currentIndex].getParserName());
        if (infiniteLoopScan || result == null || result.isEmpty()) {
            setResultVisible(false);
        } else {
            setResultVisible(true);
            resultText.setText(result);
        }

        // Cleared because the result field is hidden or replaced, so new scan results may be shown
        // again.
        editFocused = false;
    }

    /**
     * The result layout is made INVISIBLE rather than GONE, so it keeps its space. The skip layout
     * appears only for optional configurations while no result is shown.
     */
    private void setResultVisible(boolean visible) {
        if (visible) {
            resultLayout.setVisibility(View.VISIBLE);
            skipLayout.setVisibility(View.GONE);
            skipLayout.requestLayout();
        } else {
            resultLayout.setVisibility(View.INVISIBLE);
            if (scanConfigurations[currentIndex].isOptional()) {
                skipLayout.setVisibility(View.VISIBLE);
            } else {
                skipLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step records the state and forwards to the view; the null check covers
        // the early return in onCreate.
        activityState = ActivityState.STARTED;
        if (mRecognizerView != null) {
            mRecognizerView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = ActivityState.RESUMED;
        if (mRecognizerView != null) {
            mRecognizerView.resume();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the manager, which asked for the permission.
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing falls back to STARTED, and stopping to CREATED, mirroring the way up.
        activityState = ActivityState.STARTED;
        if (mRecognizerView != null) {
            mRecognizerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityState = ActivityState.CREATED;
        if (mRecognizerView != null) {
            mRecognizerView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityState = ActivityState.DESTROYED;
        if (mRecognizerView != null) {
            mRecognizerView.destroy();
        }
        // The shared resources are released after the view is destroyed.
        ResourceProvider.INSTANCE.release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the accepted results are saved; onCreate restores them from this key.
        outState.putBundle(STATE_SCANNED, scannedResults);
    }

    /**
     * Every change is forwarded to the view, and the OCR view gets the new orientation with its
     * partial results cleared. When the orientation really changed, the base region is switched
     * and the overlay is inflated again and rebound. Help and flash state are then reapplied, and
     * the configuration is refreshed with animation but without rebuilding the recognizer.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRecognizerView != null) {
            mRecognizerView.changeConfiguration(newConfig);
            if (ocrResultView != null) {
                ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
                ocrResultView.clearOcrResults();
            }

            if (orientation != newConfig.orientation) {
                orientation = newConfig.orientation;
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    scanRegion = landscapeScanRegion;
                } else {
                    scanRegion = portraitScanRegion;
                }

                // The new views replace the old ones, which is why bindViews must run before any
                // view is touched below.
                overlayContainer.removeAllViews();
                getLayoutInflater().inflate(R.layout.overlay_blink_ocr, overlayContainer, true);
                bindViews();

                if (helpIntent == null) {
                    helpButton.setVisibility(View.GONE);
                }

                updateFlashButton();
                // Animates the drawn region to its size in the new base region while scanning is
                // paused.
                refreshCurrentConfiguration(false, true);
            }
        }
    }

    @Override
    public void onActivityFlip() {
        // Keeps OCR result drawing aligned when the host screen flips by 180 degrees.
        if (mRecognizerView != null && ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        // A new preview is assumed to start with the torch off, so the icon is reset.
        torchOn = false;
        updateFlashButton();
        // Metering uses the whole base region, not the scaled recognition region.
        mRecognizerView.setMeteringAreas(new RectF[]{scanRegion}, true);
    }

    /**
     * Only makes the button visible when torch is supported; otherwise its visibility is left as
     * the layout set it.
     */
    private void updateFlashButton() {
        if (mRecognizerView != null && mRecognizerView.isCameraTorchSupported()) {
            flashButton.setVisibility(View.VISIBLE);
            if (torchOn) {
                flashButton.setImageResource(R.drawable.flashlight_inverse_blink_ocr);
            } else {
                flashButton.setImageResource(R.drawable.flashlight_blink_ocr);
            }
        }
    }

    @Override
    public void onCameraPreviewStopped() {}

    @Override
    public void onError(Throwable t) {
        // Always logged; the dialog is shown only in the started or resumed state.
        Log.e(this, t, "On error!");
        // error may be called after Activity is stopped or destroyed, so,
        // ensure that error is displayed only when Activity is either in
        // the started or resumed state
        if (activityState == ActivityState.RESUMED
                || activityState == ActivityState.STARTED) {
            // The dialog cannot be cancelled, so the only way out is OK, which finishes the
            // activity without a result.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false).setTitle("Error");
            builder.setMessage(t.getClass().getSimpleName() + ": " + t.getMessage());
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCameraPermissionDenied() {
        // Denial is answered by asking for the permission again through the manager.
        cameraPermissionManager.askForCameraPermission();
    }

    /**
     * Autofocus events need no reaction here.
     */
    @Override
    public void onAutofocusFailed() {
        return;
    }

    @Override
    public void onAutofocusStarted(Rect[] areas) {
        return;
    }

    @Override
    public void onAutofocusStopped(Rect[] areas) {
        return;
    }

    /**
     * Ignored while the result field is being edited. Otherwise, exactly one
     * BlinkInputRecognitionResult is expected, and the value parsed for the current parser is read
     * from it. Null or empty values leave the display unchanged. The text is only shown here and
     * is not stored until accept.
     */
    @Override
    public void onScanningDone(RecognitionResults results) {
        if (editFocused) {
            // we don't change result when edit is focused
            return;
        }
        // extract scanned data from results
        BaseRecognitionResult[] baseResults = results.getRecognitionResults();
        if (baseResults != null && baseResults.length == 1 && baseResults[0] instanceof BlinkInputRecognitionResult) {
            BlinkInputRecognitionResult result = (BlinkInputRecognitionResult) baseResults[0];
            String data = result.getParsedResult(scanConfigurations[currentIndex].getParserName());

            if (data != null && !data.isEmpty()) {

                resultText.setText(data.trim());
                setResultVisible(true);

                // Moving focus to the result layout leaves the EditText unfocused, so scanning
                // goes on and later results can still replace the text.
                resultLayout.requestFocus();
            }
        }
    }

    /**
     * Pages are empty placeholder views; the pager exists only to give the tab strip titles and a
     * selection to follow.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return scanConfigurations.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by identity with the object that instantiateItem returned.
            return o == view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return scanConfigurations[position].getTitle(SegmentScanActivity.this);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return new View(SegmentScanActivity.this);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Looks every overlay view up afresh and installs listeners on them; run once after
     * setContentView and again after each overlay reinflation.
     */
    private void bindViews() {
        flashButton = (ImageButton) findViewById(R.id.btnFlash);
        helpButton = (ImageButton) findViewById(R.id.btnHelp);
        skipLayout = findViewById(R.id.laySkip);
        resultLayout = findViewById(R.id.layResult);
        resultText = (EditText) findViewById(R.id.txtResult);
        // Scanning pauses while the user edits the result. On focus loss scanning resumes and the
        // soft keyboard is hidden.
        resultText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mRecognizerView.pauseScanning();
                    editFocused = true;
                } else {
                    mRecognizerView.resumeScanning(true);
                    editFocused = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(resultText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });


        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new SamplePagerAdapter());

        tabLayout = (SlidingTabLayout) findViewById(R.id.indicator);
        tabLayout.setViewPager(viewPager);
        // Selects the tab of the current field after a rebind, so a rotation keeps the same tab.
        viewPager.setCurrentItem(currentIndex);

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // A tab change moves to that field, rebuilding the recognizer with its parser and
            // animating to its regions.
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                refreshCurrentConfiguration(true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        });
    }

    /**
     * Finishes without setting a result.
     */
    public void onBtnExitClicked(final View v) {
        finish();
    }

    public void onBtnHelpClicked(final View v) {
        // Help button click event handler
        if (helpIntent != null) {
            startActivity(helpIntent);
        }
    }

    public void onBtnFlashClicked(final View v) {
        // Requests the opposite state. The flag flips only on success, and the icon is updated
        // through runOnUiThread.
        mRecognizerView.setTorchState(!torchOn, new SuccessCallback() {
            @Override
            public void onOperationDone(boolean success) {
                if (success) {
                    torchOn = !torchOn;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (torchOn) {
                                flashButton.setImageResource(R.drawable.flashlight_inverse_blink_ocr);
                            } else {
                                flashButton.setImageResource(R.drawable.flashlight_blink_ocr);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Stores the EditText content, including user edits, under the parser name, overwriting any
     * earlier value. In infinite loop mode the index simply wraps, for example 2 to 0 with three
     * configs. Otherwise advanceOrFinish may finish the activity. The pager is then moved to the
     * chosen index.
     */
    public void onBtnAcceptClicked(final View v) {
        scannedResults.putString(scanConfigurations[currentIndex].getParserName(), resultText.getText().toString());
        if (infiniteLoopScan) {
            currentIndex = (currentIndex + 1) % scanConfigurations.length;
        } else {
            advanceOrFinish();
        }
        tabLayout.getViewPager().setCurrentItem(currentIndex);
    }

    public void onBtnSkipClicked(final View v) {
        // Skip does nothing for required configurations; a skipped name stays in the set for the
        // rest of this instance.
        if (scanConfigurations[currentIndex].isOptional()) {
            skippedParsers.add(scanConfigurations[currentIndex].getParserName());
            if (infiniteLoopScan) {
                currentIndex = (currentIndex + 1) % scanConfigurations.length;
            } else {
                advanceOrFinish();
            }
            tabLayout.getViewPager().setCurrentItem(currentIndex);
        }
    }

    // region of the given relative size, centered inside the current scan region
    private Rectangle scaleRegion(float relativeWidth, float relativeHeight) {
        // Example with a base region whose left is 0.05, top 0.34, width() 0.9 and height() 0.15,
        // at relative size 0.5 by 1.0: width 0.45, height 0.15, marginX 0.225 and marginY 0,
        // giving left 0.275 and top 0.34.
        float width = scanRegion.width() * relativeWidth;
        float height = scanRegion.height() * relativeHeight;
        float marginX = (scanRegion.width() - width) / 2f;
        float marginY = (scanRegion.height() - height) / 2f;
        return new Rectangle(scanRegion.left + marginX, scanRegion.top + marginY, width, height);
    }

}
