/*
 * Deprecated settings that wrap two delegates: BlinkInput settings and detector-based settings
 * seeded with an MRTD detector. The detectorSettingsActive flag chooses between them. Autofocus,
 * landscape mode, enabled state and the native context are answered by the active delegate.
 * setEnabled and the parser calls go to both delegates, while decoding infos, flipping and
 * classification go only to the detector delegate. setDetectorSettings switches the flag, and
 * parceling writes both delegates plus the flag, which the private constructor reads back in the
 * same order.
 */
package com.microblink.recognizers.blinkocr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.microblink.detectors.DecodingInfo;
import com.microblink.detectors.DetectorSettings;
import com.microblink.detectors.quad.mrtd.MRTDDetectorSettings;
import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings;
import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;
import com.microblink.recognizers.detector.DetectorRecognizerSettings;
import com.microblink.recognizers.detector.DocumentClassifier;
import com.microblink.recognizers.templating.TemplatingRecognizerSettings;

/**
 * Settings for customizing BlinkOCR recognizer.
 *
 * @deprecated please use {@link BlinkInputRecognizerSettings}
 * or specialized recognizers.
 */
@Deprecated
public class BlinkOCRRecognizerSettings extends TemplatingRecognizerSettings {

    /**
     * False (the default) routes queries to inputSettings and true routes them to
     * detectorSettings. Only setDetectorSettings and parcel restore change it.
     */
    private boolean detectorSettingsActive = false;
    private BlinkInputRecognizerSettings inputSettings;
    private DetectorRecognizerSettings detectorSettings;

    /**
     * Construct the input OCR recognizer settings
     */
    public BlinkOCRRecognizerSettings() {
        this.inputSettings = new BlinkInputRecognizerSettings();
        // The detector delegate exists from the start, so parser and enabled calls can be mirrored
        // onto it before any detector is chosen. The 300 is passed to MRTDDetectorSettings as
        // given.
        this.detectorSettings = new DetectorRecognizerSettings(new MRTDDetectorSettings(300));
    }

    private BlinkOCRRecognizerSettings(Parcel in) {
        // Reads must mirror writeToParcel exactly: input settings, then detector settings, then
        // the flag byte. Any other order would misread the parcel.
        inputSettings = in.readParcelable(BlinkInputRecognizerSettings.class.getClassLoader());
        detectorSettings = in.readParcelable(DetectorRecognizerSettings.class.getClassLoader());

        // Only a byte of 1 restores the active state, and writeToParcel writes only 1 or 0.
        detectorSettingsActive = in.readByte() == 1;
    }

    /**
     * Check if recognizer requires autofocus of camera
     * @return true if recognizer requires autofocus, otherwise false
     */
    @Override
    public boolean requiresAutofocus() {
        if (detectorSettingsActive) {
            return detectorSettings.requiresAutofocus();
        } else {
            return inputSettings.requiresAutofocus();
        }
    }

