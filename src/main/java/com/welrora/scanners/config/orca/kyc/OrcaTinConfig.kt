/*
 * Holds the taxation country, which is NL, IT or ES, for tinConfig.
 */
package com.welrora.scanners.config.orca.kyc

data class OrcaTinConfig(val taxationCountry: TaxationCountry) {
    enum class TaxationCountry { NL, IT, ES }
}
