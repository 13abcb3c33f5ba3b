/*
 * Holds the flavor of a selfie flow; the flavor cannot be null.
 */
package com.welrora.scanners.config.orca.selfie

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

data class SelfieCustomization(val flavor: OrcaFlavorConfig)
