/*
 * Gson-mapped CCR settings; both fields are nullable, with enableTestMe defaulting to false and
 * customization to null.
 */
package com.welrora.scanners.config.orca.ccr

import com.google.gson.annotations.SerializedName

data class CcrConfig(
    @SerializedName("enableTestMe") val enableTestMe: Boolean? = false,
    @SerializedName("customization") val customization: CcrCustomization? = null
)
