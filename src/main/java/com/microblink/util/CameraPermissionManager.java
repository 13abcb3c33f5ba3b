package com.microblink.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microblink.library.R;

/**
 * Asks for the camera permission, and gives the screen an overlay that says the camera is not
 * allowed and asks again. The overlay stays hidden until the user refuses the permission, and
 * hides again once it is given.
 */
public class CameraPermissionManager {

    private static final int REQUEST_CODE = 0x43;

    private final Activity activity;
    private LinearLayout askPermissionOverlay = null;

    public CameraPermissionManager(Activity activity) {
        this.activity = activity;
        // Before Android 6 the permission is given at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            askPermissionOverlay = new LinearLayout(activity);
            askPermissionOverlay.setOrientation(LinearLayout.VERTICAL);
            askPermissionOverlay.setGravity(Gravity.CENTER);
            askPermissionOverlay.setBackgroundColor(Color.BLACK);
            TextView message = new TextView(activity);
            message.setText(R.string.mbCameraNotAllowed);
            message.setTextColor(Color.WHITE);
            askPermissionOverlay.addView(message);
            Button askButton = new Button(activity);
            askButton.setText(R.string.mbAllowCamera);
            askButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    askForCameraPermission();
                }
            });
            askPermissionOverlay.addView(askButton);
            askPermissionOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * @return the overlay to put over the camera, or null before Android 6.
     */
    public View getAskPermissionOverlay() {
        return askPermissionOverlay;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void askForCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || askPermissionOverlay == null) {
            return;
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        askPermissionOverlay.setVisibility(granted ? View.GONE : View.VISIBLE);
    }
}
