package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

/**
 * The KYC flow's result as JSON, in the form the kycInfo input takes.
 */
data class KycInfoModel(
    @SerializedName("person") val person: Person?,
    @SerializedName("metadata") val metadata: Metadata?,
) {
    data class Person(
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        /** yyyy-MM-dd */
        @SerializedName("birthDate") val birthDate: String?,
    )

    /** location is "notProvided" or a Coordinates. */
    data class Metadata(@SerializedName("location") val location: Any)

    data class Coordinates(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
    )
}
