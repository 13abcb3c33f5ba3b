package com.welrora.scanners.config.orca.kyc

/**
 * The KYC flows by the name the input's "flowType" gives.
 */
enum class OrcaFlowType(val flowName: String) {
    STANDALONE_SELFIE("standaloneSelfie"),
    STANDALONE_DOCUMENT("standaloneDocument"),
    DEFAULT("default"),
    CUSTOM("custom"),
    TEST_ME("testMe"),
}
