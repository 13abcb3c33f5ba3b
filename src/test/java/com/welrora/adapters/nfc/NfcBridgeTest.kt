/*
 * Tests the NFC bridge and its input and output processors, on a device that is given the NFC
 * system feature before each test. success and thrown run the bridge and unwrap either a Success
 * JSON or a launch error. output hands a result straight to the output processor together with the
 * parsed mrtdCan config in can, and failure captures the JsonError that this call throws. The
 * tests cover availability, the keys each nfcType requires, strict dates and document types, read
 * errors, and when an image and metadata are written.
 */
package com.welrora.adapters.nfc

import android.app.Activity
import android.content.pm.PackageManager
import c9.DocumentType
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.nfc.NfcJsonError
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig
import example.ExampleHost.Companion.runBridge
import example.ExampleHost.Outcome
import i8.GeoLocation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import p8.NfcMetadata
import p8.NfcResult
import p8.NfcResultKey
import standin.Outcome as SdkOutcome
import standin.StandInFlow
import java.io.File
import java.net.URI
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NfcBridgeTest {

    private val can = """{"nfcType": "mrtdCan", "configuration": {"documentType": "idCard", "canNumber": "123456"}}"""

    @Before
    fun deviceWithNfc() {
        // Each test starts with the feature reported, so the tests that run the bridge see NFC as
        // available.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    }

    private fun success(json: String) = JSONObject((runBridge(NfcBridge(), json) as Outcome.Success).json)

    private fun thrown(json: String) = (runBridge(NfcBridge(), json) as Outcome.Thrown).error

    private fun output(result: Any?): String {
        // A new activity is built for each call, so each output starts from a fresh context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return NfcOutputProcessorImpl(activity).handle(result, NfcInputProcessorImpl().fromJson(can))
    }

    private fun failure(error: Throwable): JsonError =
        try {
            output(SdkOutcome.failure(error))
            throw AssertionError("no error")
        } catch (e: JsonError) {
            e
        }

    @Test
    fun mrtdReadGivesMrzInfoAndHexDataGroups() {
        assertTrue(NfcBridge().isNfcAvailable(RuntimeEnvironment.getApplication()))
        val json = success("""{"nfcType": "mrtdDefault", "configuration": {"documentType": "passport",
            "documentNumber": "XZ1234ab", "birthDate": "1990-02-28", "expiryDate": "2031-12-01"}}""")
        // mrzInfo repeats the three MRZ fields from the input unchanged, and the document number
        // keeps its mixed case.
        assertEquals("""{"documentNumber":"XZ1234ab","birthDate":"1990-02-28","expiryDate":"2031-12-01"}""",
            json.getJSONObject("mrzInfo").toString())
        // There is one data group, number 1, whose data is a string of hex digits.
        assertEquals("""[{"groupNumber":1,"data":"585a313233346162"}]""", json.getJSONArray("nfcDataGroups").toString())
        assertTrue(File(URI(json.getString("image"))).length() > 0)
        assertFalse(json.has("idlInfo"))
    }

    @Test
    fun nfcIsNotAvailableWithoutAnAdapter() {
        // The feature flag is still set from deviceWithNfc, yet removing the adapter alone makes
        // NFC unavailable, so the flag by itself is not enough.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        assertFalse(NfcBridge().isNfcAvailable(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun eachNfcTypeNeedsItsKeys() {
        // Keys are checked one at a time. With both expiryDate and documentType missing,
        // expiryDate is reported, and documentType fails only once expiryDate is present. Leaving
        // out configuration for mrtdCan gives Incorrect configuration rather than a missing-key
        // message.
        val errors = mapOf(
            """{"configuration": {}}""" to """Missing value for key "nfcType" at path []""",
            """{"nfcType": "mrtdCan"}""" to "Incorrect configuration",
            """{"nfcType": "can", "configuration": {}}""" to """Cannot decode value for key "nfcType" at path [configuration]""",
            """{"nfcType": "mrtdDefault", "configuration": {"documentNumber": "X", "birthDate": "1990-02-28"}}"""
                to """Missing value for key "expiryDate" at path [configuration]""",
            """{"nfcType": "mrtdDefault", "configuration": {"documentNumber": "X", "birthDate": "1990-02-28", "expiryDate": "2031-12-01"}}"""
                to """Missing value for key "documentType" at path [configuration]""",
            """{"nfcType": "mrtdCan", "configuration": {"documentType": "idCard"}}""" to """Missing value for key "canNumber" at path [configuration]""",
            """{"nfcType": "idlMrz", "configuration": {"documentNumber": "X"}}""" to """Missing value for key "mrz" at path [configuration]""",
        )
        for ((json, message) in errors) {
            // The JSON input is the assertion message, so a failure shows which case broke.
            assertEquals(json, message, (thrown(json) as JsonError).errorDescription)
        }
    }

    @Test
    fun datesAndDocumentTypesAreChecked() {
        val mrtd = { type: String, birth: String ->
            """{"nfcType": "mrtdDefault", "configuration": {"documentType": "$type", "documentNumber": "X", "birthDate": "$birth", "expiryDate": "2031-12-01"}}"""
        }
        // Both the dotted day.month.year form and a day that does not exist fail to decode.
        assertEquals("""Cannot decode value for key "birthDate" at path [configuration]""", thrown(mrtd("passport", "28.02.1990")).message)
        assertEquals("""Cannot decode value for key "birthDate" at path [configuration]""", thrown(mrtd("passport", "1990-02-30")).message)
        // Unlike the document bridge, the NFC input rejects the capitalised label Passport.
        assertEquals("""Cannot decode value for key "documentType" at path [configuration]""", thrown(mrtd("Passport", "1990-02-28")).message)
        val types = mapOf("passport" to DocumentType.PASSPORT, "residencePermit" to DocumentType.RESIDENCE_PERMIT, "idCard" to DocumentType.ID_CARD)
        for ((label, type) in types) {
            val config = NfcInputProcessorImpl().fromJson(mrtd(label, "1990-02-28")).configuration as NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig
            assertEquals(type, config.documentType)
        }
    }

    @Test
    fun readErrorsGiveTheirFailJson() {
        val canceled = runBridge(NfcBridge(), can) { it.finish() }
        assertEquals(CommonJsonError.UserCanceled.toFailJson().toString(), (canceled as Outcome.Failure).json)
        // NfcNotSupported and WrongUnlockKey are compared by equality, and an unexpected error
        // keeps its text after the "Unexpected error: " prefix.
        assertEquals(NfcJsonError.NfcNotSupported, failure(c9.NfcNotSupportedError()))
        assertEquals(NfcJsonError.WrongUnlockKey, failure(c9.WrongUnlockKeyError()))
        assertEquals("Unexpected error: chip lost", failure(c9.UnexpectedError("chip lost")).errorDescription)
        assertTrue(failure(IllegalStateException("antenna")).errorDescription
            .endsWith("NFC finished with error which is not NfcError: java.lang.IllegalStateException: antenna"))
    }

    @Test
    fun imageAndMetadataOnlyWithPhoto() {
        // Without a PHOTO entry, neither an image nor metadata is written even though metadata was
        // passed; only the empty data group list appears.
        assertEquals("""{"nfcDataGroups":[]}""", output(NfcResult(emptyMap(), NfcMetadata(Date(), null), emptyList())))
        val photo = JSONObject(output(NfcResult(mapOf(NfcResultKey.PHOTO to StandInFlow.placeholderBitmap()),
            NfcMetadata(Date(0), GeoLocation(52.37, 4.89)), emptyList())))
        // Date(0) is written as an ISO 8601 UTC timestamp with milliseconds, at the Unix epoch.
        assertEquals("""{"timestamp":"1970-01-01T00:00:00.000Z","location":{"latitude":52.37,"longitude":4.89}}""",
            photo.getJSONObject("metadata").toString())
        assertTrue(photo.has("image"))
    }

    @Test
    fun idlReadGivesIdlInfoWithTheMrz() {
        val json = success("""{"nfcType": "idlMrz", "configuration": {"mrz": "D1NLD1509496211"}}""")
        // The whole mrz string is written both as mrz and as documentNumber, and no mrzInfo key
        // appears.
        assertEquals("""{"documentNumber":"D1NLD1509496211","mrz":"D1NLD1509496211"}""", json.getJSONObject("idlInfo").toString())
        assertFalse(json.has("mrzInfo"))
    }
}
