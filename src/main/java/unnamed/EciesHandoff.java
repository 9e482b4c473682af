/*
 * Seals a byte payload to a P-256 public key for a given channel id. encrypt creates a fresh key
 * pair on each call and runs ECDH against the recipient in deriveSharedSecret. hkdfSha256
 * stretches that secret into a 32-byte AES key, and AES-GCM then seals the plaintext with
 * channelId and the recipient key bound in as associated data. Public keys travel as 65-byte
 * uncompressed points, written by encodePublicKey and checked by decodePublicKey against the
 * lazily loaded curve parameters. fingerprint turns such a key into a short readable code.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EciesHandoff {
	public static final SecureRandom secureRandom = new SecureRandom();

	/**
	 * Kotlin's lazy runs p256Spec on the first getValue and returns the same spec after that.
	 */
	public static final Lazy curveSpec = LazyKt.lazy(EciesHandoff::p256Spec);

	/** The P-256 (secp256r1) curve parameters. */
	static ECParameterSpec p256Spec() {
		// Any provider failure becomes an IllegalStateException, which surfaces at the first
		// curveSpec.getValue call in decodePublicKey.
		try {
			java.security.AlgorithmParameters parameters = java.security.AlgorithmParameters.getInstance("EC");
			parameters.init(new ECGenParameterSpec("secp256r1"));
			return parameters.getParameterSpec(ECParameterSpec.class);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] buildAssociatedData(String channelId, byte[] serverPublicKey) {
		// The layout is version byte 1, then '|' + channelId + '|' in UTF-8, then the recipient
		// key. For channel "ab" and a 65-byte key that is 1 + 4 + 65 = 70 bytes. GCM verification
		// needs identical associated data, so any change here breaks the tag.
		byte[] info = ("|" + channelId + "|").getBytes(Charsets.UTF_8);
		info.getClass();
		byte[] channelIdVersionByte = new byte[]{1};
		return ArraysKt.plus(ArraysKt.plus(channelIdVersionByte, info), serverPublicKey);
	}

	public static String fingerprint(byte[] p256PublicKey) throws NoSuchAlgorithmException {
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		byte[] digest = sha256.digest(p256PublicKey);
		long dwordValue = 0L;

		// Packs the first four digest bytes big-endian into one 32-bit value; masking with 255
		// undoes Java's sign extension of bytes such as 0x80.
		for (int i = 0; i < 4; ++i) {
			long byteValue = digest[i];
			long unsigned = 255L; // Unsigned byte
			dwordValue = (dwordValue << 8) | (byteValue & unsigned);
		}

		// Keep the top 30 bits: six 5-bit characters.
		dwordValue >>>= 2;
		StringBuilder stringBuilder = new StringBuilder();

		// Reads six 5-bit groups starting from the most significant end, and each group indexes
		// the 32-character alphabet. If all four bytes are 0xFF, the shifted value is 0x3FFFFFFF
		// and every group is 31, the alphabet's last character.
		for (int i = 5; i >= 0; --i) {
			long mask = 31L;
			int numericValue = (int)((dwordValue >>> i * 5) & mask);
			String KEY_READABLE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
			char key = KEY_READABLE_CHARS.charAt(numericValue);
			stringBuilder.append(key);
		}

		return stringBuilder.toString();
	}

	public static ECPublicKey decodePublicKey(byte[] b) throws GeneralSecurityException {
		// Only the 65-byte uncompressed form is accepted: prefix byte 4, then a 32-byte x and a
		// 32-byte y.
		if (b.length == 65) {
			if (b[0] != 4) {
				throw new GeneralSecurityException("bad public key");
			}
		} else {
			throw new GeneralSecurityException("bad public key");
		}

		// Signum 1 reads the coordinate bytes as unsigned, so a leading byte like 0xFF still gives
		// a positive value.
		BigInteger x = new BigInteger(1, ArraysKt.copyOfRange(b, 1, 33));
		BigInteger y = new BigInteger(1, ArraysKt.copyOfRange(b, 33, 65));
		Object value = curveSpec.getValue();
		ECParameterSpec spec = (ECParameterSpec)value;
		EllipticCurve curve = spec.getCurve();
		ECField field = curve.getField();
		field.getClass();
		BigInteger p = ((ECFieldFp)field).getP();
		// Both coordinates must be below the field prime p and satisfy y^2 = x^3 + a*x + b mod p,
		// so a point off the curve is rejected before key agreement ever sees it.
		if (x.compareTo(p) < 0 && y.compareTo(p) < 0) {
			if (!Intrinsics.areEqual(y.multiply(y).mod(p),
							x.multiply(x).multiply(x).add(curve.getA().multiply(x)).add(curve.getB()).mod(p))) {
				throw new GeneralSecurityException("point not on curve");
			} else {
				KeyFactory keyFactory = KeyFactory.getInstance("EC");
				value = curveSpec.getValue();
				spec = (ECParameterSpec)value;
				ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(new ECPoint(x, y), spec);

				PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
				publicKey.getClass();
				return (ECPublicKey)publicKey;
			}
		} else {
			throw new GeneralSecurityException("bad public key");
		}
	}

	public static byte[] deriveSharedSecret(
					PrivateKey ourPrivate,
					ECPublicKey theirPublic,
					byte[] ourPublic,
					byte[] serverPublicKey,
					String channelId
	) throws InvalidKeyException,
	NoSuchAlgorithmException {
		// The raw ECDH secret is not used as a key directly; hkdfSha256 turns it into the 32-byte
		// AES key.
		KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");

		keyAgreement.init(ourPrivate);
		keyAgreement.doPhase(theirPublic, true);
		byte[] shared = keyAgreement.generateSecret();

		byte[] derived = null;
		try {
			shared.getClass();
			// The salt is our encoded key followed by the recipient's (65 + 65 = 130 bytes), and
			// info is a fixed label plus channelId. The derived key therefore changes with the key
			// pair and with the channel.
			byte[] salt = ArraysKt.plus(ourPublic, serverPublicKey);
			String info = "Orbitview IPTV handoff v1|" + channelId;
			byte[] infoBytes = info.getBytes(Charsets.UTF_8);
			infoBytes.getClass();
			derived = hkdfSha256(shared, salt, infoBytes);
		} finally {
			// This runs even when HKDF throws, so the raw secret is zeroed on every path out of
			// the method.
			byte zero = 0;
			Arrays.fill(shared, 0, shared.length, zero);
		}

		return derived;
	}

	public static byte[] encodePublicKey(ECPublicKey p) {
		// Fixed layout: byte 0 is 4, x fills bytes 1–32 and y fills bytes 33–64. toFixed32Bytes
		// pads each coordinate, so the result is always 65 bytes and matches what decodePublicKey
		// accepts.
		byte[] b = new byte[65];
		b[0] = 4;
		byte[] x = toFixed32Bytes((BigInteger)p.getW().getAffineX());
		ArraysKt.copyInto(x, b, 1, 0, x.length);
		byte[] y = toFixed32Bytes((BigInteger)p.getW().getAffineY());
		ArraysKt.copyInto(y, b, 33, 0, y.length);
		return b;
	}

	public static byte[] encrypt(ECPublicKey recipient, String channelId, byte[] plaintext) throws InvalidAlgorithmParameterException,
					InvalidKeyException,
					NoSuchAlgorithmException,
					BadPaddingException,
					IllegalBlockSizeException,
					NoSuchPaddingException {
		// getClass on a null channelId throws, which stops the call before any key is generated.
		channelId.getClass();
		// A new key pair on every call gives each message its own AES key, even for the same
		// recipient and channel.
		KeyPairGenerator keyGen = KeyPairGenerator.getInstance("EC");
		ECGenParameterSpec keySpec = new ECGenParameterSpec("secp256r1");

		SecureRandom random = secureRandom;
		keyGen.initialize(keySpec, random);
		KeyPair ephemeral = keyGen.generateKeyPair();
		ephemeral.getClass();

		PublicKey ephemeralPublic = ephemeral.getPublic();
		ephemeralPublic.getClass();
		byte[] ephemeralpublicKey = encodePublicKey((ECPublicKey)ephemeralPublic);
		byte[] serverPublicKey = encodePublicKey(recipient);

		PrivateKey ephemeralPrivate = ephemeral.getPrivate();
		ephemeralPrivate.getClass();
		byte[] shared = deriveSharedSecret(ephemeralPrivate, recipient, ephemeralpublicKey, serverPublicKey, channelId);

		byte[] nonce = new byte[12];
		random.nextBytes(nonce);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		SecretKeySpec secretKeySpec = new SecretKeySpec(shared, "AES");
		GCMParameterSpec gcmParams = new GCMParameterSpec(128, nonce);
		// Mode 1 is Cipher.ENCRYPT_MODE; the 12-byte random nonce goes with a 128-bit tag.
		cipher.init(1, secretKeySpec, gcmParams);

		byte[] associatedData = buildAssociatedData(channelId, serverPublicKey);
		cipher.updateAAD(associatedData);
		byte[] ciphertext = cipher.doFinal(plaintext);
		// Zeroes the AES key after sealing; hkdfSha256 always returns exactly 32 bytes.
		Arrays.fill(shared, 0, 32, (byte)0);

		byte[] version = new byte[]{1};
		// The output is 1 version byte, the 65-byte ephemeral key, the 12-byte nonce, then the
		// ciphertext with its 16-byte tag. A 10-byte plaintext becomes 1 + 65 + 12 + 26 = 104
		// bytes.
		byte[] bytes = ArraysKt.plus(ArraysKt.plus(version, ephemeralpublicKey), nonce);

		ciphertext.getClass();
		return ArraysKt.plus(bytes, ciphertext);
	}


	public static byte[] toFixed32Bytes(BigInteger coordinate) {
		// BigInteger.toByteArray is two's complement. A coordinate with its top bit set gains a
		// leading zero byte (33 bytes), which is stripped. A small coordinate comes out short and
		// is left-padded: 1 becomes one byte plus 31 leading zeros.
		byte[] raw = coordinate.toByteArray();
		int length;
		if (raw.length == 32) {
			return raw;
		} else if (raw.length == 33 && raw[0] == 0) {
			length = raw.length;
			raw = ArraysKt.copyOfRange(raw, 1, length);
			return raw;
		} else if (raw.length < 32) {
			byte[] padded = new byte[32 - raw.length];
			return ArraysKt.plus(padded, raw);
		} else {
			// Anything longer than these cases cannot fit in 32 bytes, so it fails with
			// "coordinate too large".
			Intrinsics.throwIllegalState("coordinate too large");
			return null;
		}
	}

	public static byte[] hkdfSha256(byte[] ikm, byte[] salt, byte[] info) throws InvalidKeyException, NoSuchAlgorithmException {
		Mac mac = Mac.getInstance("HmacSHA256");
		// Extract step: HMAC keyed with the salt over the input key material gives the
		// pseudorandom key prk.
		mac.init(new SecretKeySpec(salt, "HmacSHA256"));

		byte[] prk = mac.doFinal(ikm);
		mac.init(new SecretKeySpec(prk, "HmacSHA256"));

		byte[] result = null;
		byte[] copied = new byte[32];
		byte[] previous = new byte[0];
		int offset = 0;
		int counter = 1;

		// Expand step: block n is HMAC(prk, previous block || info || n). HMAC-SHA256 yields 32
		// bytes, so one pass with counter 1 fills the output and the loop ends with offset 32.
		while(offset < 32) {
			mac.update(previous);
			mac.update(info);
			byte flag = (byte) counter;
			mac.update(flag);
			byte[] block = mac.doFinal();
			previous = block;

			previous.getClass();
			int count = Math.min(previous.length, 32 - offset);
			int sourceStart = 0;
			ArraysKt.copyInto(previous, copied, offset, sourceStart, count);
			offset += count;
			++counter;
		}

		prk.getClass();
		byte zero = 0;
		// Clears the intermediate key once its output has been copied into the result.
		Arrays.fill(prk, 0, prk.length, zero);
		result = copied;

		return result;
	}
}
