package com.welrora.adapters.ccr

import com.welrora.scanners.config.orca.ccr.CcrConfig
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.google.gson.Gson

/**
 * Reads the CCR settings through Gson, so missing keys keep CcrConfig's defaults. A malformed JSON
 * is thrown as Gson reports it; a customization without a flavor is a missing value, and one
 * without a flavor name a decoding error, of "flavor", as in the CDR input.
 */
class CcrInputProcessorImpl(private val gson: Gson = Gson()) {

    @Throws(Exception::class)
    fun fromJson(configJson: String): CcrConfig {
        // A JSON null is no configuration at all.
        val config: CcrConfig = gson.getAdapter(CcrConfig::class.java).fromJson(configJson)
            ?: throw CommonJsonError.IncorrectConfiguration
        if (config.customization != null && config.customization.flavor == null) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath("flavor", listOf("customization"))
        }
        if (config.customization != null && config.customization.flavor?.name == null) {
            throw CommonJsonError.DecodingError.errorDecodingValueAtPath("flavor", listOf("customization"))
        }
        return config
    }
}
