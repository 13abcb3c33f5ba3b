/*
 * Runs a camera scanning flow of up to two ordered steps: a combined step that reads a document's
 * first and then second side, followed by an optional additional step that a subclass configures.
 * onCreate reads the intent extras, builds the step array, and configures the RecognizerView with
 * the recognizer settings, camera type and overlay of the current step. Partial results arrive
 * through onMetadataAvailable, which moves the combined step to its second side. Final results
 * arrive through onScanningDone, which stores each step's result and either advances via showStep
 * or finishes with a result intent. currentStepIndex, combinedSide and the stored results are
 * shared by all of these. showStep recreates the activity when the next step needs another camera,
 * so onSaveInstanceState and onCreate must carry the step index across that restart.
 */
package com.microblink.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.mrz.MrzDetectorResult;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.ImageListener;
import com.microblink.library.R;
import com.microblink.metadata.DetectionMetadata;
import com.microblink.metadata.GlareMetadata;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.OcrMetadata;
import com.microblink.metadata.RecognitionResultMetadata;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.util.CameraPermissionManager;
import com.microblink.util.Log;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NonLandscapeOrientationNotSupportedException;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.ParcelableScanResultListener;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.PointSetView;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class for all activities that want to support quick verification flows. These verification
 * flows are chain of steps that need to be completed one after another. Step completion triggers
 * moving to next step, while last step completion triggers Intent return if this Activity is
 * started with startActivityForResult method call.
 *
 * <p>
 * Each Activity that subclasses this class will have to override the following methods:
 * <ul>
 *     <li><code>readAdditionalIntentExtras</code></li>
 *     <li><code>createAdditionalStepConfiguration</code></li>
 *     <li><code>createCombinedStepCameraOverlay</code></li>
 *     <li><code>onStartCombinedFirstSide</code></li>
 *     <li><code>onStartCombinedSecondSide</code></li>
 *     <li><code>onGlareStatus</code></li>
 *     <li><code>onCameraTorchSupportStatusAvailable</code></li>
 * </ul>
 * </p>
 */
public abstract class BaseVerificationFlowActivity extends AppCompatActivity implements MetadataListener, CameraEventsListener, OnActivityFlipListener, ScanResultListener {

    /**
     * Notified by notifyStepStarted when the additional step begins; guided is true when the step
     * was reached by completing an earlier scan, and false when it is re-announced from onResume.
     */
    public interface AdditionalStepEventListener {
        void onStartAdditionalStep(boolean guided);
    }

    /**
     * Returned by the subclass from createAdditionalStepConfiguration to describe the additional
     * step: its recognizer, overlay, camera, timeout and the intent extra key for its result. If
     * getCameraType differs from the combined step's camera, moving to this step recreates the
     * activity.
     */
    public static abstract class AdditionalStepConfiguration {
        private RecognizerSettings recognizerSettings;

        private AdditionalStepEventListener eventListener;

        public AdditionalStepConfiguration(@NonNull RecognizerSettings recognizerSettings, @NonNull AdditionalStepEventListener eventListener) {
            this.recognizerSettings = recognizerSettings;
            this.eventListener = eventListener;
        }

        public @NonNull RecognizerSettings getRecognizerSettings() {
            return recognizerSettings;
        }

        /**
         * createRecognitionSettings uses this timeout only for the additional step; override it to
         * change how long that step scans before timing out.
         */
        public int getNumMsBeforeTimeout() {
            return 30_000;
        }

        public @NonNull AdditionalStepEventListener getAdditionalStepEventListener() {
            return eventListener;
        }

        public abstract @NonNull View createStepCameraOverlay();

        /**
         * The result intent in onScanningDone uses this key for the additional step's result, and
         * only when no scan result listener was passed in.
         */
        public abstract @NonNull String getStepResultIntentExtraKey();

        public abstract @NonNull CameraType getCameraType();
    }

    /**
     * verificationSteps lists these in this order: COMBINED first when combined settings exist,
     * then ADDITIONAL when a configuration exists.
     */
    enum VerificationStep {
        COMBINED,
        ADDITIONAL
    }

    /**
     * Tracks which document side the combined step expects. onMetadataAvailable flips it to
     * SECOND_SIDE on the first partial result, and onResume and the mismatch dialog reset it to
     * FIRST_SIDE.
     */
    enum CombinedSide {
        FIRST_SIDE,
        SECOND_SIDE
    }

