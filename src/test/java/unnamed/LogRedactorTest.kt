/*
 * Checks that LogRedactor.redact removes an email address, a URL's path and query, and a UUID
 * while keeping the URL's scheme and host. Text that contains none of these comes back unchanged.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LogRedactorTest {

    @Test
    fun hidesEmailUrlQueryAndUuid() {
        val redacted = LogRedactor.redact(
            "user a.b@example.com fetched https://addon.example.org/path/manifest.json?token=s3cret " +
                "for profile 123e4567-e89b-12d3-a456-426614174000"
        )
        assertFalse(redacted.contains("a.b@example.com"))
        assertFalse(redacted.contains("s3cret"))
        assertFalse(redacted.contains("/path/manifest.json"))
        // Only the path and query are removed; the origin stays readable.
        assertTrue(redacted.contains("https://addon.example.org"))
        assertFalse(redacted.contains("123e4567-e89b-12d3-a456-426614174000"))
    }

    @Test
    fun leavesPlainTextAlone() {
        // Colons, hyphens, digits and an equals sign alone do not trigger redaction.
        val text = "buildRows: 12 rows, cache-hit, state=RESUMED"
        assertEquals(text, LogRedactor.redact(text))
    }
}
