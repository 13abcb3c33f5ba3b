package com.microblink.recognizers.blinkid.austria.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Settings for the Austrian passport recognizer. Every flag sits in the native object behind the
 * handle in llIIlIlIIl, and the Java class keeps no copy of the values.
 */
public class AustrianPassportRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * All three image names are built from the same "AustrianPassport" key; renaming it changes
     * each name and any code that looks images up by them.
     */
    public static final String FACE_IMAGE_NAME = IllIIIllII("AustrianPassport");
    public static final String SIGNATURE_IMAGE_NAME = llIIIlllll("AustrianPassport");
    public static final String FULL_DOCUMENT_IMAGE = IllIIIIllI("AustrianPassport");

    /**
     * Create new instance of settings object with default param values.
     */
    public AustrianPassportRecognizerSettings() {
        super();
        // Creates the native settings object with its defaults. The handle must be set here,
        // because every accessor below passes it straight to native code.
        llIIlIlIIl = nativeConstruct();
    }

    /**
     * Sets whether the recognizer should extract surname.
     *
     * @param extractSurname should the recognizer extract surname.
     */
    public void setExtractSurname(final boolean extractSurname) {
        nativeSetExtractSurname(llIIlIlIIl, extractSurname);
    }

    /**
     * Returns should the recognizer extract surname.
     *
     * @return should the recognizer extract surname.
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract name.
     *
     * @param extractName should the recognizer extract name
     */
    public void setExtractName(final boolean extractName) {
        nativeSetExtractName(llIIlIlIIl, extractName);
    }

    /**
     * Returns should the recognizer extract name.
     *
     * @return should the recognizer extract name.
     */
    public boolean shouldExtractName() {

        return nativeShouldExtractName(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract nationality.
     *
     * @param extractNationality should the recognizer extract nationality.
     */
    public void setExtractNationality(final boolean extractNationality) {

        nativeSetExtractNationality(llIIlIlIIl, extractNationality);
    }

    /**
     * Returns should the recognizer extract nationality.
     *
     * @return should the recognizer extract nationality.
     */
    public boolean shouldExtractNationality() {

        return nativeShouldExtractNationality(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract sex.
     *
     * @param extractSex should the recognizer extract sex.
     */
    public void setExtractSex(final boolean extractSex) {

        nativeSetExtractSex(llIIlIlIIl, extractSex);
    }

    /**
     * Returns should the recognizer extract sex.
     *
     * @return should the recognizer extract sex.
     */
    public boolean shouldExtractSex() {

        return nativeShouldExtractSex(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract place of birth.
     *
     * @param extractPlaceOfBirth should the recognizer extract place of birth.
     */
    public void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {

        nativeSetExtractPlaceOfBirth(llIIlIlIIl, extractPlaceOfBirth);
    }

    /**
     * Returns should the recognizer extract place of birth.
     *
     * @return should the recognizer extract place of birth.
     */
    public boolean shouldExtractPlaceOfBirth() {

        return nativeShouldExtractPlaceOfBirth(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract authority.
     *
     * @param extractAuthority should the recognizer extract authority.
     */
    public void setExtractAuthority(final boolean extractAuthority) {

        nativeSetExtractAuthority(llIIlIlIIl, extractAuthority);
    }

    /**
     * Returns should the recognizer extract authority.
     *
     * @return should the recognizer extract authority.
     */
    public boolean shouldExtractAuthority() {

        return nativeShouldExtractAuthority(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract date of birth.
     *
     * @param extractDateOfBirth should the recognizer extract date of birth.
     */
    public void setExtractDateOfBirth(final boolean extractDateOfBirth) {

        nativeSetExtractDateOfBirth(llIIlIlIIl, extractDateOfBirth);
    }

    /**
     * Returns should the recognizer extract date of birth.
     *
     * @return should the recognizer extract date of birth.
     */
    public boolean shouldExtractDateOfBirth() {

        return nativeShouldExtractDateOfBirth(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract date of issue.
     *
     * @param extractDateOfIssue should the recognizer extract date of issue.
     */
    public void setExtractDateOfIssue(final boolean extractDateOfIssue) {

        nativeSetExtractDateOfIssue(llIIlIlIIl, extractDateOfIssue);
    }

    /**
     * Returns should the recognizer extract date of issue.
     *
     * @return should the recognizer extract date of issue.
     */
    public boolean shouldExtractDateOfIssue() {

        return nativeShouldExtractDateOfIssue(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract date of expiry.
     *
     * @param extractDateOfExpiry should the recognizer extract date of expiry.
     */
    public void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {

        nativeSetExtractDateOfExpiry(llIIlIlIIl, extractDateOfExpiry);
    }

    /**
     * Returns should the recognizer extract date of expiry.
     *
     * @return should the recognizer extract date of expiry.
     */
    public boolean shouldExtractDateOfExpiry() {

        return nativeShouldExtractDateOfExpiry(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract height.
     *
     * @param extractHeight should the recognizer extract height.
     */
    public void setExtractHeight(final boolean extractHeight) {

        nativeSetExtractHeight(llIIlIlIIl, extractHeight);
    }

    /**
     * Returns should the recognizer extract height.
     *
     * @return should the recognizer extract height.
     */
    public boolean shouldExtractHeight() {

        return nativeShouldExtractHeight(llIIlIlIIl);
    }

    /**
     * Sets whether the recognizer should extract passport number.
     *
     * @param extractPassportNumber should the recognizer extract passport number.
     */
    public void setExtractPassportNumber(final boolean extractPassportNumber) {

        nativeSetExtractPassportNumber(llIIlIlIIl, extractPassportNumber);
    }

    /**
     * Returns should the recognizer extract passport number.
     *
     * @return should the recognizer extract passport number.
     */
    public boolean shouldExtractPassportNumber() {

        return nativeShouldExtractPassportNumber(llIIlIlIIl);
    }

    /**
     * Sets whether signature image should be returned.
     *
     * @param showSignatureImage should signature image show.
     */
    public void setDisplaySignatureImage(final boolean showSignatureImage) {
        nativeSetDisplaySignatureImage(llIIlIlIIl, showSignatureImage);
    }

    /**
     * Returns whether signature image should be returned.
     *
     * @return should signature image be returned.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(llIIlIlIIl);
    }

    /**
     * Sets whether owner face image should be returned.
     *
     * @param showFaceImage should owner face image show.
     */
    public void setDisplayFaceImage(final boolean showFaceImage) {
        nativeSetDisplayFaceImage(llIIlIlIIl, showFaceImage);
    }

    /**
     * Returns whether owner face image should be returned.
     *
     * @return should owner face image be returned.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(llIIlIlIIl);
    }

    /**
     * Sets whether owner full document image should be returned.
     *
     * @param showFullDocumentImage should owner full document image show.
     */
    public void setDisplayFullDocumentImage(final boolean showFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(llIIlIlIIl, showFullDocumentImage);
    }

    /**
     * Returns whether full document image should be returned.
     *
     * @return should full document image be returned.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(llIIlIlIIl);
    }

    /**
     * Sets whether should detect glare on the document.
     *
     * @param shouldDetectGlare should glare on the document be detected.
     */
    public void setDetectGlare(final boolean shouldDetectGlare) {
        nativeSetDetectGlare(llIIlIlIIl, shouldDetectGlare);
    }

    /**
     * Returns should glare on the document be detected.
     *
     * @return should glare on the document be detected.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(llIIlIlIIl);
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
        llIIlIlIIl = nativeConstruct();

        // Only a byte equal to 1 is taken as true; any other value, 0 included, becomes false.
        nativeSetExtractSurname(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractName(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractNationality(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractSex(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractAuthority(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractDateOfBirth(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractDateOfIssue(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractHeight(llIIlIlIIl, in.readByte() == 1);
        nativeSetExtractPassportNumber(llIIlIlIIl, in.readByte() == 1);
        // In this class the signature image flag comes before the face image flag, the reverse of
        // the Austrian ID settings, so the two layouts cannot be swapped for each other.
        nativeSetDisplaySignatureImage(llIIlIlIIl, in.readByte() == 1);
        nativeSetDisplayFaceImage(llIIlIlIIl, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(llIIlIlIIl, in.readByte() == 1);
        nativeSetDetectGlare(llIIlIlIIl, in.readByte() == 1);
    }

    /**
     * Writes one byte per flag, 1 for true and 0 for false, fifteen bytes in all, with each value
     * taken from the native object at the moment of writing. The parent's state is not written,
     * and the constructor above does not read any either.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractSurname(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractName(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAuthority(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractHeight(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPassportNumber(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(llIIlIlIIl) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(llIIlIlIIl) ? 1 : 0));
        // Glare has to stay the last byte, because the constructor reads it last.
        dest.writeByte((byte) (nativeShouldDetectGlare(llIIlIlIIl) ? 1 : 0));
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
