/*
 * Allows an orientation only while the wrapped activity runs in multi-window mode, ignoring which
 * orientation is asked about.
 */
package com.microblink.activity;

import android.os.Build;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.view.OrientationAllowedListener;

final class BaseVerificationFlowActivityOrientationListener implements OrientationAllowedListener {

    private final BaseVerificationFlowActivity activity;

    BaseVerificationFlowActivityOrientationListener(BaseVerificationFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isOrientationAllowed(Orientation orientation) {
        // isInMultiWindowMode exists only from Android N, so older devices skip the call and
        // always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }
}
