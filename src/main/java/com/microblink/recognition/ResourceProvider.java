package com.microblink.recognition;

/**
 * The process-wide holder of what the recognizers load (models, dictionaries). The screens
 * release it when they are destroyed.
 */
public enum ResourceProvider {
    INSTANCE;

    /**
     * Frees what the recognizers loaded; nothing is loaded without the engine, so there is
     * nothing to free.
     */
    public void release() {
    }

    /**
     * Frees what the recognizers loaded, as release does.
     */
    public void disposeInstance() {
        release();
    }
}
