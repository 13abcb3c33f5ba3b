/*
 * Converts a KycInfo to its KycInfoModel. Birth dates become SHORT text in UTC, and the location's
 * c() and d() become latitude and longitude.
 */
package com.welrora.adapters.kyc

import android.content.Context
import com.welrora.adapters.common.DateFormat
import com.welrora.scanners.config.orca.kyc.model.KycInfoModel
import l8.KycInfo

class KycInfoModelMapperImpl(private val context: Context) {

    /**
     * An absent person or metadata stays null, and metadata without a location gets "notProvided".
     */
    fun map(kycInfo: KycInfo): KycInfoModel = KycInfoModel(
        kycInfo.person?.let { person ->
            KycInfoModel.Person(person.firstName, person.lastName,
                person.birthDate?.let { DateFormat.SHORT.toUtcDateFormat(it.time) })
        },
        kycInfo.metadata?.let { metadata ->
            KycInfoModel.Metadata(metadata.location?.let { KycInfoModel.Coordinates(it.c(), it.d()) } ?: "notProvided")
        },
    )
}
