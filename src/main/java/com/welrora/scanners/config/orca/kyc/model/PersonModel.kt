/*
 * Result JSON of a person: only the nationality, which may be null.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class PersonModel(
    @SerializedName("nationality") val nationality: String?
)
