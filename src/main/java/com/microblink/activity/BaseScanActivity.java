/*
 * Hosts a full-screen camera scanning screen. onCreate reads launch options from the intent
 * extras, builds a RecognizerView through createRecognizerView and the subclass hook
 * configureRecognizerView, stacks it under a splash view and a permission overlay, and then lets
 * the subclass add its overlay through configureOverlay. Each lifecycle callback records its stage
 * in activityState and forwards to the matching RecognizerView call. The activity listens for
 * metadata, camera events, size changes, flips, orientation checks and scan results. It routes
 * detection data to the quad and point viewfinders and the status text, and puts finished results
 * into the result intent.
 */
package com.microblink.activity;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.points.PointsDetectorResult;
import com.microblink.detectors.quad.QuadDetectorResult;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.camera.CameraTorchSettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.ImageListener;
import com.microblink.library.R;
import com.microblink.locale.LanguageUtils;
import com.microblink.metadata.DetectionMetadata;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.MetadataSettings.ImageMetadataSettings;
import com.microblink.metadata.MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings;
import com.microblink.metadata.TextMetadata;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognition.ResourceProvider;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.FocusRectanglesView;
import com.microblink.secured.NativeLibraryInfo;
import com.microblink.secured.SecurityGuard;
import com.microblink.util.CameraPermissionManager;
import com.microblink.util.Log;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.CameraSurface;
import com.microblink.view.NonLandscapeOrientationNotSupportedException;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base class for all scan activities.
 * 
 * @see RecognizerView
 */
public abstract class BaseScanActivity extends Activity implements MetadataListener, CameraEventsListener, OnActivityFlipListener, OnSizeChangedListener, OrientationAllowedListener, ScanResultListener {

	/**
	 * Lifecycle stage as tracked here. onPause steps back to STARTED and onStop steps back to
	 * CREATED, so the value mirrors the current stage rather than the furthest one reached.
	 */
	enum ActivityState {
		DESTROYED, CREATED, STARTED, RESUMED
	}

	/**
	 * The extras key to set the beep resource to be played upon successful
	 * recognition
	 */
	public static final String EXTRAS_BEEP_RESOURCE = "EXTRAS_BEEP_RESOURCE";

	/**
	 * The extras key to set the recognizer settings array to be used
	 */
	public static final String EXTRAS_RECOGNITION_SETTINGS = "EXTRAS_RECOGNITION_SETTINGS";

	/**
	 * The extras key to set the help intent. The help button is shown only
	 * if this is specified.
	 */
	public static final String EXTRAS_HELP_INTENT = "EXTRAS_HELP_INTENT";

	/**
	 * The extras key to set the splash screen layout resource to be shown
	 * before the camera preview is shown. If not set, the default layout
	 * (R.layout.camera_splash) will be used.
	 */
	public static final String EXTRAS_SPLASH_SCREEN_LAYOUT_RESOURCE = "EXTRAS_SPLASH_SCREEN_LAYOUT_RESOURCE";

	/**
	 * The extras key to set the licence key for library
	 */
	public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";

	/**
	 * The extras key to set the licensee for library
	 * 
	 * @see RecognizerView#setLicenseKey(String, String) 
	 */
	public static final String EXTRAS_LICENSEE = "EXTRAS_LICENSEE";

	/**
	 * The extras key for setting the scanning region
	 */
	public static final String EXTRAS_ROI = "EXTRAS_ROI";

	/**
	 * The extras key for determining whether the incoming ROI needs to be
	 * rotated.
	 */
	public static final String EXTRAS_ROTATE_ROI = "EXTRAS_ROTATE_ROI";

	/**
	 * The extras key for determining whether the window should set
	 * FLAG_SECURE
	 */
	public static final String EXTRAS_SET_FLAG_SECURE = "EXTRAS_SET_FLAG_SECURE";

	/**
	 * The extras key used to set RecognitionResults object to the result intent
	 */
	public static final String EXTRAS_RECOGNITION_RESULTS = "EXTRAS_RECOGNITION_RESULTS";

	/**
	 * Extras key used to indicate whether camera should be optimized for near
	 * scanning.
	 */
	public static final String EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING = "EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING";

	/**
	 * allows choosing the camera that should be used for scanning
	 */
	public static final String EXTRAS_CAMERA_TYPE = "EXTRAS_CAMERA_TYPE";

	/**
	 * allows setting the desired aspect mode of the camera preview
	 */
	public static final String EXTRAS_CAMERA_ASPECT_MODE = "EXTRAS_CAMERA_ASPECT_MODE";
	
	/**
	 * allows setting the desired camera video resolution preset
	 */
	public static final String EXTRAS_CAMERA_VIDEO_PRESET = "EXTRAS_CAMERA_VIDEO_PRESET";

	/**
	 * Boolean extra, default false, handed to RecognizerView.setForceUseLegacyCamera in onCreate.
	 */
	public static final String EXTRAS_USE_LEGACY_CAMERA_API = "EXTRAS_USE_LEGACY_CAMERA_API";
	
	/**
	 * Boolean extra, default false, handed to RecognizerView.setPinchToZoomAllowed in onCreate.
	 */
	public static final String EXTRAS_ALLOW_PINCH_TO_ZOOM = "EXTRAS_ALLOW_PINCH_TO_ZOOM";
	
	/**
	 * Parcelable CameraSurface extra; when it is absent, onCreate falls back to
	 * CameraSurface.SURFACE_DEFAULT.
	 */
	public static final String EXTRAS_SET_REQUESTED_CAMERA_SURFACE = "EXTRAS_SET_REQUESTED_CAMERA_SURFACE";
	
	/**
	 * An image listener to which images are sent during recognition
	 * @see ImageListener
	 */
	public static final String EXTRAS_IMAGE_LISTENER = "EXTRAS_IMAGE_LISTENER";
	
