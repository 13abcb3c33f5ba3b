package com.microblink.recognizers.templating;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.detectors.DecodingInfo;
import com.microblink.recognizers.settings.RecognizerSettings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings of a recognizer that reads a document by a template: decoding infos, held in named
 * sets, tell it where on the document each field is.
 */
public abstract class TemplatingRecognizerSettings extends RecognizerSettings {

    private final Map<String, DecodingInfo[]> decodingInfoSets = new LinkedHashMap<>();

    /**
     * Sets the decoding infos of the named set, replacing the set's earlier ones.
     */
    public void setParserDecodingInfos(@NonNull DecodingInfo[] decodingInfos, @NonNull String decodingInfoSetName) {
        decodingInfoSets.put(decodingInfoSetName, decodingInfos);
    }

    /**
     * Removes the named set of decoding infos, if there is one.
     */
    public void removeParserDecodingInfoSet(@NonNull String decodingInfoSetName) {
        decodingInfoSets.remove(decodingInfoSetName);
    }

    /**
     * Reads what writeToParcel wrote, in the same order; the subclass has created nativeContext
     * before.
     */
    protected void initFromParcel(Parcel in) {
        int setCount = in.readInt();
        for (int i = 0; i < setCount; i++) {
            String setName = in.readString();
            Parcelable[] infos = in.readParcelableArray(DecodingInfo.class.getClassLoader());
            DecodingInfo[] decodingInfos = new DecodingInfo[infos.length];
            for (int j = 0; j < infos.length; j++) {
                decodingInfos[j] = (DecodingInfo) infos[j];
            }
            setParserDecodingInfos(decodingInfos, setName);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(decodingInfoSets.size());
        for (Map.Entry<String, DecodingInfo[]> set : decodingInfoSets.entrySet()) {
            dest.writeString(set.getKey());
            dest.writeParcelableArray(set.getValue(), flags);
        }
    }
}
