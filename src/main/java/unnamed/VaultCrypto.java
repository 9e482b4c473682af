/*
 * Encrypts and decrypts vault snapshots with AES-GCM, using keys from Argon2id or PBKDF2.
 * encryptPayload serializes a SnapshotBundle and its extras to JSON, length-prefixes and pads the
 * result, then seals it with AAD built from the vault id and version. decryptPayload reverses
 * those steps and splits unknown top-level keys back into extras. verifyKeyCheck tests a derived
 * key against a check token. Plaintext buffers are zeroed in finally blocks once used.
 */
package unnamed;


import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public abstract class VaultCrypto {
    /**
     * Top-level JSON keys treated as bundle fields. Extras with these names are dropped on
     * encrypt, and these keys are never copied into extras on decrypt.
     */
    public static final java.util.Set<java.lang.String> RESERVED_KEYS = kotlin.collections.SetsKt.setOf(new java.lang.String[]{"schema", "playlists", "marks"});
    /**
     * Supplies the fresh 12-byte nonce for each encryption.
     */
    public static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    public static final kotlinx.serialization.json.Json JSON = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new unnamed.ProfileLambda((byte) 2));

    /**
     * Joins a fixed prefix, the vault id and the version with '|'. For vault id "a" and version 3
     * the string ends in "|a|3". A token sealed for one id and version fails the GCM tag check
     * under any other id or version.
     */
    public static byte[] buildAad(java.lang.String vaultId, long version) {
        java.lang.String str = "doevstream-vault|2|" + vaultId + "|" + version;
        java.nio.charset.Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        return bytes;
    }

    /**
     * Null arguments throw before the try. Inside it, any Throwable, such as a wrong key, a tag
     * mismatch or bad Base64, returns false. The result is true only when the plaintext equals the
     * expected marker. The AAD uses the vault id but no version.
     */
    public static boolean verifyKeyCheck(java.lang.String vaultId, java.lang.String checkToken, byte[] key) {
        java.lang.String str;
        Object result;
        key.getClass();
        vaultId.getClass();
        checkToken.getClass();
        try {
            Object obj = ("doevstream-vault-check|2|" + vaultId);
            java.nio.charset.Charset charset = Charsets.UTF_8;
            byte[] bytes = ((java.lang.String) obj).getBytes(charset);
            bytes.getClass();
            byte[] decrypted = aesGcmDecrypt(key, bytes, checkToken);
            obj = new java.lang.String(decrypted, charset);
            str = "doevstream-vault-key-check";
            result = Boolean.valueOf(obj.equals(str));
            java.lang.Boolean val = java.lang.Boolean.FALSE;
            if (!(result instanceof kotlin.Result.Failure)) {
                val = (Boolean) result;
            }
            return val.booleanValue();
        } catch (Throwable th) {
            result = new kotlin.Result.Failure(th);
            java.lang.Boolean val = java.lang.Boolean.FALSE;
            if (!(result instanceof kotlin.Result.Failure)) {
                val = (java.lang.Boolean) result;
            }
            return val.booleanValue();
        }
    }

    /**
     * Throws GeneralSecurityException on a tag failure or a bad length prefix. A non-object
     * top-level JSON value or a failed bundle decode throws from the serialization library.
     */
    public static unnamed.SnapshotBundle decryptPayload(byte[] key, java.lang.String vaultId, long version, java.lang.String payloadToken) throws java.security.GeneralSecurityException {
        int length;
        vaultId.getClass();
        payloadToken.getClass();
        byte[] padded = aesGcmDecrypt(key, buildAad(vaultId, version), payloadToken);
        byte[] payload;
        try {
            // Needs at least the 4-byte length prefix that encryptPayload writes.
            if (padded.length < 4) {
                throw new java.security.GeneralSecurityException("bad padding");
            }
            // ByteBuffer reads big-endian by default, which matches putInt in encryptPayload.
            length = java.nio.ByteBuffer.wrap(padded).getInt();
            // For a 4096-byte buffer the length must be 0 to 4092. Bytes after length + 4 are
            // padding and are ignored.
            if (length < 0 || length > padded.length - 4) {
                throw new java.security.GeneralSecurityException("bad padding");
            }
            payload = kotlin.collections.ArraysKt.copyOfRange(padded, 4, length + 4);
        } finally {
            // Runs even when a length check throws, so the decrypted buffer never outlives this
            // block.
            java.util.Arrays.fill(padded, 0, padded.length, (byte) 0);
        }
        try {
            kotlinx.serialization.json.Json decode = JSON;
            java.lang.String data = new java.lang.String(payload, Charsets.UTF_8);
            decode.getClass();
            // The text is parsed once as a raw JsonObject to recover the extra keys, then decoded
            // again into the bundle from that same element.
            kotlinx.serialization.json.JsonObject element = kotlinx.serialization.json.JsonElementKt.getJsonObject((kotlinx.serialization.json.JsonElement) decode.decodeFromString(kotlinx.serialization.json.JsonElement.Companion.serializer(), data));
            unnamed.SnapshotBundle bundle = (unnamed.SnapshotBundle) decode.decodeFromJsonElement((kotlinx.serialization.KSerializer) unnamed.SnapshotBundle.Companion.serializer(), element);
            java.util.LinkedHashMap extra = new java.util.LinkedHashMap<>();
            // Keep only the entries that are not part of the bundle's own schema
            for (java.util.Map.Entry entry : element.entrySet()) {
                if (!RESERVED_KEYS.contains(entry.getKey())) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            return unnamed.SnapshotBundle.withData(bundle, extra);
        } finally {
            // Clears the JSON bytes whether parsing succeeds or throws.
            java.util.Arrays.fill(payload, 0, payload.length, (byte) 0);
        }
    }

    /**
     * Derives a 32-byte key. "argon2id" selects Argon2id. Any other algorithm uses PBKDF2 with
     * possessionKey.i. Exceptions, invalid Argon2 parameters among them, escape unchecked.
     */
    public static byte[] deriveKey(final char[] password, final byte[] salt, final KdfParams possessionKey) {
        try {
            possessionKey.getClass();
            if (Intrinsics.areEqual(possessionKey.kdf, "argon2id")) {
                // Argon2id (version 19) through BouncyCastle's Argon2BytesGenerator, which also
                // checks the lanes and passes.
                final org.bouncycastle.crypto.params.Argon2Parameters params = new org.bouncycastle.crypto.params.Argon2Parameters.Builder(org.bouncycastle.crypto.params.Argon2Parameters.ARGON2_id)
                        .withVersion(org.bouncycastle.crypto.params.Argon2Parameters.ARGON2_VERSION_13)
                        .withSalt(salt)
                        .withMemoryAsKB(possessionKey.m)
                        .withIterations(possessionKey.t)
                        .withParallelism(possessionKey.p)
                        .build();
                final org.bouncycastle.crypto.generators.Argon2BytesGenerator generator = new org.bouncycastle.crypto.generators.Argon2BytesGenerator();
                generator.init(params);
                // 32 bytes, the same size the PBKDF2 branch asks for as 256 bits, so both branches
                // return a key of one length.
                byte[] result = new byte[32];
                generator.generateBytes(password, result);
                return result;
            } else {
                java.lang.String alg = "PBKDF2WithHmacSHA256";
                final PBEKeySpec pbeKeySpec = new PBEKeySpec(password, salt, possessionKey.i, 256);
                byte[] encoded;
                try {
                    encoded = SecretKeyFactory.getInstance(alg).generateSecret(pbeKeySpec).getEncoded();
                } finally {
                    // Clears the spec's password even when key generation throws.
                    pbeKeySpec.clearPassword();
                }
                encoded.getClass();
                return encoded;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The returned Base64 token can only be opened by decryptPayload with the same key, vault id
     * and version.
     */
    public static java.lang.String encryptPayload(byte[] key, java.lang.String vaultId, long version, unnamed.SnapshotBundle snapshotBundle) {
        kotlinx.serialization.json.Json json;
        key.getClass();
        vaultId.getClass();
        snapshotBundle.getClass();
        kotlinx.serialization.KSerializer serializer = (kotlinx.serialization.KSerializer) unnamed.SnapshotBundle.Companion.serializer();
        json = JSON;
        kotlinx.serialization.json.JsonObject encoded = kotlinx.serialization.json.JsonElementKt.getJsonObject(json.encodeToJsonElement(serializer, snapshotBundle));
        java.util.Map data = snapshotBundle.getExtras();
        java.util.AbstractMap extra = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry entry : (java.util.Set<java.util.Map.Entry>) data.entrySet()) {
            if (!RESERVED_KEYS.contains(entry.getKey())) {
                extra.put(entry.getKey(), entry.getValue());
            }
        }
        // Extras come first and bundle fields are then put on top, so a bundle field wins on any
        // key clash.
        java.util.LinkedHashMap merged = (java.util.LinkedHashMap) kotlin.collections.MapsKt.plus(extra, encoded);
        kotlinx.serialization.json.JsonObject combined = new kotlinx.serialization.json.JsonObject(merged);
        byte[] bytes = json.encodeToString((kotlinx.serialization.KSerializer) kotlinx.serialization.json.JsonObject.Companion.serializer(), combined).getBytes(Charsets.UTF_8);
        bytes.getClass();
        byte[] padded;
        try {
            // Pad to a multiple of 4096 bytes, including the 4-byte length prefix
            int paddedSize = Math.max(4096, ((bytes.length + 4099) / 4096) * 4096);
            // The 65536 cap limits the JSON to 65532 bytes: 65533 bytes rounds up to 69632 and
            // throws.
            if (paddedSize > 65536) {
                throw new java.lang.IllegalStateException("too_large");
            }
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(paddedSize);
            int length = bytes.length;
            padded = buffer.putInt(length).put(bytes).array();
            padded.getClass();
        } finally {
            // Zeroes the JSON bytes even if the size check throws. The padded buffer holds the
            // copy that goes on.
            java.util.Arrays.fill(bytes, 0, bytes.length, (byte) 0);
        }
        try {
            return aesGcmEncrypt(key, buildAad(vaultId, version), padded);
        } finally {
            java.util.Arrays.fill(padded, 0, padded.length, (byte) 0);
        }
    }

    /**
     * The token is Base64 of a 12-byte nonce followed by the ciphertext and a 16-byte tag. 28
     * bytes is the minimum, which decrypts to an empty plaintext. Invalid Base64 makes the decoder
     * throw IllegalArgumentException.
     */
    public static byte[] aesGcmDecrypt(byte[] key, byte[] aad, java.lang.String token) throws java.security.GeneralSecurityException {
        byte[] decoded = java.util.Base64.getDecoder().decode(token);
        if (decoded.length < 28) {
            throw new java.security.GeneralSecurityException("short");
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE. The nonce is read from the first 12 decoded bytes, and
        // the tag is 128 bits.
        cipher.init(2, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.GCMParameterSpec(128, decoded, 0, 12));
        cipher.updateAAD(aad);
        // Decrypts everything after the nonce. A wrong key, changed bytes or a different AAD make
        // doFinal throw AEADBadTagException.
        byte[] plain = cipher.doFinal(decoded, 12, decoded.length - 12);
        plain.getClass();
        return plain;
    }

    /**
     * Each call draws a new random nonce, so the same input gives a different token each time. The
     * output layout is the one that aesGcmDecrypt expects.
     */
    public static java.lang.String aesGcmEncrypt(byte[] key, byte[] aad, byte[] data) {
        try {
            byte[] nonce = new byte[12];
            RANDOM.nextBytes(nonce);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE. The 128-bit tag length matches the decrypt side.
            cipher.init(1, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.GCMParameterSpec(128, nonce));
            cipher.updateAAD(aad);
            java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
            byte[] sealed = cipher.doFinal(data);
            sealed.getClass();
            // The nonce goes in front of the sealed bytes so that decrypt can read it back from
            // offset 0.
            java.lang.String encodeToString = encoder.encodeToString(kotlin.collections.ArraysKt.plus(nonce, sealed));
            encodeToString.getClass();
            return encodeToString;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Because of type erasure, the cast to T does no check, so checked exceptions leave without
     * being declared. The RuntimeException return type lets callers write throw, but the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw ((T) thrown);
    }
}
