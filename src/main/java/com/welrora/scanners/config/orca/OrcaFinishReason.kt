/*
 * Closed set of finish outcomes: Completed carries KycInfo, Failed carries an error value,
 * Canceled carries nothing.
 */
package com.welrora.scanners.config.orca

import l8.KycInfo
import z8.o_2

sealed class OrcaFinishReason {
    data class Completed(val kycInfo: KycInfo) : OrcaFinishReason()
    data class Failed(val error: o_2) : OrcaFinishReason()
    object Canceled : OrcaFinishReason()
}