	/**
	 * Metadata settings for the image listener
	 */
	public static final String EXTRAS_IMAGE_METADATA_SETTINGS = "EXTRAS_IMAGE_METADATA_SETTINGS";
	
	/**
	 * Boolean extra read in createRecognizerView; when true, initOverlay adds a
	 * FocusRectanglesView that the autofocus callbacks fill and clear.
	 */
	public static final String EXTRAS_SHOW_FOCUS_RECTANGLE = "EXTRAS_SHOW_FOCUS_RECTANGLE";

	/**
	 * Starts as DESTROYED. Most dialogs show only in RESUMED or STARTED, the low-resolution dialog
	 * only in RESUMED, and torch and metering setup happen only in RESUMED.
	 */
	private ActivityState activityState = ActivityState.DESTROYED;
	private CameraPermissionManager cameraPermissionManager;
	/**
	 * Set when a finish is pending, either during the animation wait or after recreate().
	 * isFinishing ORs it with the platform flag, so onResume skips the not-supported dialog in
	 * those windows.
	 */
	private boolean mFinishing = false;
	/**
	 * Stays -1 until extras are read; a missing beep extra yields 0, and only values above 0
	 * create the SoundPool.
	 */
	private int beepResourceId = -1;
	/**
	 * -1 means no sound is loaded; playBeep checks for it, and onDestroy resets it after releasing
	 * the pool.
	 */
	private int beepSoundId = -1;
	private SoundPool soundPool;

	/**
	 * Null when onCreate returned early, and again after onDestroy; lifecycle callbacks check for
	 * null before forwarding to it.
	 */
	RecognizerView mRecognizerView;

	/**
	 * Taken from the help extra; when it is null, onResume hides helpButton and moves torchButton
	 * to the top-right corner.
	 */
	protected Intent helpIntent;
	protected ViewGroup overlayContainer;
	protected Button helpButton = null;
	protected Button backButton = null;
	protected Button torchButton = null;
	/**
	 * Package-private so TorchToggleRunnable can flip it after a successful switch;
	 * onCameraPreviewStarted resets it to false each time it rewires the torch button.
	 */
	boolean torchOn = false;
	protected TextView statusTextView = null;
	protected TextView textMetadataView = null;
	protected QuadViewManager quadViewManager = null;
	protected PointSetView pointSetView = null;
	/**
	 * Bound to the looper of the constructing thread, which is the main thread for an activity, so
	 * runnables posted from listener callbacks update views there.
	 */
	protected Handler mHandler = new Handler();
	private FrameLayout rootLayout = null;
	private View splashView = null;
	protected FocusRectanglesView focusRectangleView = null;
	protected boolean showFocusRectangle = false;
	/**
	 * Replaced in createRecognizerView by the settings extra, or a fresh instance;
	 * getRequiredOrientation reads it afterwards.
	 */
	protected RecognitionSettings recognitionSettings = new RecognitionSettings();
	protected ImageListener imageListener = null;
	/**
	 * createRecognizerView fills in the detection and debug flags, and onCreate adds image
	 * settings, before the object is passed to setMetadataListener.
	 */
	protected MetadataSettings metadataSettings = new MetadataSettings();
	
	/*
	 * Current state methods
	 */

	/** Called when the activity is first created. */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		activityState = ActivityState.CREATED;
		// Applies the library's language configuration to the resources before any localized
		// string or layout is loaded.
		LanguageUtils.setLanguageConfiguration(getResources());
		super.onCreate(savedInstanceState);
		Log.i(this, "onCreate: {}", this);
		Log.d(this, "My instance is: {}", this.getClass().getName());
		
        // Root container whose children draw in insertion order: camera view, then splash, then
        // permission overlay, each on top of the previous one.
        rootLayout = new FrameLayout(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParams );
        rootLayout.setVisibility(View.VISIBLE);

		// Must exist before the permission callbacks below, which delegate to it; it also supplies
		// the ask-permission overlay added later.
		cameraPermissionManager = new CameraPermissionManager(this);
		
		try {
			// createRecognizerView signals bad or missing recognizer settings with
			// NullPointerException. A null extras bundle fails the same way at its first
			// getBoolean, so both cases end in the first catch.
			mRecognizerView = createRecognizerView(getIntent().getExtras());
		} catch (NullPointerException e) {
			// recognizer settings cannot be null
			mRecognizerView = null;
			// Leaves the content view unset; the null view makes onResume show the NoRecognizers
			// dialog, unless the activity is finishing.
			return;
		} catch (NonLandscapeOrientationNotSupportedException e) {
			// A landscape-only recognizer rejected the current orientation, so the activity locks
			// to landscape and recreates itself. mFinishing keeps this instance's onResume from
			// showing the error dialog.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			recreate();
			mFinishing = true; // we have called recreate(); view and
							   // everything else is garbage now
			mRecognizerView = null;
			return;
		}

		// Defaults used when there are no extras. A missing parcelable extra below overwrites
		// these with null, and each is restored to its default afterwards.
		CameraType cameraType = CameraType.CAMERA_DEFAULT;
		CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
		CameraSurface cameraSurface = CameraSurface.SURFACE_DEFAULT;

		// 0 means no custom splash; it is replaced with R.layout.camera_splash after the extras
		// are read.
		int splashLayoutResource = 0;
		boolean optimizeForQuality = false;

		if (getIntent().getExtras() != null) {

			Bundle extras = getIntent().getExtras();
			// FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
			if (extras.getBoolean(EXTRAS_SET_FLAG_SECURE, false)) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}

			// A missing extra yields 0, which disables the beep because the SoundPool is created
			// only for ids above 0.
			beepResourceId = extras.getInt(EXTRAS_BEEP_RESOURCE, 0);
			helpIntent = extras.getParcelable(EXTRAS_HELP_INTENT);
			
