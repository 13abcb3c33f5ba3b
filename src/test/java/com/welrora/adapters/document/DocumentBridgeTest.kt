/*
 * Tests DocumentBridge and its input and output processors. The helpers cover the three ways a
 * case can end. output parses what DocumentOutputProcessorImpl.handle returns as JSON, failure
 * captures the JsonError that handle throws for a failed outcome, and thrown takes the error that
 * runBridge reports from launch. The tests cover ID card scans, reading and writing back document
 * type labels, enableTestMe, input and flow errors, and MRZ output.
 */
package com.welrora.adapters.document

import android.app.Activity
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.document.DocumentJsonError
import example.ExampleHost.Companion.runBridge
import example.ExampleHost.Outcome
import g8.DocumentType
import h9.DocumentResult
import k8.IdlMrz
import k8.MrtdMrz
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Outcome as SdkOutcome
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class DocumentBridgeTest {

    /**
     * JUnit creates a new test instance for every test, so each test gets a freshly set-up
     * activity for the output processor.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun output(result: Any?) = JSONObject(DocumentOutputProcessorImpl(activity).handle(result))

    private fun failure(error: Throwable): JsonError =
        try {
            DocumentOutputProcessorImpl(activity).handle(SdkOutcome.failure(error))
            throw AssertionError("no error")
        } catch (e: JsonError) {
            e
        }

    private fun thrown(json: String) = (runBridge(DocumentBridge(), json) as Outcome.Thrown).error

    @Test
    fun idCardGivesFrontAndBackScans() {
        val outcome = runBridge(DocumentBridge(),
            """{"configuration": {"documentType": "idCard", "supportedCountries": [{"countryCode": "NL"}]}}""")
        val json = JSONObject((outcome as Outcome.Success).json)
        assertEquals("idCard", json.getString("documentType"))
        val scans = json.getJSONArray("documentScans")
        assertEquals(listOf("front", "back"), (0 until scans.length()).map {
            val scan = scans.getJSONObject(it)
            // This check runs inside the map, so every scan is checked before its fileSide is
            // collected; the collected sides must come out in the order front, then back.
            assertTrue(File(URI(scan.getString("image"))).readBytes().copyOf(4).contentEquals(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)))
            assertFalse(scan.getJSONObject("metadata").getBoolean("isAngled"))
            scan.getJSONObject("metadata").getString("fileSide")
        })
        // An ID card run writes neither MRZ key and no video recording key.
        assertFalse(json.has("mrtdMrzInfo") || json.has("idlMrzInfo") || json.has("videoRecording"))
    }

    @Test
    fun documentTypeLabelsGiveTheirCamelCaseNames() {
        // Most types are given both as a camelCase name and as a display label, while the two
        // country-specific types are given only in camelCase. Each label is parsed, then fed back
        // through output, which must write the camelCase name.
        val names = mapOf(
            "passport" to "passport", "Passport" to "passport", "idCard" to "idCard", "National ID Card" to "idCard",
            "driversLicense" to "driversLicense", "Driving License" to "driversLicense",
            "residencePermit" to "residencePermit", "Residence Permit" to "residencePermit",
            "paperId" to "paperId", "Paper ID" to "paperId", "frenchIdCard" to "frenchIdCard",
            "dutchDriversLicense" to "dutchDriversLicense"
        )
        for ((label, name) in names) {
            val config = DocumentInputProcessorImpl().fromJson(
                """{"configuration": {"documentType": "$label", "supportedCountries": []}}""").configuration
            // The label is the assertion message, so a failure shows which input broke.
            assertEquals(label, name, output(DocumentResult(emptyList(), config.documentType, null, null)).getString("documentType"))
        }
    }

    @Test
    fun onlyLiteralTrueTestMeSkipsTheRest() {
        // With a boolean true, configuration stays null and even a customization of 3 is not
        // rejected. The string "true" does not count, so that input, which has no configuration,
        // is thrown as IncorrectConfiguration.
        assertNull(DocumentInputProcessorImpl().fromJson("""{"enableTestMe": true, "customization": 3}""").configuration)
        assertEquals(CommonJsonError.IncorrectConfiguration, thrown("""{"enableTestMe": "true"}"""))
    }

    @Test
    fun badInputIsThrownFromLaunch() {
        assertEquals("""Missing value for key "documentType" at path [configuration]""",
            thrown("""{"configuration": {"supportedCountries": []}}""").message)
        // Labels must match exactly: Passport is accepted but PASSPORT is not.
        assertEquals("""Cannot decode value for key "documentType" at path [configuration]""",
            thrown("""{"configuration": {"documentType": "PASSPORT", "supportedCountries": []}}""").message)
        // This configuration also lacks supportedCountries, but the customization error is the one
        // reported.
        assertEquals("""Missing value for key "flavor" at path [customization]""",
            thrown("""{"customization": {}, "configuration": {"documentType": "passport"}}""").message)
    }

    @Test
    fun flowErrorsGiveTheirFailJson() {
        val canceled = runBridge(DocumentBridge(), """{"enableTestMe": true}""") { it.finish() }
        assertEquals(CommonJsonError.UserCanceled.toFailJson().toString(), (canceled as Outcome.Failure).json)
        val errors = mapOf(
            x8.Expired() to DocumentJsonError.DocumentExpired,
            x8.TypeNotSupported() to DocumentJsonError.DocumentTypeNotSupported,
            x8.TypeInvalid() to DocumentJsonError.DocumentTypeInvalid,
            x8.IssuingCountryNotSupported() to DocumentJsonError.IssuingCountryNotSupported,
            x8.NationalityNotSupported() to DocumentJsonError.NationalityNotSupported,
            x8.PersonNotAdult() to DocumentJsonError.PersonNotAdult,
        )
        for ((error, jsonError) in errors) {
            // These cases compare the JsonError values by equals, unlike the fail-JSON comparison
            // in the CDR test.
            assertEquals(jsonError, failure(error))
        }
        val unexpected = failure(IllegalStateException("camera gone")) as CommonJsonError.Unexpected
        assertTrue(unexpected.errorDescription.endsWith(
            "Document finished with error which is not DocumentError: java.lang.IllegalStateException: camera gone"))
    }

    @Test
    fun mrzInfoIsWrittenUnderItsKind() {
        // Dates go through DateFormat.SHORT in both directions: parsed here from text, then
        // written back unchanged in mrtdMrzInfo.
        val date = { text: String -> com.welrora.adapters.common.DateFormat.SHORT.fromDateFormat(text) }
        val mrtd = output(DocumentResult(emptyList(), DocumentType.PASSPORT, null, MrtdMrz("X1234567", date("1990-02-28"), date("2031-12-01"))))
        assertEquals("""{"documentNumber":"X1234567","birthDate":"1990-02-28","expiryDate":"2031-12-01"}""",
            mrtd.getJSONObject("mrtdMrzInfo").toString())
        assertFalse(mrtd.has("idlMrzInfo"))
        // A driver's licence result carries an IdlMrz, written as idlMrzInfo with only its mrz
        // string; neither result carries the other MRZ key.
        val idl = output(DocumentResult(emptyList(), DocumentType.DRIVERS_LICENSE, null, IdlMrz("D1NLD12345")))
        assertEquals("D1NLD12345", idl.getJSONObject("idlMrzInfo").getString("mrz"))
        assertFalse(idl.has("mrtdMrzInfo"))
    }
}
