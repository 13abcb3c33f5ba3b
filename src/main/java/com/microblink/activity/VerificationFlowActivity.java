package com.microblink.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.hardware.SuccessCallback;
import com.microblink.library.R;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.view.viewfinder.ViewfinderShapeView;
import com.microblink.view.viewfinder.managers.DocumentViewfinderManager;

public class VerificationFlowActivity extends BaseVerificationFlowActivity {

    /** Corresponds to resource ID of string which instructs the user to scan first side of document */
    public static final String EXTRAS_INSTRUCTIONS_DOCUMENT_FIRST_SIDE = "EXTRAS_INSTRUCTIONS_DOCUMENT_FIRST_SIDE";

    /** Corresponds to resource ID of string which instructs the user to scan second side of document */
    public static final String EXTRAS_INSTRUCTIONS_DOCUMENT_SECOND_SIDE = "EXTRAS_INSTRUCTIONS_DOCUMENT_SECOND_SIDE";

    /** Corresponds to resource ID of string which instructs the user to scan front side of id document */
    public static final String EXTRAS_SPLASH_MSG_RES_DOCUMENT_FIRST_SIDE = "EXTRAS_SPLASH_MSG_RES_DOCUMENT_FIRST_SIDE";

    /** Corresponds to resource ID of string which instructs the user to scan back side of id document */
    public static final String EXTRAS_SPLASH_MSG_RES_DOCUMENT_SECOND_SIDE = "EXTRAS_SPLASH_MSG_RES_DOCUMENT_SECOND_SIDE";

    /** Corresponds to resource ID of drawable representing first side of id document */
    public static final String EXTRAS_SPLASH_ICON_RES_DOCUMENT_FIRST_SIDE = "EXTRAS_SPLASH_ICON_RES_DOCUMENT_FIRST_SIDE";

    /** Corresponds to resource ID of drawable representing second side of id document */
    public static final String EXTRAS_SPLASH_ICON_RES_DOCUMENT_SECOND_SIDE = "EXTRAS_SPLASH_ICON_RES_DOCUMENT_SECOND_SIDE";

    private ImageView statusImage;
    private TextView statusMessage;
    private TextView glareMessage;

    private DocumentViewfinderManager viewfinderManager;

    @StringRes
    private int firstSideInstructionRes;
    @StringRes
    private int secondSideInstructionRes;
    @StringRes
    private int firstSideSplashMsgRes;
    @StringRes
    private int secondSideSplashMsgRes;

    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean torchOn = false;
    private MenuItem torchMenuItem = null;
    private ImageButton torchButton = null;
    /**
     * statusOverlay is a view overlaying the camera view which displays messages to user.
     * It is hidden while the splash screen is shown.
     */
    View statusOverlay;

    @DrawableRes
    private int firstSideSplashIconRes = R.drawable.frontid_white;
    @DrawableRes
    private int secondSideSplashIconRes = R.drawable.backid_white;

    private CountDownTimer glareHideTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(long millisUntilFinished) {}

