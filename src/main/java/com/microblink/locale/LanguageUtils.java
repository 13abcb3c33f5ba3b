package com.microblink.locale;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the library's strings in the language of the default locale.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * Sets the default locale on the resources' configuration when it differs.
     */
    public static void setLanguageConfiguration(Resources resources) {
        Configuration config = resources.getConfiguration();
        Locale locale = Locale.getDefault();
        if (!locale.equals(config.locale)) {
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