			splashLayoutResource = extras.getInt(EXTRAS_SPLASH_SCREEN_LAYOUT_RESOURCE, 0);

			optimizeForQuality = extras.getBoolean(EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING, false);

			// getParcelable returns null for an absent key and overwrites the defaults above; the
			// null checks after this block restore them.
			cameraType = extras.getParcelable(EXTRAS_CAMERA_TYPE);
			
			aspectMode = extras.getParcelable(EXTRAS_CAMERA_ASPECT_MODE);
			
			cameraSurface = extras.getParcelable(EXTRAS_SET_REQUESTED_CAMERA_SURFACE);
			
			VideoResolutionPreset videoPreset = extras.getParcelable(EXTRAS_CAMERA_VIDEO_PRESET);
			mRecognizerView.setVideoResolutionPreset(videoPreset);
			
			boolean useLegacyCameraAPI = extras.getBoolean(EXTRAS_USE_LEGACY_CAMERA_API, false);
			mRecognizerView.setForceUseLegacyCamera(useLegacyCameraAPI);

			// rotateRoi is handed along with the region so RecognizerView knows whether to rotate
			// it; roi is null when no region extra was given.
			boolean rotateRoi = extras.getBoolean(EXTRAS_ROTATE_ROI, false);
			Rectangle roi = extras.getParcelable(EXTRAS_ROI);
			mRecognizerView.setScanningRegion(roi, rotateRoi);
			
			boolean allowPinchToZoom = extras.getBoolean(EXTRAS_ALLOW_PINCH_TO_ZOOM, false);
			mRecognizerView.setPinchToZoomAllowed(allowPinchToZoom);

			// Either value may be null. A null licensee selects the one-argument setLicenseKey,
			// and an invalid key is only logged, so setup continues.
			String licenseKey = extras.getString(EXTRAS_LICENSE_KEY);
			String licensee = extras.getString(EXTRAS_LICENSEE);
			try {
				if (licensee == null) {
					mRecognizerView.setLicenseKey(licenseKey);
					
				} else {
					mRecognizerView.setLicenseKey(licenseKey, licensee);
				}
			} catch (InvalidLicenceKeyException e1) {
				Log.e(this, e1, "INVALID LICENCE KEY");
			}

