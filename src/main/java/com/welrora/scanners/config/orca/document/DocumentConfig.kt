/*
 * Pairs the document type to capture with the countries it accepts.
 */
package com.welrora.scanners.config.orca.document

import g8.CountryNetworkModel
import g8.DocumentType

data class DocumentConfig(val documentType: DocumentType, val supportedCountries: List<CountryNetworkModel>)
