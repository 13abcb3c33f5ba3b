/*
 * Keeps seventeen on/off recognition options in a native settings object, and nowhere in Java, and
 * exposes each option through a set and should method pair. Every accessor passes the inherited
 * nativeContext handle to a static native function, so each read shows the latest write at once.
 * For Android Parcelable support, writeToParcel reads the options back from the native object and
 * writes one byte per option in a fixed order. The private parcel constructor builds a new native
 * object and replays those bytes in that same order.
 */
package com.microblink.recognizers.blinkid.slovakia.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Both constructors store a native handle in nativeContext before anything else runs. Every
 * accessor and the parcel writer rely on that handle being valid.
 */
public class SlovakIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements IllIIlllIl {
    /**
     * Fixed image labels: the face and the signature, plus one full-document label for the front
     * side and one for the back. This class only declares them.
     */
    public static final String FACE_IMAGE_NAME        = "Face";
    public static final String SIGNATURE_IMAGE_NAME   = "Signature";
    public static final String FULL_DOCUMENT_IMAGE_FRONT = "FrontSvkIDFullDocument";
    public static final String FULL_DOCUMENT_IMAGE_BACK = "BackSvkIDFullDocument";

    /**
     * Android calls createFromParcel to rebuild settings sent through a Parcel, and it expects the
     * seventeen-byte layout produced by writeToParcel. newArray only allocates an array of the
     * given length with every slot null.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognizerSettings>() {
        @Override
        public SlovakIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SlovakIDCombinedRecognizerSettings(parcel);
        }
        @Override
        public SlovakIDCombinedRecognizerSettings[] newArray(int length) {
            return new SlovakIDCombinedRecognizerSettings[length];
        }
    };

    /**
     * Runs the superclass constructor first, then allocates a fresh native settings object. The
     * options start at whatever values that object holds, because this constructor sets none of
     * them.
     */
    public SlovakIDCombinedRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    /**
     * Builds its own native object and then applies seventeen bytes from the parcel. A byte equal
     * to 1 turns an option on, and 0 or any other value turns it off. For example, if the first
     * byte is 1, sex extraction is on. Java runs the superclass no-argument constructor implicitly
     * before this body.
     */
    private SlovakIDCombinedRecognizerSettings(Parcel parcel) {
        nativeContext = nativeConstruct();

        // Each read here must match the write at the same position in writeToParcel. Parcel bytes
        // carry no names, so removing or moving one read shifts every later option. For example,
        // skipping the issued-by read would hand its byte to the date-of-issue setter. This order,
        // with issued-by before date of issue, differs from the order of the accessor methods
        // below.
        nativeSetExtractSex(nativeContext, parcel.readByte() == 1);
        nativeSetExtractNationality(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, parcel.readByte() == 1);
        nativeSetExtractIssuedBy(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDocumentNumber(nativeContext, parcel.readByte() == 1);
        nativeSetExtractSurnameAtBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractSpecialRemarks(nativeContext, parcel.readByte() == 1);

        // Bytes eleven to sixteen hold the image options: three return flags for face, signature
        // and full document, then three encode flags in the same order.
        nativeSetReturnFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, parcel.readByte() == 1);
        // The glare flag is the seventeenth and last byte. A new option must be appended at the
        // same position in both methods.
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
    }

    /**
     * Reads each option straight from the native object at call time, so the parcel holds the
     * current values. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each boolean is written as 1 or 0, which the reading constructor turns back into true
        // only for 1. Ten field-extraction flags are written first, in the same order as the
        // reads.
        parcel.writeByte(nativeShouldExtractSex(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractNationality(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractIssuedBy(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDateOfIssue(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractDocumentNumber(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractSurnameAtBirth(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractSpecialRemarks(nativeContext) ? (byte) 1 : (byte) 0);

        parcel.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnSignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldEncodeSignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Setters write straight into the native object. Nothing is cached on the Java side, so the
     * matching should method returns the new value on its next call.
     */
    public void setExtractSex(boolean enabled) {
        nativeSetExtractSex(nativeContext, enabled);
    }

