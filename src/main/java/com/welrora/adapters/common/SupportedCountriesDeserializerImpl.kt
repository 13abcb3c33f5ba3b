/*
 * Checks that supportedCountries is present, reads it through SupportedCountriesProcessor and
 * converts each entry to a CountryNetworkModel.
 */
package com.welrora.adapters.common

import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.toCountryNetworkModel
import g8.CountryNetworkModel
import org.json.JSONObject

/**
 * The supported countries of the given object; errors are reported at pathComponents.
 */
class SupportedCountriesDeserializerImpl : SupportedCountriesDeserializer {
    override fun deserialize(pathComponents: List<String>, json: JSONObject): List<CountryNetworkModel> {
        if (!json.has("supportedCountries")) {
            // An absent key is reported as missing. A key that is present but malformed, such as a
            // non-array, is reported below as undecodable.
            throw CommonJsonError.DecodingError.errorMissingValueAtPath("supportedCountries", pathComponents)
        }
        return try {
            SupportedCountriesProcessor.getSupportedCountries(json).map { it.toCountryNetworkModel() }
        } catch (e: Exception) {
            // The message names only the key and the path, not the cause.
            throw CommonJsonError.DecodingError.errorDecodingValueAtPath("supportedCountries", pathComponents)
        }
    }
}
