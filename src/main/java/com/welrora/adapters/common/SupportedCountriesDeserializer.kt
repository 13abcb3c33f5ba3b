/*
 * Declares how supported countries are read from a JSON object, with errors reported at
 * pathComponents.
 */
package com.welrora.adapters.common

import org.json.JSONObject

interface SupportedCountriesDeserializer {
    fun deserialize(pathComponents: List<String>, json: JSONObject): List<g8.CountryNetworkModel>
}
