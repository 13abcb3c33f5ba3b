/*
 * Pairs the chip unlock data with an optional NFC customization.
 */
package com.welrora.scanners.config.orca.nfc

data class NfcStandaloneConfig(val configuration: NfcOrcaStandaloneConfig, val customization: NfcOrcaCustomization?)
