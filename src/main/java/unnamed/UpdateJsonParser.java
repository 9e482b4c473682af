/*
 * Parses a manifest JSON string with Gson for one app id. parseUpdateInfo requires schema 1, then
 * reads apps.<appId> and checks each field in turn: a positive versionCode, an https url, a 64-hex
 * sha256 and a positive sizeBytes, plus optional whatsNew notes, a versionName fallback and an
 * optional minVersionCode. getIntOrNull and getStringOrNull do the typed lookups and treat wrong
 * types and blank strings as absent. Exceptions thrown during parsing are caught and turned into a
 * Failure, which also ends in null.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.collections.MapsKt;
import kotlin.Result.Failure;
import kotlin.Pair;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;

/**
 * Reads an update manifest into an UpdateInfo. Every required field is checked, and any failure
 * yields null.
 */
public abstract class UpdateJsonParser {

    /**
     * Matches exactly 64 lowercase hex digits; the digest is lowercased first, so uppercase input
     * still passes.
     */
    public static final Regex SHA256_REGEX = new Regex("^[0-9a-f]{64}$");

    // Returns null when the manifest is malformed or has no valid entry for the app
    public static UpdateInfo parseUpdateInfo(String json, String appId) {
        // A null appId throws here, before the try block, so this case is not turned into null.
        appId.getClass();
        Object result;
        try {
            // Malformed JSON or a non-object top level throws here, and the catch below turns that
            // into null.
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            root.getClass();
            Integer schema = getIntOrNull(root, "schema");
            // Only schema 1 is accepted; a missing or non-numeric schema also returns null.
            if (schema == null || schema.intValue() != 1) {
                return null;
            }
            JsonObject apps = root.getAsJsonObject("apps");
            JsonObject entry;
            // A non-object value under apps or under the app id makes getAsJsonObject throw a
            // ClassCastException, which is caught below.
            if (apps != null && (entry = apps.getAsJsonObject(appId)) != null) {
                Integer versionCodeOrNull = getIntOrNull(entry, "versionCode");
                if (versionCodeOrNull == null) {
                    return null;
                }
                // Zero and negative version codes are rejected the same way as a missing one.
                if (versionCodeOrNull.intValue() <= 0) {
                    versionCodeOrNull = null;
                }
                if (versionCodeOrNull == null) {
                    return null;
                }
                int versionCode = versionCodeOrNull.intValue();
                String url = getStringOrNull(entry, "url");
                if (url == null || !StringsKt.startsWith(url, "https://", false)) {
                    return null;
                }
                String sha256 = getStringOrNull(entry, "sha256");
                if (sha256 == null) {
                    return null;
                }
                // Locale.ROOT keeps the lowercasing independent of the default locale.
                String normalizedSha256 = sha256.toLowerCase(Locale.ROOT);
                normalizedSha256.getClass();
                if (!SHA256_REGEX.matches(normalizedSha256)) {
                    normalizedSha256 = null;
                }
                if (normalizedSha256 == null) {
                    return null;
                }
                // sizeBytes is read here rather than through getIntOrNull, so sizes beyond int
                // range work. A string primitive is parsed by getAsLong, and a non-numeric one
                // throws into the catch.
                JsonElement sizeElement = entry.get("sizeBytes");
                if (sizeElement != null && !sizeElement.isJsonPrimitive()) {
                    sizeElement = null;
                }
                if (sizeElement == null) {
                    return null;
                }
                long sizeValue = sizeElement.getAsLong();
                Long sizeOrNull = sizeValue > 0 ? Long.valueOf(sizeValue) : null;
                if (sizeOrNull == null) {
                    return null;
                }
                long sizeBytes = sizeOrNull.longValue();
                // An absent whatsNew gives an empty map. A whatsNew that is not an object makes
                // getAsJsonObject throw, so the whole manifest yields null.
                JsonObject whatsNewObject = entry.getAsJsonObject("whatsNew");
                Set<Map.Entry<String, JsonElement>> whatsNewEntries;
                Map whatsNewOrNull;
                if (whatsNewObject != null && (whatsNewEntries = whatsNewObject.entrySet()) != null) {
                    ArrayList notes = new ArrayList();
                    // A language key keeps its text only if the value is a non-blank primitive;
                    // other entries are skipped without failing the manifest.
                    for (Map.Entry<String, JsonElement> note : whatsNewEntries) {
                        note.getClass();
                        String language = note.getKey();
                        JsonElement value = note.getValue();
                        if (!value.isJsonPrimitive()) {
                            value = null;
                        }
                        Pair pair = null;
                        if (value != null) {
                            String text = value.getAsString();
                            if (text != null && !StringsKt.isBlank(text)) {
                                pair = new Pair(language, text);
                            }
                        }
                        if (pair != null) {
                            notes.add(pair);
                        }
                    }
                    whatsNewOrNull = MapsKt.toMap(notes);
                } else {
                    whatsNewOrNull = null;
                }
                Map whatsNew = whatsNewOrNull == null ? MapsKt.emptyMap() : whatsNewOrNull;
                String versionName = getStringOrNull(entry, "versionName");
                // Falls back to the root-level version string, then to the version code as text,
                // so 42 becomes "42".
                if (versionName == null && (versionName = getStringOrNull(root, "version")) == null) {
                    versionName = String.valueOf(versionCode);
                }
                Integer minVersionCodeOrNull = getIntOrNull(entry, "minVersionCode");
                // minVersionCode stays optional: absent, non-numeric, zero or negative values
                // become null instead of failing.
                Integer minVersionCode = minVersionCodeOrNull != null && minVersionCodeOrNull.intValue() > 0 ? minVersionCodeOrNull : null;
                result = new UpdateInfo(appId, versionCode, versionName, url, normalizedSha256, sizeBytes, minVersionCode, whatsNew);
            } else {
                return null;
            }
        } catch (Throwable th) {
            // Any exception, such as a syntax error or a wrong element type, becomes a Failure,
            // which the check below maps to null.
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (UpdateInfo) result;
    }

    /**
     * Returns the member as an int only if it is a numeric primitive; missing keys, JSON null,
     * strings and booleans give null.
     */
    public static Integer getIntOrNull(JsonObject jsonObject, String key) {
        JsonElement jsonElement = jsonObject.get(key);
        if (jsonElement != null) {
            if (!jsonElement.isJsonPrimitive() || !jsonElement.getAsJsonPrimitive().isNumber()) {
                jsonElement = null;
            }
            if (jsonElement != null) {
                return jsonElement.getAsInt();
            }
        }
        return null;
    }

    /**
     * Accepts any primitive, so numbers and booleans come back in their string form; blank strings
     * count as missing.
     */
    public static String getStringOrNull(JsonObject jsonObject, String key) {
        JsonElement jsonElement = jsonObject.get(key);
        if (jsonElement != null) {
            if (!jsonElement.isJsonPrimitive()) {
                jsonElement = null;
            }
            if (jsonElement != null) {
                String asString = jsonElement.getAsString();
                if (asString != null && !StringsKt.isBlank(asString)) {
                    return asString;
                }
            }
        }
        return null;
    }
}
