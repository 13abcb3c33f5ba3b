package com.microblink.secured;

/**
 * Loads the native libraries once, when first used, and lets code check that they are there
 * before it calls a native method.
 */
public final class SecurityGuard {

    /** Null once every library is loaded; otherwise why one failed. */
    private static UnsatisfiedLinkError loadError = null;

    static {
        try {
            for (String name : NativeLibraryInfo.libraryNames) {
                System.loadLibrary(name);
            }
        } catch (UnsatisfiedLinkError e) {
            loadError = e;
        }
    }

    private SecurityGuard() {
    }

    /**
     * Throws the load failure when the native libraries could not be loaded.
     */
    public static void verify() {
        if (loadError != null) {
            throw loadError;
        }
    }

    public static boolean isNativeLibraryLoaded() {
        return loadError == null;
    }
}