    /**
     * Intent extra keys read in onCreate; callers must use these constants, because some key
     * strings differ from the constant names (the camera type is stored under
     * "EXTRAS_CAMERA_TYPE").
     */
    public static final String EXTRAS_USE_LEGACY_CAMERA_API = "EXTRAS_USE_LEGACY_CAMERA_API";
    public static final String EXTRAS_SET_FLAG_SECURE = "EXTRAS_SET_FLAG_SECURE";
    public static final String EXTRAS_COMBINED_CAMERA_TYPE = "EXTRAS_CAMERA_TYPE";
    public static final String EXTRAS_IMAGE_LISTENER = "EXTRAS_IMAGE_LISTENER";
    public static final String EXTRAS_IMAGE_METADATA_SETTINGS = "EXTRAS_IMAGE_METADATA_SETTINGS";
    public static final String EXTRAS_SCAN_RESULT_LISTENER = "EXTRAS_SCAN_RESULT_LISTENER";
    public static final String EXTRAS_COMBINED_RECOGNIZER_SETTINGS = "EXTRAS_COMBINED_RECOGNIZER_SETTINGS";
    public static final String EXTRAS_BEEP_RESOURCE = "EXTRAS_BEEP_RESOURCE";
    public static final String EXTRAS_WARNING_DIALOG_NOT_MATCH_TITLE_RES = "EXTRAS_WARNING_DIALOG_NOT_MATCH_TITLE";
    public static final String EXTRAS_WARNING_DIALOG_NOT_MATCH_MESSAGE_RES = "EXTRAS_WARNING_DIALOG_NOT_MATCH_MESSAGE";
    public static final String EXTRAS_WARNING_DIALOG_NOT_MATCH_BUTTON_TEXT_RES = "EXTRAS_WARNING_DIALOG_NOT_MATCH_BUTTON_TEXT";
    public static final String EXTRAS_LICENSEE = "EXTRAS_LICENSEE";
    public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";
    /**
     * Key under which the finished flow returns the combined step's result.
     */
    public static final String EXTRAS_COMBINED_RECOGNITION_RESULT = "EXTRAS_COMBINED_RECOGNIZER_RESULT";

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate, so a recreate resumes at
     * the same step.
     */
    private static final String STATE_CURRENT_STEP = "STATE_CURRENT_STEP";
    private static final String STATE_COMBINED_STEP_RESULT = "STATE_COMBINED_STEP_RESULT";
    private static final String STATE_ADDITIONAL_STEP_RESULT = "STATE_ADDITIONAL_STEP_RESULT";

    /**
     * Index into verificationSteps of the step being scanned; it only grows in onScanningDone and
     * returns to 0 when the mismatch dialog is confirmed.
     */
    private int currentStepIndex;
    private BaseRecognitionResult combinedStepResult;

    private BaseRecognitionResult additionalStepResult;

    private CombinedSide combinedSide;

    /**
     * Holds the partial result reported while the first side was scanned and passes it to
     * onStartCombinedSecondSide; showStep clears it whenever it shows the combined step.
     */
    private BaseRecognitionResult combinedSecondSideResult;

    private AdditionalStepConfiguration additionalStepConfiguration;

    /**
     * Stays null when onCreate returned early to force landscape, which is why onResume checks it
     * before indexing.
     */
    private VerificationStep[] verificationSteps;

    /**
     * Optional string resources for the data-mismatch dialog; a value of 0 selects the library's
     * default text in onScanningDone.
     */
    @StringRes int warningDialogTitleRes;
    @StringRes int warningDialogMessageRes;
    @StringRes int warningDialogButtonTextRes;

    protected RecognizerView mRecognizerView;

    /**
     * onCreate overwrites this from the extras with a default of 0, and the beep sound is loaded
     * only when the value is positive.
     */
    private @RawRes
    int beepResourceId = -1;

    private PointSetView pointSetView = null;

    private IOcrResultView ocrResultView;

    private ImageListener imageListener;

    private MetadataSettings.ImageMetadataSettings imageMetadataSettings;

    private ParcelableScanResultListener scanResultListener;

    private FrameLayout overlayContainer;

    private CombinedRecognizerSettings combinedRecognizerSettings;

    private CameraPermissionManager cameraPermissionManager;

    private SoundPool soundPool;
    private int beepSoundId;

    /**
     * Camera used by the combined step; onCreate replaces it when the extras carry a camera type.
     */
    private CameraType defaultCameraType = CameraType.CAMERA_BACKFACE;
    /**
     * Camera the view is currently configured with; showStep compares the next step's camera
     * against it to decide whether a recreate is needed.
     */
    private CameraType cameraType;

    public enum ActivityState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    /**
     * Mirrors the lifecycle callbacks below; onCameraPreviewStarted reads it to apply metering
     * only while resumed.
     */
    protected ActivityState mActivityState = ActivityState.DESTROYED;



