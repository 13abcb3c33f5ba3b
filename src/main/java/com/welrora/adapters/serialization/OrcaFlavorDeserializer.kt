/*
 * Reads the name inside the "flavor" object. Any failure goes to the injected ExceptionMapper,
 * which chooses the error that is thrown.
 */
package com.welrora.adapters.serialization

import com.welrora.adapters.common.ExceptionMapper
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import org.json.JSONObject

class OrcaFlavorDeserializer(private val exceptionMapper: ExceptionMapper) : FlavorDeserializer {

    override fun deserializeOrcaFlavor(json: JSONObject, pathComponents: List<String>): OrcaFlavorConfig =
        try {
            OrcaFlavorConfig(json.getJSONObject("flavor").getString("name"))
        } catch (e: Exception) {
            // With OrcaExceptionMapper, a JSONException becomes a DecodingError at pathComponents.
            throw exceptionMapper.mapException(e, pathComponents)
        }
}
