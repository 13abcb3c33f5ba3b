/*
 * Tests the KYC bridge and its input and output processors. parse decodes a flow config from JSON,
 * and custom wraps a configuration fragment in a custom flow with a flavor. errorOf returns the
 * errorDescription of the JsonError that a block throws. info is a complete kyc info, and
 * docConfig is a fragment starting with its own key, ready to splice into custom. The tests cover
 * flow types, flow steps, document and TIN configs, location decoding and how flow failures become
 * fail JSON.
 */
package com.welrora.adapters.kyc

import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.kyc.FlowConfig
import com.welrora.scanners.config.orca.kyc.KycJsonError
import com.welrora.scanners.config.orca.kyc.OrcaCustomFlowConfig
import com.welrora.scanners.config.orca.kyc.OrcaDefaultFlowConfig
import com.welrora.scanners.config.orca.kyc.OrcaFlowStep.DOCUMENT
import com.welrora.scanners.config.orca.kyc.OrcaFlowStep.SELFIE
import com.welrora.scanners.config.orca.kyc.OrcaFlowStep.TIN
import com.welrora.scanners.config.orca.kyc.OrcaTinConfig.TaxationCountry
import example.ExampleHost.Companion.runBridge
import example.ExampleHost.Outcome
import g8.VideoDuration
import kotlinx.coroutines.runBlocking
import l8.KycInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import z8.o_2

@RunWith(RobolectricTestRunner::class)
class KycBridgeTest {

    private val info = """{"person": {"firstName": "Anna", "lastName": "de Vries", "birthDate": "1990-04-12"},
        "metadata": {"location": {"latitude": 52.5, "longitude": 4.25}}}"""
    private val docConfig = """"documentConfig": {"includeNfcFlow": true, "includeAngledSteps": false,
        "videoDuration": "Long", "supportedCountries": [{"countryCode": "NL"}]}"""

    private fun parse(json: String): FlowConfig = KycInputProcessor.INSTANCE.fromJson(json)

    private fun custom(configuration: String): FlowConfig =
        parse("""{"flowType": "custom", "configuration": {"flavor": {"name": "light"}, $configuration}}""")

    private fun errorOf(block: () -> Any?): String =
        try {
            block()
            throw AssertionError("no error")
        } catch (e: JsonError) {
            e.errorDescription
        }

    @Test
    fun kycFlowGivesTheKycInfoAsResultJson() {
        val json = """{"flowType": "default", "configuration": {"flavor": {"name": "light"},
            "supportedCountries": [{"countryCode": "NL"}], "kycInfo": $info}}"""
        val outcome = runBridge(KycBridge(), json) as Outcome.Success
        // The success JSON is the kyc info itself, compared after both sides are normalised
        // through JSONObject.
        assertEquals(JSONObject(info).toString(), JSONObject(outcome.json).toString())
    }

    @Test
    fun canceledFlowGivesUserCanceledFailJson() {
        val outcome = runBridge(KycBridge(), """{"flowType": "testMe"}""") { it.finish() } as Outcome.Failure
        assertEquals(CommonJsonError.UserCanceled.toFailJson().toString(), outcome.json)
    }

    @Test
    fun flowTypes() {
        val default = parse("""{"flowType": "default", "configuration": {"flavor": {"name": "light"},
            "supportedCountries": [{"countryCode": "NL"}, {"countryCode": "BE"}]}}""") as OrcaDefaultFlowConfig
        // Countries keep their input order, and kycInfo is null when the input has none.
        assertEquals(listOf("NL", "BE"), default.supportedCountries.map { it.countryCode })
        assertNull(default.kycInfo)
        val testMe = parse("""{"flowType": "testMe", "configuration": {"flowSteps": []}}""")
        // Comparing javaClass requires exactly FlowConfig, not a subclass such as
        // OrcaDefaultFlowConfig.
        assertEquals(FlowConfig::class.java, testMe.javaClass)
        assertEquals("Standalone Selfie is deprecated.", errorOf { parse("""{"flowType": "standaloneSelfie"}""") })
        assertEquals("Standalone Document is deprecated.", errorOf { parse("""{"flowType": "standaloneDocument"}""") })
        // flowType values are case-sensitive: default decodes but Default does not.
        assertTrue(errorOf { parse("""{"flowType": "Default"}""") }.startsWith("Cannot decode value for key \"flowType\""))
        assertEquals("Missing value for key \"configuration\" at path []", errorOf { parse("""{"flowType": "custom"}""") })
    }

