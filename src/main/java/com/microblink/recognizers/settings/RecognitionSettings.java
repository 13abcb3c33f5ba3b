package com.microblink.recognizers.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a scan screen recognizes: the settings of each recognizer to run. Parcelable, so that a
 * host passes it in an Intent extra.
 */
public class RecognitionSettings implements Parcelable {

    private RecognizerSettings[] recognizerSettingsArray = null;
    /** 0 is the default recognition mode. */
    private int recognitionMode = 0;
    /** How long a recognizer may scan without a result before the scan ends; 0 is no limit. */
    private int numMsBeforeTimeout = 0;

    public RecognitionSettings() {
    }

    private RecognitionSettings(Parcel in) {
        Parcelable[] settings = in.readParcelableArray(RecognizerSettings.class.getClassLoader());
        if (settings != null) {
            recognizerSettingsArray = new RecognizerSettings[settings.length];
            for (int i = 0; i < settings.length; i++) {
                recognizerSettingsArray[i] = (RecognizerSettings) settings[i];
            }
        }
        recognitionMode = in.readInt();
        numMsBeforeTimeout = in.readInt();
    }

    public RecognizerSettings[] getRecognizerSettingsArray() {
        return recognizerSettingsArray;
    }

    public void setRecognizerSettingsArray(RecognizerSettings[] recognizerSettingsArray) {
        this.recognizerSettingsArray = recognizerSettingsArray;
    }

    public int getRecognitionMode() {
        return recognitionMode;
    }

    public void setNumMsBeforeTimeout(int numMsBeforeTimeout) {
        this.numMsBeforeTimeout = numMsBeforeTimeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(recognizerSettingsArray, flags);
        dest.writeInt(recognitionMode);
        dest.writeInt(numMsBeforeTimeout);
    }

    public static final Creator<RecognitionSettings> CREATOR = new Creator<RecognitionSettings>() {
        @Override
        public RecognitionSettings createFromParcel(Parcel source) {
            return new RecognitionSettings(source);
        }

        @Override
        public RecognitionSettings[] newArray(int size) {
            return new RecognitionSettings[size];
        }
    };
}
