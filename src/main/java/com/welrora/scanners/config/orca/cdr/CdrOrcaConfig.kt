package com.welrora.scanners.config.orca.cdr

import g8.CountryNetworkModel

/** The countries whose documents and people the flow accepts. */
data class CdrOrcaConfig(val supportedCountries: List<CountryNetworkModel>)
