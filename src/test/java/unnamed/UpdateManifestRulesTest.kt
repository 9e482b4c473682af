/*
 * Checks UpdateJsonParser against latest.json text built from small string templates, so each case
 * changes one field of an otherwise valid manifest. Valid input yields an UpdateInfo with
 * normalized fields, and every malformed case must yield null.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** UpdateJsonParser: latest.json's entry for the app is read; any malformed or unsafe entry gives no update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateManifestRulesTest {
    private val app = "com.norteren.doevstream"
    /**
     * Uppercase hex, so the parser's lowercase result shows that the hash is normalized.
     */
    private val sha = "AB".repeat(32)

    private fun manifest(entry: String, root: String = "\"schema\": 1") = "{$root, \"apps\": {\"$app\": {$entry}}}"

    /**
     * Each field is raw JSON text, so a case can give a wrong type (a quoted number, an object) as
     * well as a wrong value; extra is appended after sizeBytes and brings its own leading comma.
     */
    private fun entry(
        versionCode: String = "14",
        url: String = "\"https://downloads.vendor.example/app.apk\"",
        sha256: String = "\"$sha\"",
        size: String = "5000000",
        extra: String = "",
    ) = "\"versionCode\": $versionCode, \"url\": $url, \"sha256\": $sha256, \"sizeBytes\": $size$extra"

    @Test
    fun validEntryIsRead() {
        // A minVersionCode of 0 reads as null, and the blank German whatsNew entry is dropped.
        val info = UpdateJsonParser.parseUpdateInfo(
            manifest(entry(extra = ", \"minVersionCode\": 0, \"whatsNew\": {\"en\": \"Fixes\", \"de\": \" \"}"), "\"schema\": 1, \"version\": \"1.4\""), app)!!
        assertEquals(14, info.versionCode)
        assertEquals("1.4", info.versionName)
        assertEquals("ab".repeat(32), info.sha256)
        assertEquals(5_000_000L, info.size)
        assertNull(info.minVersionCode)
        assertEquals(mapOf("en" to "Fixes"), info.whatsNew)
        // Without a root version, versionName falls back to versionCode as text, 14 giving "14".
        assertEquals("14", UpdateJsonParser.parseUpdateInfo(manifest(entry()), app)!!.versionName)
    }

    @Test
    fun malformedManifestsGiveNoUpdate() {
        // Cases in order: not JSON, not an object, schema 2, schema as a string, app missing,
        // versionCode 0 or quoted, http url, short or non-hex sha256, and a negative, quoted or
        // object size.
        val bad = listOf(
            "not json",
            "[]",
            manifest(entry(), "\"schema\": 2"),
            manifest(entry(), "\"schema\": \"1\""),
            "{\"schema\": 1, \"apps\": {\"other.app\": {${entry()}}}}",
            manifest(entry(versionCode = "0")),
            manifest(entry(versionCode = "\"14\"")),
            manifest(entry(url = "\"http://downloads.vendor.example/app.apk\"")),
            manifest(entry(sha256 = "\"1234\"")),
            manifest(entry(sha256 = "\"${"g".repeat(64)}\"")),
            manifest(entry(size = "-1")),
            manifest(entry(size = "\"big\"")),
            manifest(entry(size = "{}")),
        )
        // The input is the assertion message, so a failure names the manifest that was wrongly
        // accepted.
        for (json in bad) assertNull(json, UpdateJsonParser.parseUpdateInfo(json, app))
    }
}
