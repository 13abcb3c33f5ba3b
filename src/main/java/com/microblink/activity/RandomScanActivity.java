package com.microblink.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.ImageListener;
import com.microblink.library.R;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.OcrMetadata;
import com.microblink.ocr.RandomScanElement;
import com.microblink.ocr.RoiOverlayView;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.ResourceProvider;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkinput.BlinkInputRecognitionResult;
import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings;
import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;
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

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Scanning activity that allows user to scan values of multiple parsers. User can start this
 * activity from another activity, collect the values, and then inspect results which it returns.
 *
 * Intent control
 * ==============
 * Use the following intent extras to customize this activity:
 * <li>
 *     <ul>{@link #EXTRAS_LICENSE_KEY} - <b>REQUIRED</b>. Set the license key for use of RandomScanActivity.</ul>
 *     <ul>{@link #EXTRAS_LICENSEE} - <b>only required for white-label solutions</b> for specifying the licensee
 *     to whom the license key is issued.</ul>
 *     <ul>{@link #EXTRAS_IMAGE_LISTENER} - set custom listener for image processing. This should be an image listener
 *     parcel.</ul>
 *     <ul>{@link #EXTRAS_SCAN_CONFIGURATION} - <b>REQUIRED</b>. Configuration of scan elements, given as an array
 *     of {@link RandomScanElement} objects.
 *     </ul>
 *     <ul>{@link #EXTRAS_BEEP_RESOURCE} - id of beep resource to play when a field has been scanned.
 *     If not set, no beep will be played.</ul>
 *     <ul>{@link #EXTRAS_HELP_INTENT} - Intent to start when user presses help button. If no intent is set,
 *     help button will be hidden.</ul>
 *     <ul>{@link #EXTRAS_SCAN_MESSAGE} - text message that will be shown to explain user what to scan.</ul>
 *     <ul>{@link #EXTRAS_SET_FLAG_SECURE} - pass boolean value to this extra to set/unset FLAG_SECURE on scanning window.</ul>
 *     <ul>{@link #EXTRAS_SHOW_OCR_RESULT} - pass boolean value to this extra to show/hide progressive scan.</ul>
 *     <ul>{@link #EXTRAS_SHOW_OCR_RESULT_MODE} - pass ShowOcrResultMode value to this extra to select the way how progressive scan is shown.</ul>
 *     <ul>{@link #EXTRAS_CAMERA_VIDEO_PRESET} - the way how camera video feed is recorded and displayed is set
 *     with this extra. For this you must pass one of values of {@link VideoResolutionPreset} enum as this extra's
 *     value.
 *     </ul>
 *     <ul>{@link #EXTRAS_USE_LEGACY_CAMERA_API} - set this flag if you want to force API 1 (android.hardware.Camera) for
 *     camera manipulation instead of API2 (android.hardware.camera2.*)
 *     </ul>
 * </li>
 *
 * Resulting control
 * =================
 * After activity finishes, check the result code:
 * <li><ul>{@link android.app.Activity#RESULT_OK} - everything OK, results available</ul>
 * <ul>{@link android.app.Activity#RESULT_CANCELED} - Canceled, no result available</ul>
 *
 * After activity finishes and has returned with {@link android.app.Activity#RESULT_OK},
 * obtain results using following extras:
 * <ul>{@link #EXTRAS_SCAN_RESULTS} - Bundle that contains parsed results.</ul>
 * <ul>{@link #EXTRAS_RECOGNITION_RESULTS} - RecognitionResults with the parsed results.
 * </li>
 */
public class RandomScanActivity extends Activity implements MetadataListener, CameraEventsListener, OnActivityFlipListener, ScanResultListener {

    /**
     * <p>Required String extra for passing license key to the RandomScanActivity.</p>
     */
    public static final String EXTRAS_LICENSE_KEY           = "EXTRAS_LICENSE_KEY";

    /**
     * <p>Optional String extra for passing licensee to the RandomScanActivity. If you have a universal key
     * (white-label solutions), then this extra is required to pass the name of the licensee to the
     * RandomScanActivity along with the
     * {@link com.microblink.activity.RandomScanActivity#EXTRAS_LICENSE_KEY} extra.
     * <p>This extra must be a String.</p>
     */
    public static final String EXTRAS_LICENSEE              = "EXTRAS_LICENSEE";

    /**
     * <p>Required Parcelable array extra for scan configuration. Describes which fields should be scanned.
     * Must be an array of {@link RandomScanElement} objects.</p>
     */
    public static final String EXTRAS_SCAN_CONFIGURATION    = "EXTRAS_SCAN_CONFIGURATION";

    /**
     * <p>Result extra holding a Bundle with the scanned values, keyed by parser name.</p>
     */
    public static final String EXTRAS_SCAN_RESULTS          = "EXTRAS_SCAN_RESULTS";

    /**
     * <p>Result extra holding the {@link RecognitionResults}.
     * The recognition results will hold only one {@link BlinkInputRecognitionResult} object.</p>
     */
    public static final String EXTRAS_RECOGNITION_RESULTS   = "EXTRAS_RECOGNITION_RESULTS";

    /**
     * Optional Integer extra that provides id of beep resource to play after any field has
     * been successfully scanned. If not set or set to value not greater than 0, beep will not be played
     * (default is 0).
     */
    public static final String EXTRAS_BEEP_RESOURCE = "EXTRAS_BEEP_RESOURCE";

    /**
     * Optional Boolean extra that indicates that FLAG_SECURE window should be used with this activity.
     */
    public static final String EXTRAS_SET_FLAG_SECURE = "EXTRAS_SET_FLAG_SECURE";

    /**
     * <p>Optional extra for sending intent that is started when help button is pressed.
     */
    public static final String EXTRAS_HELP_INTENT = "EXTRAS_HELP_INTENT";

    /**
     * Optional extra for instructions message.
     */
    public static final String EXTRAS_SCAN_MESSAGE = "EXTRAS_SCAN_MESSAGE";

    /**
     * Optional Boolean extra indicating if Ocr result should be shown or not. Default is true.
     */
    public static final String EXTRAS_SHOW_OCR_RESULT = "EXTRAS_SHOW_OCR_RESULT";

    /**
     * Optional extra for sending ShowOcrResultMode. If not set, ANIMATED_DOTS is default.
     * This extra is ignored if EXTRAS_SHOW_OCR_RESULT is false.
     */
    public static final String EXTRAS_SHOW_OCR_RESULT_MODE = "EXTRAS_SHOW_OCR_RESULT_MODE";

    /**
     * <p>Optional extra for passing listener that will receive images produced within RandomScanActivity.
     * If you don't set this extra, those images won't be delivered.</p>
     * <p>You should set this (and {@link #EXTRAS_IMAGE_METADATA_SETTINGS} extra as well) to detect when processing of frame has finished, so
     * that you can get the frame and manipulate it as you wish.</p>
     * <p>This extra must be an ImageListener</p>
     */
    public static final String EXTRAS_IMAGE_LISTENER = "EXTRAS_IMAGE_LISTENER";

    /**
     * <p>Optional extra for passing {@link MetadataSettings.ImageMetadataSettings} to the RandomScanActivity.
     * Used to enable collection of various image metadata, such as currently processed frame or successfully
     * processed frame. Providing this extra, along with {@link #EXTRAS_IMAGE_LISTENER} will produce
     * the images in time when you should do something with either of images that is processed inside
     * RandomScanActivity.</p>
     * <p>If this extra is not set, then default metadata settings are used (enable all possible image metadata
     * that is currently available).</p>
     * <p>This extra must be an ImageMetadataSettings</p>
     */
    public static final String EXTRAS_IMAGE_METADATA_SETTINGS = "EXTRAS_IMAGE_METADATA_SETTINGS";

    /**
     * Optional extra to receive value of VideoResolutionPreset for camera - describes how is video
     * feed from camera recorded (in what resolution and how). If you want to get into more details,
     * see {@link VideoResolutionPreset} documentation.
     */
    public static final String EXTRAS_CAMERA_VIDEO_PRESET = "EXTRAS_CAMERA_VIDEO_PRESET";

    /**
     * <p>Optional extra to force legacy android.hardware.Camera API instead of newer API2 android.hardware.camera2.* </p>
     */
    public static final String EXTRAS_USE_LEGACY_CAMERA_API = "EXTRAS_USE_LEGACY_CAMERA_API";

    /**
     * Saved instance state for scanned elements
     */
    public static final String STATE_SCANNED = "STATE_SCANNED";

    /**
     * Enum describing state of activity lifecycle, checked when {@link #onError(Throwable)} is called.
     */
    enum ActivityState {
        /**
         * Initial state of activity.
         */
        DESTROYED,
        /**
         * After {@link #onCreate(android.os.Bundle)} method has been called.
         */
        CREATED,
        /**
         * After {@link #onStart()} method has been called.
         */
        STARTED,
        /**
         * After {@link #onResume()} method has been called.
         */
        RESUMED
    }

    /**
     * Which bottom bar is currently showing; null means none. showFinishBottomBar only acts while
     * this is null, so an overwrite confirmation is never replaced by the finish bar.
     */
    enum BottomBarType {
        OVERWRITE_CONFIRM, FINISH
    }

    /**
     * Recognizer view responsible for camera management and recognition.
     */
    private RecognizerView mRecognizerView;

    /**
     * Button for toggling flash
     */
    private ImageButton flashButton;

    /**
     * Button which calls specified external Activity
     */
    private ImageButton helpButton;

    /**
     * Status message for scan process
     */
    private TextView messageView;

    /**
     * Overlay that blocks the rest of screen
     */
    private RoiOverlayView roiOverlay;

    /**
     * Overlay container for buttons
     */
    private FrameLayout overlayContainer;

    /**
     * Listener to which metadata images are sent
     */
    private ImageListener imageListener;

    /**
     * MetadataSettings object that describes requested metadata
     */
    private MetadataSettings metadataSettings = new MetadataSettings();

    /**
     * Id of beep resource
     */
    private int beepResource = -1;

    /**
     * Id of beep sound in sound pool
     */
    private int soundId = -1;

    /**
     * Indicator if flash is turned on
     */
    private boolean torchOn = false;

    /**
     * Sound pool for playing sounds
     */
    private SoundPool soundPool;

    /**
     * Determines if Ocr result should show while scanning or not
     */
    protected boolean showOcrResult = true;

    /**
     * Mode in which Ocr result is shown while scanning
     */
    protected ShowOcrResultMode ocrResultMode = ShowOcrResultMode.ANIMATED_DOTS;

    /**
     * View that shows OCR result while scanning
     */
    private IOcrResultView ocrResultView;

    /**
     * Bundle to which scanned values are saved
     */
    private Bundle scanResults = new Bundle();

    /**
     * Intent used to call external Activity
     */
    private Intent helpIntent;

    /**
     * Array of scan elements
     */
    private RandomScanElement[] elements;

    /**
     * Map of scan element helper objects
     */
    private Map<String, ScanElementHolder> elementHolders;

    /**
     * How many times in a row the same value of each element has been scanned
     */
    private Map<String, Integer> confirmCounts;

    /**
     * Last values of elements.
     */
    private Map<String, String> lastValues;

    /**
     * Array of scan elements sorted by their priority descending
     */
    private RandomScanElement[] sortedElements;

    /**
     * State of activity
     */
    private ActivityState activityState = ActivityState.DESTROYED;

    /**
     * Scanning rectangles for portrait and landscape orientation
     */
    private static final Rectangle PORTRAIT_SCAN_REGION = new Rectangle(0.1F, 0.2F, 0.8F, 0.1F);
    private static final Rectangle LANDSCAPE_SCAN_REGION = new Rectangle(0.235F, 0.15F, 0.68F, 0.13F);
    /**
     * Always one of the two constants above, picked from the current orientation in onCreate and
     * again in onConfigurationChanged.
     */
    private Rectangle scanningRegion;

    /**
     * Current bottom bar shown to the user
     */
    private BottomBarType bottomBarType;

    /**
     * Pending confirm click listener saved in case of orientation changes
     */
    private ConfirmClickListener pendingConfirm;

    /**
     * Class managing camera permissions
     */
    private CameraPermissionManager permissionManager;

    /**
     * Bottom bar variables
     */
    private View overwriteConfirmBar;
    private View continueBar;
    private TextView bottomBarMessage;
    private Button leftButton;
    private Button rightButton;
    private Button continueButton;

    /**
     * Reads all extras, configures the RecognizerView and then calls create(). Throws
     * NullPointerException when there are no extras at all, or when the scan configuration array
     * is missing or empty.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set proper scanning region depending on orientation
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scanningRegion = LANDSCAPE_SCAN_REGION;
        } else {
            scanningRegion = PORTRAIT_SCAN_REGION;
        }

        // initialize the Views
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // With no extras the scan configuration is necessarily absent too, hence the same message
        // as the check below.
        if (extras == null) {
            throw new NullPointerException("EXTRAS_SCAN_CONFIGURATION not set. Please set scan configuration intent extra! Consult documentation for more info.");
        }

        boolean setFlagSecure = extras.getBoolean(EXTRAS_SET_FLAG_SECURE, false);

        // The flag is added before the layout is inflated, before anything of the scanner is
        // drawn.
        if (setFlagSecure) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            setContentView(R.layout.activity_random_scan);
        } catch (InflateException ie) {
            // layout may refuse non-landscape orientation; in that case switch to landscape and recreate
            Throwable cause = ie.getCause();
            // Walks to the innermost cause, because the orientation exception may be wrapped in
            // several layers of inflation exceptions.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            if (cause instanceof NonLandscapeOrientationNotSupportedException) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // recreate() restarts the activity in landscape. The early return leaves
                // mRecognizerView and the other views null, which is why the lifecycle methods
                // below check mRecognizerView for null.
                recreate();
                return;
            } else {
                throw ie;
            }
        }

        activityState = ActivityState.CREATED;
        // Starts from an empty result set; a saved set, if any, replaces it at the end of
        // onCreate.
        scanResults.clear();

        // initialize view fields
        mRecognizerView = (RecognizerView) findViewById(R.id.recognizer_view);
        flashButton =  (ImageButton) findViewById(R.id.btnFlash);
        helpButton = (ImageButton) findViewById(R.id.btnHelp);
        messageView = (TextView) findViewById(R.id.txtMessage);
        roiOverlay = (RoiOverlayView) findViewById(R.id.roi_overlay_view);
        overlayContainer = (FrameLayout) findViewById(R.id.overlayContainer);

        // set listeners to RecognizerView
        mRecognizerView.setCameraEventsListener(this);
        mRecognizerView.setScanResultListener(this);
        mRecognizerView.setOnActivityFlipListener(this);
        mRecognizerView.setAspectMode( CameraAspectMode.ASPECT_FILL );
        mRecognizerView.setOptimizeCameraForNearScan(true);

        // obtain license key, if it is present
        String licenseKey = extras.getString(EXTRAS_LICENSE_KEY);
        // obtain licensee information, if it is present
        String licensee = extras.getString(EXTRAS_LICENSEE);
        // An invalid key is only logged; creation continues.
        try {
            if(licensee == null) {
                mRecognizerView.setLicenseKey(licenseKey);
            } else {
                mRecognizerView.setLicenseKey(licenseKey, licensee);
            }
        } catch (InvalidLicenceKeyException e) {
            Log.e(this, e, "INVALID LICENCE KEY");
        }

        // obtain scan elements
        Parcelable[] scanElementParceables = extras.getParcelableArray(EXTRAS_SCAN_CONFIGURATION);
        if (scanElementParceables == null || scanElementParceables.length == 0) {
            throw new NullPointerException("EXTRAS_SCAN_CONFIGURATION not set. Please set scan configuration intent extra! Consult documentation for more info.");
        }
        // Each entry must be a RandomScanElement; any other Parcelable fails this cast with
        // ClassCastException.
        elements = new RandomScanElement[scanElementParceables.length];
        for (int i = 0; i < scanElementParceables.length; ++i) {
            elements[i] = (RandomScanElement)scanElementParceables[i];
        }

        // get messages
        String scanMessage = extras.getString(EXTRAS_SCAN_MESSAGE);
        if (scanMessage == null) {
            scanMessage = getString(R.string.random_scan_message_default);
        }
        messageView.setText(scanMessage);
        helpIntent = extras.getParcelable(EXTRAS_HELP_INTENT);
        // The default of 0 means no beep; only values above 0 are loaded below.
        beepResource = extras.getInt(EXTRAS_BEEP_RESOURCE, 0);

        // obtain image listener
        imageListener = extras.getParcelable(EXTRAS_IMAGE_LISTENER);

        // Image metadata is requested only when there is a listener to deliver it to.
        if(imageListener != null) {
            // if image listener is present, obtain image metadata settings
            MetadataSettings.ImageMetadataSettings sett = extras.getParcelable(EXTRAS_IMAGE_METADATA_SETTINGS);

            if(sett == null) {
                // if there are no image metadata settings, set default on, which receives
                // currently processed frame, successfully scanned and dewarped frame
                sett = new MetadataSettings.ImageMetadataSettings();
                sett.setCurrentVideoFrameEnabled(true);
                sett.setDewarpedImageEnabled(true);
                sett.setSuccessfulScanFrameEnabled(true);

                // if image listener is present, it signifies user's intent of getting all possible debug images
                MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings dbgSett = new MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings();
                dbgSett.setAll(true);
                sett.setDebugImageMetadataSettings(dbgSett);
            }
            metadataSettings.setImageMetadataSettings(sett);
        }

        // obtain flag that determines if Ocr result is shown while scanning
        showOcrResult = extras.getBoolean(EXTRAS_SHOW_OCR_RESULT, true);

        // Obtain show Ocr result mode. If not set, ANIMATED_DOTS is default.
        ocrResultMode = extras.getParcelable(EXTRAS_SHOW_OCR_RESULT_MODE);
        // A missing mode falls back to animated dots.
        if (ocrResultMode == null) {
            ocrResultMode = ShowOcrResultMode.ANIMATED_DOTS;
        }

        // set video resolution preset from provided extras
        VideoResolutionPreset vrp = extras.getParcelable( EXTRAS_CAMERA_VIDEO_PRESET );
        mRecognizerView.setVideoResolutionPreset( vrp );

        // set if legacy camera API should be forced
        boolean usedForcedLegacyApi = extras.getBoolean( EXTRAS_USE_LEGACY_CAMERA_API, false );
        mRecognizerView.setForceUseLegacyCamera(usedForcedLegacyApi);


        // init bottom bar element references for later use
        initBottomBar();

        // initialize list of scan elements
        initScanElements();

        // build RecognitionSettings
        RecognitionSettings settings = buildRecognitionSettings();

        // finally configure RecognizerView
        mRecognizerView.setRecognitionSettings(settings);

        // if there is no instruction action, hide the button
        if (helpIntent == null) {
            helpButton.setVisibility(View.GONE);
        }

        // prepare region of interest overlay for animated initial setup
        mRecognizerView.setScanningRegion(scanningRegion, true);
        // The RecognizerView and the overlay get the same region, so the uncovered area matches
        // where recognition runs.
        roiOverlay.setScanningRegion(scanningRegion);

        // Ocr metadata is enabled only if Ocr result should be shown
        metadataSettings.setOcrMetadataAllowed(showOcrResult);

        // and finally set metadata listener
        mRecognizerView.setMetadataListener(this, metadataSettings);

        // The ask-permission overlay, when the manager provides one, is added on top of the whole
        // root layout.
        permissionManager = new CameraPermissionManager(this);
        View v = permissionManager.getAskPermissionOverlay();
        if (v != null) {
            ((ViewGroup)findViewById(R.id.random_scan_root)).addView(v);
        }

        // Recognition settings, listeners, metadata settings and scanning region are all set above
        // this call; keep new configuration calls before it.
        mRecognizerView.create();

        // load beep resource
        if (beepResource > 0) {
            // maxStreams is 1, so at most one beep sounds at a time.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(this, beepResource, 1);
        }

        // add ocr result view to recognizer view if flag for showing ocr result is set
        if (showOcrResult) {
            // choose the view depending on selected Ocr result mode
            if (ocrResultMode == ShowOcrResultMode.ANIMATED_DOTS) {
                ocrResultView = new OcrResultHorizontalDotsView(this, null, mRecognizerView.getHostScreenOrientation());
            } else {
                ocrResultView = new OcrResultCharsView(this, null, mRecognizerView.getHostScreenOrientation());
            }
            mRecognizerView.addChildView(ocrResultView.getView(), false);
        }

        // Only scanned values survive recreation; streaks restart and a pending overwrite
        // confirmation is not restored. The holders were built against an empty bundle, so each is
        // refreshed. updateBottomBar may finish the activity at once if every element was already
        // scanned.
        if (savedInstanceState != null) {
            this.scanResults = savedInstanceState.getBundle(STATE_SCANNED);
            for (ScanElementHolder elementHolder : elementHolders.values()) {
                elementHolder.refreshValue();
            }
            updateBottomBar();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // activityState mirrors the lifecycle; onError shows its dialog only while STARTED or
        // RESUMED.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Stepping back down on pause and stop keeps activityState equal to the last lifecycle
        // stage entered.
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
        // soundId is reset together with the pool so that playBeep's guard sees no sound.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
            soundId = -1;
        }
        // Runs after the RecognizerView has been destroyed.
        ResourceProvider.INSTANCE.disposeInstance();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the scanned values are saved; counters, last values and the bottom bar are rebuilt
        // on restore.
        outState.putBundle(STATE_SCANNED, scanResults);
        super.onSaveInstanceState(outState);
    }


    /**
     * Called for each recognition result. An element's value is accepted only after the same
     * trimmed value was read in getConfirmScanCount() consecutive calls. With a count of 3,
     * readings A, A, A accept A on the third call, while A, B, A restart the streak at 1 each
     * time. At most one element is accepted per call.
     */
    @Override
    public void onScanningDone(@Nullable RecognitionResults results) {
        // While the overwrite confirmation is showing, scanning is paused and any result arriving
        // meanwhile is dropped.
        if (mRecognizerView.isScanningPaused()) {
            return;
        }
        if (results == null) {
            return;
        }
        // Only a result list holding exactly one BlinkInputRecognitionResult is handled; anything
        // else is ignored.
        BaseRecognitionResult[] resultList = results.getRecognitionResults();
        // scan ended, check results
        if (resultList == null || resultList.length != 1 || !(resultList[0] instanceof BlinkInputRecognitionResult)) {
            return;
        }

        BlinkInputRecognitionResult result = (BlinkInputRecognitionResult)resultList[0];
        // The reset happens for every handled result list, whether or not any element gets
        // confirmed below.
        mRecognizerView.resetRecognitionState();

        // Highest priority first. When several elements reach their count in the same call, the
        // first one wins and the break below skips the rest.
        for (RandomScanElement element : sortedElements) {
            String parserName = element.getParserName();
            String parseResult = result.getParsedResult(element.getParserGroup(), parserName);
            // A missing or empty reading neither extends nor breaks the element's streak.
            if (parseResult == null || parseResult.isEmpty()) {
                // result is not available
                continue;
            }
            String value = parseResult.trim();
            // A reading equal to the previous one extends the streak; any other reading restarts
            // it at 1 below.
            if (value.equals(lastValues.get(parserName))) {
                // Never null here, because clearHistory puts a count for every parser name before
                // any result arrives.
                int numScans = confirmCounts.get(parserName);
                confirmCounts.put(parserName, ++numScans);
                // Equality rather than >= means acceptance happens once per streak; clearHistory
                // below then resets it.
                if (numScans == elementHolders.get(parserName).getConfirmScanCount()) {
                    if (!scanResults.containsKey(parserName)) {
                        playBeep();
                        saveScanResult(parserName, value);
                        updateBottomBar();
                    } else {
                        String oldValue = scanResults.getString(parserName);
                        // Re-reading the value already stored is not offered for overwrite, but it
                        // still ends the streak and clears the history below.
                        if (oldValue == null || oldValue.equals(value)) {
                            // no difference  from old value, do not show confirm
                        } else {
                            playBeep();
                            // Kept in a field so onConfigurationChanged can show the same
                            // confirmation again after the layout is rebuilt.
                            pendingConfirm = new ConfirmClickListener(parserName, value);
                            showOverwriteConfirmBottomBar(elementHolders.get(parserName).getElementNameUI(), pendingConfirm);
                        }
                    }

                    // Resets every element's streak, not just this one, so after any acceptance
                    // all elements start counting afresh from their next readings.
                    clearHistory();
                    break;
                }
            } else {
                // Any differing value, including the first one after clearHistory, starts a new
                // streak of 1.
                confirmCounts.put(parserName, 1);
                lastValues.put(parserName, value);
            }
        }
    }

    /**
     * Stores the value and refreshes only that element's row; callers decide whether to update the
     * bottom bar.
     */
    private void saveScanResult(@NonNull String parserName, @NonNull String result) {
        scanResults.putString(parserName, result);
        elementHolders.get(parserName).refreshValue();
    }

    /**
     * Sets a zero count and an empty last value for every configured parser, which also creates
     * the map entries that onScanningDone unboxes.
     */
    private void clearHistory() {
        for (RandomScanElement element : elements) {
            String parserName = element.getParserName();
            confirmCounts.put(parserName, 0);
            lastValues.put(parserName, "");
        }
    }

    /**
     * Recomputes completion over all elements. The finish bar is hidden while any required element
     * is missing or nothing is scanned. It is shown when all required elements are done but an
     * optional one is missing. The activity finishes as soon as every element has a value. With
     * only optional elements, the first scanned value already shows the finish bar.
     */
    private void updateBottomBar() {
        boolean allRequiredDone = true;
        boolean allDone = true;
        boolean anyDone = false;

        for (RandomScanElement element : elements) {
            String parserName = element.getParserName();
            if (!scanResults.containsKey(parserName)) {
                if (element.isOptional()) {
                    allDone = false;
                } else {
                    allRequiredDone = false;
                    allDone = false;
                }
            } else {
                anyDone = true;
            }
        }

        if (!allRequiredDone || !anyDone) {
            hideFinishBottomBar();
        } else {
            if (allDone) {
                // we are done
                finishWithResults();
            } else {
                // all required are done
                showFinishBottomBar();
            }
        }
    }

    /**
     * Returns the bundle twice: as it is under EXTRAS_SCAN_RESULTS, and wrapped in a single
     * BlinkInputRecognitionResult under EXTRAS_RECOGNITION_RESULTS. Optional elements that were
     * never scanned have no key.
     */
    private void finishWithResults() {
        // scan complete, return results
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RandomScanActivity.EXTRAS_SCAN_RESULTS, scanResults);
        BlinkInputRecognitionResult res = new BlinkInputRecognitionResult(scanResults);
        RecognitionResults recognitionResults =
                new RecognitionResults(new BaseRecognitionResult[]{res}, RecognitionType.SUCCESSFUL);
        returnIntent.putExtra(RandomScanActivity.EXTRAS_RECOGNITION_RESULTS, recognitionResults);
        setResult(Activity.RESULT_OK, returnIntent);
        hideBottomBar();
        finish();
    }

    /**
     * This method is called when exit button is clicked. It will finish the activity
     * with {@link android.app.Activity#RESULT_CANCELED} result.
     *
     * @param v
     *            undefined view
     */
    public void onBtnExitClicked(final View v) {
        hideBottomBar();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * This method is called when instruction button is pressed. It will send intent supplied to activity.
     *
     * @param v
     *            undefined view
     */
    public void onBtnHelpClicked(final View v) {
        if (helpIntent != null) {
            startActivity(helpIntent);
        }
    }

    /**
     * This method is called when flash button is clicked. It will enable
     * or disable flash if the phone supports it.
     *
     * @param v
     *            undefined view
     */
    public void onBtnFlashClicked(final View v) {
        // torchOn flips only when the camera reports success. The callback is not assumed to run
        // on the UI thread, so the icon change is posted to it.
        mRecognizerView.setTorchState(!torchOn, new SuccessCallback() {
            @Override
            public void onOperationDone(final boolean success) {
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
     * Rebuilds the overlay for the new orientation while scanning is paused; scanning resumes when
     * the 250 ms region animation ends, unless an overwrite confirmation is showing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRecognizerView == null) return;

        pauseScanning();
        mRecognizerView.changeConfiguration(newConfig);

        if (ocrResultView != null) {
            // as host screen orientation is changed here, it is neccessary to update that info to OcrResultView
            ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation() );

            // when configuration changes then Ocr result is cleared
            ocrResultView.clearOcrResults();
        }

        // set proper scanning region depending on orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scanningRegion = LANDSCAPE_SCAN_REGION;
        } else {
            scanningRegion = PORTRAIT_SCAN_REGION;
        }

        // The views in the re-inflated overlay are new objects, so the button references are
        // fetched again below.
        overlayContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.overlay_random_scan, overlayContainer, true);
        // obtain references
        this.flashButton =  (ImageButton) findViewById(R.id.btnFlash);
        helpButton = (ImageButton) findViewById(R.id.btnHelp);

        // if there is no instruction action, hide the button
        if (helpIntent == null) {
            helpButton.setVisibility(View.GONE);
        }
        updateFlashButton();

        mRecognizerView.setScanningRegion(scanningRegion, true);

        // Metering follows the new region.
        mRecognizerView.setMeteringAreas(new RectF[] {scanningRegion.toRectF()}, true);

        // The bottom bar views and element rows are looked up again. initScanElements also
        // recreates the holders from scanResults and clears all streaks.
        initBottomBar();

        initScanElements();
        // The bar type is cleared before the bar is shown again, because showFinishBottomBar does
        // nothing unless it is null. The overwrite bar is shown again from pendingConfirm, which
        // pauses scanning again.
        if (bottomBarType == BottomBarType.OVERWRITE_CONFIRM) {
            resumeScanning();
            bottomBarType = null;
            if (pendingConfirm != null) {
                showOverwriteConfirmBottomBar(elementHolders.get(pendingConfirm.getParserName()).getElementNameUI(), pendingConfirm);
            }
        } else if (bottomBarType == BottomBarType.FINISH) {
            bottomBarType = null;
            showFinishBottomBar();
        }

        roiOverlay.setScanningRegionAnimated(scanningRegion, 250L, new RoiOverlayView.RoiAnimationCallback() {
            @Override
            public void onAnimationFinish() {
                // A pending overwrite confirmation keeps scanning paused until the user answers.
                if (bottomBarType != BottomBarType.OVERWRITE_CONFIRM) {
                    resumeScanning();
                }
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCameraPreviewStarted() {
        // A newly started preview is treated as having the torch off, and metering is aimed at the
        // current scanning region.
        torchOn = false;
        updateFlashButton();
        mRecognizerView.setMeteringAreas(new RectF[] {scanningRegion.toRectF()}, true);
    }

    @Override
    public void onCameraPreviewStopped() {
        // ignore
    }

    /**
     * This only ever shows the button; when the torch is unsupported, its visibility is left as
     * the layout sets it.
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

    /**
     * Outside STARTED and RESUMED the error is only logged. The dialog's button finishes without
     * setting a result, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onError(Throwable exc) {
        Log.e(this, exc, "On error!");

        // show error message only if activity is in started or resumed state
        if( activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
            // show dialog that closes the activity when error occurs
            new AlertDialog.Builder( this ).
                    setCancelable( false ).
                    setTitle( "Error" ).
                    setMessage( exc.getClass().getSimpleName() + ": " + exc.getMessage() ).
                    setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // close the activity
                            finish();
                        }
                    }).
                    create().show();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCameraPermissionDenied() {
        permissionManager.askForCameraPermission();
    }

    @Override
    public void onAutofocusFailed() {
        // ignore
    }

    @Override
    public void onAutofocusStarted(Rect[] areas) {
        // ignore
    }

    @Override
    public void onAutofocusStopped(Rect[] areas) {
        // ignore
    }

    @Override
    public void onMetadataAvailable(final Metadata metadata) {
        // OCR results go to the progress view only when it exists; images go to the listener only
        // when one was passed in.
        if(metadata instanceof OcrMetadata && ocrResultView != null ) {
            //  set received Ocr result
            ocrResultView.setOcrResult(((OcrMetadata)metadata).getOcrResult());
        }
        else if(metadata instanceof ImageMetadata && imageListener != null) {
            // call the listener
            imageListener.onImageAvailable(((ImageMetadata)metadata).getImage());
        }
    }

    @Override
    public void onActivityFlip() {
        if (mRecognizerView != null && ocrResultView != null) {
            ocrResultView.setHostActivityOrientation( mRecognizerView.getHostScreenOrientation() );
        }
    }

    private void playBeep() {
        // soundPool is null when no beep resource was given or after onDestroy; -1 marks that no
        // sound is loaded.
        if (soundPool != null && soundId != -1) {
            // play sound with priority 1 and don't loop
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Rebuilds all maps and inflates one row per element into the container. The maps are keyed by
     * parser name, so two elements with the same parser name share one holder, count and last
     * value.
     */
    private void initScanElements() {
        elementHolders = new HashMap<>();
        confirmCounts = new HashMap<>();
        lastValues = new HashMap<>();

        ViewGroup elementsContainer = (ViewGroup) findViewById(R.id.scan_elements_container);

        for (RandomScanElement element : elements) {
            View v = getLayoutInflater().inflate(R.layout.list_element_random_scan, elementsContainer, false);

            String parserName = element.getParserName();
            String title = element.getTitle(this);

            if (element.isOptional()) {
                v.setBackgroundResource(R.drawable.bg_random_scan_element);
            } else {
                v.setBackgroundResource(R.drawable.bg_random_scan_element_mandatory);
            }

            // higher priority parsers need fewer consecutive equal scans to be confirmed
            int numScans;
            int priority = element.getParserSettings().getPriority();
            // The thresholds work like this: priority 200 and above needs 3 equal readings, 100 to
            // 199 needs 4, and anything lower, including negative values, needs 5.
            if (priority >= 200) {
                numScans = 3;
            } else if (priority >= 100) {
                numScans = 4;
            } else {
                numScans = 5;
            }

            ScanElementHolder holder = new ScanElementHolder(parserName, title, v, numScans);
            elementHolders.put(parserName, holder);
            elementsContainer.addView(v);
        }
        // This is a copy, so elements keeps the configured order for the rows and the completion
        // checks.
        sortedElements = Arrays.copyOf(elements, elements.length);

        Arrays.sort(sortedElements, new Comparator<RandomScanElement>() {
            @Override
            public int compare(RandomScanElement o1, RandomScanElement o2) {
                int priority1 = o1.getParserSettings().getPriority();
                int priority2 = o2.getParserSettings().getPriority();
                // Sorts in descending order by comparison rather than subtraction, which could
                // overflow for extreme priorities. Arrays.sort on objects is stable, so equal
                // priorities keep their configured order.
                return priority1 > priority2 ? -1 : priority1 < priority2 ? 1 : 0;
            }
        });
        clearHistory();
    }

    private RecognitionSettings buildRecognitionSettings() {
        // setup BlinkInputRecognizer settings
        BlinkInputRecognizerSettings settings = new BlinkInputRecognizerSettings();
        for (RandomScanElement element : elements) {
            OcrParserSettings parserSettings = element.getParserSettings();
            // Marks each element's own settings object as not required before adding it to its
            // parser group.
            parserSettings.setRequired(false);
            settings.addParserToParserGroup(element.getParserGroup(), element.getParserName(), parserSettings);
        }
        RecognitionSettings recognitionSettings = new RecognitionSettings();
        recognitionSettings.setRecognizerSettingsArray(new RecognizerSettings[] {settings});
        return recognitionSettings;
    }

    /**
     * Looks up the bottom bar views and wires the fixed buttons. The right button's listener is
     * set per confirmation in showOverwriteConfirmBottomBar. Continue returns whatever has been
     * scanned so far.
     */
    private void initBottomBar() {
        overwriteConfirmBar = findViewById(R.id.bottom_bar_overwrite_confirm);
        continueBar = findViewById(R.id.bottom_bar_continue);

        bottomBarMessage = (TextView) findViewById(R.id.tv_bottom_bar_message);
        leftButton = (Button) findViewById(R.id.left_button);
        rightButton = (Button) findViewById(R.id.right_button);
        continueButton = (Button) findViewById(R.id.continue_button);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResults();
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button only dismisses the overwrite confirmation and keeps the stored
                // value.
                if (bottomBarType == BottomBarType.OVERWRITE_CONFIRM) {
                    hideOverwriteConfirmBottomBar();
                }
            }
        });
    }

    /**
     * Replaces any finish bar, records the bar type and pauses scanning, so no result is processed
     * until the user chooses.
     */
    public void showOverwriteConfirmBottomBar(String elementName, View.OnClickListener rightButtonListener) {
        final String format = getString(R.string.random_scan_overwrite_confirm_message);
        bottomBarMessage.setText(String.format(format, elementName));

        continueBar.setVisibility(View.GONE);
        overwriteConfirmBar.setVisibility(View.VISIBLE);
        bottomBarType = BottomBarType.OVERWRITE_CONFIRM;

        rightButton.setOnClickListener(rightButtonListener);

        pauseScanning();
    }

    public void pauseScanning() {
        mRecognizerView.pauseScanning();
    }

    public void resumeScanning() {
        mRecognizerView.resumeScanning(true);
    }

    public void hideOverwriteConfirmBottomBar() {
        // hideBottomBar clears the type before updateBottomBar runs, so the finish bar can be
        // shown again, or the activity finished if everything is scanned.
        if (bottomBarType != BottomBarType.OVERWRITE_CONFIRM) return;
        hideBottomBar();
        updateBottomBar();
        resumeScanning();
    }

    public void showFinishBottomBar() {
        // Does nothing while any bar is showing, so an overwrite confirmation keeps priority.
        if (bottomBarType != null) return;

        overwriteConfirmBar.setVisibility(View.GONE);
        continueBar.setVisibility(View.VISIBLE);
        bottomBarType = BottomBarType.FINISH;
    }

    public void hideFinishBottomBar() {
        // Leaves an overwrite confirmation untouched.
        if (bottomBarType != BottomBarType.FINISH) return;
        hideBottomBar();
        bottomBarType = null;
    }

    public void hideBottomBar() {
        continueBar.setVisibility(View.GONE);
        overwriteConfirmBar.setVisibility(View.GONE);
        bottomBarType = null;
    }

    /**
     * One row of the element list, reading its value from scanResults by parser name.
     */
    class ScanElementHolder {

        private final String parserName;
        private final String title;

        private final int confirmScanCount;

        private TextView labelView;
        private TextView valueView;
        private ImageButton clearButton;


        public ScanElementHolder(String parserName, String title, View view, int confirmScanCount) {
            this.parserName = parserName;
            this.title = title;
            this.confirmScanCount = confirmScanCount;

            labelView = (TextView)view.findViewById(R.id.tvLabel);
            valueView = (TextView)view.findViewById(R.id.tvValue);
            clearButton = (ImageButton)view.findViewById(R.id.clear_element_button);

            labelView.setText(title);

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing a value may hide the finish bar again if the element is required or
                    // was the only one scanned.
                    scanResults.remove(ScanElementHolder.this.parserName);
                    elementHolders.get(ScanElementHolder.this.parserName).refreshValue();
                    updateBottomBar();
                }
            });

            // Shows any value already in scanResults, as after a configuration change.
            refreshValue();
        }

        public String getParserName() {
            return parserName;
        }

        public String getElementNameUI() {
            return title;
        }

        public int getConfirmScanCount() {
            return confirmScanCount;
        }

        private void refreshValue() {
            if (scanResults.containsKey(parserName)) {
                String result = scanResults.getString(parserName);
                valueView.setText(result);
                clearButton.setVisibility(View.VISIBLE);
            } else {
                valueView.setText("");
                clearButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Right-button action for one pending overwrite; carries the new value until the user
     * confirms.
     */
    class ConfirmClickListener implements View.OnClickListener {
        private String parserName;
        private String value;

        public ConfirmClickListener(@NonNull String parserName, @NonNull String value) {
            this.parserName = parserName;
            this.value = value;
        }

        public String getParserName() {
            return parserName;
        }

        @Override
        public void onClick(View view) {
            // Saving first lets updateBottomBar inside hideOverwriteConfirmBottomBar see the new
            // value, which may finish the activity.
            saveScanResult(parserName, value);
            hideOverwriteConfirmBottomBar();
        }
    }


}
