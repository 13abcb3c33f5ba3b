/*
 * Stand-in for the capture SDK's chip reading flow: no chip is read; on a
 * device with NFC the result holds what the configuration gives: a placeholder photo read now,
 * the MRZ info when the configuration gives one (and for a driving licence its basic info), and data group 1 holding the bytes of
 * the unlock key (document number, CAN or MRZ).
 */
package com.welrora.scanners.config.orca.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import c9.NfcNotSupportedError
import c9.UserCanceledError
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig.NfcIdlMrzConfig
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig.NfcMrtdCanConfig
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig
import k8.IdlMrzInfo
import k8.MrtdMrzInfo
import p8.DataGroup
import p8.IdlBasicInfo
import p8.NfcMetadata
import p8.NfcResult
import p8.NfcResultKey
import standin.Outcome
import standin.StandInFlow
import java.util.Date

object NfcLauncher {

    fun launch(activity: Activity, configuration: NfcStandaloneConfig, callback: (Any?) -> Unit) {
        StandInFlow.finish(
            activity,
            canceled = { Outcome.failure(UserCanceledError()) },
            result = {
                if (NfcAdapter.getDefaultAdapter(activity) == null) Outcome.failure(NfcNotSupportedError())
                else read(configuration.configuration)
            },
            deliver = callback
        )
    }

    private fun read(configuration: NfcOrcaStandaloneConfig): NfcResult {
        val (values, key) = when (configuration) {
            is NfcMrtdDefaultConfig -> mapOf(NfcResultKey.MRZ_INFO to MrtdMrzInfo(
                configuration.documentNumber, configuration.birthDate, configuration.expiryDate)) to configuration.documentNumber
            is NfcMrtdCanConfig -> emptyMap<NfcResultKey, Any>() to configuration.canNumber
            is NfcIdlMrzConfig -> mapOf(NfcResultKey.MRZ_INFO to IdlMrzInfo(configuration.mrz),
                NfcResultKey.IDL_BASIC_INFO to IdlBasicInfo(configuration.mrz)) to configuration.mrz
        }
        return NfcResult(values + (NfcResultKey.PHOTO to StandInFlow.placeholderBitmap()),
            NfcMetadata(Date(), null), listOf(DataGroup(1, key.toByteArray())))
    }
}
