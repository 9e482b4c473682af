/*
 * Masks e-mail addresses, URLs and UUIDs in log text before writing it to the Android Log, and
 * builds short fingerprints of keys from a SHA-256 digest. Every logging helper routes its text
 * through redact, and logError redacts the stack trace as well.
 */
package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LogRedactor {
    public static final LogRedactor INSTANCE = new LogRedactor();

    private static final String EMAIL_REGEX = "[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}";
    public static final Regex EMAIL_PATTERN = new Regex(EMAIL_REGEX);

    /**
     * The lookarounds stop a match inside a longer hex run; for example, a first group of nine hex
     * digits is not matched.
     */
    private static final String UUID_REGEX = "(?<![0-9a-fA-F])[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}(?![0-9a-fA-F])";
    public static final Regex UUID_PATTERN = new Regex(UUID_REGEX);

    private static final String SCHEME_REGEX = "[a-zA-Z][a-zA-Z0-9+.\\-]{1,15}";
    /**
     * The scheme is a letter plus 1–15 more characters, and the URL ends at whitespace, quotes,
     * brackets, pipes, backslashes, carets or backticks.
     */
    public static final Regex URL_PATTERN = new Regex("\\b" + SCHEME_REGEX + "://[^\\s'\"<>()\\[\\]{}|\\\\^`]+");

    // Short fingerprint built from the first four bytes of the SHA-256 digest
    public static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(key.getBytes(StandardCharsets.UTF_8));
            // A limit of -1 means no truncation, so "..." is never appended; the result is the
            // four transformed bytes joined with no separator.
            return CollectionsKt.joinToString(ArraysKt.take(digest, 4), "", "", "", -1, "...",
                    new TextTransform((byte) 7));
        } catch (Throwable thrown) {
            // Any failure, including a null key, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static String redact(String message) {
        // Null becomes empty. Each character check skips a regex that needs that character to
        // match. Each step runs on the previous step's output, so text inserted by an earlier
        // replacement can trigger a later one.
        String result = message != null ? message : "";

        if (StringsKt.contains(result, '@', false)) {
            result = EMAIL_PATTERN.replace(result, new TextTransform((byte) 4));
        }
        if (StringsKt.contains(result, "://", false)) {
            result = URL_PATTERN.replace(result, new TextTransform((byte) 5));
        }
        if (StringsKt.contains(result, '-', false)) {
            result = UUID_PATTERN.replace(result, new TextTransform((byte) 6));
        }

        return result;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, redact(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, redact(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, redact(message));
    }

    /** Logs prefix + message as a warning, redacted; callers pass a failure's message. */
    public static void logFailure(String prefix, String message, String tag) {
        // A null message is concatenated as the text "null".
        Log.w(tag, redact(prefix + message));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, formatErrorWithStack(message, throwable));
    }

    public static String formatErrorWithStack(String message, Throwable throwable) {
        String redactedMessage = redact(message);
        if (throwable != null) {
            String stacktrace = Log.getStackTraceString(throwable);
            String redactedStacktrace = redact(stacktrace);
            return redactedMessage + "\n" + redactedStacktrace;
        }
        return redactedMessage;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