    /**
     * The order matters: the layout is inflated first, saved state is restored, the extras are
     * read, and then readAdditionalIntentExtras runs before createAdditionalStepConfiguration so
     * the configuration can use extras the subclass read. The view is fully configured before
     * create(), and child views are added after it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating layout can cause InflateException with specific cause. If that cause is NonLandscapeOrientationNotSupportedException,
        // fix this by changing orientation at runtime and recreating activity. If any other InflateException occurs, throw it again because it is an error.
        try {
            setContentView(R.layout.activity_base_verification_flow);
        } catch (InflateException e) {
            // Find first InflateException cause,...
            Throwable cause = e.getCause();
            // Walks the cause chain down to the innermost throwable, since the orientation
            // exception can be wrapped by more than one layer.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            // If it is NonLandscapeOrientationNotSupportedException, handle this error,...
            if (cause instanceof NonLandscapeOrientationNotSupportedException) {
                Log.e(this, "NonLandscapeOrientationNotSupported");
                // Forces landscape and recreates; returning here leaves mRecognizerView and
                // verificationSteps null, and the later lifecycle methods check for that.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                recreate();
                return;
            }
            // ... else, it is error.
            throw e;
        }

        // After a recreate (a camera change in showStep or a configuration change), this restores
        // the step index and any results saved for it. Those results are saved only when there is
        // no scan result listener, so with a listener they come back null.
        if (savedInstanceState != null) {
            currentStepIndex = savedInstanceState.getInt(STATE_CURRENT_STEP, 0);

            combinedStepResult = savedInstanceState.getParcelable(STATE_COMBINED_STEP_RESULT);
            additionalStepResult = savedInstanceState.getParcelable(STATE_ADDITIONAL_STEP_RESULT);
        } else {
            currentStepIndex = 0;
        }

        // Extras are mandatory because the license key and at least one recognizer setting can
        // only come from them.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new NullPointerException("BaseVerificationFlowActivity requires intent extras: license key and recognizer settings");
        }

        if (extras.getBoolean(EXTRAS_SET_FLAG_SECURE, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // beep is played on successful scan only if beep resource is positive
        beepResourceId = extras.getInt(EXTRAS_BEEP_RESOURCE, 0);

        // warning dialog view values can be 0, which means default value should be used
        warningDialogTitleRes = extras.getInt(EXTRAS_WARNING_DIALOG_NOT_MATCH_TITLE_RES);
        warningDialogMessageRes = extras.getInt(EXTRAS_WARNING_DIALOG_NOT_MATCH_MESSAGE_RES);
        warningDialogButtonTextRes = extras.getInt(EXTRAS_WARNING_DIALOG_NOT_MATCH_BUTTON_TEXT_RES);

        // Camera for the combined step; the additional step's camera always comes from its
        // configuration.
        CameraType camera = extras.getParcelable(EXTRAS_COMBINED_CAMERA_TYPE);
        if (camera != null) {
            defaultCameraType = camera;
        }

        // Image metadata settings are read only when an image listener exists, so without a
        // listener no image settings are configured.
        imageListener = extras.getParcelable(EXTRAS_IMAGE_LISTENER);
        if (imageListener != null) {
            imageMetadataSettings = extras.getParcelable(EXTRAS_IMAGE_METADATA_SETTINGS);
        }
        scanResultListener = extras.getParcelable(EXTRAS_SCAN_RESULT_LISTENER);

        combinedRecognizerSettings = extras.getParcelable(EXTRAS_COMBINED_RECOGNIZER_SETTINGS);

        boolean useLegacyCameraApi = extras.getBoolean(EXTRAS_USE_LEGACY_CAMERA_API, false);

        // read shared recognizer settings from extras bundle
        String licenseKey = extras.getString(EXTRAS_LICENSE_KEY);
        String licensee = extras.getString(EXTRAS_LICENSEE);

        combinedRecognizerSettings = extras.getParcelable(EXTRAS_COMBINED_RECOGNIZER_SETTINGS);

        readAdditionalIntentExtras(extras);

        additionalStepConfiguration = createAdditionalStepConfiguration();

        // At least one step must exist, otherwise the step array would be empty and indexing it
        // would fail.
        if (combinedRecognizerSettings == null && additionalStepConfiguration == null) {
            throw new NullPointerException("Recognizer settings are required.");
        }

        // With both settings present the array is [COMBINED, ADDITIONAL]. With only an additional
        // configuration it is [ADDITIONAL], index 0 is the additional step and combinedSide stays
        // null.
        List<VerificationStep> verificationSteps = new ArrayList<>();

        if (combinedRecognizerSettings != null) {
            verificationSteps.add(VerificationStep.COMBINED);
            combinedSide = CombinedSide.FIRST_SIDE;
        }

        if (additionalStepConfiguration != null) {
            verificationSteps.add(VerificationStep.ADDITIONAL);
        }

        this.verificationSteps = verificationSteps.toArray(new VerificationStep[verificationSteps.size()]);

        mRecognizerView = (RecognizerView) findViewById(R.id.recognizerView);

        // set licence key
        try {
            // An invalid key is only logged, so the activity continues and any later failure
            // surfaces through onError.
            if (licensee == null) {
                mRecognizerView.setLicenseKey(licenseKey);
            } else {
                mRecognizerView.setLicenseKey(licenseKey, licensee);
            }
        } catch (InvalidLicenceKeyException exc) {
            Log.e(this, exc, "INVALID LICENCE KEY");
        }

        mRecognizerView.setForceUseLegacyCamera(useLegacyCameraApi);

        // Uses the restored index, so after a recreate at index 1 the view starts directly on the
        // additional step's recognizer and camera.
        mRecognizerView.setRecognitionSettings(createRecognitionSettings(this.verificationSteps[currentStepIndex]));

        // Recording the configured camera here lets showStep detect when the next step needs a
        // different one.
        cameraType = getCameraTypeForStep(this.verificationSteps[currentStepIndex]);
        mRecognizerView.setCameraType(cameraType);

        mRecognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);
        mRecognizerView.setScanResultListener(this);
        mRecognizerView.setCameraEventsListener(this);
        mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
        mRecognizerView.setPinchToZoomAllowed(false);
        // Only portrait is allowed, matching the initial portrait orientation set above.
        mRecognizerView.setOrientationAllowedListener(new OrientationAllowedListener() {
            @Override
            public boolean isOrientationAllowed(Orientation orientation) {
                // allow only portrait orientation
                return orientation == Orientation.ORIENTATION_PORTRAIT;
            }
        });

        // Images are requested only when a listener exists. OCR, detection, partial-result and
        // glare metadata are always enabled because onMetadataAvailable drives the point overlay,
        // OCR dots, side switching and glare status from them.
        MetadataSettings.ImageMetadataSettings imageSettings = imageMetadataSettings;
        MetadataSettings metadataSettings = new MetadataSettings();
        if (imageListener != null) {
            // if no image settings were given, report all images
            if (imageSettings == null) {
                imageSettings = new MetadataSettings.ImageMetadataSettings();
                imageSettings.setCurrentVideoFrameEnabled(true);
                imageSettings.setDewarpedImageEnabled(true);
                imageSettings.setSuccessfulScanFrameEnabled(true);
                MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings debugSettings =
                        new MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings();
                debugSettings.setAll(true);
                imageSettings.setDebugImageMetadataSettings(debugSettings);
            }
            metadataSettings.setImageMetadataSettings(imageSettings);
        }
        metadataSettings.setOcrMetadataAllowed(true);
        metadataSettings.setDetectionMetadataAllowed(true);
        metadataSettings.setPartialResultMetadataAllowed(true);
        metadataSettings.setGlareMetadataAllowed(true);
        mRecognizerView.setMetadataListener(this, metadataSettings);

        // create() follows all view configuration; the child views below are added after it and
        // are sized from the host screen orientation it reports.
        mRecognizerView.create();

        // Draws MRZ detection points that onMetadataAvailable supplies.
        pointSetView = new PointSetView(this, null, mRecognizerView.getHostScreenOrientation(), 7,
                ContextCompat.getColor(this, R.color.mrz_point_color));
        mRecognizerView.addChildView(pointSetView, false);

        // Draws OCR result dots from OcrMetadata; onConfigurationChanged and onActivityFlip keep
        // its orientation in sync.
        ocrResultView = new OcrResultDotsView(this, null, mRecognizerView.getHostScreenOrientation());
        mRecognizerView.addChildView(ocrResultView.getView(), false);

        // overlay
        overlayContainer = new FrameLayout(this);
        overlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlayContainer.addView(createStepOverlay(this.verificationSteps[currentStepIndex]));

        mRecognizerView.addChildView(overlayContainer, true);

        ViewGroup rootView = (ViewGroup) findViewById(R.id.rootRecognizerView);

        // Handles the runtime camera permission; its overlay, when it provides one, is placed on
        // the root view above the scanner.
        cameraPermissionManager = new CameraPermissionManager(this);

        View askPermissionOverlay = cameraPermissionManager.getAskPermissionOverlay();

        if (askPermissionOverlay != null) {
            rootView.addView(askPermissionOverlay);
        }

        // SoundPool.Builder exists only from Lollipop, so older devices use the deprecated
        // constructor; both allow a single stream, enough for one beep at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // The sound is loaded once here; playBeep later plays it by the returned id. Volume keys
        // are bound to the music stream the beep uses.
        if (beepResourceId > 0) {
            beepSoundId = soundPool.load(this, beepResourceId, 1);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Supplies the overlay for a step: the additional step's comes from its configuration, and
     * every other step uses the subclass's combined overlay. Called on create and on every
     * showStep.
     */
    private View createStepOverlay(VerificationStep step) {
        if (step == VerificationStep.ADDITIONAL) {
            return additionalStepConfiguration.createStepCameraOverlay();
        }

        return createCombinedStepCameraOverlay();
    }

