/*
 * Holds MyKad recognition settings whose two flags, full document and face image, live in native
 * state reached through nativeContext, and this class keeps no field copy of them. The constructor
 * allocates that native state first, so every getter and setter depends on it. Parceling writes
 * the full-document flag and then the face-image flag as single bytes. The Parcel constructor
 * builds fresh native state and reads the bytes back in the same order.
 */
package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

public class MyKadRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);

    private static native boolean nativeIsShowingFaceImage(long nativeContext);

    public static final String FACE_IMAGE_NAME = MyKadRecognizerSettings.buildFaceImageName("MyKad");
    public static final String FULL_DOCUMENT_IMAGE = MyKadRecognizerSettings.buildFullDocumentImageName("MyKad");

    public MyKadRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    public void setShowFullDocument(boolean showFullDocument) {
        nativeSetShowFullDocument(this.nativeContext, showFullDocument);
    }

    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(this.nativeContext);
    }

    public void setShowFaceImage(boolean showFaceImage) {
        nativeSetShowFaceImage(this.nativeContext, showFaceImage);
    }

    public boolean isShowingFaceImage() {
        return nativeIsShowingFaceImage(this.nativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte order here must match the Parcel constructor, with the full-document flag first
        // and the face-image flag second; swapping one side swaps the flags on restore.
        dest.writeByte(nativeIsShowingFullDocument(this.nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeIsShowingFaceImage(this.nativeContext) ? (byte) 1 : (byte) 0);
    }

    private MyKadRecognizerSettings(Parcel in) {
        // Native state must exist before the setters below, because they write through
        // nativeContext.
        this.nativeContext = nativeConstruct();
        // Only byte value 1 restores true, and any other byte restores false.
        setShowFullDocument(in.readByte() == 1);
        setShowFaceImage(in.readByte() == 1);
    }

    public static final Creator<MyKadRecognizerSettings> CREATOR = new Creator<MyKadRecognizerSettings>() {
        @Override
        public MyKadRecognizerSettings createFromParcel(Parcel in) {
            return new MyKadRecognizerSettings(in);
        }

        @Override
        public MyKadRecognizerSettings[] newArray(int size) {
            return new MyKadRecognizerSettings[size];
        }
    };

}
