package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The text transforms of {@link LogRedactor}; kind picks the body. Kinds 4 to 6 are the
 * replacements of a {@link MatchResult} (an email, a URL, a UUID); kind 7 writes one byte of
 * hashKey's digest as two hex digits.
 */
public final class TextTransform implements Function1 {
    public final byte kind;

    public TextTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 4:
                return "<email>";
            case 5:
                // Only the scheme and the host are kept; user info, path, query and fragment go.
                String url = ((MatchResult) obj).getValue();
                int hostStart = url.indexOf("://") + 3;
                int hostEnd = hostStart;
                while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) {
                    hostEnd++;
                }
                String authority = url.substring(hostStart, hostEnd);
                return url.substring(0, hostStart) + authority.substring(authority.lastIndexOf('@') + 1);
            case 6:
                return "<uuid>";
            case 7:
                return String.format("%02x", (Byte) obj);
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
