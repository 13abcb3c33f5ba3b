/*
 * Result JSON of a document: its image file URIs and an issuing country that may be null.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class DocumentModel(
    @SerializedName("images") val images: List<String>,
    @SerializedName("issuingCountry") val issuingCountry: String?
)
