/*
 * Parses KYC info JSON into a KycInfo, choosing per instance between strict and lenient reading
 * and the DateFormat used for birthDate. The String overload parses the text and hands the
 * JSONObject on. That overload picks out person and metadata and gives each to its own reader.
 * Malformed parts, a bad birth date included, surface as JSONException.
 */
package com.welrora.adapters.serialization;

import com.welrora.adapters.common.DateFormat;

import i8.Location;

import java.text.ParseException;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import l8.KycInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a KYC info: {"person": {"firstName", "lastName", "birthDate"}, "metadata": {"location":
 * "notProvided" or {"latitude", "longitude"}}}. A strict one needs person, metadata and location;
 * otherwise an absent part stays null (an absent location counts as not provided). Written in
 * Java so that Java callers can use the default-argument constructor.
 */
public final class KycInfoDeserializer {
    /**
     * Selects getters that throw on absent keys over opt getters that return null.
     */
    private final boolean strict;
    private final DateFormat dateFormat;

    public KycInfoDeserializer(boolean strict, DateFormat dateFormat) {
        this.strict = strict;
        this.dateFormat = dateFormat;
    }

    /**
     * Mask bit 2 defaults dateFormat to SHORT.
     */
    public KycInfoDeserializer(boolean strict, DateFormat dateFormat, int mask, DefaultConstructorMarker marker) {
        // Mask 2 yields SHORT whatever dateFormat is passed, and mask 0 keeps the given one;
        // strict has no default.
        this(strict, (mask & 2) != 0 ? DateFormat.SHORT : dateFormat);
    }

    public KycInfo deserialize(String json) throws JSONException {
        return deserialize(new JSONObject(json));
    }

    public KycInfo deserialize(JSONObject json) throws JSONException {
        // Lenient mode also treats a person that is not an object as absent.
        JSONObject person = strict ? json.getJSONObject("person") : json.optJSONObject("person");
        JSONObject metadata = strict ? json.getJSONObject("metadata") : json.optJSONObject("metadata");
        return new KycInfo(person == null ? null : deserializePerson(person),
                metadata == null ? null : deserializeMetadata(metadata));
    }

    private KycInfo.Person deserializePerson(JSONObject person) throws JSONException {
        // A non-string birthDate, such as a number, counts as absent.
        String birthDate = JSONExtensionsKt.getOptString(person, "birthDate");
        Date date = null;
        if (birthDate != null) {
            try {
                date = dateFormat.fromDateFormat(birthDate);
            } catch (ParseException e) {
                throw new JSONException("birthDate is not a " + dateFormat + " date: " + birthDate);
            }
        }
        return new KycInfo.Person(JSONExtensionsKt.getOptString(person, "firstName"),
                JSONExtensionsKt.getOptString(person, "lastName"), date);
    }

    private KycInfo.Metadata deserializeMetadata(JSONObject metadata) throws JSONException {
        // An explicit JSON null location is neither null, nor "notProvided", nor an object, so it
        // throws below in both modes.
        Object location = strict ? metadata.get("location") : metadata.opt("location");
        if (location == null || "notProvided".equals(location)) {
            return new KycInfo.Metadata(null);
        }
        if (!(location instanceof JSONObject)) {
            throw new JSONException("location is neither \"notProvided\" nor coordinates");
        }
        JSONObject coordinates = (JSONObject) location;
        // getDouble throws for a missing coordinate; ranges are not checked here.
        return new KycInfo.Metadata(new Location(coordinates.getDouble("latitude"), coordinates.getDouble("longitude")));
    }
}
