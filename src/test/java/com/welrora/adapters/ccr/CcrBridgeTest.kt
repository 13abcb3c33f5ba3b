/*
 * Tests CcrBridge through runBridge and through its input and output processors. A run given only
 * a flavor succeeds and returns one image file. Bad or unparsable input comes back as Thrown.
 * Finishing what runBridge hands the block gives the UserCanceled fail JSON. Any failed Result
 * passed to the output processor comes out as CommonJsonError.Unexpected.
 */
package com.welrora.adapters.ccr

import android.app.Activity
import com.welrora.scanners.config.orca.common.CommonJsonError
import example.ExampleHost.Companion.runBridge
import example.ExampleHost.Outcome
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CcrBridgeTest {

    @Test
    fun ccrGivesDocumentImageFile() {
        val outcome = runBridge(CcrBridge(), """{"customization": {"flavor": {"name": "light"}}}""")
        val json = JSONObject((outcome as Outcome.Success).json)
        // The image entry is a file URI. The file must begin with 0x89 followed by P, N and G,
        // which is how a PNG file starts.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
            File(URI(json.getJSONObject("document").getJSONArray("images").getString(0))).readBytes().copyOf(4))
        assertEquals(0, json.getJSONObject("person").length())
        // An absent enableTestMe decodes as false, while an explicit null stays null, so the two
        // inputs are not interchangeable.
        assertEquals(false, CcrInputProcessorImpl().fromJson("{}").enableTestMe)
        assertNull(CcrInputProcessorImpl().fromJson("""{"enableTestMe": null}""").enableTestMe)
    }

    @Test
    fun inputErrorsAreThrownFromLaunch() {
        // An absent flavor and a flavor object with no name give different message prefixes,
        // Missing versus Cannot decode, for the same key and path.
        for ((input, error) in listOf("""{"customization": {}}""" to "Missing", """{"customization": {"flavor": {}}}""" to "Cannot decode")) {
            val thrown = (runBridge(CcrBridge(), input) as Outcome.Thrown).error
            assertEquals("""$error value for key "flavor" at path [customization]""", thrown.message)
        }
        assertTrue(runBridge(CcrBridge(), """{"enableTestMe": tru""") is Outcome.Thrown)
    }

    @Test
    fun canceledFlowGivesUserCanceledFailJson() {
        val outcome = runBridge(CcrBridge(), "{}") { it.finish() }
        assertEquals(CommonJsonError.UserCanceled.toFailJson().toString(), (outcome as Outcome.Failure).json)
    }

    @Test
    fun otherFailureIsUnexpectedWithItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        try {
            CcrOutputProcessorImpl(activity).handle(Result.failure(IllegalStateException("camera gone")))
            throw AssertionError("no error")
        } catch (e: CommonJsonError.Unexpected) {
            assertEquals("Unexpected error: Ccr product finished with error: java.lang.IllegalStateException: camera gone",
                e.errorDescription)
        }
    }
}
