/*
 * Encrypts and decrypts TLS records with the AEAD cipher named by the suite, and keeps one
 * sequence counter for each direction. Both methods take a key and a fixed IV out of the shared
 * key block, in which two MAC keys come first, then two cipher keys, then two fixed IVs. The nonce
 * is the fixed IV padded to ivLength, with an 8-byte explicit part written after it. The 13 bytes
 * of additional data bind the sequence number, record type, version and plaintext length. Encrypt
 * uses the first cipher key and the first fixed IV; decrypt uses KeyMaterials.serverKey and the
 * second fixed IV.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GcmRecordCipher implements RecordCipher {
    public final byte[] key;
    public final CipherSuite params;
    /**
     * Sequence numbers for outgoing and incoming records. Each goes into both the nonce and the
     * additional data, so each must advance exactly once per record.
     */
    public long encryptCounter = 0;
    public long decryptCounter = 0;

    public GcmRecordCipher(CipherSuite suite, byte[] keyMaterial) {
        this.params = suite;
        this.key = keyMaterial;
    }

    @Override // unnamed.RecordCipher
    public final TlsRecord decrypt(TlsRecord record) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        record.getClass();
        PacketInput packet = record.packet;
        long length = PacketUtils.remaining(packet);
        // The first 8 bytes of the body are the explicit nonce. The length was measured before
        // this read, so it still counts them.
        long explicitNonce = packet.readLong();
        TlsRecordType type = record.type;
        int i = (int) length;
        long sequence = this.decryptCounter;
        // The counter advances before the size check below, so a rejected record still uses up a
        // sequence number.
        this.decryptCounter = 1 + sequence;
        CipherSuite suite = this.params;
        Cipher cipher = Cipher.getInstance(suite.jdkCipherName);
        cipher.getClass();
        byte[] keyMaterial = this.key;
        SecretKeySpec secretKeySpec = KeyMaterials.serverKey(suite, keyMaterial);
        int ivOffset = (suite.keyLength * 2) + (suite.macLength * 2);
        byte fixedIvLength = suite.fixedIvLength;
        // Skips the first fixed IV, takes the second and zero-pads it to ivLength; the explicit
        // nonce fills the bytes from fixedIvLength onward.
        byte[] nonce = Arrays.copyOf(ArraysUtil.copyOfRange(keyMaterial, ivOffset + fixedIvLength, ivOffset + (fixedIvLength * 2)), suite.ivLength);
        Bytes.putLong(nonce, suite.fixedIvLength, explicitNonce);
        int ivLength = suite.ivLength;
        byte fixedLength = suite.fixedIvLength;
        // Example: ivLength 12, fixedIvLength 4, tagLength 16 and a 40-byte body give 40 - 8 - 16
        // = 16 plaintext bytes, which is the length the additional data must carry.
        int withoutNonce = i - (ivLength - fixedLength);
        byte tagLength = suite.tagLength;
        int contentSize = withoutNonce - tagLength;
        // Mode 2 is Cipher.DECRYPT_MODE; the tag length is given in bits.
        cipher.init(2, secretKeySpec, new GCMParameterSpec(tagLength * 8, nonce));
        // The length is written into a 2-byte field of the additional data, so larger values
        // cannot be encoded.
        if (contentSize >= 65536) {
            Errors.fail(Preconditions3.concat(contentSize, "Content size should fit in 2 bytes, actual: "));
            return null;
        }
        byte[] aad = new byte[13];
        Bytes.putLong(aad, 0, sequence);
        aad[8] = (byte) type.code;
        // Bytes 9 and 10 hold the version 3,3, and the last two bytes hold the plaintext length.
        aad[9] = 3;
        aad[10] = 3;
        Bytes.putContentLength(aad, (short) contentSize);
        cipher.updateAAD(aad);
        return new TlsRecord(type, record.version, CipherStreams.process(packet, cipher, new CipherLambda((byte) 12)));
    }

    @Override // unnamed.RecordCipher
    public final TlsRecord encrypt(TlsRecord record) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        record.getClass();
        TlsRecordType type = record.type;
        PacketInput packet = record.packet;
        int i = (int) PacketUtils.remaining(packet);
        long sequence = this.encryptCounter;
        CipherSuite suite = this.params;
        String str = suite.jdkCipherName;
        Cipher cipher = Cipher.getInstance(str);
        cipher.getClass();
        byte[] sharedBytes = KeyMaterials.sharedBytes;
        int macLength = suite.macLength;
        int keyLength = suite.keyLength;
        // The key starts after both MAC keys. The algorithm name is the part of the transformation
        // before the first slash.
        SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, macLength * 2, keyLength, StringUtils.substringBefore(str, "/"));
        int ivOffset = (keyLength * 2) + (macLength * 2);
        byte fixedIvLength = suite.fixedIvLength;
        byte[] aad = new byte[13];
        byte[] nonce = Arrays.copyOf(ArraysUtil.copyOfRange(this.key, ivOffset, fixedIvLength + ivOffset), suite.ivLength);
        // On this side the explicit nonce is the sequence number itself.
        Bytes.putLong(nonce, suite.fixedIvLength, sequence);
        cipher.init(1, secretKeySpec, new GCMParameterSpec(suite.tagLength * 8, nonce));
        Bytes.putLong(aad, 0, sequence);
        aad[8] = (byte) type.code;
        aad[9] = 3;
        aad[10] = 3;
        Bytes.putContentLength(aad, (short) i);
        cipher.updateAAD(aad);
        OutputPacket output = CipherStreams.process(packet, cipher, new DelaySpec((byte) 4, this.encryptCounter));
        // The counter is incremented only after processing, so the nonce, the additional data and
        // DelaySpec all see the same value.
        this.encryptCounter++;
        return new TlsRecord(type, output);
    }
}
