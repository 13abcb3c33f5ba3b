package com.welrora.scanners.config.orca.nfc

import c9.DocumentType
import java.util.Date

/**
 * What unlocks the chip: an MRTD's document number and dates, an MRTD's CAN, or a driving
 * licence's MRZ.
 */
sealed class NfcOrcaStandaloneConfig {

    data class NfcMrtdDefaultConfig(
        val documentType: DocumentType,
        val documentNumber: String,
        val birthDate: Date,
        val expiryDate: Date
    ) : NfcOrcaStandaloneConfig()

    data class NfcMrtdCanConfig(val documentType: DocumentType, val canNumber: String) : NfcOrcaStandaloneConfig()

    data class NfcIdlMrzConfig(val mrz: String) : NfcOrcaStandaloneConfig()
}