			// Image metadata is configured only when a listener was supplied; onMetadataAvailable
			// forwards each ImageMetadata image to it.
			imageListener = extras.getParcelable(EXTRAS_IMAGE_LISTENER);
			if (imageListener != null) {
				ImageMetadataSettings ims = extras.getParcelable(EXTRAS_IMAGE_METADATA_SETTINGS);
				
				if (ims == null) {
					// if image metadata settings are not set, by default all available images are set up for sending
					ims = new ImageMetadataSettings();
					ims.setCurrentVideoFrameEnabled(true);
					ims.setDewarpedImageEnabled(true);
					ims.setSuccessfulScanFrameEnabled(true);
					// Debug images are all enabled together through setAll(true).
					DebugImageMetadataSettings debugIms = new DebugImageMetadataSettings();
					debugIms.setAll(true);
					ims.setDebugImageMetadataSettings(debugIms);
				}
				
				metadataSettings.setImageMetadataSettings(ims);
			}
		}

		if (splashLayoutResource == 0) {
			splashLayoutResource = R.layout.camera_splash;
		}
		
		if (cameraSurface == null) {
			cameraSurface = CameraSurface.SURFACE_DEFAULT;
		}
		if (cameraType == null) {
			cameraType = CameraType.CAMERA_DEFAULT;
		}
		if (aspectMode == null) {
			aspectMode = CameraAspectMode.ASPECT_FILL;
		}
		
		//Inflate the layout, which we will then use as the splash screen for the camera.
		splashView = getLayoutInflater().inflate(splashLayoutResource, null);
		if (splashView != null) {
			splashView.setVisibility(View.VISIBLE);
		}
		
		// set rotation of RecognizerView to allow it to properly initialize it's state
		mRecognizerView.setInitialOrientation(getRequiredOrientation());
		// set camera options before adding it to view hierarchy
		mRecognizerView.setCameraType(cameraType);

		mRecognizerView.setRequestedSurfaceViewForCameraDisplay(cameraSurface);
		mRecognizerView.setOptimizeCameraForNearScan(optimizeForQuality);
		mRecognizerView.setAspectMode(aspectMode);
		// Registers this activity for orientation checks, metadata with the settings assembled
		// above, size changes, camera events and flips; the callbacks below depend on these
		// registrations.
		mRecognizerView.setOrientationAllowedListener(this);
		mRecognizerView.setMetadataListener(this, metadataSettings);
		mRecognizerView.setOnSizeChangedListener(this);
		mRecognizerView.setCameraEventsListener(this);
		mRecognizerView.setOnActivityFlipListener(this);
		// Added first, so the splash and the permission overlay are drawn above the camera
		// preview.
		rootLayout.addView(mRecognizerView);
		if (splashView != null) {
			rootLayout.addView(splashView);
		}
		View askPermissionOverlay = cameraPermissionManager.getAskPermissionOverlay();
		if (askPermissionOverlay != null) {
			rootLayout.addView(askPermissionOverlay);
		}
		
		// create after adding to the view hierarchy
		mRecognizerView.create();
		setContentView(rootLayout);

		configureOverlay(mRecognizerView);
		
		// One-stream pool on the music stream. load() returns a sound id at once while decoding
		// continues in the background, so a very early playBeep may be silent.
		if (beepResourceId > 0) {
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			beepSoundId = soundPool.load(this, beepResourceId, 1);
		}
	}

	/**
	 * Creates textMetadataView, not statusTextView: a rounded, right-aligned label at the top
	 * center of overlayContainer that onMetadataAvailable fills with TextMetadata text.
	 * overlayContainer must already exist, so call this after initOverlay.
	 */
	@SuppressLint("RtlHardcoded")
	protected final void createStatusTextView() {
		textMetadataView = new TextView(this);
        textMetadataView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        textMetadataView.setBackgroundResource(R.drawable.rounded_border);
        // Padding is 6 raw pixels per side, and setTextSize(14) is in scaled pixels.
        textMetadataView.setPadding(6, 6, 6, 6);
        textMetadataView.setTextColor(getResources().getColor(R.color.statusForeground));
        textMetadataView.setTextSize(14);
        textMetadataView.setVisibility(TextView.VISIBLE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        overlayContainer.addView(textMetadataView, layoutParams);
	}
	
	/**
	 * Plays at full left and right volume with priority 1, no loop and normal rate. Does nothing
	 * when no beep resource was given or after onDestroy released the pool.
	 */
	protected final void playBeep() {
		if (soundPool != null && beepSoundId != -1) {
			soundPool.play(beepSoundId, 1, 1, 1, 0, 1.0f);
		}
	}

	/**
	 * Forwards to RecognizerView.start only when onCreate produced a view.
	 */
	@Override
	protected final void onStart() {
		super.onStart();
	
		activityState = ActivityState.STARTED;
		
		Log.i(this, "onStart: {}", this);

		if(mRecognizerView != null) {
			mRecognizerView.start();
		}
	}

	/**
	 * Hands the runtime permission result to the manager that issued the request from
	 * onCameraPermissionDenied.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected final void onResume() {
		// Re-applies the language configuration on every return to the foreground, before the
		// strings below are read.
		LanguageUtils.setLanguageConfiguration(getResources());
		super.onResume();

		activityState = ActivityState.RESUMED;
	
		Log.i(this, "onResume: {}, finishing: {}", this, isFinishing());
		
		if (mRecognizerView != null) {
			mRecognizerView.resume();

			// The splash is shown again on each resume and stays up until onCameraPreviewStarted
			// fades it out.
			if (splashView != null) {
				// show splash
				splashView.setVisibility(View.VISIBLE);
			}

			if (statusTextView != null) {
				// Resets the status text to the Align prompt.
				setStatusMessage(getString(R.string.Align));
			}

			if (helpButton != null) {
				boolean helpEnabled = helpIntent != null;

				if (helpEnabled) {
					helpButton.setVisibility(View.VISIBLE);
				} else {
					helpButton.setVisibility(View.INVISIBLE);

					// When help is hidden, the torch button takes its top-right spot.
					FrameLayout.LayoutParams ltp = (FrameLayout.LayoutParams) torchButton.getLayoutParams();
					ltp.gravity = Gravity.TOP | Gravity.RIGHT;
					torchButton.setLayoutParams(ltp);
				}
			}
		} else {
			// onCreate could not build the view; the dialog is skipped when recreate() or a finish
			// is already in progress.
			if (!isFinishing()) {
				showNotSupportedDialog(getString(R.string.NoRecognizers));
			}
		}
	}
	
	@Override
	protected final void onPause() {
		super.onPause();

		// Drops back to STARTED; error dialogs may still show in this stage.
		activityState = ActivityState.STARTED;
		
		Log.i(this, "onPause: {}", this);
		
		if(mRecognizerView != null) {
			mRecognizerView.pause();
		}
	}

	@Override
	protected final void onStop() {
		super.onStop();

		// Drops back to CREATED, in which error dialogs and torch setup are skipped.
		activityState = ActivityState.CREATED;
	
		Log.i(this, "onStop: {}", this);

		if(mRecognizerView != null) {
			mRecognizerView.stop();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Runs only for configuration changes the manifest declares as handled. The view is
		// updated first so its host orientation is current before the quad and point views read
		// it.
		super.onConfigurationChanged(newConfig);

		Log.i(this, "onConfigurationChanged: {}", this);
		if (mRecognizerView != null) {
			mRecognizerView.changeConfiguration(newConfig);

			if (quadViewManager != null) {
				quadViewManager.configurationChanged(mRecognizerView, newConfig);
			}

			if (pointSetView != null) {
				pointSetView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
			}
		}
	}

	@Override
	public void onActivityFlip() {
		// Refreshes both viewfinders the same way onConfigurationChanged does, using the current
		// resources configuration.
		if (quadViewManager != null) {
			quadViewManager.configurationChanged(mRecognizerView, getResources().getConfiguration());
		}

		if (pointSetView != null) {
			pointSetView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
		}
	}

	@Override
	protected final void onDestroy() {
		// Destroys the recognizer view, releases the beep pool and the shared ResourceProvider,
		// and nulls the fields so playBeep and null checks see them as gone.
		super.onDestroy();

		activityState = ActivityState.DESTROYED;
		
		Log.i(this, "onDestroy: {}", this);
		
		if (mRecognizerView != null) {
			mRecognizerView.destroy();
			mRecognizerView = null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
			beepSoundId = -1;
		}

		// Runs on every destroy, including the one that precedes a recreate().
		ResourceProvider.INSTANCE.release();
	}

	/*
	 * Additional initialization methods
	 */

	protected QuadViewManager createQuadViewManager(RecognizerView recognizerView) {
		// Overridable hook; the default builds the corners preset, and initOverlay stores the
		// result in quadViewManager.
		return QuadViewManagerFactory.createQuadViewFromPreset(recognizerView, QuadViewPreset.DEFAULT_CORNERS_FROM_SCAN_ACTIVITY);
	}

	/**
	 * Inflates overlayLayout, which must contain defaultBackButton and defaultTorchButton because
	 * both are used without null checks. Creates the quad and point viewfinders, then adds the
	 * point set view, the optional focus rectangles and the overlay to the view, in that order.
	 * The torch button stays hidden until onCameraPreviewStarted finds torch support.
	 */
	protected final void initOverlay(RecognizerView view, int overlayLayout) {
		// Inflate overlay layout
		overlayContainer = (ViewGroup) getLayoutInflater().inflate(overlayLayout, null);

		quadViewManager = createQuadViewManager(view);
		// Starts with the view's current host orientation; later changes arrive through
		// onConfigurationChanged and onActivityFlip.
		pointSetView = new PointSetView(this, null, view.getHostScreenOrientation());

		// add back button to layout root view
		backButton = (Button) overlayContainer.findViewById(R.id.defaultBackButton);
		backButton.setText(R.string.mbHome);
		// The back button cancels the scan with no result data.
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(Activity.RESULT_CANCELED, null);
				finish();
			}
		});

		// add torch button
		torchButton = (Button) overlayContainer.findViewById(R.id.defaultTorchButton);
		torchButton.setVisibility(View.GONE);

		// add point set view to hierarchy
		if (pointSetView != null) {
			view.addChildView(pointSetView, false);
		}
		
		// add focus rectangle view if allowed by settings
		if (showFocusRectangle) {
			Log.i(this, "Enabling focus rectangle view");
			focusRectangleView = new FocusRectanglesView(this);
			view.addChildView(focusRectangleView, false);
		}
		
		// add overlay to hierarchy
		view.addChildView(overlayContainer, true);
	}

	/**
	 * Posts through mHandler so status changes raised in listener callbacks reach the TextView on
	 * the handler's thread.
	 */
	private void postStatusMessage(final CharSequence statusMessage) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				setStatusMessage(statusMessage);
			}
		});
	}

	/**
	 * Ignores null messages and skips setText when the text is unchanged, so repeated detection
	 * statuses cause no redundant updates.
	 */
	protected final void setStatusMessage(CharSequence statusMessage) {
		if (statusTextView != null) {
			if (statusMessage != null) {
				if (!statusTextView.getText().equals(statusMessage)) {
					statusTextView.setText(statusMessage);
				}
			}
		}
	}

	/*
	 * Result and error handling
	 */

	/**
	 * Please use this method in subclasses when you'd normally finish the
	 * activity instead of {@link #finish()} to allow simple animations to
	 * complete.
	 */
	protected final void finishWhenAnimationsDone() {
		// With neither viewfinder present there is no animation to wait for, so the activity
		// finishes immediately.
		if (quadViewManager == null && pointSetView == null) {
			super.finish();
		} else {
			// Set at once so isFinishing already reports true during the wait.
			mFinishing = true;

			// Polls every 100 ms starting immediately, and the platform finish is then called from
			// the timer thread. Example: the quad is still animating, so it logs and retries 100
			// ms later; once both views are idle or null, it cancels the timer and finishes.
			final Timer timer = new Timer();
			timer.scheduleAtFixedRate(new TimerTask() {
				
				@Override
				public void run() {
					if (!( quadViewManager != null && quadViewManager.isAnimationInProgress()
						|| pointSetView != null && pointSetView.isAnimationInProgress())) {
						timer.cancel();
						BaseScanActivity.super.finish();
					} else {
						Log.v(BaseScanActivity.this, "Waiting for animations to end...");
					}
				}
			}, 0, 100);
		}
	}

	/**
	 * Counts pending finishes from finishWhenAnimationsDone and from the recreate path as
	 * finishing.
	 */
	@Override
	public boolean isFinishing() {
		return mFinishing || super.isFinishing();
	}
	
	/**
	 * Every orientation passes unless a loaded recognizer requires landscape; in that case only
	 * LANDSCAPE_LEFT and LANDSCAPE_RIGHT are allowed. getRequiredOrientation returns only
	 * LANDSCAPE_RIGHT or null.
	 */
	@Override
	public boolean isOrientationAllowed(Orientation orientation) {
		Orientation required = getRequiredOrientation();

		if (required == Orientation.ORIENTATION_LANDSCAPE_LEFT || required == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
			// if there is at least one landscape-only recognizer loaded
			// it makes no sense to allow either portrait or flipped portrait
			// mode because landscape is the only one usable
			if (orientation != Orientation.ORIENTATION_LANDSCAPE_LEFT && orientation != Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Maps each handled DetectionStatus to a localized prompt posted to the status view. Any other
	 * status leaves the text as it is, and nothing happens without statusTextView.
	 */
	private void showDetectionStatus(DetectionStatus detectionStatus) {
		if (statusTextView != null) {
			if (detectionStatus == DetectionStatus.SUCCESS) {
				postStatusMessage(getString(R.string.Processing));
			} else if (detectionStatus == DetectionStatus.FAIL) {
				postStatusMessage(getString(R.string.Align));
			} else if (detectionStatus == DetectionStatus.CAMERA_TOO_HIGH) {
				postStatusMessage(getString(R.string.CameraTooHigh));
			} else if (detectionStatus == DetectionStatus.PARTIAL_OBJECT) {
				postStatusMessage(getString(R.string.PartialDetected));
			} else if (detectionStatus == DetectionStatus.CAMERA_AT_ANGLE) {
				postStatusMessage(getString(R.string.CameraAtAngle));
			} else if (detectionStatus == DetectionStatus.CAMERA_TOO_NEAR) {
				postStatusMessage(getString(R.string.CameraTooNear));
			}
		}
	}

	/**
	 * Dispatches by metadata type. Text goes to textMetadataView through the handler, detection
	 * results drive the viewfinders and the status, and images go to imageListener. A null
	 * detection result counts as a failure: the quad returns to its default position, the points
	 * clear and Align is shown.
	 */
	@Override
	public void onMetadataAvailable(Metadata metadata) {
		if (metadata instanceof TextMetadata) {
			final String text = ((TextMetadata) metadata).getText();
			
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					// The comparison runs inside the posted runnable, so only a real change calls
					// setText.
					if (textMetadataView != null && !textMetadataView.getText().equals(text)) {
						textMetadataView.setText(text);
					}
				}
			});
		} else if (metadata instanceof DetectionMetadata) {
			DetectorResult detectionResult = ((DetectionMetadata) metadata).getDetectionResult();
			if (detectionResult == null) {
				if (quadViewManager != null) {
					quadViewManager.animateQuadToDefaultPosition();
				}
				if (pointSetView != null) {
					pointSetView.setPointsDetectionResult(null);
				}
				showDetectionStatus(DetectionStatus.FAIL);

			} else {
				handleDetectionResult(detectionResult);
			}
		} else if (metadata instanceof ImageMetadata) {
			imageListener.onImageAvailable(((ImageMetadata) metadata).getImage());
		}
		
	}

	/**
	 * Overridable. Points results update the point set view, quad results animate the quad and
	 * clear any points, and other result types are ignored. The status text follows each result's
	 * own DetectionStatus.
	 */
	protected void handleDetectionResult(DetectorResult detectionResult) {
		if (detectionResult instanceof PointsDetectorResult) {
			if (pointSetView != null) {
				pointSetView.setPointsDetectionResult((PointsDetectorResult) detectionResult);
			}
			showDetectionStatus(detectionResult.getDetectionStatus());
		} else if (detectionResult instanceof QuadDetectorResult) {
			if (quadViewManager != null) {
				quadViewManager.animateQuadToDetectionPosition((QuadDetectorResult) detectionResult);
			}
			showDetectionStatus(detectionResult.getDetectionStatus());
			if (pointSetView != null) {
				pointSetView.setPointsDetectionResult(null);
			}
		}
	}

	
	/**
	 * Shows the autofocus-failed prompt and resets both viewfinders, as a failed detection does.
	 */
	@Override
	public void onAutofocusFailed() {
		postStatusMessage(getString(R.string.AutofocusFail));
		if (quadViewManager != null) {
			quadViewManager.animateQuadToDefaultPosition();
		}
		if (pointSetView != null) {
			pointSetView.setPointsDetectionResult(null);
		}
	}

	/**
	 * Logs the areas, accepting null, and clears any drawn focus rectangles.
	 */
	@Override
	public void onAutofocusStopped(Rect[] focusingAreas) {
		if (focusingAreas == null) {
			Log.i(this, "Autofocus stopped with focusing areas being null");
		} else {
			Log.i(this, "Autofocus stopped");
			for (int i = 0; i < focusingAreas.length; ++i) {
				Log.d(this, "Focus area: {}", focusingAreas[i]);
			}
		}
		if (focusRectangleView != null) {
			focusRectangleView.setRectangles(null);
		}
	}

	/**
	 * Draws the areas being focused when the focus-rectangle overlay is enabled; a null array is
	 * passed through unchanged.
	 */
	@Override
	public void onAutofocusStarted(Rect[] focusingAreas) {
		if (focusingAreas == null) {
			Log.i(this, "Autofocus started with focusing areas being null");
		} else {
			Log.i(this, "Autofocus started");
			for (int i = 0; i < focusingAreas.length; ++i) {
				Log.d(this, "Focus area: {}", focusingAreas[i]);
			}
		}
		if (focusRectangleView != null) {
			focusRectangleView.setRectangles(focusingAreas);
		}
	}

	/**
	 * Starts the runtime permission request; the answer returns through
	 * onRequestPermissionsResult.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onCameraPermissionDenied() {
		cameraPermissionManager.askForCameraPermission();
	}
	
	/**
	 * Override this method if you want to change our fixed margins placement.
	 * Don't forget to call the super implementation
	 * 
	 * @param width
	 *            the current view width
	 * @param height
	 *            the current view height
	 */

	@Override
	public void onSizeChanged(int width, int height) {
		// Margins are 7% of each dimension, truncated. Example: 1080x1920 gives w=(int)75.6=75 and
		// h=(int)134.4=134. In landscape the two values swap, so w becomes the height-based value.
		Log.d(this, "[onSizeChanged] Width:{}, Height:{}", width, height);
		int w = (int) (width * 0.07);
		int h = (int) (height * 0.07);
		int tmp;

		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			tmp = w;
			w = h;
			h = tmp;
		}

		if (helpButton != null) {
			LayoutParams params = (LayoutParams) helpButton.getLayoutParams();
			// Params are reassigned only when a checked margin differs, because setLayoutParams
			// requests a new layout; identical size callbacks therefore change nothing.
			if (params.rightMargin != w || params.topMargin != h) {
				params.setMargins(w, h, w, h);
				helpButton.setLayoutParams(params);
			}
		}

		if (backButton != null) {
			LayoutParams params = (LayoutParams) backButton.getLayoutParams();
			if (params.leftMargin != w || params.topMargin != h) {
				params.setMargins(w, h, w, h);
				backButton.setLayoutParams(params);
			}
		}

		if (torchButton != null) {
			LayoutParams params = (LayoutParams) torchButton.getLayoutParams();
			if (params.leftMargin != w || params.topMargin != h) {
				params.setMargins(w, h, w, h);
				torchButton.setLayoutParams(params);
			}
		}

		if (statusTextView != null) {
			LayoutParams params = (LayoutParams) statusTextView.getLayoutParams();
			// Only bottomMargin is compared, but setMargins writes w and h on all four sides.
			if (params.bottomMargin != h) {
				params.setMargins(w, h, w, h);
				statusTextView.setLayoutParams(params);
			}
		}
	}

	@Override
	public void onCameraPreviewStarted() {
		// Fades the splash from opaque to transparent over 500 ms and sets it to GONE when the
		// fade ends, so this runs only after a resume has made it visible again.
		if (splashView != null && splashView.getVisibility() == View.VISIBLE) {
			Animation dissappear = new AlphaAnimation(1, 0);
			dissappear.setDuration(500);
			dissappear.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) { }
	
				@Override
				public void onAnimationEnd(Animation animation) {
					splashView.setVisibility(View.GONE);
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) { }
			});
			splashView.startAnimation(dissappear);
			if (activityState == ActivityState.RESUMED) {
				// Metering area is the central third of the frame in normalized coordinates, 0.33
				// to 0.66 on both axes; it is applied only while resumed.
				mRecognizerView.setMeteringAreas(new RectF[] {new RectF(0.33f, 0.33f, 0.66f, 0.66f)}, true);
			}
		}
		
		// add torch button events only if activity is still active
		if (activityState == ActivityState.RESUMED) {
			// add torch button events only if it's supported
			if (mRecognizerView.isCameraTorchSupported() && torchButton != null) {
				// Each preview start resets the button to the off label and icon and sets torchOn
				// to false.
				torchButton.setVisibility(View.VISIBLE);
				torchButton.setText(R.string.mbLightOff);
				torchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lightoff, 0, 0, 0);
				torchOn = false;
				torchButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// turn the torch on or off.
						mRecognizerView.setCameraTorchState(!torchOn, new CameraTorchSettings.TorchSwitchCallback() {
							@Override
							public void onSwitchToggled(boolean success) {
								mHandler.post(new TorchToggleRunnable(BaseScanActivity.this, success));
							}
						});
					}
				});
			}
		}
	}

	@Override
	public void onCameraPreviewStopped() {
		// this event is not necessary for ScanActivity
	}

	@Override
	public void onError(Throwable exc) {
		// Too low a camera resolution gives a warning whose OK button cancels the activity; unlike
		// the other branches, it is shown only when RESUMED.
		if (exc instanceof CameraResolutionTooSmallException) {
			Log.e(this, exc, "Camera resolution too low!");
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(R.string.mbWarningTitle);
			alertDialog.setMessage(getString(R.string.FeatureUnsuportedDevice));
			alertDialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										setResult(Activity.RESULT_CANCELED, null);
										finish();
									}
								});
			alertDialog.setCancelable(false);
			if (activityState == ActivityState.RESUMED) {
				alertDialog.show();
			}
		} else if (exc instanceof RecognizerError) {
			Log.e(this, exc, "There was an error starting a native recognizer. Reason: {}", exc.getMessage());
			showInitErrorDialog();
		} else if (exc instanceof UnsatisfiedLinkError) {
			Log.e(this, exc, "Native library not loaded!");
			showInitErrorDialog();
		} else if (exc instanceof AutoFocusRequiredButNotSupportedException) {
			Log.e(this, exc, "Autofocus required, but not supported!");
			String errorMessage = getNotSupportedMessage(NotSupportedReason.NO_AUTOFOCUS_CAMERA);
			showNotSupportedDialog(errorMessage);
		} else if (exc instanceof FeatureNotSupportedException) {
			// The exception's own reason chooses the message through getNotSupportedMessage.
			NotSupportedReason reason = ((FeatureNotSupportedException)exc).getReason();
			String errorMessage = getNotSupportedMessage(reason);
			showNotSupportedDialog(errorMessage);
		} else if (exc instanceof SecurityException) {
			Log.e(this, exc, "Camera permission not given!");
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(R.string.mbWarningTitle);
			alertDialog.setMessage(getString(R.string.mbCameraNotAllowed));
			alertDialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										setResult(Activity.RESULT_CANCELED, null);
										finish();
									}
								});
			alertDialog.setCancelable(false);
			if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
				alertDialog.show();
			}
		} else {
			Log.e(this, exc, "Camera not ready!");
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(R.string.mbWarningTitle);
			alertDialog.setMessage(getString(R.string.mbCameraNotReady));
			alertDialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									setResult(Activity.RESULT_CANCELED, null);
									finish();
								}
							});
			alertDialog.setCancelable(false);
			if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
				alertDialog.show();
			}	
		}
	}
	
	/**
	 * Returns the localized text for a reason. Blacklisted device, no camera and unsupported
	 * processor all share FeatureUnsuportedDevice, and a reason with no case returns null.
	 */
	private String getNotSupportedMessage(NotSupportedReason notSupportedReason) {
		String errorMessage = null;
		switch (notSupportedReason) {
			case BLACKLISTED_DEVICE:
				errorMessage = getString(R.string.FeatureUnsuportedDevice);
				break;
			case NO_CAMERA:
				errorMessage = getString(R.string.FeatureUnsuportedDevice);
				break;
			case NO_AUTOFOCUS_CAMERA:
				errorMessage = getString(R.string.FeatureUnsuportedAutofocus);
				break;
			case UNSUPPORTED_ANDROID_VERSION:
				errorMessage = getString(R.string.FeatureUnsuportedAndroidVersion);
				break;
			case UNSUPPORTED_PROCESSOR_ARCHITECTURE:
				errorMessage = getString(R.string.FeatureUnsuportedDevice);
				break;
			case CUSTOM_UI_FORBIDDEN:
				errorMessage = getString(R.string.CustomUIForbidden);
				break;
			case INVALID_LICENSE_KEY:
				errorMessage = getString(R.string.InvalidLicense);
				break;
		}
		return errorMessage;
	}

	/**
	 * Non-cancelable, so OK, which finishes with RESULT_CANCELED, is the only way out; the dialog
	 * is not shown in CREATED or DESTROYED.
	 */
	private void showNotSupportedDialog(String errorMessage) {
		Log.e(this, "Not supported reason: {}", errorMessage);
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(R.string.mbWarningTitle);
		alertDialog.setMessage(errorMessage);
		alertDialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										setResult(Activity.RESULT_CANCELED, null);
										finish();
									}
								});
		alertDialog.setCancelable(false);
		if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
			alertDialog.show();
		}
	}
	
	/**
	 * Same blocking pattern as showNotSupportedDialog, with the fixed initialization-error
	 * message.
	 */
	private void showInitErrorDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(R.string.mbWarningTitle);
		alertDialog.setMessage(getString(R.string.mbErrorInitializing));
		alertDialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								setResult(Activity.RESULT_CANCELED, null);
								finish();
							}
						});
		alertDialog.setCancelable(false);
		if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
			alertDialog.show();
		}	
	}

	/**
	 * Returns landscape right orientation if any of the recognizers requires
	 * landscape mode, otherwise null.
	 */
	private Orientation getRequiredOrientation() {
		// Null means no requirement. If the native library is not loaded, only a warning is logged
		// and null is returned without checking settings. Otherwise the first non-null setting
		// that requires landscape picks LANDSCAPE_RIGHT.
		Orientation initialOrientation = null;
		
		if (!SecurityGuard.isNativeLibraryLoaded()) {
			Log.w(this, "It seems that lib{}.so has not been loaded!", NativeLibraryInfo.libraryNames[0]);
		} else {
			RecognizerSettings[] settingsArray = recognitionSettings.getRecognizerSettingsArray();
			
			if (settingsArray != null) {
				for (RecognizerSettings recognizerSettings : settingsArray) {
					if (recognizerSettings != null && recognizerSettings.requiresLandscapeMode()) {
						initialOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;
						break;
					}
				}
			} else {
				Log.e(this, "Settings array is null! This configuration is not supported anymore. Will set default orientation to activity default.");
			}
		}

		return initialOrientation;
	}
	
	/**
	 * Builds the view, installs the recognition settings and metadata flags, and checks that at
	 * least one recognizer setting is non-null. Failure is signalled with NullPointerException,
	 * which onCreate catches. Example: {null, null} counts 2 nulls, equal to length 2, and throws,
	 * while {null, x} passes. The subclass hook runs last.
	 */
	private RecognizerView createRecognizerView(Bundle intentExtras) {
		
		showFocusRectangle = intentExtras.getBoolean(EXTRAS_SHOW_FOCUS_RECTANGLE, false);
		
		mRecognizerView = new RecognizerView(this);

		// Absent settings become a fresh RecognitionSettings, and the array check below then
		// decides whether it is usable.
		recognitionSettings = intentExtras.getParcelable(EXTRAS_RECOGNITION_SETTINGS);
				
		if (recognitionSettings == null) {
			recognitionSettings = new RecognitionSettings();
		}
		mRecognizerView.setRecognitionSettings(recognitionSettings);
		RecognizerSettings[] settingsArray = recognitionSettings.getRecognizerSettingsArray();

		if (settingsArray == null || settingsArray.length == 0) {
			throw new NullPointerException("Recognizer settings array cannot be null nor empty!");
		}
		int allNullRecognizerSettings = 0;
		for (RecognizerSettings recognizerSettings : settingsArray) {
			if (recognizerSettings == null) {
				allNullRecognizerSettings++;
			}
		}
		if (allNullRecognizerSettings == settingsArray.length) {
			throw new NullPointerException("At least one element in recognizer settings array must be non-null!");
		}
				
		mRecognizerView.setScanResultListener(this);

		if (recognitionSettings.getRecognitionMode() != 0) {
			// allow debug metadata for non-default recognition modes
			this.metadataSettings.setDebugMetadataAllowed(true);
		}

		// we always need detection metadata
		this.metadataSettings.setDetectionMetadataAllowed(true);

		// configure specific settings for each activity implementation
		// (e.g. orientation allower)
		configureRecognizerView(mRecognizerView, intentExtras);
		
		return mRecognizerView;
	}
	
	/**
	 * Should be overriden by each activity that extends this class. Use it to configure the recognizer view
	 * in a custom way for concrete activity. Most of the configuration, like setting the recognizer settings,
	 * camera settings, listeners etc. is done in this class and you should not override it. If you just want
	 * to specialize some general options, override this method and do additional configuration of recognizer view.
	 * 
	 * @param recognizerView
	 * 				recognizer view whose settings should be changed
	 * @param intentExtras
	 * 				Bundle of intent extras which were passed to this activity. You can use them to customize the recognizer view
	 * 				in concrete activity.
	 */
	protected abstract void configureRecognizerView(RecognizerView recognizerView, Bundle intentExtras);

	/**
	 * You need to override configureOverlay in order to do the following statements:<br/>
	 * <br/>
	 * set up the viewfinder layout to be inflated inside recognizer view<br />
	 * set up viewfinder, quad view etc 
	 * 
	 * @param recognizerView for which to configure the overlay
	 */
	protected abstract void configureOverlay(RecognizerView recognizerView);

	/**
	 * Beeps, shows the status for the recognition type, pauses scanning, then returns. A non-empty
	 * results array gives RESULT_OK with the whole RecognitionResults as the extra and a finish
	 * delayed until animations end. A null or empty array gives RESULT_CANCELED and an immediate
	 * finish.
	 */
	@Override
	public void onScanningDone(RecognitionResults scanResult) {
		playBeep();

		switch (scanResult.getRecognitionType()) {
		case SUCCESSFUL:
			setStatusMessage(getString(R.string.FullRecognition));
			break;
		case UNSUCCESSFUL:
			setStatusMessage(getString(R.string.NoRecognition));
			break;
		case PARTIAL:
			setStatusMessage(getString(R.string.PartialRecognition));
			break;
		}

		final Intent intent = new Intent();

		// pause scanning before putting results into the intent
		mRecognizerView.pauseScanning();

		BaseRecognitionResult[] recognitionResults = scanResult.getRecognitionResults();
		// if no results were scanned, finish with RESULT_CANCELED
		if (recognitionResults != null && recognitionResults.length > 0) {

			intent.putExtra(EXTRAS_RECOGNITION_RESULTS, scanResult);
			setResult(Activity.RESULT_OK, intent);
			finishWhenAnimationsDone();
		} else {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
	}
}
