package com.microblink.recognizers.blinkid.austria.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for the Austrian passport recognizer. Every flag sits in the native object behind the
 * handle in nativeContext, and the Java class keeps no copy of the values.
 */
public class AustrianPassportRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * All three image names are built from the same "AustrianPassport" key; renaming it changes
     * each name and any code that looks images up by them.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("AustrianPassport");
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("AustrianPassport");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("AustrianPassport");

    /**
     * Create new instance of settings object with default param values.
     */
    public AustrianPassportRecognizerSettings() {
        super();
        // Creates the native settings object with its defaults. The handle must be set here,
        // because every accessor below passes it straight to native code.
        nativeContext = nativeConstruct();
    }

    /**
     * Sets whether the recognizer should extract surname.
     *
     * @param extractSurname should the recognizer extract surname.
     */
    public void setExtractSurname(final boolean extractSurname) {
        nativeSetExtractSurname(nativeContext, extractSurname);
    }

    /**
     * Returns should the recognizer extract surname.
     *
     * @return should the recognizer extract surname.
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract name.
     *
     * @param extractName should the recognizer extract name
     */
    public void setExtractName(final boolean extractName) {
        nativeSetExtractName(nativeContext, extractName);
    }

    /**
     * Returns should the recognizer extract name.
     *
     * @return should the recognizer extract name.
     */
    public boolean shouldExtractName() {

        return nativeShouldExtractName(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract nationality.
     *
     * @param extractNationality should the recognizer extract nationality.
     */
    public void setExtractNationality(final boolean extractNationality) {

        nativeSetExtractNationality(nativeContext, extractNationality);
    }

    /**
     * Returns should the recognizer extract nationality.
     *
     * @return should the recognizer extract nationality.
     */
    public boolean shouldExtractNationality() {

        return nativeShouldExtractNationality(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract sex.
     *
     * @param extractSex should the recognizer extract sex.
     */
    public void setExtractSex(final boolean extractSex) {

        nativeSetExtractSex(nativeContext, extractSex);
    }

    /**
     * Returns should the recognizer extract sex.
     *
     * @return should the recognizer extract sex.
     */
    public boolean shouldExtractSex() {

        return nativeShouldExtractSex(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract place of birth.
     *
     * @param extractPlaceOfBirth should the recognizer extract place of birth.
     */
    public void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {

        nativeSetExtractPlaceOfBirth(nativeContext, extractPlaceOfBirth);
    }

    /**
     * Returns should the recognizer extract place of birth.
     *
     * @return should the recognizer extract place of birth.
     */
    public boolean shouldExtractPlaceOfBirth() {

        return nativeShouldExtractPlaceOfBirth(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract authority.
     *
     * @param extractAuthority should the recognizer extract authority.
     */
    public void setExtractAuthority(final boolean extractAuthority) {

        nativeSetExtractAuthority(nativeContext, extractAuthority);
    }

    /**
     * Returns should the recognizer extract authority.
     *
     * @return should the recognizer extract authority.
     */
    public boolean shouldExtractAuthority() {

        return nativeShouldExtractAuthority(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract date of birth.
     *
     * @param extractDateOfBirth should the recognizer extract date of birth.
     */
    public void setExtractDateOfBirth(final boolean extractDateOfBirth) {

        nativeSetExtractDateOfBirth(nativeContext, extractDateOfBirth);
    }

    /**
     * Returns should the recognizer extract date of birth.
     *
     * @return should the recognizer extract date of birth.
     */
    public boolean shouldExtractDateOfBirth() {

        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract date of issue.
     *
     * @param extractDateOfIssue should the recognizer extract date of issue.
     */
    public void setExtractDateOfIssue(final boolean extractDateOfIssue) {

        nativeSetExtractDateOfIssue(nativeContext, extractDateOfIssue);
    }

    /**
     * Returns should the recognizer extract date of issue.
     *
     * @return should the recognizer extract date of issue.
     */
    public boolean shouldExtractDateOfIssue() {

        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract date of expiry.
     *
     * @param extractDateOfExpiry should the recognizer extract date of expiry.
     */
    public void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {

        nativeSetExtractDateOfExpiry(nativeContext, extractDateOfExpiry);
    }

    /**
     * Returns should the recognizer extract date of expiry.
     *
     * @return should the recognizer extract date of expiry.
     */
    public boolean shouldExtractDateOfExpiry() {

        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract height.
     *
     * @param extractHeight should the recognizer extract height.
     */
    public void setExtractHeight(final boolean extractHeight) {

        nativeSetExtractHeight(nativeContext, extractHeight);
    }

    /**
     * Returns should the recognizer extract height.
     *
     * @return should the recognizer extract height.
     */
    public boolean shouldExtractHeight() {

        return nativeShouldExtractHeight(nativeContext);
    }

    /**
     * Sets whether the recognizer should extract passport number.
     *
     * @param extractPassportNumber should the recognizer extract passport number.
     */
    public void setExtractPassportNumber(final boolean extractPassportNumber) {

        nativeSetExtractPassportNumber(nativeContext, extractPassportNumber);
    }

    /**
     * Returns should the recognizer extract passport number.
     *
     * @return should the recognizer extract passport number.
     */
    public boolean shouldExtractPassportNumber() {

        return nativeShouldExtractPassportNumber(nativeContext);
    }

    /**
     * Sets whether signature image should be returned.
     *
     * @param showSignatureImage should signature image show.
     */
    public void setDisplaySignatureImage(final boolean showSignatureImage) {
        nativeSetDisplaySignatureImage(nativeContext, showSignatureImage);
    }

    /**
     * Returns whether signature image should be returned.
     *
     * @return should signature image be returned.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    /**
     * Sets whether owner face image should be returned.
     *
     * @param showFaceImage should owner face image show.
     */
    public void setDisplayFaceImage(final boolean showFaceImage) {
        nativeSetDisplayFaceImage(nativeContext, showFaceImage);
    }

    /**
     * Returns whether owner face image should be returned.
     *
     * @return should owner face image be returned.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    /**
     * Sets whether owner full document image should be returned.
     *
     * @param showFullDocumentImage should owner full document image show.
     */
    public void setDisplayFullDocumentImage(final boolean showFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(nativeContext, showFullDocumentImage);
    }

    /**
     * Returns whether full document image should be returned.
     *
     * @return should full document image be returned.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Sets whether should detect glare on the document.
     *
     * @param shouldDetectGlare should glare on the document be detected.
     */
    public void setDetectGlare(final boolean shouldDetectGlare) {
        nativeSetDetectGlare(nativeContext, shouldDetectGlare);
    }

    /**
     * Returns should glare on the document be detected.
     *
     * @return should glare on the document be detected.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    /**
     * Rebuilds the settings from a parcel. A new native object is built first, so the defaults
     * hold until each flag is read. The fifteen bytes are consumed in exactly the order
     * writeToParcel produces them: surname, name, nationality, sex, place of birth, authority,
     * date of birth, date of issue, date of expiry, height, passport number, signature image, face
     * image, full document image, glare. Adding, removing or moving a flag means changing both
     * methods in step, or every later flag is read from the wrong byte.
     */
    private AustrianPassportRecognizerSettings(Parcel in) {
        super();
        nativeContext = nativeConstruct();

        // Only a byte equal to 1 is taken as true; any other value, 0 included, becomes false.
        nativeSetExtractSurname(nativeContext, in.readByte() == 1);
        nativeSetExtractName(nativeContext, in.readByte() == 1);
        nativeSetExtractNationality(nativeContext, in.readByte() == 1);
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, in.readByte() == 1);
        nativeSetExtractHeight(nativeContext, in.readByte() == 1);
        nativeSetExtractPassportNumber(nativeContext, in.readByte() == 1);
        // In this class the signature image flag comes before the face image flag, the reverse of
        // the Austrian ID settings, so the two layouts cannot be swapped for each other.
        nativeSetDisplaySignatureImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    /**
     * Writes one byte per flag, 1 for true and 0 for false, fifteen bytes in all, with each value
     * taken from the native object at the moment of writing. The parent's state is not written,
     * and the constructor above does not read any either.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractSurname(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractName(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAuthority(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractHeight(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPassportNumber(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        // Glare has to stay the last byte, because the constructor reads it last.
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<AustrianPassportRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianPassportRecognizerSettings>() {
        public AustrianPassportRecognizerSettings createFromParcel(final Parcel in) {
            return new AustrianPassportRecognizerSettings(in);
        }

        public AustrianPassportRecognizerSettings[] newArray(final int size) {
            return new AustrianPassportRecognizerSettings[size];
        }
    };

    /**
     * Returns the handle of a new native settings object. Every method below takes that handle as
     * its first argument, and none of them keeps state of its own on the Java side.
     */
    private static native long nativeConstruct();

    private static native void nativeSetExtractSurname(long nativeHandle, boolean extractSurname);

    private static native boolean nativeShouldExtractSurname(long nativeHandle);

    private static native void nativeSetExtractName(long nativeHandle, boolean extractName);

    private static native boolean nativeShouldExtractName(long nativeHandle);

    private static native void nativeSetExtractNationality(long nativeHandle, boolean extractNationality);

    private static native boolean nativeShouldExtractNationality(long nativeHandle);

    private static native void nativeSetExtractSex(long nativeHandle, boolean extractSex);

    private static native boolean nativeShouldExtractSex(long nativeHandle);

    private static native void nativeSetExtractPlaceOfBirth(long nativeHandle, boolean extractPlaceOfBirth);

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeHandle);

    private static native void nativeSetExtractAuthority(long nativeHandle, boolean extractAuthority);

    private static native boolean nativeShouldExtractAuthority(long nativeHandle);

    private static native void nativeSetExtractDateOfBirth(long nativeHandle, boolean extractDateOfBirth);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeHandle);

    private static native void nativeSetExtractDateOfIssue(long nativeHandle, boolean extractDateOfIssue);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeHandle);

    private static native void nativeSetExtractDateOfExpiry(long nativeHandle, boolean extractDateOfExpiry);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeHandle);

    private static native void nativeSetExtractHeight(long nativeHandle, boolean extractHeight);

    private static native boolean nativeShouldExtractHeight(long nativeHandle);

    private static native void nativeSetExtractPassportNumber(long nativeHandle, boolean extractPassportNumber);

    private static native boolean nativeShouldExtractPassportNumber(long nativeHandle);

    private static native void nativeSetDisplaySignatureImage(long nativeHandle, boolean displaySignatureImage);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeHandle);

    private static native void nativeSetDisplayFaceImage(long nativeHandle, boolean displayFaceImage);

    private static native boolean nativeShouldDisplayFaceImage(long nativeHandle);

    private static native void nativeSetDisplayFullDocumentImage(long nativeHandle, boolean displayFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeHandle);

    private static native void nativeSetDetectGlare(long nativeHandle, boolean shouldDetectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeHandle);
}
