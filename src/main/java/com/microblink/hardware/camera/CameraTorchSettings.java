package com.microblink.hardware.camera;

/**
 * Torch switching of the camera.
 */
public final class CameraTorchSettings {

    private CameraTorchSettings() {
    }

    /**
     * Told whether a torch switch succeeded; may be called on any thread.
     */
    public interface TorchSwitchCallback {
        void onSwitchToggled(boolean success);
    }
}
