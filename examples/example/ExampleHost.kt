/*
 * Runs one named job per test run under Robolectric: run reads the job name and input file from
 * system properties, looks the job up in jobs and hands it the file's whole text. Six jobs pass
 * the input to a bridge through runBridge and print the Outcome. Two wrap a processing call in
 * runCatching and print the Result. The rest hand the input to the screen runners of the other
 * example files. runBridge builds a started activity and launches the bridge inside runBlocking.
 * It then idles the main looper until one of the two callbacks has set the outcome or ten seconds
 * pass.
 */
package example

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import com.welrora.adapters.ccr.CcrBridge
import com.welrora.adapters.cdr.CdrBridge
import com.welrora.adapters.common.Bridge
import com.welrora.adapters.kyc.FourthlineKycInfoProcessor
import com.welrora.adapters.kyc.KycBridge
import com.welrora.adapters.document.DocumentBridge
import com.welrora.adapters.nfc.NfcBridge
import com.welrora.adapters.selfie.SelfieBridge
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The example host: does a host app's part under Robolectric. Run it with
 * mvn -q test -Dtest=ExampleHost -Dsurefire.failIfNoSpecifiedTests=false -Djob=JOB -Dinput=FILE
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {

    @Test
    fun run() {
        // A missing property ends the run with the IllegalStateException from error(), whose
        // message lists the valid names from jobs.keys.
        val job = System.getProperty("job") ?: error("give the job with -Djob=, one of ${jobs.keys}")
        // The file is read before the job name is checked below, so a bad path is reported even
        // when the job name is also wrong.
        val input = File(System.getProperty("input") ?: error("give the input file with -Dinput=")).readText()
        val start = jobs[job] ?: error("unknown job $job, not one of ${jobs.keys}")
        start(input)
    }

    /** What came back from a bridge: onSuccess, onFailure, or an exception thrown from launch. */
    sealed class Outcome {
        data class Success(val json: String) : Outcome()
        data class Failure(val json: String) : Outcome()
        data class Thrown(val error: Exception) : Outcome()
    }

    companion object {
        /**
         * Keys are the -Djob values; each lambda prints its own result, so run has nothing to
         * return.
         */
        val jobs: Map<String, (String) -> Unit> = mapOf(
            "selfie" to { input -> println(runBridge(SelfieBridge(), input)) },
            "basescan" to { input -> runBaseScan(input) },
            "cdr" to { input -> println(runBridge(CdrBridge(), input)) },
            "ccr" to { input -> println(runBridge(CcrBridge(), input)) },
            "kyc" to { input -> println(runBridge(KycBridge(), input)) },
            "zip" to { input ->
                println(runCatching { FourthlineKycInfoProcessor.INSTANCE.createZip(input, RuntimeEnvironment.getApplication()) })
            },
            "validate" to { input -> println(runCatching { FourthlineKycInfoProcessor.INSTANCE.validate(input) }) },
            "document" to { input -> println(runBridge(DocumentBridge(), input)) },
            "nfc" to { input ->
                // The example device has NFC.
                shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
                // Asked after the shadow package manager reports the NFC feature, so the printed
                // value reflects that flag; a second NfcBridge is built for the launch.
                println("isNfcAvailable: " + NfcBridge().isNfcAvailable(RuntimeEnvironment.getApplication()))
                println(runBridge(NfcBridge(), input))
            },
            "verificationflow" to { input -> runVerificationFlow(input) },
            "segmentscan" to { input -> runSegmentScan(input) },
            "randomscan" to { input -> runRandomScan(input) },
            "keyvalue" to { input -> runKeyValue(input) },
        )

        /**
         * Calls the bridge as a host app does, from the main thread of a started activity, then
         * lets the main thread run until a callback has come. beforeResult runs in between.
         */
        fun runBridge(bridge: Bridge, json: String, beforeResult: (Activity) -> Unit = {}): Outcome {
            // setup() takes the activity through create, start, resume and visible, so the bridge
            // is launched with a resumed activity.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Set by whichever callback fires; the loop below stops as soon as it is non-null, so
            // a later second callback is never seen.
            var outcome: Outcome? = null
            try {
                runBlocking {
                    bridge.launch(activity, json, { outcome = Outcome.Success(it) }, { outcome = Outcome.Failure(it) })
                }
            } catch (e: Exception) {
                // Only exceptions thrown while launch runs inside runBlocking land here; anything
                // thrown later in this method propagates to the test.
                return Outcome.Thrown(e)
            }
            // Runs before the main looper is idled here, so callbacks posted to the main thread
            // have not run yet, though one fired directly inside launch already has.
            beforeResult(activity)
            val deadline = System.currentTimeMillis() + 10_000
            while (outcome == null && System.currentTimeMillis() < deadline) {
                // idle() runs the tasks queued on the main looper; without it, work the bridge
                // posts to the main thread would stay queued and no callback would arrive.
                shadowOf(Looper.getMainLooper()).idle()
                // The pause gives background threads time to post their results before the next
                // idle.
                Thread.sleep(10)
            }
            // A null outcome here means the ten-second deadline passed with no callback; the error
            // names the bridge class.
            return outcome ?: error("no callback came from ${bridge.javaClass.simpleName}")
        }
    }
}
