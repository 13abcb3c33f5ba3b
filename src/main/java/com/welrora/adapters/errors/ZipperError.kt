package com.welrora.adapters.errors

/**
 * Why a KYC info could not be zipped; FourthlineKycInfoProcessor.createZip reports it as fail JSON.
 */
enum class ZipperError(val errorCode: Int, val errorDescription: String) {
    KYC_NOT_VALID(500, "The KYC info is not valid"),
    CAN_NOT_CREATE_ZIP(501, "Cannot create the zip file"),
    ZIP_EXCEED_MAXIMUM_SIZE(502, "The zip file exceeds the maximum size"),
    NOT_ENOUGH_SPACE(503, "Not enough free space for the zip file"),
}
