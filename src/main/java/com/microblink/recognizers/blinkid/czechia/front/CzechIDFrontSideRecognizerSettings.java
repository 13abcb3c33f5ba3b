/*
 * Holds the front-side Czech ID options in a native object reached through nativeHandle, and every
 * getter and setter is a direct native call. Its three image name constants, all built from the
 * CzIDFront prefix, are reused by the combined settings, so they name the same images in combined
 * results. Parceling stores the four flags as one byte each, and the Parcel constructor creates a
 * new native object and reapplies them in the same order.
 */
package com.microblink.recognizers.blinkid.czechia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

public class CzechIDFrontSideRecognizerSettings extends RecognizerSettings implements IllIIlllIl {
    /**
     * The combined settings alias these constants, so changing this prefix or these builders also
     * changes the keys the combined result uses.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("CzIDFront");
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("CzIDFront");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("CzIDFront");

    private static native boolean nativeShouldDetectGlare(long nativeHandle);

    private static native boolean nativeShouldDisplayFaceImage(long nativeHandle);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeHandle);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeHandle);

    private static native void nativeSetDetectGlare(long nativeHandle, boolean detectGlare);

    private static native void nativeSetDisplayFaceImage(long nativeHandle, boolean displayFaceImage);

    private static native void nativeSetDisplayFullDocumentImage(long nativeHandle, boolean displayFullDocumentImage);

    private static native void nativeSetDisplaySignatureImage(long nativeHandle, boolean displaySignatureImage);

    private static native long nativeConstruct();


    public static final Parcelable.Creator<CzechIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognizerSettings>() {
        public CzechIDFrontSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new CzechIDFrontSideRecognizerSettings(parcel);
        }

        public CzechIDFrontSideRecognizerSettings[] newArray(int i) {
            return new CzechIDFrontSideRecognizerSettings[i];
        }
    };

    /**
     * The flag defaults are whatever nativeConstruct sets; none are applied here.
     */
    public CzechIDFrontSideRecognizerSettings() {
        this.nativeHandle = nativeConstruct();
    }

    public void setDisplayFaceImage(boolean displayFaceImage) {
        nativeSetDisplayFaceImage(this.nativeHandle, displayFaceImage);
    }

    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(this.nativeHandle);
    }

    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(this.nativeHandle, displaySignatureImage);
    }

    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(this.nativeHandle);
    }

    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(this.nativeHandle, displayFullDocumentImage);
    }

    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(this.nativeHandle);
    }

    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(this.nativeHandle, detectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(this.nativeHandle);
    }

    /**
     * Reads four bytes in the order writeToParcel writes them: display face, display signature,
     * display full document, detect glare. Only a byte equal to 1 restores true. The combined
     * settings use a seven-byte layout, so a parcel written by one class does not match the
     * other's constructor.
     */
    private CzechIDFrontSideRecognizerSettings(Parcel parcel) {
        this.nativeHandle = nativeConstruct();
        nativeSetDisplayFaceImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetDisplaySignatureImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetDisplayFullDocumentImage(this.nativeHandle, parcel.readByte() == (byte) 1);
        nativeSetDetectGlare(this.nativeHandle, parcel.readByte() == (byte) 1);
    }

    /**
     * Example: displaying only the signature image, with glare detection off, writes the bytes 0,
     * 1, 0, 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (nativeShouldDisplayFaceImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplaySignatureImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(this.nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(this.nativeHandle) ? 1 : 0));
    }
}
