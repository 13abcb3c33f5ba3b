package com.welrora.adapters.serialization

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import org.json.JSONObject

/**
 * Reads the "flavor" of the given object; pathComponents is where that object stands.
 */
interface FlavorDeserializer {
    fun deserializeOrcaFlavor(json: JSONObject, pathComponents: List<String>): OrcaFlavorConfig
}
