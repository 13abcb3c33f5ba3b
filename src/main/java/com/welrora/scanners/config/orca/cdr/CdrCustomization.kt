/*
 * Holds the flavor that a CDR flow takes; the flavor cannot be null.
 */
package com.welrora.scanners.config.orca.cdr

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

data class CdrCustomization(val flavor: OrcaFlavorConfig)