    /**
     * Wraps a single recognizer for the given step. For example, COMBINED gives the combined
     * settings with a 30000 ms timeout, and ADDITIONAL gives the configuration's settings and its
     * getNumMsBeforeTimeout value.
     */
    private RecognitionSettings createRecognitionSettings(VerificationStep step) {
        RecognitionSettings recognitionSettings = new RecognitionSettings();

        int msBeforeTimeout = 30_000;
        RecognizerSettings settings = null;

        switch (step) {
            case COMBINED:
                settings = combinedRecognizerSettings;
                break;
            case ADDITIONAL: {
                settings = additionalStepConfiguration.getRecognizerSettings();
                msBeforeTimeout = additionalStepConfiguration.getNumMsBeforeTimeout();
                break;
            }
        }

        recognitionSettings.setNumMsBeforeTimeout(msBeforeTimeout);
        recognitionSettings.setRecognizerSettingsArray(new RecognizerSettings[]{settings});

        return recognitionSettings;
    }

    /**
     * Only the additional step can choose its own camera; the combined step always uses
     * defaultCameraType.
     */
    private CameraType getCameraTypeForStep(VerificationStep step) {
        if (step == VerificationStep.ADDITIONAL) {
            return additionalStepConfiguration.getCameraType();
        }

        // return same camera type for all other steps
        return defaultCameraType;
    }

