/*
 * Helpers for stream listings: fixed lists of provider names, hoster domains and video extensions,
 * a byte-count formatter, and a parser that turns a JSON metadata document into TitleMetadata.
 * loadStreamMeta reads the top-level meta fields and, for an episode, the matching videos entry.
 * Every text value goes through readStringField, so missing, null, non-text or blank fields all
 * become null.
 */
package unnamed;

import java.util.List;
import kotlin.Result;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import java.util.Locale;
import java.util.stream.Collectors;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public abstract class DownloadUtils {
    /**
     * asList gives a fixed-size view of the array, so add or remove throws; all entries are
     * lowercase.
     */
    public static final List<String> TORRENT_PROVIDERS = ArraysKt.asList(new String[]{"torrentio", "comet",
            "mediafusion", "elfhosted", "stremthru", "debrid", "torbox"});

    /**
     * File hosters: their links lead to a landing page, not to the video, so they are never probed.
     */
    public static final List<String> HOSTER_DOMAINS = ArraysKt.asList(new String[]{"mega.nz", "1fichier.com",
            "rapidgator.net", "uptobox.com", "mediafire.com", "nitroflare.com", "turbobit.net", "ddownload.com"});

    /**
     * Extensions are lowercase and keep their leading dot.
     */
    public static final List<String> VIDEO_EXTENSIONS = ArraysKt.asList(new String[]{".mp4", ".m4v", ".mkv",
            ".webm", ".mov", ".avi"});

    public static String formatSize(long bytes) {
        // A size of zero or below produces an empty string instead of a label.
        if (bytes <= 0) {
            return "";
        }
        if (bytes >= 1000000000) {
            // Locale.ROOT keeps the decimal point independent of the device locale; 1,530,000,000
            // bytes gives 1.5 GB.
            return String.format(Locale.ROOT, "%.1f GB", bytes / 1.0E9d);
        }
        if (bytes >= 1000000) {
            // Adding half a million rounds to the nearest MB: 2,499,999 gives 2 MB, 2,500,000
            // gives 3 MB, and 999,999,999 gives 1000 MB.
            return (bytes + 500000) / 1000000 + " MB";
        }
        long kilobytes = bytes / 1000;
        // Below 1000 bytes the integer division yields 0, so the result is floored at 1 KB; 500
        // bytes shows as 1 KB.
        if (kilobytes < 1) {
            kilobytes = 1;
        }
        return kilobytes + " KB";
    }

    public static TitleMetadata loadStreamMeta(int season, int episode, String imdbId) {
        Object result;
        try {
            Json catalogClient = Json.Default;

            // Parse response data into JsonMap
            JsonElement jsonElement2 = (JsonElement) catalogClient.decodeFromString(JsonElement.Companion.serializer(), imdbId);
            JsonObject mapParsed = JsonElementKt.getJsonObject(jsonElement2);

            // Retrieve the "meta" object
            JsonElement meta = (JsonElement) mapParsed.get("meta");
            if (meta == null) {
                return null; // Handle missing "meta" gracefully
            }

            // Get essential strings related to the metadata
            JsonObject metaMap = JsonElementKt.getJsonObject(meta);
            String releaseInfo = readStringField(metaMap, "releaseInfo");

            if (releaseInfo == null) {
                // Falls back to year when releaseInfo is absent, null or blank; numeric values
                // come back as their text, so 2010 yields "2010".
                releaseInfo = readStringField(metaMap, "year");
            }

            // Stays null unless both season and episode are positive and a matching videos entry
            // exists; a movie request leaves both episode fields null.
            JsonObject episodeDetails = null;

            // Check for season/episode and extract details if available
            if (season > 0 && episode > 0) {
                Object videosElement = metaMap.get("videos");
                // A missing or non-array videos value skips matching; non-object entries are
                // dropped before it.
                JsonArray videosArray = videosElement instanceof JsonArray ? (JsonArray) videosElement : null;
                if (videosArray != null) {
                    // Find matching season and episode
                    List<JsonObject> videosList = ((List<JsonElement>) videosArray).stream()
                            .filter(element -> element instanceof JsonObject) // Ensure it's a JsonObject
                            .map(element -> (JsonObject) element) // Convert to JsonObject
                            .collect(Collectors.toList()); // Convert to list

                    // Picks the first entry whose season and episode both hold integers equal to
                    // the requested ones; when none match, only the title-level fields are filled.
                    episodeDetails = videosList.stream()
                            .filter(video -> {
                                Object seasonElement = video.get("season");
                                if (seasonElement instanceof JsonPrimitive) {
                                    Integer seasonNumber = JsonElementKt.getIntOrNull((JsonPrimitive) seasonElement);
                                    return seasonNumber != null && seasonNumber.intValue() == season;
                                }
                                return false;
                            })
                            .filter(video -> {
                                Object episodeElement = video.get("episode");
                                if (episodeElement instanceof JsonPrimitive) {
                                    Integer episodeNumber = JsonElementKt.getIntOrNull((JsonPrimitive) episodeElement);
                                    return episodeNumber != null && episodeNumber.intValue() == episode;
                                }
                                return false;
                            })
                            .findFirst()
                            .orElse(null);
                }
            }

            // Extract and generate the final metadata
            String name = readStringField(metaMap, "name");
            String description = readStringField(metaMap, "description");
            String poster = readStringField(metaMap, "poster");
            String background = readStringField(metaMap, "background");
            String episodeThumbnail = null;
            String episodeTitle = null;
            if (episodeDetails != null) {
                episodeThumbnail = readStringField(episodeDetails, "thumbnail");
                episodeTitle = readStringField(episodeDetails, "name");
                // An episode without a usable name falls back to its title field.
                if (episodeTitle == null) {
                    episodeTitle = readStringField(episodeDetails, "title");
                }
            }

            // Package the metadata into TitleMetadata
            result = new TitleMetadata(name, releaseInfo, description, poster, background, episodeThumbnail, episodeTitle);
        } catch (Throwable t) {
            // Convert any exceptions to Failure
            result = new Result.Failure(t);
        }
        // If an error occurred, return null
        return !(result instanceof Result.Failure) ? (TitleMetadata) result : null;
    }

    /**
     * Returns null when the key is missing, its value is an object or array, it is JSON null, or
     * its text is empty or whitespace; otherwise it returns the primitive's content as text.
     */
    public static final String readStringField(JsonObject map, String key) {
        Object element = map.get(key);
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;

        String value = (primitive != null && !(primitive instanceof JsonNull)) ? primitive.getContent() : null;
        return (value != null && !StringsKt.isBlank(value)) ? value : null;
    }
}
