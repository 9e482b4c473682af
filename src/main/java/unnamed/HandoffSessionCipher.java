/*
 * Decrypts one-off handoff blobs for a session that owns an EC key pair. The constructor fixes the
 * system clock source and fingerprints the encoded public key into peerKeyId. decrypt refuses
 * expired sessions and splits the blob into its parts. It then derives a per-message AES key from
 * the own private key and the sender's public key through EciesHandoff. Finally it opens the
 * AES-GCM ciphertext, using the session id and own public key as associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class HandoffSessionCipher {

    public final long expiresAt;

    public final String sessionId;
    public final KeyPair keyPair;
    public final Function0 clock;
    public final String peerKeyId;

    public HandoffSessionCipher(String sessionId, long expiresAt, KeyPair keyPair) throws NoSuchAlgorithmException {
        Function0 clock = ClockSource.SYSTEM;

        this.sessionId = sessionId;
        this.expiresAt = expiresAt;
        this.keyPair = keyPair;
        this.clock = clock;
        PublicKey publicKey = keyPair.getPublic();
        byte[] encodedPublicKey = EciesHandoff.encodePublicKey((ECPublicKey) publicKey);
        String keyId = EciesHandoff.fingerprint(encodedPublicKey);
        this.peerKeyId = keyId;
    }

    public final byte[] decrypt(byte[] blob) throws GeneralSecurityException {
        // The session counts as expired from expiresAt onward, measured in the clock's units.
        if (((Number) this.clock.invoke()).longValue() >= this.expiresAt) {
            throw new SecurityFailureException("handoff session expired");
        }
        KeyPair keyPair = this.keyPair;
        String sessionId = this.sessionId;
        // 94 bytes is the smallest accepted blob: 1 marker byte, 65 key bytes, 12 nonce bytes and
        // 16 bytes for the 128-bit GCM tag that ends every ciphertext.
        if (blob.length < 94 || blob[0] != 1) {
            throw new GeneralSecurityException("bad blob");
        }
        // blob: marker byte 1, sender public key (65 bytes), GCM nonce (12 bytes), ciphertext
        byte[] senderKey = ArraysKt.copyOfRange(blob, 1, 66);
        byte[] nonce = ArraysKt.copyOfRange(blob, 66, 78);
        byte[] ciphertext = ArraysKt.copyOfRange(blob, 78, blob.length);
        byte[] ownPublicKey = EciesHandoff.encodePublicKey((ECPublicKey) keyPair.getPublic());
        PrivateKey privateKey = keyPair.getPrivate();
        byte[] sessionKey = EciesHandoff.deriveSharedSecret(privateKey, EciesHandoff.decodePublicKey(senderKey), senderKey,
                ownPublicKey, sessionId);
        byte[] plaintext;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE. doFinal throws a GeneralSecurityException when the
            // tag does not match the ciphertext and associated data.
            cipher.init(2, new SecretKeySpec(sessionKey, "AES"), new GCMParameterSpec(128, nonce));
            cipher.updateAAD(EciesHandoff.buildAssociatedData(sessionId, ownPublicKey));
            plaintext = cipher.doFinal(ciphertext);
        } finally {
            // The derived key is wiped whether decryption succeeds or throws.
            Arrays.fill(sessionKey, 0, 32, (byte) 0);
        }
        return plaintext;
    }
}
