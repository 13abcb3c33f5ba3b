package com.welrora.adapters.errors

/**
 * The parts of a KYC info that are validated, each reported with the fields that fail.
 */
enum class KycJsonValidationError(val errorCode: Int, val errorDescription: String) {
    PERSON_NOT_VALID(600, "The person is not valid"),
    METADATA_NOT_VALID(601, "The metadata is not valid"),
}
