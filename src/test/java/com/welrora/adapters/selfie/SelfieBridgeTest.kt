/*
 * Tests SelfieBridge through runBridge, whose Outcome is Success with result JSON, Thrown with an
 * error raised at launch, or Failure with fail JSON. Each test starts a fresh SelfieBridge and
 * casts the outcome to the case it expects, so any other case fails with a ClassCastException. The
 * last test calls SelfieOutputProcessorImpl.handle directly.
 */
package com.welrora.adapters.selfie

import android.app.Activity
import com.welrora.scanners.config.orca.common.CommonJsonError
import example.ExampleHost.Companion.runBridge
import example.ExampleHost.Outcome
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Outcome as SdkOutcome
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class SelfieBridgeTest {

    @Test
    fun selfieGivesImageFileAndTimestamp() {
        val outcome = runBridge(SelfieBridge(), """{"customization": {"flavor": {"name": "light"}}}""")
        val json = JSONObject((outcome as Outcome.Success).json)
        // The image value is a URI string, opened here as a local file.
        val image = File(URI(json.getString("image")))
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
            image.readBytes().copyOf(4))
        // Timestamps must be UTC with exactly three millisecond digits and a trailing Z.
        assertTrue(json.getJSONObject("metadata").getString("timestamp")
            .matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")))
    }

    @Test
    fun customizationWithoutFlavorIsThrownFromLaunch() {
        // Customization without flavor must fail decoding before capture, naming the key and its
        // path.
        val outcome = runBridge(SelfieBridge(), """{"customization": {"colors": {}}}""")
        val error = (outcome as Outcome.Thrown).error as CommonJsonError.DecodingError
        assertEquals("""Missing value for key "flavor" at path [customization]""", error.message)
    }

    @Test
    fun canceledCaptureGivesUserCanceledFailJson() {
        // Finishing the activity before a result arrives must come back as UserCanceled.
        val outcome = runBridge(SelfieBridge(), "{}") { it.finish() }
        val json = JSONObject((outcome as Outcome.Failure).json)
        // The fail JSON holds exactly two keys, so no extra field may be added.
        assertEquals(2, json.length())
        assertEquals(CommonJsonError.UserCanceled.errorCode, json.getInt("errorCode"))
        assertEquals(CommonJsonError.UserCanceled.errorDescription, json.getString("errorDescription"))
    }

    @Test
    fun errorThatIsNoSelfieErrorIsUnexpected() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        try {
            SelfieOutputProcessorImpl(activity).handle(SdkOutcome.failure(IllegalStateException("camera gone")))
            // Reached only if handle returns normally; the catch below does not take this
            // AssertionError.
            throw AssertionError("no error")
        } catch (e: CommonJsonError.Unexpected) {
            // Only the suffix is checked, so the error may prepend its own text.
            assertTrue(e.toFailJson().getString("errorDescription")
                .endsWith("Selfie product finished with error which is not SelfieError: java.lang.IllegalStateException: camera gone"))
        }
    }
}
