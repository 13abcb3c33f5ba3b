/*
 * A custom KYC flow: its steps, optional document and TIN settings, and a flavor that, unlike
 * FlowConfig's, cannot be null.
 */
package com.welrora.scanners.config.orca.kyc

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import l8.KycInfo

class OrcaCustomFlowConfig(
    kycInfo: KycInfo?,
    flavor: OrcaFlavorConfig,
    val flowSteps: List<OrcaFlowStep>,
    val documentConfig: OrcaDocumentConfig?,
    val tinConfig: OrcaTinConfig?,
) : FlowConfig(kycInfo, flavor)
