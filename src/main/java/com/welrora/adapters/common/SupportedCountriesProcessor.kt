/*
 * Collects the countryCode of each entry of the supportedCountries array, in array order.
 */
package com.welrora.adapters.common

import com.welrora.scanners.config.SupportedCountryInfo
import org.json.JSONObject

/**
 * Reads {"supportedCountries": [{"countryCode": …}, …]} of the given object.
 */
object SupportedCountriesProcessor {
    fun getSupportedCountries(json: JSONObject): Iterable<SupportedCountryInfo> {
        val countries = json.getJSONArray("supportedCountries")
        // An entry that is not an object, or that lacks countryCode, makes org.json throw.
        return (0 until countries.length()).map {
            SupportedCountryInfo(countries.getJSONObject(it).getString("countryCode"))
        }
    }
}