    /**
     * mRecognizerView is null when onCreate returned early to recreate, hence the check here and
     * in the other lifecycle methods.
     */
    @Override
    protected void onStart() {
        super.onStart();

        mActivityState = ActivityState.STARTED;

        if (mRecognizerView != null) {
            mRecognizerView.start();
        }
    }

    /**
     * Glare status is reset to false and the overlays are cleared on every resume, so stale
     * indicators from before the pause never remain.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mActivityState = ActivityState.RESUMED;

        onGlareStatus(false);

        clearResults();

        // onCreate returned early to recreate the activity, so there are no steps to show.
        if (verificationSteps == null) {
            return;
        }

        // notify the listener to take a proper action after configuration change
        if (verificationSteps[currentStepIndex] == VerificationStep.COMBINED && combinedSide == CombinedSide.SECOND_SIDE) {
            combinedSide = CombinedSide.FIRST_SIDE;
            showStep(false);
        } else {
            notifyStepStarted(false);
        }

        if (mRecognizerView != null) {
            mRecognizerView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onPause and onStop step the state back down to STARTED and CREATED, mirroring the order
        // of the enum.
        mActivityState = ActivityState.STARTED;

        if (mRecognizerView != null) {
            mRecognizerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        mActivityState = ActivityState.CREATED;

        if (mRecognizerView != null) {
            mRecognizerView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mActivityState = ActivityState.DESTROYED;

        if (mRecognizerView != null) {
            mRecognizerView.destroy();
        }

        // Releasing the pool and resetting beepSoundId to -1 makes any later playBeep call do
        // nothing.
        if (soundPool != null) {
            // soundPool.release() may throw IllegalStateException, which is ignored
            try {
                soundPool.release();
            } catch (IllegalStateException ise) { /* ignored */ }

            soundPool = null;
            beepSoundId = -1;
        }
    }

    /**
     * Forwards the new configuration to the view and then re-syncs both drawing overlays to the
     * orientation the view now reports.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mRecognizerView != null) {
            mRecognizerView.changeConfiguration(newConfig);

            if (ocrResultView != null) {
                ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
            }

            if (pointSetView != null) {
                pointSetView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_CURRENT_STEP, currentStepIndex);

        // The step index is always saved. Results are saved only when there is no scan result
        // listener, because with a listener each completed step's results are handed to it in
        // onScanningDone.
        if (scanResultListener == null) {
            outState.putParcelable(STATE_COMBINED_STEP_RESULT, combinedStepResult);

            outState.putParcelable(STATE_ADDITIONAL_STEP_RESULT, additionalStepResult);
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        // Torch support is reported to the subclass on every preview start, so it can update a
        // torch control after each camera restart.
        onCameraTorchSupportStatusAvailable(mRecognizerView.isCameraTorchSupported());

        // set initial central metering area
        if (mActivityState == ActivityState.RESUMED) {
            mRecognizerView.setMeteringAreas(new RectF[]{new Rectangle(0.33f, 0.33f, 0.33f, 0.33f).toRectF()}, true);
        }
    }

    @Override
    public void onCameraPreviewStopped() {

    }

    /**
     * Chooses a message from the throwable's type, testing the types in the order shown; anything
     * unrecognised gets the camera-not-ready message. Every branch ends in a dialog that cancels
     * the activity.
     */
    @Override
    public void onError(Throwable exc) {
        String title = getString(R.string.mbWarningTitle);
        String message;
        if (exc instanceof CameraResolutionTooSmallException) {
            Log.e(this, exc, "Camera resolution too low!");
            message = getString(R.string.FeatureUnsuportedDevice);
            showErrorDialog(title, message);
        } else if (exc instanceof RecognizerError) {
            Log.e(this, exc, "There was an error starting a native recognizer. Reason: {}", exc.getMessage());
            message = getString(R.string.mbErrorInitializing);
            showErrorDialog(title, message);
        } else if (exc instanceof UnsatisfiedLinkError) {
            Log.e(this, exc, "Native library not loaded!");
            message = getString(R.string.mbErrorInitializing);
            showErrorDialog(title, message);
        } else if (exc instanceof AutoFocusRequiredButNotSupportedException) {
            Log.e(this, exc, "Autofocus required, but not supported!");
            message = getNotSupportedMessage(NotSupportedReason.NO_AUTOFOCUS_CAMERA);
            showErrorDialog(title, message);
        } else if (exc instanceof FeatureNotSupportedException) {
            FeatureNotSupportedException fnse = (FeatureNotSupportedException) exc;
            NotSupportedReason reason = fnse.getReason();
            message = getNotSupportedMessage(reason);
            showErrorDialog(title, message);
        } else if (exc instanceof SecurityException) {
            Log.e(this, exc, "Camera permission not given!");
            message = getString(R.string.mbCameraNotAllowed);
            showErrorDialog(title, message);
        } else {
            message = getString(R.string.mbCameraNotReady);
            showErrorDialog(title, message);
        }
    }

    /**
     * The dialog is not cancelable, so the only way out is OK, which sets RESULT_CANCELED and
     * finishes.
     */
    private void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message).setNeutralButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseVerificationFlowActivity.this.setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }).setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Several device-level reasons share one message; a reason not listed in the switch leaves the
     * message null.
     */
    private String getNotSupportedMessage(NotSupportedReason reason) {
        String message = null;
        switch (reason) {
            case BLACKLISTED_DEVICE:
                // fall-through
            case NO_CAMERA:
                // fall-through
            case UNSUPPORTED_PROCESSOR_ARCHITECTURE:
                message = getString(R.string.FeatureUnsuportedDevice);
                break;
            case CUSTOM_UI_FORBIDDEN:
                message = getString(R.string.CustomUIForbidden);
                break;
            case INVALID_LICENSE_KEY:
                message = getString(R.string.InvalidLicense);
                break;
            case UNSUPPORTED_ANDROID_VERSION:
                message = getString(R.string.FeatureUnsuportedAndroidVersion);
                break;
            case NO_AUTOFOCUS_CAMERA:
                message = getString(R.string.FeatureUnsuportedAutofocus);
                break;
        }
        return message;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCameraPermissionDenied() {
        cameraPermissionManager.askForCameraPermission();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAutofocusStarted(Rect[] areas) {
        // not used
    }

    @Override
    public void onAutofocusStopped(Rect[] areas) {
        // not used
    }

    /**
     * A failed focus clears the point and OCR overlays, since their positions no longer match a
     * sharp frame.
     */
    @Override
    public void onAutofocusFailed() {
        clearResults();
    }

    /**
     * Dispatches by metadata type. A null detection clears the overlays, an MRZ detection draws
     * its points, OCR metadata draws dots and removes the points, glare is forwarded to the
     * subclass, and images go to the image listener.
     */
    @Override
    public void onMetadataAvailable(Metadata metadata) {
        if (metadata instanceof DetectionMetadata) {
            DetectorResult detectionResult = ((DetectionMetadata) metadata).getDetectionResult();
            if (detectionResult == null) {
                clearResults();
            } else if (detectionResult instanceof MrzDetectorResult) {
                if (pointSetView != null) {
                    MrzDetectorResult pointsResult = (MrzDetectorResult) detectionResult;
                    pointSetView.setPointsDetectionResult(pointsResult.getPointsDetectorResult());
                }
            }
        } else if (metadata instanceof OcrMetadata) {
            ocrResultView.setOcrResult(((OcrMetadata) metadata).getOcrResult());
            if (pointSetView != null) {
                pointSetView.setPointsDetectionResult(null);
            }
        } else if (metadata instanceof GlareMetadata) {
            onGlareStatus(((GlareMetadata) metadata).isGlareDetected());
        } else if (metadata instanceof ImageMetadata) {
            imageListener.onImageAvailable(((ImageMetadata) metadata).getImage());
        } else if (metadata instanceof RecognitionResultMetadata) {
            BaseRecognitionResult result = ((RecognitionResultMetadata) metadata).getScannedResult();

            // A partial result while the combined step is on its first side is handled only once:
            // the side flips to SECOND_SIDE, so later partial results are ignored until something
            // resets it. The result is kept for onStartCombinedSecondSide, and the subclass is
            // notified with guided set to true.
            if (this.verificationSteps[currentStepIndex] == VerificationStep.COMBINED && this.combinedSide == CombinedSide.FIRST_SIDE) {
                this.playBeep();
                this.combinedSide = CombinedSide.SECOND_SIDE;
                this.combinedSecondSideResult = result;
                this.clearResults();

                this.notifyStepStarted(true);
            }
        }
    }

    /**
     * Wipes both drawing overlays; called on resume, on a focus failure, on a null detection, on a
     * side switch and on every showStep.
     */
    private void clearResults() {
        if (ocrResultView != null) {
            ocrResultView.clearOcrResults();
        }
        if (pointSetView != null) {
            pointSetView.setPointsDetectionResult(null);
        }
    }

    /**
     * Keeps both overlays' orientation in sync when the view reports a flip, as
     * onConfigurationChanged does.
     */
    @Override
    public void onActivityFlip() {
        if (mRecognizerView != null) {
            if (ocrResultView != null) {
                ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
            }

            if (pointSetView != null) {
                pointSetView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
            }
        }
    }

    @Override
    public void onScanningDone(@Nullable RecognitionResults recognitionResults) {
        // Scanning is paused while a result is handled and is resumed at the end, unless the flow
        // finishes or the mismatch dialog takes over.
        boolean scanResume = true;

        if (recognitionResults != null) {
            BaseRecognitionResult[] results = recognitionResults.getRecognitionResults();

            pauseScanning();

            // Only a single-result array is processed; any other shape simply resumes scanning.
            if (results != null && results.length == 1) {
                BaseRecognitionResult result = results[0];
                VerificationStep step = this.verificationSteps[currentStepIndex];

                // an unsuccessful combined step keeps scanning the same step
                if (step != VerificationStep.COMBINED ||
                        recognitionResults.getRecognitionType() == RecognitionType.SUCCESSFUL) {
                    playBeep();

                    // The external listener gets every accepted step's results as they happen, not
                    // just the last one.
                    if (scanResultListener != null) {
                        scanResultListener.onScanningDone(recognitionResults);
                    }

                    if (step == VerificationStep.ADDITIONAL) {
                        additionalStepResult = result;
                    } else if (step == VerificationStep.COMBINED && result instanceof CombinedRecognitionResult) {
                        combinedStepResult = result;

                        CombinedRecognitionResult combinedRecognitionResult = (CombinedRecognitionResult) result;

                        // if data from document is not matching do not finish scanning but wait until user
                        // presses OK on that info dialog
                        if (!combinedRecognitionResult.isDocumentDataMatch()) {
                            // Each resource id of 0 falls back to the library default: alert
                            // title, data-not-match message and a scan-again button.
                            int titleRes = warningDialogTitleRes == 0 ? R.string.mbAlertTitle : warningDialogTitleRes;
                            int messageRes = warningDialogMessageRes == 0 ? R.string.mbDataNotMatchMsg : warningDialogMessageRes;
                            int buttonTextRes = warningDialogButtonTextRes == 0 ? R.string.mbScanAgain : warningDialogButtonTextRes;
                            new AlertDialog.Builder(this)
                                    .setTitle(titleRes)
                                    .setMessage(messageRes)
                                    .setCancelable(false).setPositiveButton(buttonTextRes, new dialogClick())
                                    .create().show();

                            // Returning skips resumeScanning, so scanning stays paused until
                            // dialogClick restarts the flow.
                            return;
                        }
                    }

                    // Example with [COMBINED, ADDITIONAL]: a matching combined result at index 0
                    // moves to index 1 and shows the additional step. An additional result at
                    // index 1 equals length minus 1, so the flow finishes.
                    if (currentStepIndex < this.verificationSteps.length - 1) {
                        currentStepIndex++;
                        showStep(true);
                    } else {
                        // last step completed
                        scanResume = false;

                        Intent returnIntent = new Intent();

                        // The result intent carries data only without a listener: the combined
                        // result, the additional result under its configured key, and a SUCCESSFUL
                        // RecognitionResults wrapping just the combined result. With a listener
                        // the intent is empty, but the code is still RESULT_OK.
                        if (scanResultListener == null) {
                            returnIntent.putExtra(EXTRAS_COMBINED_RECOGNITION_RESULT, this.combinedStepResult);
                            if (additionalStepConfiguration != null) {
                                returnIntent.putExtra(additionalStepConfiguration.getStepResultIntentExtraKey(), additionalStepResult);
                            }
                            recognitionResults = new RecognitionResults(
                                    new BaseRecognitionResult[]{ combinedStepResult },
                                    RecognitionType.SUCCESSFUL
                            );
                            returnIntent.putExtra("EXTRAS_RECOGNITION_RESULTS", recognitionResults);
                        }

                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }

            if (scanResume) {
                resumeScanning();
            }
        }
    }

    /**
     * Confirming the mismatch dialog restarts the whole flow at step 0 on the first side, then
     * shows that step and resumes the scanning that onScanningDone left paused.
     */
    private class dialogClick implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            currentStepIndex = 0;

            if (combinedSide != null) {
                combinedSide = CombinedSide.FIRST_SIDE;
            }

            showStep(true);

            resumeScanning();
        }
    }

    /**
     * If the step needs a camera other than the configured one, the activity is recreated, and
     * onCreate resumes at the saved currentStepIndex with the right camera. Otherwise the overlay
     * is swapped, the step's stale result is cleared, the recognizers are reconfigured in place,
     * and the subclass is notified.
     */
    private void showStep(boolean notify) {
        VerificationStep step = this.verificationSteps[currentStepIndex];

        // check if camera type changed since last step
        if (getCameraTypeForStep(step) != cameraType) {
            // re-create activity
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseVerificationFlowActivity.this.recreate();
                }
            });
        } else {
            clearResults();

            overlayContainer.removeAllViews();
            overlayContainer.addView(createStepOverlay(step));

            if (step == VerificationStep.ADDITIONAL) {
                // Clearing here means a result stored for the step being re-shown can never be
                // returned by mistake; the combined branch drops the first-side partial result.
                additionalStepResult = null;
            } else {
                combinedSecondSideResult = null;
            }

            RecognitionSettings recognitionSettings = createRecognitionSettings(step);
            mRecognizerView.reconfigureRecognizers(recognitionSettings);

            notifyStepStarted(notify);
        }
    }

    /**
     * Routes the start event to the subclass hook for the current combined side, or to the
     * additional step's listener; notify is passed through as the guided flag.
     */
    private void notifyStepStarted(boolean notify) {
        VerificationStep step = this.verificationSteps[currentStepIndex];

        if (step == VerificationStep.COMBINED) {
            switch (this.combinedSide) {
                case FIRST_SIDE:
                    this.onStartCombinedFirstSide(notify);
                    break;
                case SECOND_SIDE:
                    // Within this class the second-side hook is reached only from
                    // onMetadataAvailable, so guided is true and the first-side result is present.
                    this.onStartCombinedSecondSide(notify, this.combinedSecondSideResult);
                    break;
            }
        } else if (step == VerificationStep.ADDITIONAL) {
            additionalStepConfiguration.getAdditionalStepEventListener().onStartAdditionalStep(notify);
        }
    }

    private void playBeep() {
        // Plays the loaded beep once at full volume, with no loop and at normal rate; it does
        // nothing after onDestroy has set the id to -1.
        if (soundPool != null && beepSoundId != -1) {
            soundPool.play(beepSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Called after each handled scan and after the mismatch dialog is confirmed.
     */
    protected void resumeScanning() {
        if (mRecognizerView != null) {
            // resume is not immediate only while scanning the second side of the combined step
            if (this.verificationSteps[currentStepIndex] == VerificationStep.COMBINED && combinedSide == CombinedSide.SECOND_SIDE) {
                mRecognizerView.resumeScanning(false);
            } else {
                mRecognizerView.resumeScanning(true);
            }
        }
    }

    protected void pauseScanning() {
        if (mRecognizerView != null) {
            mRecognizerView.pauseScanning();
        }
    }

    /**
     * Called in onCreate before createAdditionalStepConfiguration, with the same non-null extras
     * bundle.
     */
    protected abstract void readAdditionalIntentExtras(@NonNull Bundle extras);

    /**
     * Called on create and each time showStep shows the combined step, so it must return a fresh
     * view each time.
     */
    protected abstract @NonNull View createCombinedStepCameraOverlay();

    /**
     * Returning null means the flow has only the combined step; it must be non-null when no
     * combined settings were passed, or onCreate throws.
     */
    protected abstract @Nullable AdditionalStepConfiguration createAdditionalStepConfiguration();

    /**
     * guided is true when the combined step restarts from the mismatch dialog, and false when it
     * is re-announced on resume.
     */
    protected abstract void onStartCombinedFirstSide(boolean guided);

    protected abstract void onStartCombinedSecondSide(boolean guided, BaseRecognitionResult lastResult);

    /**
     * Called with false on every resume and then with each GlareMetadata value as it arrives.
     */
    protected abstract void onGlareStatus(boolean glareDetected);

    /**
     * Called on every camera preview start with the view's current torch support.
     */
    protected abstract void onCameraTorchSupportStatusAvailable(boolean supported);
}