    /**
     * Getters ask the native object every time rather than reading a Java field.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    public void setExtractNationality(boolean enabled) {
        nativeSetExtractNationality(nativeContext, enabled);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeContext);
    }

    public void setExtractDateOfBirth(boolean enabled) {
        nativeSetExtractDateOfBirth(nativeContext, enabled);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    public void setExtractDateOfExpiry(boolean enabled) {
        nativeSetExtractDateOfExpiry(nativeContext, enabled);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    /**
     * Date of issue is the sixth byte in the parcel even though its accessors come before
     * issued-by here.
     */
    public void setExtractDateOfIssue(boolean enabled) {
        nativeSetExtractDateOfIssue(nativeContext, enabled);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    /**
     * Issued-by is the fifth parcel byte, so the parcel order does not follow this method order.
     */
    public void setExtractIssuedBy(boolean enabled) {
        nativeSetExtractIssuedBy(nativeContext, enabled);
    }

    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(nativeContext);
    }

    public void setExtractDocumentNumber(boolean enabled) {
        nativeSetExtractDocumentNumber(nativeContext, enabled);
    }

    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(nativeContext);
    }

    public void setExtractSurnameAtBirth(boolean enabled) {
        nativeSetExtractSurnameAtBirth(nativeContext, enabled);
    }

    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(nativeContext);
    }

    public void setExtractPlaceOfBirth(boolean enabled) {
        nativeSetExtractPlaceOfBirth(nativeContext, enabled);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeContext);
    }

    public void setExtractSpecialRemarks(boolean enabled) {
        nativeSetExtractSpecialRemarks(nativeContext, enabled);
    }

    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(nativeContext);
    }

    /**
     * The return and encode options for each image are separate native flags. This class never
     * links them, so each must be set on its own.
     */
    public void setReturnFaceImage(boolean enabled) {
        nativeSetReturnFaceImage(nativeContext, enabled);
    }

    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    /**
     * Encode-face is the fourteenth parcel byte, read after all three return flags.
     */
    public void setEncodeFaceImage(boolean enabled) {
        nativeSetEncodeFaceImage(nativeContext, enabled);
    }

    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    public void setReturnSignatureImage(boolean enabled) {
        nativeSetReturnSignatureImage(nativeContext, enabled);
    }

    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(nativeContext);
    }

    public void setEncodeSignatureImage(boolean enabled) {
        nativeSetEncodeSignatureImage(nativeContext, enabled);
    }

    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(nativeContext);
    }

    /**
     * Return-full-document is the thirteenth parcel byte.
     */
    public void setReturnFullDocumentImage(boolean enabled) {
        nativeSetReturnFullDocumentImage(nativeContext, enabled);
    }

    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    /**
     * Writes the same native flag that shouldEncodeFullDocumentImage reads, and that the parcel
     * carries as its sixteenth byte.
     */
    public void setEncodeFullDocumentImag(boolean enabled) {
        nativeSetEncodeFullDocumentImage(nativeContext, enabled);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    /**
     * Glare detection is stored in the native object like the other options and is carried as the
     * final parcel byte.
     */
    public void setDetectGlare(boolean enabled) {
        nativeSetDetectGlare(nativeContext, enabled);
    }

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * The native functions are static and take the settings handle as an explicit long, so they
     * work only on the object that nativeConstruct returned.
     */
    private static native long nativeConstruct();
    /**
     * Each set function below has a matching should function on the same handle. The boolean
     * parameter is named extract for every option, including the image and glare options.
     */
    private static native void nativeSetExtractSex(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractSex(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractNationality(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractNationality(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDateOfBirth(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDateOfBirth(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDateOfExpiry(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDateOfIssue(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDateOfIssue(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractIssuedBy(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractIssuedBy(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractDocumentNumber(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractDocumentNumber(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractSurnameAtBirth(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractSurnameAtBirth(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractPlaceOfBirth(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetExtractSpecialRemarks(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldExtractSpecialRemarks(long nativeSlovakIDCombinedRecognizerSettings);
    /**
     * The image-related native functions come in return and encode pairs per image kind, matching
     * the Java accessors above.
     */
    private static native void nativeSetReturnFaceImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldReturnFaceImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetEncodeFaceImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldEncodeFaceImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetReturnSignatureImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldReturnSignatureImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetEncodeSignatureImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldEncodeSignatureImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetReturnFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings);
    private static native void nativeSetEncodeFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeSlovakIDCombinedRecognizerSettings);
    /**
     * Glare is the last pair, matching the last byte in both parcel methods.
     */
    private static native void nativeSetDetectGlare(long nativeSlovakIDCombinedRecognizerSettings, boolean extract);
    private static native boolean nativeShouldDetectGlare(long nativeSlovakIDCombinedRecognizerSettings);

}
