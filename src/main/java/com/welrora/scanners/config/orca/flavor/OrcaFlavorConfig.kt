package com.welrora.scanners.config.orca.flavor

import com.google.gson.annotations.SerializedName

/**
 * The look a flow takes: {"flavor": {"name": …}}.
 */
data class OrcaFlavorConfig(
    @SerializedName("name") val name: String
)
