package com.microblink.recognizers.blinkid.czechia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Only the full document image flag and glare detection are held, both in the native object behind
 * nativeHandle.
 */
public class CzechIDBackSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("CzIDBack");

    /**
     * Creates new settings.
     */
    public CzechIDBackSideRecognizerSettings() {
        super();
        // Must run before any accessor, because each accessor passes nativeHandle to native code.
        nativeHandle = nativeConstruct();
    }
    private static native long nativeConstruct();

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);


    /**
     * Set if the full document image should be returned.
     * @param displayFullDocumentImage If the full document image should be returned.
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeHandle, displayFullDocumentImage);
    }

    /**
     * Check if the full document image should be returned.
     * @return True if the full document image should be returned and false otherwise.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeHandle);
    }

    /**
     * Set if glares should be detected.
     * @param detectGlare If glares should be detected.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    /**
     * Check if glares should be detected.
     * @return If glares should be detected.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Creator needed to create CzechIDBackSideRecognizerSettings from a {@link Parcel}.
     * It is equivalent to {@link #CzechIDBackSideRecognizerSettings(Parcel)}.
     */
    public static final Parcelable.Creator<CzechIDBackSideRecognizerSettings> CREATOR =
            new Parcelable.Creator<CzechIDBackSideRecognizerSettings>() {

                @Override
                public CzechIDBackSideRecognizerSettings createFromParcel(Parcel in) {
                    return new CzechIDBackSideRecognizerSettings(in);
                }

                @Override
                public CzechIDBackSideRecognizerSettings[] newArray(int size) {
                    return new CzechIDBackSideRecognizerSettings[size];
                }
            };

    /**
     * Constructor needed to create CzechIDBackSideRecognizerSettings from a {@link Parcel}.
     * @param in {@link Parcel} with saved state.
     */
    private CzechIDBackSideRecognizerSettings(Parcel in) {
        super();
        // the order is important here
        nativeHandle = nativeConstruct();
        nativeSetDisplayFullDocumentImage(nativeHandle, in.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, in.readByte() == 1);
    }

    /**
     * Used to write settings to a Parcel. It is responsibility of the subclass to write all the
     * settings to Parcel.
     *
     * @param out   {@link Parcel} in which to write recognizer settings data.
     * @param flags Parcelable flags.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // the order is important here
        out.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeHandle) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
    }
}