    @Test
    fun flowSteps() {
        val config = custom(""""flowSteps": ["tinFlow", "faceFlow", "selfieFlow", "documentFlow", "selfieFlow"], $docConfig""")
        // faceFlow is dropped, while the order and repeats of the other steps are kept, so five
        // inputs give four steps.
        assertEquals(listOf(TIN, SELFIE, DOCUMENT, SELFIE), (config as OrcaCustomFlowConfig).flowSteps)
        // A list holding only faceFlow is rejected outright rather than decoded to an empty list.
        assertEquals(CommonJsonError.IncorrectConfiguration.errorDescription, errorOf { custom(""""flowSteps": ["faceFlow"]""") })
        assertEquals("Missing value for key \"flowSteps\" at path [configuration, kycInfo]", errorOf { custom(""""steps": []""") })
    }

    @Test
    fun documentConfig() {
        val config = custom(""""flowSteps": ["documentFlow"], $docConfig""") as OrcaCustomFlowConfig
        assertEquals(VideoDuration.LONG, config.documentConfig!!.videoDuration)
        // The label Long decodes to VideoDuration.LONG, and both include flags are read as given.
        assertEquals(listOf(true, false), listOf(config.documentConfig!!.includeNfcFlow, config.documentConfig!!.includeAngledSteps))
        // A documentFlow step requires a documentConfig.
        assertEquals(KycJsonError.MissingOrcaDocumentConfig.errorDescription,
            errorOf { custom(""""flowSteps": ["documentFlow"]""") })
        // The document config is decoded even for a selfie-only flow, so a broken one fails here
        // too. replace removes the includeAngledSteps entry together with its trailing comma, so
        // the JSON stays valid.
        assertEquals("Missing value for key \"includeAngledSteps\" at path [configuration, documentConfig]",
            errorOf { custom(""""flowSteps": ["selfieFlow"], ${docConfig.replace("\"includeAngledSteps\": false,", "")}""") })
        assertEquals("Cannot decode value for key \"videoDuration\" at path [configuration, documentConfig]",
            errorOf { custom(""""flowSteps": ["selfieFlow"], ${docConfig.replace("Long", "endless")}""") })
    }

    @Test
    fun tinConfigTaxationCountry() {
        val config = custom(""""flowSteps": ["tinFlow"], "tinConfig": {"taxationCountry": "it"}""") as OrcaCustomFlowConfig
        // Taxation countries decode only in lowercase: it decodes but IT does not.
        assertEquals(TaxationCountry.IT, config.tinConfig!!.taxationCountry)
        assertEquals("Cannot decode value for key \"taxationCountry\" at path [configuration, tinConfig]",
            errorOf { custom(""""flowSteps": ["tinFlow"], "tinConfig": {"taxationCountry": "IT"}""") })
    }

    @Test
    fun kycInfoLocation() {
        fun withLocation(location: String) = custom(""""flowSteps": ["selfieFlow"],
            "kycInfo": {"person": {"firstName": "Anna"}, "metadata": {"location": $location}}""").kycInfo!!
        // The string notProvided means no location, which gives null rather than an error.
        assertNull(withLocation("\"notProvided\"").metadata!!.location)
        // An integer latitude is accepted, and d() of the parsed location returns 4.25.
        assertEquals(4.25, withLocation("""{"latitude": 52, "longitude": 4.25}""").metadata!!.location!!.d(), 0.0)
        assertEquals("Cannot decode value for key \"location\" at path [configuration, kycInfo]",
            errorOf { withLocation("""{"latitude": "52", "longitude": 4.25}""") })
        // A missing longitude gives the generic decode message, with the underlying JSON error
        // appended after a colon.
        assertEquals("Cannot decode value at path [configuration, kycInfo]: No value for longitude",
            errorOf { withLocation("""{"latitude": 52}""") })
    }

    @Test
    fun flowErrorsBecomeFailJson() {
        val processor = KycOutputProcessor(RuntimeEnvironment.getApplication())
        // runBlocking lets the test call handle and waits for it to finish.
        fun failure(error: Throwable) = runBlocking { processor.handle(Result.failure<KycInfo>(error)) }
        // The text given to o_2 appears after "KYC flow failed: ", with error code 401.
        val failed = try { failure(o_2("document rejected")) } catch (e: KycJsonError.KycFailed) { e.toFailJson() }
        assertEquals("""{"errorCode":401,"errorDescription":"KYC flow failed: document rejected"}""", failed.toString())
        assertEquals("Unexpected error: KYC finished with error which is not KycError: java.lang.IllegalStateException: gone",
            errorOf { failure(IllegalStateException("gone")) })
    }
}
