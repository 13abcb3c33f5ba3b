/*
 * Tests the KYC info processor singleton. createZip writes a kyc info JSON into a zip on disk and
 * returns the file's URL, and validate returns a tree of validationErrors. Problems come out as
 * JSONException. For zip failures, the exception message is a fail JSON, while JSON that cannot be
 * read as KYC info carries the parser's own text. The info helper builds input with a person and a
 * location, defaulting to the edge coordinates -90 and 180.
 */
package com.welrora.adapters.kyc

import com.welrora.adapters.errors.ZipperError
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class FourthlineKycInfoProcessorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val processor = FourthlineKycInfoProcessor.INSTANCE

    private fun info(person: String = """"firstName": "Anna", "lastName": "de Vries", "birthDate": "1990-04-12"""",
                     location: String = """{"latitude": -90, "longitude": 180}""") =
        """{"person": {$person}, "metadata": {"location": $location}}"""

    private fun thrownMessage(block: () -> Any?): String =
        try {
            block()
            throw AssertionError("no error")
        } catch (e: JSONException) {
            e.message!!
        }

    @Test
    fun createZipWritesTheInfoIntoTheZipAtTheUrl() {
        // The default info, with latitude -90 and longitude 180, zips without error, so both
        // limits count as in range. The kycInfo.json entry equals the input once both are
        // normalised through JSONObject.
        val url = processor.createZip(info(), context).getString("zipFileUrl")
        ZipFile(File(URI(url))).use { zip ->
            val entry = zip.getInputStream(zip.getEntry("kycInfo.json")).reader().readText()
            assertEquals(JSONObject(info()).toString(), JSONObject(entry).toString())
        }
    }

    @Test
    fun validateOfValidInfoGivesEmptyArray() {
        assertEquals("""{"validationErrors":[]}""", processor.validate(info(location = "\"notProvided\"")).toString())
    }

    @Test
    fun zipErrorsAreFailJsonInTheExceptionMessage() {
        // Builds the expected exception message from the error's code and description.
        fun failJson(error: ZipperError) = """{"errorCode":${error.errorCode},"errorDescription":"${error.errorDescription}"}"""
        assertEquals(failJson(ZipperError.KYC_NOT_VALID),
            thrownMessage { processor.createZip(info(""""firstName": " ", "lastName": "Vries", "birthDate": "1990-04-12""""), context) })
        // 4 * 1024 * 1024 = 4194304 characters in firstName alone push the zip past its maximum
        // size.
        val large = """"firstName": "${"a".repeat(4 * 1024 * 1024)}", "lastName": "Vries", "birthDate": "1990-04-12""""
        assertEquals(failJson(ZipperError.ZIP_EXCEED_MAXIMUM_SIZE), thrownMessage { processor.createZip(info(large), context) })
        // A plain file named kyc in the cache directory blocks zip creation, which then fails with
        // CAN_NOT_CREATE_ZIP.
        File(context.cacheDir, "kyc").writeText("a file where the zip folder goes")
        assertEquals(failJson(ZipperError.CAN_NOT_CREATE_ZIP), thrownMessage { processor.createZip(info(), context) })
    }

    @Test
    fun validationRules() {
        // Absent and whitespace-only names both count as missing, and a future birth date is
        // inFuture. Longitude -180.5 is outOfRange while latitude 4 passes. Person errors (600)
        // and metadata errors (601) go into separate containers.
        val result = processor.validate(info(""""lastName": "  ", "birthDate": "2990-01-01"""", """{"latitude": 4, "longitude": -180.5}"""))
        assertEquals("""{"validationErrors":[""" +
            """{"containerError":{"errorCode":600,"errorDescription":"The person is not valid"},"validationErrors":[""" +
            """{"field":"firstName","reason":"missing"},{"field":"lastName","reason":"missing"},{"field":"birthDate","reason":"inFuture"}]},""" +
            """{"containerError":{"errorCode":601,"errorDescription":"The metadata is not valid"},"validationErrors":[""" +
            """{"field":"location","reason":"outOfRange"}]}]}""", result.toString())
        val noBirthDate = processor.validate(info(""""firstName": "Anna", "lastName": "Vries""""))
        assertEquals("""[{"field":"birthDate","reason":"missing"}]""",
            noBirthDate.getJSONArray("validationErrors").getJSONObject(0).getJSONArray("validationErrors").toString())
    }

    @Test
    fun jsonThatIsNoKycInfoIsTheParsersError() {
        assertEquals("No value for person", thrownMessage { processor.validate("""{"flowType": "default"}""") })
        assertEquals("location is neither \"notProvided\" nor coordinates", thrownMessage { processor.validate(info(location = "\"Amsterdam\"")) })
        // This person also lacks lastName, yet createZip throws for the unreadable birth date
        // before any validation result is produced.
        assertEquals("birthDate is not a SHORT date: 12-04-1990",
            thrownMessage { processor.createZip(info(""""firstName": "Anna", "birthDate": "12-04-1990""""), context) })
    }
}
