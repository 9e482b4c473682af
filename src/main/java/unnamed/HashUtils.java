/*
 * Static helpers: a set match in which an empty set never matches, and a SHA-256 hex digest of a
 * stream.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import kotlin.collections.ArraysKt;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Set;

public abstract class HashUtils {
    public static final boolean isNonEmptyEqual(Set<?> current, Set<?> candidate) {
        // Returns false whenever current is empty, even when candidate is empty too.
        return !((Collection<?>) current).isEmpty() && current.equals(candidate);
    }

    public static final String sha256Hex(ByteArrayInputStream stream) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] buffer = new byte[64 * 1024];
        int read;
        // Feeds the digest in 64 KiB chunks until read returns -1 at the end of the stream.
        while ((read = stream.read(buffer)) >= 0) {
            digest.update(buffer, 0, read);
        }
        byte[] hash = digest.digest();
        // Joins the 32 digest bytes with no separator, prefix or suffix; limit -1 means nothing is
        // truncated.
        return ArraysKt.joinToString(hash, "", "", "", -1, "...", new HexByteFormatter((byte) 28));
    }
}
