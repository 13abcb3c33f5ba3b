/*
 * Configures a Malaysian iKad recognizer whose ten boolean options are kept in a native object
 * named by the inherited nativeHandle. Both constructors run nativeConstruct before any flag is
 * touched, and each setter and getter passes the handle to a static native method. writeToParcel
 * and the private constructor share a fixed ten-byte layout, which CREATOR uses to rebuild the
 * settings on a new native object. The class exposes a face image key and a full document image
 * key but no signature key.
 */
package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.ImageKeyProvider;

/**
 * Implements ImageKeyProvider with two image keys, face and full document, and has no signature
 * image key.
 */
public class IKadRecognizerSettings extends RecognizerSettings implements ImageKeyProvider  {

    /**
     * Unparceling goes through the private constructor, which makes its own native object rather
     * than reusing the sender's handle.
     */
    public static final Parcelable.Creator<IKadRecognizerSettings> CREATOR = new Parcelable.Creator<IKadRecognizerSettings>() {
        @Override
        public IKadRecognizerSettings createFromParcel(Parcel source) {
            return new IKadRecognizerSettings(source);
        }

        @Override
        public IKadRecognizerSettings[] newArray(int size) {
            return new IKadRecognizerSettings[size];
        }
    };

    public IKadRecognizerSettings() {
        super();
        // The handle must be set here before any setter or getter is called, since each of them
        // passes it to a static native method.
        nativeHandle = nativeConstruct();
    }

    /**
     * Each set and should pair forwards one flag to the native object, so the value lives only
     * there and a getter returns whatever the last set call stored.
     */
    public void setExtractSector(boolean shouldExtractSector) {
        nativeSetExtractSector(nativeHandle, shouldExtractSector);
    }
    public boolean shouldExtractSector() {
        return nativeShouldExtractSector(nativeHandle);
    }

    public void setExtractEmployer(boolean shouldExtractEmployer) {
        nativeSetExtractEmployer(nativeHandle, shouldExtractEmployer);
    }
    public boolean shouldExtractEmployer() {
        return nativeShouldExtractEmployer(nativeHandle);
    }

