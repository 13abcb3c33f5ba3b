/*
 * Tests CdrBridge through runBridge and through its output processor. A successful run with one
 * supported country returns an image file and sets both issuingCountry and nationality to that
 * country. Finishing early gives UserCanceled, and missing configuration parts are thrown from
 * launch. The output test passes each CdrError, plus one unrelated exception, through handle and
 * compares the resulting JsonError by its fail JSON.
 */
package com.welrora.adapters.cdr

import android.app.Activity
import com.welrora.scanners.config.orca.cdr.CdrError
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.document.DocumentJsonError
import example.ExampleHost.Companion.runBridge
import example.ExampleHost.Outcome
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CdrBridgeTest {

    @Test
    fun cdrGivesDocumentImageFileAndCountries() {
        val outcome = runBridge(CdrBridge(),
            """{"customization": {"flavor": {"name": "light"}}, "configuration": {"supportedCountries": [{"countryCode": "NL"}]}}""")
        val json = JSONObject((outcome as Outcome.Success).json)
        val document = json.getJSONObject("document")
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
            File(URI(document.getJSONArray("images").getString(0))).readBytes().copyOf(4))
        assertEquals("NL", document.getString("issuingCountry"))
        assertEquals("NL", json.getJSONObject("person").getString("nationality"))
    }

    @Test
    fun canceledFlowGivesUserCanceledFailJson() {
        // This input has no configuration, unlike the flavor-only input that is thrown in the
        // configuration test, yet it reaches the flow with enableTestMe set to true.
        val outcome = runBridge(CdrBridge(), """{"enableTestMe": true}""") { it.finish() }
        assertEquals(CommonJsonError.UserCanceled.toFailJson().toString(), (outcome as Outcome.Failure).json)
    }

    @Test
    fun everyFailureBecomesItsJsonError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each named CdrError maps to the DocumentJsonError of the same name, and
        // CdrError.Unexpected keeps its text. Any other Throwable becomes Unexpected, with a
        // prefix followed by the throwable's toString.
        val expected = mapOf(
            CdrError.DocumentTypeNotSupported to DocumentJsonError.DocumentTypeNotSupported,
            CdrError.IssuingCountryNotSupported to DocumentJsonError.IssuingCountryNotSupported,
            CdrError.NationalityNotSupported to DocumentJsonError.NationalityNotSupported,
            CdrError.PersonNotAdult to DocumentJsonError.PersonNotAdult,
            CdrError.DocumentExpired to DocumentJsonError.DocumentExpired,
            CdrError.DocumentTypeInvalid to DocumentJsonError.DocumentTypeInvalid,
            CdrError.Unexpected("chip lost") to CommonJsonError.Unexpected("chip lost"),
            IllegalStateException("camera gone") to CommonJsonError.Unexpected(
                "Cdr product finished with error which is not CdrError: java.lang.IllegalStateException: camera gone"),
        )
        for ((error, jsonError) in expected) {
            try {
                CdrOutputProcessorImpl(activity).handle(Result.failure<Any>(error))
                throw AssertionError("no error for $error")
            } catch (e: JsonError) {
                // The test compares fail JSON strings, so the check depends on the JSON each error
                // produces rather than on object equality.
                assertEquals(jsonError.toFailJson().toString(), e.toFailJson().toString())
            }
        }
    }

    @Test
    fun configurationErrorsAreThrownFromLaunch() {
        val noConfiguration = runBridge(CdrBridge(), """{"customization": {"flavor": {"name": "light"}}}""")
        // IncorrectConfiguration is a single value compared by equality, unlike the key errors
        // below, which are checked by message.
        assertEquals(CommonJsonError.IncorrectConfiguration, (noConfiguration as Outcome.Thrown).error)
        // This configuration also lacks supportedCountries, yet the flavor error is the one
        // reported.
        val noFlavor = runBridge(CdrBridge(), """{"customization": {"colors": {}}, "configuration": {}}""")
        assertEquals("""Missing value for key "flavor" at path [customization]""",
            (noFlavor as Outcome.Thrown).error.message)
        val noCountries = runBridge(CdrBridge(), """{"customization": {"flavor": {"name": "light"}}, "configuration": {}}""")
        assertEquals("""Missing value for key "supportedCountries" at path [configuration]""",
            (noCountries as Outcome.Thrown).error.message)
    }
}
