package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

/**
 * Vault payload encryption: AES-GCM tokens tied to a vault id and version, with keys from Argon2id
 * or PBKDF2-HMAC-SHA256.
 */
public abstract class VaultCrypto {
    /**
     * Top-level keys that belong to the bundle's own schema. Every other top-level key is passed
     * through as extra data on both encrypt and decrypt.
     */
    public static final java.util.Set<java.lang.String> RESERVED_KEYS = kotlin.collections.SetsKt.setOf(new java.lang.String[]{"schema", "playlists", "marks"});
    public static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    public static final kotlinx.serialization.json.Json JSON = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new unnamed.JsonSettings((byte) 0));

    /**
     * Associated data for payload tokens. It includes vaultId and version, so a token sealed for
     * one vault or version fails authentication under any other. Example: vault "a", version 7
     * gives "doevstream-vault|2|a|7".
     */
    public static byte[] buildAad(java.lang.String vaultId, long version) {
        java.lang.String str = "doevstream-vault|2|" + vaultId + "|" + version;
        java.nio.charset.Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        return bytes;
    }

    /**
     * Returns true only if checkToken decrypts under key to the expected marker text. Any failure,
     * such as bad Base64, a wrong key or a tag mismatch, yields false instead of throwing.
     */
    public static boolean verifyKeyCheck(java.lang.String vaultId, java.lang.String checkToken, byte[] key) {
        java.lang.String str;
        Object result;
        key.getClass();
        vaultId.getClass();
        checkToken.getClass();
        try {
            // The check token has its own associated data, so a check token cannot pass as a
            // payload token, and a payload token cannot pass as a check token.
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
     * Reverses encryptPayload. Throws GeneralSecurityException on a wrong key, a mismatched
     * vaultId or version, or a malformed length prefix.
     */
    public static unnamed.SnapshotBundle decryptPayload(byte[] key, java.lang.String vaultId, long version, java.lang.String payloadToken) throws java.security.GeneralSecurityException {
        int length;
        vaultId.getClass();
        payloadToken.getClass();
        byte[] padded = aesGcmDecrypt(key, buildAad(vaultId, version), payloadToken);
        byte[] payload;
        try {
            // Plaintext layout: a 4-byte big-endian length, then the JSON bytes, then zero fill.
            if (padded.length < 4) {
                throw new java.security.GeneralSecurityException("bad padding");
            }
            length = java.nio.ByteBuffer.wrap(padded).getInt();
            // The length must fit after the prefix. A 4096-byte buffer allows lengths 0 to 4092.
            if (length < 0 || length > padded.length - 4) {
                throw new java.security.GeneralSecurityException("bad padding");
            }
            // Example: length 100 copies bytes 4 to 103.
            payload = kotlin.collections.ArraysKt.copyOfRange(padded, 4, length + 4);
        } finally {
            // The padded plaintext is wiped whether or not the prefix was valid.
            java.util.Arrays.fill(padded, 0, padded.length, (byte) 0);
        }
        try {
            kotlinx.serialization.json.Json decode = JSON;
            java.lang.String data = new java.lang.String(payload, Charsets.UTF_8);
            decode.getClass();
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
            java.util.Arrays.fill(payload, 0, payload.length, (byte) 0);
        }
    }

    /**
     * Derives a 32-byte key. "argon2id" selects the Argon2id code below. Any other algorithm uses
     * PBKDF2 with possessionKey.iterations. Invalid Argon2 parameters are reported and give null.
     * Exceptions escape unchecked.
     */
    public static byte[] deriveKey(final char[] password, final byte[] salt, final CipherKey possessionKey) {
        try {
            possessionKey.getClass();
            if (Intrinsics.areEqual(possessionKey.algorithm, "argon2id")) {
                final byte[] copy = org.bouncycastle.util.Arrays.clone(salt);
                int memory = possessionKey.memory;
                int passes = possessionKey.passes;
                int lanes = possessionKey.lanes;
                final byte[] copy2 = org.bouncycastle.util.Arrays.clone(copy);
                java.lang.String message;
                // Limits: at least one lane, at most 16777215 lanes, and at least one pass.
                if (lanes < 1) {
                    message = "lanes must be at least 1";
                } else if (lanes > 16777215) {
                    message = "lanes must be at most 16777215";
                } else if (passes < 1) {
                    message = "iterations is less than: 1";
                } else {
                    // Memory is rounded down to a multiple of 4*lanes blocks, with a floor of 8
                    // blocks per lane. Example: memory 65536 and lanes 4 give segmentLength 4096,
                    // laneLength 16384 and 65536 blocks. Memory 10 and lanes 2 give segmentLength
                    // 2 and 16 blocks.
                    int segmentLength = Math.max(memory, lanes * 8) / (lanes * 4);
                    int laneLength = segmentLength * 4;
                    MemoryBlock[] blocks = new MemoryBlock[lanes * laneLength];
                    for (int i = 0; i < blocks.length; i++) {
                        blocks[i] = new MemoryBlock((byte) 4);
                    }
                    byte[] result = new byte[32];
                    int state = Utf8Strings.state;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] bytes;
                    try {
                        org.bouncycastle.util.Strings.toUTF8ByteArray(password, stream);
                        bytes = stream.toByteArray();
                    } catch (IOException e) {
                        Intrinsics.throwIllegalState("cannot encode string to byte array!");
                        bytes = null;
                    }

                    // Initial hash over the parameters, the password and the salt
                    final int[] params = {lanes, 32, memory, passes, 19, 2};
                    final byte[] blockBytes = new byte[1024];
                    final org.bouncycastle.crypto.digests.Blake2bDigest encoder = new org.bouncycastle.crypto.digests.Blake2bDigest(512);
                    int writeOffset = 0;
                    // Writes params as six 4-byte words in this order: lanes, tag length 32,
                    // memory, passes, version 19, and type 2 for Argon2id.
                    for (int i = 0; i < 6; ++i) {
                        org.bouncycastle.util.Pack.intToLittleEndian(params[i], blockBytes, writeOffset);
                        writeOffset += 4;
                    }
                    encoder.update(blockBytes, 0, 24);
                    Argon2Helper.absorb(blockBytes, encoder, bytes);
                    Argon2Helper.absorb(blockBytes, encoder, org.bouncycastle.util.Arrays.clone(copy2));
                    // These fill the secret and associated-data slots of the initial hash; no
                    // value is passed for either.
                    Argon2Helper.absorb(blockBytes, encoder, org.bouncycastle.util.Arrays.clone((byte[]) null));
                    Argon2Helper.absorb(blockBytes, encoder, org.bouncycastle.util.Arrays.clone((byte[]) null));
                    // Each seed is the 64-byte initial hash, then a 4-byte block index, then a
                    // 4-byte lane index. seed1 carries block index 1.
                    final byte[] seed0 = new byte[72];
                    final byte[] seed1 = new byte[72];
                    encoder.doFinal(seed0, 0);
                    System.arraycopy(seed0, 0, seed1, 0, 64);
                    seed1[64] = 1;
                    // The first two blocks of every lane come from the initial hash
                    for (int lane = 0; lane < lanes; ++lane) {
                        org.bouncycastle.util.Pack.intToLittleEndian(lane, seed0, 68);
                        org.bouncycastle.util.Pack.intToLittleEndian(lane, seed1, 68);
                        Argon2Helper.compress(seed0, blockBytes, 1024);
                        long[] words = (long[]) blocks[lane * laneLength].words;
                        int readOffset = 0;
                        for (int k = 0; k < words.length; ++k) {
                            words[k] = org.bouncycastle.util.Pack.littleEndianToLong(blockBytes, readOffset);
                            readOffset += 8;
                        }
                        Argon2Helper.compress(seed1, blockBytes, 1024);
                        long[] words2 = (long[]) blocks[lane * laneLength + 1].words;
                        int m = 0;
                        for (int l = 0; l < words2.length; ++l) {
                            words2[l] = org.bouncycastle.util.Pack.littleEndianToLong(blockBytes, m);
                            m += 8;
                        }
                    }

                    final BlockFiller filler = new BlockFiller();
                    filler.workBlock = new MemoryBlock((byte) 4);
                    filler.tempBlock = new MemoryBlock((byte) 4);
                    filler.addressBlock = new MemoryBlock((byte) 4);
                    filler.inputBlock = new MemoryBlock((byte) 4);
                    // Order is pass, then slice, then lane. Every lane finishes a slice before the
                    // next slice starts, because later slices may reference any lane.
                    for (int p = 0; p < passes; ++p) {
                        for (int q = 0; q < 4; ++q) {
                            for (int r = 0; r < lanes; ++r) {
                                // Data-independent addressing in the first half of the first pass
                                final boolean dataIndependent = p == 0 && q < 2;
                                // Blocks 0 and 1 of each lane already hold seed output, so the
                                // very first segment starts at index 2.
                                int index = (p == 0 && q == 0) ? 2 : 0;
                                int currentOffset = q * segmentLength + r * laneLength + index;
                                int prevOffset;
                                // Before column 0, the previous block is the last block of the
                                // same lane.
                                if (currentOffset % laneLength == 0) {
                                    prevOffset = currentOffset + laneLength - 1;
                                } else {
                                    prevOffset = currentOffset - 1;
                                }
                                MemoryBlock addressBlock;
                                MemoryBlock inputBlock;
                                if (dataIndependent) {
                                    addressBlock = (MemoryBlock) filler.addressBlock;
                                    Arrays.fill((long[]) addressBlock.words, 0L);
                                    inputBlock = (MemoryBlock) filler.inputBlock;
                                    final long[] words3 = (long[]) inputBlock.words;
                                    final long[] words4 = (long[]) inputBlock.words;
                                    Arrays.fill(words3, 0L);
                                    // Address input words: pass, lane, slice, total block count,
                                    // passes, type 2, and a counter in word 6.
                                    words4[0] = (p & 0xFFFFFFFFL);
                                    words4[1] = (r & 0xFFFFFFFFL);
                                    words4[2] = (q & 0xFFFFFFFFL);
                                    words4[3] = (blocks.length & 0xFFFFFFFFL);
                                    words4[4] = (passes & 0xFFFFFFFFL);
                                    words4[5] = 2L;
                                    // The first segment starts at index 2, so the refresh at
                                    // index%128 == 0 below cannot produce its first address block.
                                    // It is generated here instead.
                                    if (p == 0 && q == 0) {
                                        words4[6] += 1L;
                                        final MemoryBlock tempBlock = (MemoryBlock) filler.tempBlock;
                                        tempBlock.getClass();
                                        final long[] tempWords = (long[]) tempBlock.words;
                                        System.arraycopy(words4, 0, tempWords, 0, 128);
                                        filler.permute();
                                        addressBlock.multiplyInto(inputBlock, tempBlock);
                                        System.arraycopy((long[]) addressBlock.words, 0, tempWords, 0, 128);
                                        filler.permute();
                                        addressBlock.multiplyInto(addressBlock, tempBlock);
                                    }
                                } else {
                                    inputBlock = null;
                                    addressBlock = null;
                                }
                                boolean withXor = p != 0;
                                while (index < segmentLength) {
                                    long pseudoRandom;
                                    if (dataIndependent) {
                                        // One address block supplies 128 words. A new block is
                                        // made every 128 indices by bumping the counter.
                                        int addressIndex = index % 128;
                                        if (addressIndex == 0) {
                                            ((long[]) inputBlock.words)[6] += 1L;
                                            final MemoryBlock tempBlock = (MemoryBlock) filler.tempBlock;
                                            tempBlock.getClass();
                                            final long[] tempWords = (long[]) tempBlock.words;
                                            System.arraycopy((long[]) inputBlock.words, 0, tempWords, 0, 128);
                                            filler.permute();
                                            addressBlock.multiplyInto(inputBlock, tempBlock);
                                            System.arraycopy((long[]) addressBlock.words, 0, tempWords, 0, 128);
                                            filler.permute();
                                            addressBlock.multiplyInto(addressBlock, tempBlock);
                                        }
                                        pseudoRandom = ((long[]) addressBlock.words)[addressIndex];
                                    } else {
                                        // Outside the data-independent slices, the previous
                                        // block's first word drives addressing.
                                        pseudoRandom = ((long[]) blocks[prevOffset].words)[0];
                                    }
                                    // The high 32 bits pick the reference lane. The low 32 bits
                                    // pick the column.
                                    int refLane = (int) ((pseudoRandom >>> 32) % lanes);
                                    // In the first slice of the first pass, other lanes hold
                                    // nothing yet, so references stay in the current lane.
                                    if (p == 0 && q == 0) {
                                        refLane = r;
                                    }
                                    final boolean sameLane = refLane == r;
                                    int adjust = -1;
                                    int refAreaSize;
                                    int startPosition;
                                    // Same lane: every finished block except the one just before.
                                    // Other lane: its finished slices, minus their last block when
                                    // index is 0. Later passes count the three other slices.
                                    if (p == 0) {
                                        if (sameLane) {
                                            refAreaSize = q * segmentLength + index - 1;
                                        } else {
                                            int base = q * segmentLength;
                                            if (index != 0) {
                                                adjust = 0;
                                            }
                                            refAreaSize = base + adjust;
                                        }
                                        startPosition = 0;
                                    } else {
                                        // In later passes the area starts just after the current
                                        // slice and wraps around the lane.
                                        startPosition = (q + 1) * segmentLength % laneLength;
                                        if (sameLane) {
                                            refAreaSize = laneLength - segmentLength + index - 1;
                                        } else {
                                            int base = laneLength - segmentLength;
                                            if (index != 0) {
                                                adjust = 0;
                                            }
                                            refAreaSize = base + adjust;
                                        }
                                    }
                                    // low*low can exceed Long.MAX_VALUE, but the unsigned shift
                                    // still yields the correct high 32 bits.
                                    final long low = pseudoRandom & 0xFFFFFFFFL;
                                    // Squaring biases picks toward the end of the area, where the
                                    // newest blocks are. Example: refAreaSize 1000 and low 2^31
                                    // give x = 2^30 and y = 250, so position 749.
                                    final int refColumn = (int) (startPosition + (refAreaSize - 1 - (refAreaSize * (low * low >>> 32) >>> 32))) % laneLength;
                                    final MemoryBlock prevBlock = blocks[prevOffset];
                                    final MemoryBlock refBlock = blocks[laneLength * refLane + refColumn];
                                    final MemoryBlock currentBlock = blocks[currentOffset];
                                    final MemoryBlock workBlock = (MemoryBlock) filler.workBlock;
                                    // From the second pass on, the new block is XORed into the old
                                    // contents instead of replacing them.
                                    if (withXor) {
                                        workBlock.multiplyInto(prevBlock, refBlock);
                                        final long[] workWords = (long[]) workBlock.words;
                                        final MemoryBlock tempBlock = (MemoryBlock) filler.tempBlock;
                                        tempBlock.getClass();
                                        final long[] tempWords = (long[]) tempBlock.words;
                                        System.arraycopy(workWords, 0, tempWords, 0, 128);
                                        filler.permute();
                                        final long[] currentWords = (long[]) currentBlock.words;
                                        for (int w = 0; w < 128; ++w) {
                                            currentWords[w] ^= workWords[w] ^ tempWords[w];
                                        }
                                    } else {
                                        workBlock.multiplyInto(prevBlock, refBlock);
                                        final MemoryBlock tempBlock = (MemoryBlock) filler.tempBlock;
                                        tempBlock.getClass();
                                        System.arraycopy((long[]) workBlock.words, 0, (long[]) tempBlock.words, 0, 128);
                                        filler.permute();
                                        currentBlock.multiplyInto(workBlock, tempBlock);
                                    }
                                    index++;
                                    prevOffset = currentOffset;
                                    currentOffset++;
                                }
                            }
                        }
                    }

                    // Combine the last block of every lane into the final hash input
                    final MemoryBlock lastBlock = blocks[laneLength - 1];
                    // The XOR accumulates in lane 0's last block itself.
                    for (int lane = 1; lane < lanes; ++lane) {
                        final MemoryBlock otherBlock = blocks[laneLength - 1 + lane * laneLength];
                        final long[] lastWords = (long[]) lastBlock.words;
                        final long[] otherWords = (long[]) otherBlock.words;
                        for (int w = 0; w < 128; ++w) {
                            lastWords[w] ^= otherWords[w];
                        }
                    }
                    lastBlock.getClass();
                    final long[] finalWords = (long[]) lastBlock.words;
                    int outOffset = 0;
                    for (int w = 0; w < finalWords.length; ++w) {
                        org.bouncycastle.util.Pack.longToLittleEndian(finalWords[w], blockBytes, outOffset);
                        outOffset += 8;
                    }

                    // Hashes the 1024-byte combined block down to the 32-byte key.
                    Argon2Helper.compress(blockBytes, result, 32);

                    // Wipes all memory blocks before the key is returned.
                    for (int i = 0; i < blocks.length; ++i) {
                        final MemoryBlock block = blocks[i];
                        if (block != null) {
                            Arrays.fill((long[]) block.words, 0L);
                        }
                    }
                    return result;
                }
                Intrinsics.throwIllegalState(message);
                return null;
            } else {
                java.lang.String alg = "PBKDF2WithHmacSHA256";
                // 256 bits gives 32 bytes, the same size as the Argon2id path.
                final PBEKeySpec pbeKeySpec = new PBEKeySpec(password, salt, possessionKey.iterations, 256);
                byte[] encoded;
                try {
                    encoded = SecretKeyFactory.getInstance(alg).generateSecret(pbeKeySpec).getEncoded();
                } finally {
                    // Clears the spec's password copy even when key generation throws.
                    pbeKeySpec.clearPassword();
                }
                encoded.getClass();
                return encoded;
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unwrapped. The throw tells the compiler that this branch
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Serializes the bundle plus its non-reserved extra data to JSON, pads it, and seals it under
     * associated data built from vaultId and version.
     */
    public static java.lang.String encryptPayload(byte[] key, java.lang.String vaultId, long version, unnamed.SnapshotBundle snapshotBundle) {
        kotlinx.serialization.json.Json json;
        key.getClass();
        vaultId.getClass();
        snapshotBundle.getClass();
        kotlinx.serialization.KSerializer serializer = (kotlinx.serialization.KSerializer) unnamed.SnapshotBundle.Companion.serializer();
        json = JSON;
        kotlinx.serialization.json.JsonObject encoded = kotlinx.serialization.json.JsonElementKt.getJsonObject(json.encodeToJsonElement(serializer, snapshotBundle));
        java.util.Map data = snapshotBundle.data;
        java.util.AbstractMap extra = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry entry : (java.util.Set<java.util.Map.Entry>) data.entrySet()) {
            if (!RESERVED_KEYS.contains(entry.getKey())) {
                extra.put(entry.getKey(), entry.getValue());
            }
        }
        java.util.LinkedHashMap merged = (java.util.LinkedHashMap) kotlin.collections.MapsKt.plus(extra, encoded);
        kotlinx.serialization.json.JsonObject combined = new kotlinx.serialization.json.JsonObject(merged);
        byte[] bytes = json.encodeToString((kotlinx.serialization.KSerializer) kotlinx.serialization.json.JsonObject.Companion.serializer(), combined).getBytes(Charsets.UTF_8);
        bytes.getClass();
        byte[] padded;
        try {
            // Pad to a multiple of 4096 bytes, including the 4-byte length prefix
            int paddedSize = Math.max(4096, ((bytes.length + 4099) / 4096) * 4096);
            // The largest bucket is 65536, so JSON over 65532 bytes fails with "too_large".
            if (paddedSize > 65536) {
                throw new java.lang.IllegalStateException("too_large");
            }
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(paddedSize);
            int length = bytes.length;
            padded = buffer.putInt(length).put(bytes).array();
            padded.getClass();
        } finally {
            // The JSON bytes are wiped even when the payload is too large.
            java.util.Arrays.fill(bytes, 0, bytes.length, (byte) 0);
        }
        try {
            return aesGcmEncrypt(key, buildAad(vaultId, version), padded);
        } finally {
            // The padded plaintext is wiped after sealing, and also on failure.
            java.util.Arrays.fill(padded, 0, padded.length, (byte) 0);
        }
    }

    public static byte[] aesGcmDecrypt(byte[] key, byte[] aad, java.lang.String token) throws java.security.GeneralSecurityException {
        // Invalid Base64 throws IllegalArgumentException, not GeneralSecurityException.
        byte[] decoded = java.util.Base64.getDecoder().decode(token);
        // A token holds a 12-byte nonce, the ciphertext and a 16-byte tag. 28 bytes is an empty
        // plaintext.
        if (decoded.length < 28) {
            throw new java.security.GeneralSecurityException("short");
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE. The nonce is the token's first 12 bytes.
        cipher.init(2, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.GCMParameterSpec(128, decoded, 0, 12));
        cipher.updateAAD(aad);
        // doFinal checks the tag and throws AEADBadTagException if the key, the associated data or
        // the token does not match.
        byte[] plain = cipher.doFinal(decoded, 12, decoded.length - 12);
        plain.getClass();
        return plain;
    }

    /**
     * Output is Base64 of nonce plus ciphertext plus tag, the layout aesGcmDecrypt reads.
     */
    public static java.lang.String aesGcmEncrypt(byte[] key, byte[] aad, byte[] data) {
        try {
            byte[] nonce = new byte[12];
            // A GCM nonce must never repeat under one key, so every call draws a new random one.
            RANDOM.nextBytes(nonce);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE, with a 128-bit tag.
            cipher.init(1, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.GCMParameterSpec(128, nonce));
            cipher.updateAAD(aad);
            java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
            byte[] sealed = cipher.doFinal(data);
            sealed.getClass();
            java.lang.String encodeToString = encoder.encodeToString(kotlin.collections.ArraysKt.plus(nonce, sealed));
            encodeToString.getClass();
            return encodeToString;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws any Throwable without declaring it. The return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw ((T) thrown);
    }
}