    public void setExtractAddress(boolean shouldExtractAddress) {
        nativeSetExtractAddress(nativeHandle, shouldExtractAddress);
    }
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(nativeHandle);
    }

    public void setExtractSex(boolean shouldExtractSex) {
        nativeSetExtractSex(nativeHandle, shouldExtractSex);
    }
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeHandle);
    }

    public void setExtractNationality(boolean shouldExtractNationality) {
        nativeSetExtractNationality(nativeHandle, shouldExtractNationality);
    }
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeHandle);
    }

    public void setExtractExpiryDate(boolean shouldExtractExpiryDate) {
        nativeSetExtractExpiryDate(nativeHandle, shouldExtractExpiryDate);
    }
    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(nativeHandle);
    }

    public void setExtractPassportNumber(boolean shouldExtractPassportNumber) {
        nativeSetExtractPassportNumber(nativeHandle, shouldExtractPassportNumber);
    }
    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(nativeHandle);
    }

    /**
     * The two show-image flags line up with FACE_IMAGE_NAME and FULL_DOCUMENT_IMAGE at the end of
     * the class.
     */
    public void setShowFaceImage(boolean showFaceImage) {
        nativeSetShowFaceImage(nativeHandle, showFaceImage);
    }
    public boolean shouldShowFaceImage() {
        return nativeShouldShowFaceImage(nativeHandle);
    }

    public void setShowFullDocumentImage(boolean showFullDocumentImage) {
        nativeSetShowFullDocumentImage(nativeHandle, showFullDocumentImage);
    }
    public boolean shouldShowFullDocumentImage() {
        return nativeShouldShowFullDocumentImage(nativeHandle);
    }

    /**
     * Glare detection is the tenth flag and the last byte in the parcel.
     */
    public void setDetectGlare(boolean shouldDetectGlare) {
        nativeSetDetectGlare(nativeHandle, shouldDetectGlare);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * The native object is built first and then replayed from the parcel. Each byte counts as true
     * only when it equals 1. The ten reads must match the ten writes in writeToParcel one for one
     * and in the same order, or every later flag is misread.
     */
    private IKadRecognizerSettings(Parcel in) {
        super();
        // A fresh native object is made first, so each of the ten set calls below has a handle to
        // write to.
        nativeHandle = nativeConstruct();
        // Sector is the first byte. For example, the bytes 1,0,0,0,0,0,0,1,1,0 turn on sector,
        // face image and full document image and leave the rest off.
        nativeSetExtractSector(nativeHandle, in.readByte() == 1);
        nativeSetExtractEmployer(nativeHandle, in.readByte() == 1);
        nativeSetExtractAddress(nativeHandle, in.readByte() == 1);
        nativeSetExtractSex(nativeHandle, in.readByte() == 1);
        nativeSetExtractNationality(nativeHandle, in.readByte() == 1);
        nativeSetExtractExpiryDate(nativeHandle, in.readByte() == 1);
        nativeSetExtractPassportNumber(nativeHandle, in.readByte() == 1);
        nativeSetShowFaceImage(nativeHandle, in.readByte() == 1);
        nativeSetShowFullDocumentImage(nativeHandle, in.readByte() == 1);
        // Glare is read last, matching its place after the two image flags in writeToParcel.
        nativeSetDetectGlare(nativeHandle, in.readByte() == 1);
    }

    /**
     * The byte order here is the parcel format: sector, employer, address, sex, nationality,
     * expiry date, passport number, face image, full document image, glare. Keep it in step with
     * the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes exactly 1 or 0, so the constructor's equality test gets back the same
        // boolean.
        dest.writeByte((byte) (nativeShouldExtractSector(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractEmployer(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAddress(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractExpiryDate(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPassportNumber(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldShowFaceImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldShowFullDocumentImage(nativeHandle) ? 1 : 0));
        // The parcel ends here with no call to super.writeToParcel, so only these ten bytes
        // travel.
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
    }

    /**
     * The native methods are static and take the handle as an argument, so they act on the object
     * that nativeConstruct made for this instance.
     */
    private static native void nativeSetExtractSector(long nativeHandle, boolean shouldExtractSector);
    private static native boolean nativeShouldExtractSector(long nativeHandle);

    private static native void nativeSetExtractEmployer(long nativeHandle, boolean shouldExtractEmployer);
    private static native boolean nativeShouldExtractEmployer(long nativeHandle);

    private static native void nativeSetExtractAddress(long nativeHandle, boolean shouldExtractAddress);
    private static native boolean nativeShouldExtractAddress(long nativeHandle);

    private static native void nativeSetExtractSex(long nativeHandle, boolean shouldExtractSex);
    private static native boolean nativeShouldExtractSex(long nativeHandle);

    private static native void nativeSetExtractNationality(long nativeHandle, boolean shouldExtractNationality);
    private static native boolean nativeShouldExtractNationality(long nativeHandle);

    private static native void nativeSetExtractExpiryDate(long nativeHandle, boolean shouldExtractExpiryDate);
    private static native boolean nativeShouldExtractExpiryDate(long nativeHandle);

    private static native void nativeSetExtractPassportNumber(long nativeHandle, boolean shouldExtractPassportNumber);
    private static native boolean nativeShouldExtractPassportNumber(long nativeHandle);

    private static native void nativeSetShowFaceImage(long nativeHandle, boolean showFaceImage);
    private static native boolean nativeShouldShowFaceImage(long nativeHandle);

    private static native void nativeSetShowFullDocumentImage(long nativeHandle, boolean showFullDocumentImage);
    private static native boolean nativeShouldShowFullDocumentImage(long nativeHandle);

    private static native void nativeSetDetectGlare(long nativeHandle, boolean detectGlare);
    private static native boolean nativeShouldDetectGlare(long nativeHandle);

    /**
     * Supplies the handle that both constructors store in nativeHandle.
     */
    private static native long nativeConstruct();
    /**
     * The image keys are derived from one prefix through the base's build helpers, so both
     * keys name images of the same document.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("MalaysianiKad");
    /**
     * Both constants are static finals, set at class initialization in declaration order, after
     * CREATOR.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("MalaysianiKad");

}
