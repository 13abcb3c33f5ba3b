package com.microblink.recognizers.segment;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;
import com.microblink.recognizers.settings.RecognizerSettings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings of a recognizer that reads text with OCR parsers. Parsers are held by group, and
 * within a group by name; a parser added without a group forms a group of its own, named after
 * the parser.
 */
public abstract class SegmentRecognizerSettings extends RecognizerSettings {

    private final Map<String, Map<String, OcrParserSettings>> parserGroups = new LinkedHashMap<>();

    /**
     * Adds a parser under its name, replacing one added before under that name.
     */
    public void addParser(@NonNull String parserName, @NonNull OcrParserSettings parserSettings) {
        addParserToParserGroup(parserName, parserName, parserSettings);
    }

    /**
     * Adds a parser to a group, replacing one of the same name in that group.
     */
    public void addParserToParserGroup(@NonNull String toGroup, @NonNull String parserName, @NonNull OcrParserSettings parserSettings) {
        Map<String, OcrParserSettings> group = parserGroups.get(toGroup);
        if (group == null) {
            group = new LinkedHashMap<>();
            parserGroups.put(toGroup, group);
        }
        group.put(parserName, parserSettings);
    }

    /**
     * Reads what writeToParcel wrote, in the same order; the subclass has created nativeContext
     * before.
     */
    protected void initFromParcel(Parcel in) {
        int groupCount = in.readInt();
        for (int g = 0; g < groupCount; g++) {
            String groupName = in.readString();
            int parserCount = in.readInt();
            for (int p = 0; p < parserCount; p++) {
                String parserName = in.readString();
                OcrParserSettings parser = in.readParcelable(OcrParserSettings.class.getClassLoader());
                addParserToParserGroup(groupName, parserName, parser);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(parserGroups.size());
        for (Map.Entry<String, Map<String, OcrParserSettings>> group : parserGroups.entrySet()) {
            dest.writeString(group.getKey());
            dest.writeInt(group.getValue().size());
            for (Map.Entry<String, OcrParserSettings> parser : group.getValue().entrySet()) {
                dest.writeString(parser.getKey());
                dest.writeParcelable(parser.getValue(), flags);
            }
        }
    }
}
