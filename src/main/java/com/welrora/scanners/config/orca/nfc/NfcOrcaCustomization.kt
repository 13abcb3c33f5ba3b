/*
 * Holds the flavor of a standalone NFC flow; the flavor cannot be null.
 */
package com.welrora.scanners.config.orca.nfc

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

data class NfcOrcaCustomization(val flavor: OrcaFlavorConfig)
