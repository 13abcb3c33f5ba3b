package com.microblink.view;

import com.microblink.hardware.orientation.Orientation;

/**
 * Asked whether the recognizer view may follow the device into the given orientation.
 */
public interface OrientationAllowedListener {
    boolean isOrientationAllowed(Orientation orientation);
}
