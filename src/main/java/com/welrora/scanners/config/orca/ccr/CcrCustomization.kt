/*
 * Gson-mapped CCR customization holding an optional flavor configuration under the JSON key
 * "flavor".
 */
package com.welrora.scanners.config.orca.ccr

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import com.google.gson.annotations.SerializedName

data class CcrCustomization(
    @SerializedName("flavor") val flavor: OrcaFlavorConfig?
)
