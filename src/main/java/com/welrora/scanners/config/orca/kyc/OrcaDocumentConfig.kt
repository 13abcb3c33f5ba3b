/*
 * Settings of a document step: whether the NFC and angled steps are included, the VideoDuration
 * and the accepted countries.
 */
package com.welrora.scanners.config.orca.kyc

import g8.CountryNetworkModel
import g8.VideoDuration

data class OrcaDocumentConfig(
    val includeNfcFlow: Boolean,
    val includeAngledSteps: Boolean,
    val videoDuration: VideoDuration,
    val supportedCountries: List<CountryNetworkModel>,
)