    /**
     * Check if recognizer requires landscape mode
     * @return true if recognizer requires landscape mode, otherwise false
     */
    @Override
    public boolean requiresLandscapeMode() {
        if (detectorSettingsActive) {
            return detectorSettings.requiresLandscapeMode();
        } else {
            return inputSettings.requiresLandscapeMode();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both delegates are updated, so isEnabled gives the same answer whichever delegate the
        // flag later selects.
        detectorSettings.setEnabled(enabled);
        inputSettings.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        if (detectorSettingsActive) {
            return detectorSettings.isEnabled();
        } else {
            return inputSettings.isEnabled();
        }
    }

    @Override
    public void addParser(@NonNull String parserName, @NonNull OcrParserSettings parserSettings) {
        // Parser changes are mirrored on both delegates, so either one can become active later
        // without parsers being added again.
        inputSettings.addParser(parserName, parserSettings);
        detectorSettings.addParser(parserName, parserSettings);
    }

    @Override
    public void addParserToParserGroup(@NonNull String toGroup, @NonNull String parserName, @NonNull OcrParserSettings parserSettings) {
        inputSettings.addParserToParserGroup(toGroup, parserName, parserSettings);
        detectorSettings.addParserToParserGroup(toGroup, parserName, parserSettings);
    }

    @Override
    public void removeParser(@NonNull String parserName) {
        inputSettings.removeParser(parserName);
        detectorSettings.removeParser(parserName);
    }

    @Override
    public void removeAllParsersFromGroup(@NonNull String parserGroupName) {
        inputSettings.removeAllParsersFromGroup(parserGroupName);
        detectorSettings.removeAllParsersFromGroup(parserGroupName);
    }

    @Override
    public void removeAllParsers() {
        inputSettings.removeAllParsers();
        detectorSettings.removeAllParsers();
    }

    @Override
    public void removeParserFromParserGroup(@NonNull String groupName, @NonNull String removeParserName) {
        inputSettings.removeParserFromParserGroup(groupName, removeParserName);
        detectorSettings.removeParserFromParserGroup(groupName, removeParserName);
    }

    @Override
    public void setParserDecodingInfos(@NonNull @Size(min = 1) DecodingInfo[] decodingInfos, @NonNull String templateId) {
        // Decoding infos are stored only on the detector delegate, whatever the flag says.
        detectorSettings.setParserDecodingInfos(decodingInfos, templateId);
    }

    @Override
    public void removeParserDecodingInfoSet(@NonNull String templateId) {
        detectorSettings.removeParserDecodingInfoSet(templateId);
    }

    @Override
    public void removeAllParserDecodingInfoSets() {
        detectorSettings.removeAllParserDecodingInfoSets();
    }

    public void setDetectorSettings(@Nullable DetectorSettings detector) {
        // A null detector only switches back to inputSettings, and the detector set earlier stays
        // inside detectorSettings. For example, setDetectorSettings(d) followed by
        // setDetectorSettings(null) makes getNativeContext return the input delegate's context.
        if (detector != null) {
            detectorSettings.setDetectorSettings(detector);
            detectorSettingsActive = true;
        } else {
            detectorSettingsActive = false;
        }
    }

    public void setAllowFlippedRecognition(boolean allow) {
        // Stored on the detector delegate only, regardless of the flag.
        detectorSettings.setAllowFlippedRecognition(allow);
    }

    public boolean isAllowFlippedRecognition() {
        return detectorSettings.isAllowFlippedRecognition();
    }

    public void setDocumentClassifier(@Nullable DocumentClassifier documentClassifier) {
        detectorSettings.setDocumentClassifier(documentClassifier);
    }

    @Override
    public long getNativeContext() {
        // The native context follows the flag, so switching with setDetectorSettings changes which
        // native object callers receive.
        if (detectorSettingsActive) {
            return detectorSettings.getNativeContext();
        } else {
            return inputSettings.getNativeContext();
        }
    }

    @SuppressLint("MissingSuperCall") // we don't want to call super because we delegate parcels to contained settings objects
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both delegates are written even when one is inactive, so a restored instance keeps both
        // configurations and can still switch.
        out.writeParcelable(inputSettings, flags);
        out.writeParcelable(detectorSettings, flags);
        out.writeByte((byte) (detectorSettingsActive ? 1 : 0));
    }

    /**
     * Pairs with the private Parcel constructor, which expects the layout that writeToParcel
     * produces.
     */
    public static final Parcelable.Creator<BlinkOCRRecognizerSettings> CREATOR = new Parcelable.Creator<BlinkOCRRecognizerSettings>() {
        public BlinkOCRRecognizerSettings createFromParcel(Parcel in) {
            return new BlinkOCRRecognizerSettings(in);
        }
        public BlinkOCRRecognizerSettings[] newArray(int size) {
            return new BlinkOCRRecognizerSettings[size];
        }
    };
}
