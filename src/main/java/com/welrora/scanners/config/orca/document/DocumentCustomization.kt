/*
 * Holds the flavor of a standalone document flow; the flavor cannot be null.
 */
package com.welrora.scanners.config.orca.document

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

data class DocumentCustomization(val flavor: OrcaFlavorConfig)
