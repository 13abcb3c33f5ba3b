/*
 * The default KYC flow: its supported countries and a flavor that, unlike FlowConfig's, cannot be
 * null.
 */
package com.welrora.scanners.config.orca.kyc

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import g8.CountryNetworkModel
import l8.KycInfo

class OrcaDefaultFlowConfig(
    kycInfo: KycInfo?,
    flavor: OrcaFlavorConfig,
    val supportedCountries: List<CountryNetworkModel>,
) : FlowConfig(kycInfo, flavor)
