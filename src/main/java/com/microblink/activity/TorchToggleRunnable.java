/*
 * Applies a completed torch switch on the handler's thread: when the switch succeeded it flips the
 * activity's torchOn flag and sets torchButton's label and icon to match, and after a failure it
 * changes nothing.
 */
package com.microblink.activity;

import com.microblink.library.R;
import com.microblink.util.Log;

class TorchToggleRunnable implements Runnable {
    final BaseScanActivity activity;
    final boolean success;

    TorchToggleRunnable(BaseScanActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    public void run() {
        // Logs the requested state, the inverse of torchOn before any flip.
        Log.d(this.activity, "Setting torch to {}. Success: {}", !this.activity.torchOn, this.success);
        if (this.success) {
            this.activity.torchOn = !this.activity.torchOn;
            if (this.activity.torchOn) {
                this.activity.torchButton.setText(R.string.mbLightOn);
                this.activity.torchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lighton, 0, 0, 0);
                return;
            }
            this.activity.torchButton.setText(R.string.mbLightOff);
            this.activity.torchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lightoff, 0, 0, 0);
        }
    }
}
