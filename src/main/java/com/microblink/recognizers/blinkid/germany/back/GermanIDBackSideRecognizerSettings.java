package com.microblink.recognizers.blinkid.germany.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.SecuredSettings;

/**
* Settings for German ID Card back side recognizer;
*/
public class GermanIDBackSideRecognizerSettings extends RecognizerSettings implements SecuredSettings {

    /**
     * Also used as the back-side full image name by the combined settings, so changing this value
     * changes that key as well.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("GermanIDBack");

    public static final Parcelable.Creator<GermanIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognizerSettings>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GermanIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDBackSideRecognizerSettings(in);
        }

        public GermanIDBackSideRecognizerSettings[] newArray(int arraySize) {
            return new GermanIDBackSideRecognizerSettings[arraySize];
        }
    };

    /**
     * Constructs new GermanIDBackSideRecognizerSettings
     */
    public GermanIDBackSideRecognizerSettings() {

        // Every getter and setter passes this handle to native code, so it must be set before any
        // of them runs.
        nativeContext = nativeConstruct();
    }

    /**
     * Sets whether full document image should be returned from document recognition.
     * @param full whether full document image should be returned from document recognition.
     */
    public void setDisplayFullDocumentImage(boolean full) {
        nativeSetDisplayFullDocumentImage(nativeContext, full);
    }
        /**
         * @return true if full document image should be returned from document recognition,
         * false otherwise
         */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Sets the detect glare flag.
     * @param detect should be true if detect glare flag is needed.
     */
    public void setDetectGlare(boolean detect) { nativeSetDetectGlare(nativeContext, detect); }
    /**
     * @return true if detect glare is needed, false otherwise
     */
    public boolean shouldDetectGlare() { return nativeShouldDetectGlare(nativeContext); }



            /**
     * Implementation of Parcelable interface
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as single bytes, 1 for true and 0 for false; the Parcel constructor
        // reads them back in this same order.
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));

    }

    private GermanIDBackSideRecognizerSettings(Parcel source) {
        // A fresh native object is built and the flags are replayed into it, because the native
        // handle of the sender cannot travel in the parcel.
        nativeContext = nativeConstruct();

        // Any byte other than 1 reads as false.
        nativeSetDisplayFullDocumentImage(nativeContext, source.readByte() == 1);
        nativeSetDetectGlare(nativeContext, source.readByte() == 1);
    }



            /**
     * Internal native methods section
     */

    private static native long nativeConstruct();

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean full);
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    private static native void nativeSetDetectGlare(long nativeContext, boolean detect);
    private static native boolean nativeShouldDetectGlare(long nativeContext);
}
