package com.welrora.adapters.kyc

import com.welrora.adapters.errors.KycJsonValidationError
import l8.KycInfo
import org.json.JSONObject
import java.util.Date
import kotlin.math.abs

/**
 * Checks a KYC info: the person's names are given, the birth date is given and not in the
 * future, and a given location lies within the latitude and longitude ranges. Each failing part
 * maps to its fields that fail, as {"field": …, "reason": "missing" | "inFuture" | "outOfRange"}.
 */
object FourthlineKycInfoValidator {

    fun validate(kycInfo: KycInfo): Map<KycJsonValidationError, List<JSONObject>> {
        val errors = LinkedHashMap<KycJsonValidationError, List<JSONObject>>()
        val person = kycInfo.person
        val birthDate = person?.birthDate
        val personErrors = listOfNotNull(
            if (person?.firstName.isNullOrBlank()) fieldError("firstName", "missing") else null,
            if (person?.lastName.isNullOrBlank()) fieldError("lastName", "missing") else null,
            when {
                birthDate == null -> fieldError("birthDate", "missing")
                birthDate.after(Date()) -> fieldError("birthDate", "inFuture")
                else -> null
            },
        )
        if (personErrors.isNotEmpty()) errors[KycJsonValidationError.PERSON_NOT_VALID] = personErrors
        val location = kycInfo.metadata?.location
        if (location != null && (abs(location.c()) > 90 || abs(location.d()) > 180)) {
            errors[KycJsonValidationError.METADATA_NOT_VALID] = listOf(fieldError("location", "outOfRange"))
        }
        return errors
    }

    private fun fieldError(field: String, reason: String) = JSONObject().put("field", field).put("reason", reason)
}
