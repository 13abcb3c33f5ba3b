package com.microblink.secured;

/**
 * Names of the native libraries the recognizers need, as System.loadLibrary takes them.
 */
public final class NativeLibraryInfo {

    public static final String[] libraryNames = {"recognizer"};

    private NativeLibraryInfo() {
    }
}
