package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Settings used for configuring generic IBAN parser.
 */
public class IbanParserSettings extends OcrParserSettings implements Parcelable {

    /**
     * This is a Java mirror of the native whitelist, because native code gives no getter for the
     * whitelist. Any change has to go to both.
     */
    private Set<String> countryCodeWhitelist;

    /**
     * Constructs IbanParserSettings with no whitelist.
     */
    public IbanParserSettings() {
        countryCodeWhitelist = new HashSet<String>();
        nativeHandle = nativeConstruct();
    }

    /**
     * Adds given country code to the whitelist.
     * All ibans with the given country code will be recognized and parsed
     * While other countries will be ignored
     * If whitelist is not empty, only ibans with whitelisted country codes
     * will be recognized and parsed.
     *
     * @param countryCode Country code of country which will be added to the whitelist
     */
    public void addCountryCodeToWhitelist(@NonNull String countryCode) {
        // The set ignores a duplicate, but the native add still runs, so native code receives the
        // same code again.
        countryCodeWhitelist.add(countryCode);
        nativeAddCountryCodeToWhitelist(nativeHandle, countryCode);
    }

    /**
     * Returns all country codes that are added to the whitelist.
     * Whitelist is a set of country codes. If this set
     * is empty, ibans from all countries will be recognized and parsed.
     * If it is not empty, only ibans belonging to the countries in this set
     * will be recognized and parsed.
     *
     * @return Set of country codes that are added to the whitelist
     */
    public Set<String> getCountryCodeWhitelist() {
        // The view is read-only, so callers cannot change the Java mirror without also updating
        // the native list.
        return Collections.unmodifiableSet(countryCodeWhitelist);
    }

    /**
     * Set to true if you want to always return prefix.
     *
     * @param alwaysReturnPrefix New setting for always returning prefix
     */
    public void setAlwaysReturnPrefix(boolean alwaysReturnPrefix) {
        nativeSetAlwaysReturnPrefix(nativeHandle, alwaysReturnPrefix);
    }

    /**
     * Get if settings include always returning prefix
     *
     * @return Returns true if currently set settings include always returning prefix, false otherwise
     */
    public boolean shouldAlwaysReturnPrefix() {
        return nativeShouldAlwaysReturnPrefix(nativeHandle);
    }

    public static final Parcelable.Creator<IbanParserSettings> CREATOR = new Parcelable.Creator<IbanParserSettings>() {
        @Override
        public final IbanParserSettings createFromParcel(Parcel in) {
            return new IbanParserSettings(in);
        }

        @Override
        public final IbanParserSettings[] newArray(int size) {
            return new IbanParserSettings[size];
        }
    };

    ////////////////////////////////// PRIVATE METHODS ////////////////////////////////

    private static native long nativeConstruct();
    private static native void nativeAddCountryCodeToWhitelist(long nativeHandle, String countryCode);
    private static native void nativeSetAlwaysReturnPrefix(long nativeHandle, boolean alwaysReturnPrefix);
    private static native boolean nativeShouldAlwaysReturnPrefix(long nativeHandle);

    private IbanParserSettings(Parcel in) {
        countryCodeWhitelist = new HashSet<String>();
        nativeHandle = nativeConstruct();

        // The superclass data is read before the whitelist and the prefix flag, matching the order
        // in writeToParcel.
        super.readFromParcel(in);

        int countryCodeWhitelistSize = in.readInt();
        if (countryCodeWhitelistSize > 0) {
            for (int i = 0; i < countryCodeWhitelistSize; ++i) {
                String countryCode = in.readString();
                // Each code is added both to native code and to the mirror, the same as in
                // addCountryCodeToWhitelist.
                nativeAddCountryCodeToWhitelist(nativeHandle, countryCode);
                countryCodeWhitelist.add(countryCode);
            }
        }

        // The prefix flag is one byte at the end of the parcel, 1 for true.
        nativeSetAlwaysReturnPrefix(nativeHandle, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // An empty whitelist is written as a count of 0 with no strings after it. The reader then
        // adds nothing, which keeps the rule that every country is accepted.
        if (countryCodeWhitelist.isEmpty()) {
            out.writeInt(0);
        } else {
            out.writeInt(countryCodeWhitelist.size());
            for (String countryCode : countryCodeWhitelist) {
                out.writeString(countryCode);
            }
        }

        out.writeByte(nativeShouldAlwaysReturnPrefix(nativeHandle) ? (byte)1 : (byte)0);
    }

}
