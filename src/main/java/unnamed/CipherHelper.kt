package unnamed

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts small secrets (playlist sources, the sync key, VPN profiles) with AES-GCM under a key
 * made once per install and kept in the app's private "cipher_helper" preferences.
 */
class CipherHelper(context: Context) {
    private val prefs = context.getSharedPreferences("cipher_helper", Context.MODE_PRIVATE)
    private val random = SecureRandom()

    private val key: SecretKeySpec by lazy {
        val stored = prefs.getString("key", null)
        val bytes = if (stored != null) Base64.decode(stored, Base64.NO_WRAP) else ByteArray(32).also {
            random.nextBytes(it)
            prefs.edit().putString("key", Base64.encodeToString(it, Base64.NO_WRAP)).apply()
        }
        SecretKeySpec(bytes, "AES")
    }

    /** Base64 of the 12-byte IV and the ciphertext. */
    fun encrypt(plain: String): String {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The plain text, or null when [encrypted] is not something this key made. */
    fun decrypt(encrypted: String): String? = runCatching {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    }.getOrNull()
}
