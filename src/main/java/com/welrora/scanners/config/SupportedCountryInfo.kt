/*
 * Wraps a country code and converts it to a CountryNetworkModel by passing the code to its
 * constructor.
 */
package com.welrora.scanners.config

import g8.CountryNetworkModel

data class SupportedCountryInfo(val countryCode: String)

fun SupportedCountryInfo.toCountryNetworkModel(): CountryNetworkModel = CountryNetworkModel(countryCode)
