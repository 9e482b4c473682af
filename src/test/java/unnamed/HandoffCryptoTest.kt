/*
 * Round-trips payloads through EciesHandoff.encrypt to a P-256 public key and
 * HandoffSessionCipher.decrypt with the matching key pair. It checks the blob length, that both
 * the session id and the blob's integrity gate decryption, and that expired sessions and malformed
 * public keys are refused.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The IPTV hand-off encryption: EciesHandoff to a session's key, HandoffSessionCipher back. */
class HandoffCryptoTest {
    private val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    /**
     * Encoding and then decoding the key runs both directions of the key codec before any
     * encryption uses it.
     */
    private val receiverKey = EciesHandoff.decodePublicKey(EciesHandoff.encodePublicKey(keyPair.public as ECPublicKey))
    /**
     * Expiry a minute ahead, so ciphers built with it are still valid while the test runs.
     */
    private val later = System.currentTimeMillis() + 60_000

    @Test
    fun payloadSurvivesTheRoundTripForItsSessionOnly() {
        val plain = """{"name":"Home","source":{"type":"m3u"}}""".toByteArray()
        val blob = EciesHandoff.encrypt(receiverKey, "session-1", plain)
        // A fixed 94 bytes wrap the plaintext: one leading byte, the 65-byte encoded point, 12
        // bytes, then the 16-byte tag. The 39-byte JSON here gives 133.
        assertEquals(1 + 65 + 12 + plain.size + 16, blob.size)
        assertArrayEquals(plain, HandoffSessionCipher("session-1", later, keyPair).decrypt(blob))
        // The session id is bound into the key and the associated data.
        assertThrows(GeneralSecurityException::class.java) { HandoffSessionCipher("session-2", later, keyPair).decrypt(blob) }
        // A flipped ciphertext byte fails the GCM tag.
        val tampered = blob.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        assertThrows(GeneralSecurityException::class.java) { HandoffSessionCipher("session-1", later, keyPair).decrypt(tampered) }
    }

    @Test
    fun expiredSessionAndMalformedKeysAreRefused() {
        val blob = EciesHandoff.encrypt(receiverKey, "s", ByteArray(4))
        // An expiry already in the past is refused with SecurityFailureException.
        assertThrows(SecurityFailureException::class.java) { HandoffSessionCipher("s", System.currentTimeMillis() - 1, keyPair).decrypt(blob) }
        // 64 bytes, one short of the 65-byte encoding, is refused.
        assertThrows(GeneralSecurityException::class.java) { EciesHandoff.decodePublicKey(ByteArray(64)) }
        // A point off the curve: x = 1, y = 1.
        val offCurve = ByteArray(65).also { it[0] = 4; it[32] = 1; it[64] = 1 }
        assertThrows(GeneralSecurityException::class.java) { EciesHandoff.decodePublicKey(offCurve) }
        assertEquals(6, HandoffSessionCipher("s", later, keyPair).peerKeyId.length)
    }
}
