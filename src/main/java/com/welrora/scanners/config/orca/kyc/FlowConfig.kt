package com.welrora.scanners.config.orca.kyc

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import l8.KycInfo

/**
 * What every KYC flow is given: the KYC info known beforehand and the look. The test-me flow
 * is given neither.
 */
open class FlowConfig(val kycInfo: KycInfo?, val flavor: OrcaFlavorConfig?)