        @Override
        public void onFinish() {
            if(mActivityState == ActivityState.RESUMED && glareMessage != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        glareMessage.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        torchOn = false;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();

        // we need to pause scanning, so scanning does not start immediately and scanning message is not displayed
        // prematurely. Scanning will be unpaused when splash screen disapears
        pauseScanning();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSplash();
            }
        }, 500);
    }

    @Override
    protected void readAdditionalIntentExtras(@NonNull Bundle intentExtras) {
        firstSideInstructionRes = intentExtras.getInt(EXTRAS_INSTRUCTIONS_DOCUMENT_FIRST_SIDE, R.string.tooltip_front_id);
        secondSideInstructionRes = intentExtras.getInt(EXTRAS_INSTRUCTIONS_DOCUMENT_SECOND_SIDE, R.string.tooltip_back_id);
        firstSideSplashMsgRes = intentExtras.getInt(EXTRAS_SPLASH_MSG_RES_DOCUMENT_FIRST_SIDE, R.string.splash_msg_id_front);
        secondSideSplashMsgRes = intentExtras.getInt(EXTRAS_SPLASH_MSG_RES_DOCUMENT_SECOND_SIDE, R.string.splash_msg_id_back);
        firstSideSplashIconRes = intentExtras.getInt(EXTRAS_SPLASH_ICON_RES_DOCUMENT_FIRST_SIDE, R.drawable.frontid_white);
        secondSideSplashIconRes = intentExtras.getInt(EXTRAS_SPLASH_ICON_RES_DOCUMENT_SECOND_SIDE, R.drawable.backid_white);
    }

    @Override
    protected void onCameraTorchSupportStatusAvailable(boolean supported) {
        if (!supported) {
            // device does not support torch
            // make torch item hidden
            if (torchMenuItem != null) {
                torchMenuItem.setVisible(false);
            }
            // also make sure our custom torch button is hidden
            if (torchButton != null) {
                torchButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    // this method should be called when we need to hide the splash screen which is displayed before
    // scanning starts. This method will make sure that splash screen is hidden nicely and scanning
    // commences.
    protected final void hideSplash() {
        if (viewfinderManager != null) {
            viewfinderManager.clearSplashScreen(0, 500, new DocumentViewfinderManager.OnClearSplashFinishedListener() {

                @Override
                public void onSplashCleared() {
                    // if in state RESUMED then resume scanning
                    if (mActivityState == ActivityState.RESUMED) {
                        resumeScanning();
                    }
                    // update status to scanning
                    runOnUiThread(new Runnable() {
                        public void run() {
                            statusOverlay.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }
    }

    @Override
    @NonNull
    protected View createCombinedStepCameraOverlay() {
        View view = getLayoutInflater().inflate(R.layout.verification_flow_id_card_camera_overlay, mRecognizerView, false);

        statusOverlay = view.findViewById(R.id.statusOverlay);
        glareMessage = (TextView) view.findViewById(R.id.tvGlareMessage);

        statusImage = (ImageView) statusOverlay.findViewById(R.id.ivStatusImg);
        statusMessage = (TextView) statusOverlay.findViewById(R.id.tvStatusMsg);

        View topLayout = view.findViewById(R.id.torchContainer);

        // we use built-in torch button only if activity is used without action bar.
        // If action bar is available, we use option menu item as torch button. That button appears only
        // if flash is available.
        if (getSupportActionBar() != null) {
            // if we use action bar, hide torchContainer
            topLayout.setVisibility(View.GONE);
        } else {
            // if we don't use action bar, set up our layout with torch button
            View viewfinderTopMargin = view.findViewById(R.id.viewfinderMarginTop);
            if (viewfinderTopMargin != null) { // don't use spacer view if action bar is not used
                viewfinderTopMargin.setVisibility(View.GONE);
            }
            torchButton = (ImageButton) topLayout.findViewById(R.id.torchButton);

            // set torch icon and add click listener
            updateTorchIcon(torchOn);
            torchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecognizerView.setTorchState(!torchOn, new SuccessCallback() {
                        @Override
                        public void onOperationDone(final boolean success) {
                            if (success) {
                                torchOn = !torchOn;
                                updateTorchIcon(torchOn);
                            }
                        }
                    });
                }
            });
        }

        viewfinderManager = new DocumentViewfinderManager(
                (ViewfinderShapeView) view.findViewById(R.id.viewfinderRectangle),
                (TextView) view.findViewById(R.id.tvCardMessage),
                (ImageView) view.findViewById(R.id.ivCardIcon)
        );

        return view;
    }

    // update icon for torch button. Argument is new torch state
    private void updateTorchIcon(final boolean on) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (torchButton != null) {
                    if (on) {
                        torchButton.setImageResource(R.drawable.ic_flash_on_24dp);
                    } else {
                        torchButton.setImageResource(R.drawable.ic_flash_off_24dp);
                    }
                }
            }
        });
    }

    @Override
    protected void onStartCombinedFirstSide(boolean scanningNeedsResume) {
        if(scanningNeedsResume) {
            pauseScanning();
        }
        showSplash(firstSideSplashMsgRes, firstSideSplashIconRes);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusMessage.setText(getText(firstSideInstructionRes));
                statusImage.setImageResource(R.drawable.frontid_white);
                String actionBarTitle = getString(R.string.activity_title_step_front_side);
                setActionBarTitle(actionBarTitle);
            }
        });
        if(scanningNeedsResume) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSplash();
                }
            }, 1000);
        }
    }

    @Override
    protected void onStartCombinedSecondSide(boolean scanningNeedsResume, BaseRecognitionResult result) {
        if(scanningNeedsResume) {
            pauseScanning();
        }
        showSplash(secondSideSplashMsgRes, secondSideSplashIconRes);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusMessage.setText(getText(secondSideInstructionRes));
                statusImage.setImageResource(R.drawable.backid_white);
                String actionBarTitle = getString(R.string.activity_title_step_back_side);
                setActionBarTitle(actionBarTitle);
            }
        });
        if(scanningNeedsResume) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSplash();
                }
            }, 1000);
        }
    }

    protected final void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    protected void onGlareStatus(boolean glareExists) {
        if (glareMessage != null && glareExists) {
            glareHideTimer.cancel();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    glareMessage.setVisibility(View.VISIBLE);
                }
            });
            glareHideTimer.start();
        }
    }

    @Override
    protected AdditionalStepConfiguration createAdditionalStepConfiguration() {
        return null;
    }

    /***** OPTIONS MENU *****/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // add torch item
        torchMenuItem = menu.add(Menu.NONE, 37, Menu.NONE, R.string.action_torch);
        torchMenuItem.setIcon(R.drawable.ic_flash_off_24dp);
        torchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 37) {
            mRecognizerView.setTorchState(!torchOn, new SuccessCallback() {
                @Override
                public void onOperationDone(final boolean success) {
                    if (success) {
                        torchOn = !torchOn;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (torchOn) {
                                    item.setIcon(R.drawable.ic_flash_on_24dp);
                                } else {
                                    item.setIcon(R.drawable.ic_flash_off_24dp);
                                }
                            }
                        });
                    }
                }
            });
            return true;
        } else if (itemId == android.R.id.home) {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /***** SPLASH *****/

    private void showSplash(@StringRes int textResourceId, @DrawableRes int iconResourceId) {
        runOnUiThread(new Runnable() { public void run() { statusOverlay.setVisibility(View.INVISIBLE); } });
        if(viewfinderManager != null) {
            viewfinderManager.showSplashScreen(getString(textResourceId), iconResourceId, R.color.viewfinder_inner_splash);
        }
    }

}
