package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * A result's data by key: texts, flags, numbers, images and other values.
 */
public class ResultHolder {

    private final Bundle data;

    public ResultHolder(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.getString(key);
    }

    public int getInt(String key, int defaultValue) {
        return data.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return data.getBoolean(key, defaultValue);
    }

    @SuppressWarnings("deprecation")
    public <T extends Parcelable> T getParcelable(String key) {
        return data.getParcelable(key);
    }

    /**
     * @return the value under key, whatever its type (such as a DateResult or an image's bytes),
     * or null.
     */
    @SuppressWarnings("deprecation")
    public Object getObject(String key) {
        return data.get(key);
    }
}
