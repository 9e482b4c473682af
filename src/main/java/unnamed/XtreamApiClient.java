/*
 * Blocking OkHttp client for an Xtream player API. The constructor reduces the server address to a
 * root URL, and buildRequest adds the player_api.php path, the credentials, an optional action and
 * the User-Agent. getLiveCategories and loadLiveStreams parse JSON arrays with JsonReader and keep
 * only entries that have the required fields. resolveContainerFormat checks the login and chooses
 * ts or m3u8. streamBaseUrl is what updates containerFormat, so it must run before that field is
 * used to build stream URLs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class XtreamApiClient {
    public final OkHttpClient httpClient;
    /**
     * The username and password go into every query string and into the path of stream URLs.
     */
    public final String username;

    public final String password;

    public final String userAgent;

    public final HttpUrl baseUrl;

    public XtreamApiClient(OkHttpClient httpClient, String serverAddress, String username, String password, String userAgent) {
        this.httpClient = httpClient;
        this.username = username;
        this.password = password;
        this.userAgent = userAgent;
        String address = StringsKt.trimEnd(StringsKt.trim((CharSequence) serverAddress).toString(), '/');
        if (!StringsKt.startsWith(address, "http://", false) && !StringsKt.startsWith(address, "https://", false)) {
            address = "http://" + address;
        }

        // parse returns null for text that OkHttp cannot read as an http or https URL, which leads
        // to the exception below.
        HttpUrl parsed = HttpUrl.Companion.parse(address);
        HttpUrl root;
        if (parsed == null) {
            root = null;
        } else {
            HttpUrl.Builder builder = parsed.newBuilder();
            builder = builder.encodedPath("/");
            builder = builder.query(null);
            builder = builder.fragment(null);
            root = builder.build();
        }

        // An unparseable address fails construction.
        if (root == null) {
            throw new IllegalArgumentException("bad server address");
        } else {
            this.baseUrl = root;
        }
    }

    /**
     * Reads one JSON value as text. The case numbers come from JsonTokenMapping, and a boolean
     * read through case 2 becomes "true" or "false". A token that maps to none of cases 1 to 4 is
     * consumed with skipValue and gives null, so a field holding an unexpected structure does not
     * break the surrounding parse.
     */
    public static String readStringOrNull(JsonReader reader) throws IOException {
        int index;
        JsonToken token = reader.peek();
        if (token == null) {
            index = -1;
        } else {
            index = JsonTokenMapping.$SwitchMap$android$util$JsonToken[token.ordinal()];
        }

        switch (index) {
            case 1:
            case 3:
                return reader.nextString();
            case 2:
                return String.valueOf(reader.nextBoolean());
            case 4:
                reader.nextNull();
                return null;
            default:
                reader.skipValue();
                return null;
        }
    }

    /**
     * Builds GET requests, Request.Builder's default method, to root/player_api.php with the
     * username and password as encoded query parameters. A null action gives the bare login query
     * that resolveContainerFormat uses.
     */
    public final Request buildRequest(String action) {
        HttpUrl.Builder usBuilder = this.baseUrl
                .newBuilder()
                .addPathSegment("player_api.php")
                .addQueryParameter("username", this.username)
                .addQueryParameter("password", this.password);
        if (action != null) {
            usBuilder.addQueryParameter("action", action);
        }
        Request.Builder requestBuilder = new Request.Builder().url(usBuilder.build());
        String userAgentVal = this.userAgent;
        if (userAgentVal != null) {
            requestBuilder.header("User-Agent", userAgentVal);
        }

        return requestBuilder.build();
    }

    /**
     * Returns pairs of category id and name. A body that is not an array gives an empty map rather
     * than an error, objects missing either field are dropped, and a repeated id keeps the last
     * name read.
     */
    public final HashMap getLiveCategories() throws IOException {
        HashMap categories = new HashMap();
        Request request = this.buildRequest("get_live_categories");
        // execute blocks the calling thread until the response arrives or the call fails.
        Response response = this.httpClient.newCall(request).execute();

        // Every failure path closes the response before rethrowing, and the success path closes it
        // after parsing. A status outside 200 to 299 becomes an IOException such as "HTTP 404".
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            // An InputStreamReader with no charset uses the platform default, which is UTF-8 on
            // Android.
            JsonReader jr = new JsonReader(new InputStreamReader(response.body().byteStream()));

            try {
                if (jr.peek() == JsonToken.BEGIN_ARRAY) {
                    jr.beginArray();

                    while (jr.hasNext()) {
                        // beginObject throws if an array element is not an object, which aborts
                        // the whole parse.
                        jr.beginObject();
                        String catId = null;
                        String catName = null;

                        while (jr.hasNext()) {
                            String key = jr.nextName();
                            if (Intrinsics.areEqual(key, "category_id")) {
                                catId = readStringOrNull(jr);
                            } else if (Intrinsics.areEqual(key, "category_name")) {
                                catName = readStringOrNull(jr);
                            } else {
                                jr.skipValue();
                            }
                        }

                        jr.endObject();
                        if (catId != null && catName != null) {
                            categories.put(catId, catName);
                        }
                    }

                    jr.endArray();
                }
            } catch (Throwable readError) {
                // close the reader, keeping the original failure
                CloseableKt.closeFinally(jr, readError);
                throw readError;
            }
            // Closing the reader also closes the body stream it wraps.
            jr.close();
        } catch (Throwable error) {
            CloseableKt.closeFinally(response, error);
            throw error;
        }
        response.close();

        return categories;
    }

    /**
     * Hands each accepted live entry to emit as soon as it is parsed instead of building a list,
     * and returns how many entries were emitted. Entries emitted before a later parse failure stay
     * delivered, even though the method then throws.
     */
    public final int loadLiveStreams(Function1<? super LiveStreamItem, kotlin.Unit> emit) throws IOException {
        Request request = this.buildRequest("get_live_streams");
        Response response = this.httpClient.newCall(request).execute();
        int count = 0;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            JsonReader jr = new JsonReader(new InputStreamReader(response.body().byteStream()));

            try {
                if (jr.peek() == JsonToken.BEGIN_ARRAY) {
                    jr.beginArray();

                    while (jr.hasNext()) {
                        jr.beginObject();
                        Long streamId = null;
                        String name = null;
                        String icon = null;
                        String epgId = null;
                        String category = null;
                        // These locals are reset for each object, so a value never carries over
                        // from one entry to the next.
                        int tvChNo = 0;
                        String streamType = null;

                        while (jr.hasNext()) {
                            String key = jr.nextName();
                            if (key != null) {
                                switch (key) {
                                    case "stream_id": {
                                        String raw = readStringOrNull(jr);
                                        // Parsed from the text form; text such as "12a" gives
                                        // null, and the check below then drops the whole entry.
                                        streamId = raw != null ? StringsKt.toLongOrNull(raw) : null;
                                        break;
                                    }
                                    case "num": {
                                        // a missing or non-numeric channel number counts as 0
                                        String raw = readStringOrNull(jr);
                                        Integer parsed = raw != null ? StringsKt.toIntOrNull(raw) : null;
                                        tvChNo = parsed != null ? parsed : 0;
                                        break;
                                    }
                                    case "name":
                                        name = readStringOrNull(jr);
                                        break;
                                    case "category_id":
                                        category = readStringOrNull(jr);
                                        break;
                                    case "epg_channel_id":
                                        epgId = readStringOrNull(jr);
                                        break;
                                    case "stream_icon":
                                        icon = readStringOrNull(jr);
                                        break;
                                    case "stream_type":
                                        streamType = readStringOrNull(jr);
                                        break;
                                    default:
                                        jr.skipValue();
                                        break;
                                }
                            } else {
                                jr.skipValue();
                            }
                        }

                        jr.endObject();
                        // An entry is kept only with a valid id and a name, and only when
                        // stream_type is absent or exactly "live". For example, an entry with
                        // stream_type "movie" is skipped and not counted.
                        if (streamId != null && name != null && (streamType == null || streamType.equals("live"))) {
                            long id = streamId;
                            // Icon values not starting with http (case-sensitive) become null, and
                            // so do blank EPG ids; category passes through unchanged and may be
                            // null.
                            String iconUrl = icon != null && StringsKt.startsWith(icon, "http", false) ? icon : null;
                            String epgChannel = epgId != null && !StringsKt.isBlank(epgId) ? epgId : null;
                            // emit runs inside the parse loop while the response is still open, so
                            // a slow callback keeps the connection busy.
                            emit.invoke(new LiveStreamItem(id, name, iconUrl, epgChannel, category, tvChNo));
                            ++count;
                        }
                    }

                    jr.endArray();
                }
            } catch (Throwable readError) {
                CloseableKt.closeFinally(jr, readError);
                throw readError;
            }
            jr.close();
        } catch (Throwable error) {
            CloseableKt.closeFinally(response, error);
            throw error;
        }
        response.close();

        return count;
    }

    /**
     * Each piece is added as one path segment, so OkHttp percent-encodes any slash or space inside
     * username, password or streamPath. An empty streamPath leaves a trailing slash, which gives
     * the prefix that streamBaseUrl returns.
     */
    public final String buildLiveStreamUrl(String streamPath) {
        return this.baseUrl
                .newBuilder()
                .addPathSegment("live")
                .addPathSegment(this.username)
                .addPathSegment(this.password)
                .addPathSegment(streamPath)
                .build()
                .toString();
    }

    /** The container resolveContainerFormat picked, set by streamBaseUrl. */
    public String containerFormat = "ts";

    /**
     * Checks the login, picks the container and gives the prefix of the live stream URLs
     * (root/live/username/password/); a stream's URL is the prefix, its id, "." and containerFormat.
     */
    public final String streamBaseUrl() throws IOException {
        // The login check runs first, so a refused login or an HTTP failure throws before any URL
        // is returned and leaves containerFormat at its previous value.
        this.containerFormat = resolveContainerFormat();
        return buildLiveStreamUrl("");
    }

    /**
     * Sends the request with no action and reads only user_info from the top-level object,
     * skipping every other member.
     */
    public final String resolveContainerFormat() throws IOException {
        Request request = this.buildRequest(null);
        Response response = this.httpClient.newCall(request).execute();
        String format;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            JsonReader jr = new JsonReader(new InputStreamReader(response.body().byteStream()));

            try {
                // beginObject throws if the body is not a JSON object, so such a body surfaces as
                // an exception rather than as a refused login.
                jr.beginObject();
                boolean auth = false;
                List allowedFormats = CollectionsKt.emptyList();

                while (jr.hasNext()) {
                    if (Intrinsics.areEqual(jr.nextName(), "user_info")) {
                        jr.beginObject();

                        while (jr.hasNext()) {
                            String key = jr.nextName();
                            if (Intrinsics.areEqual(key, "auth")) {
                                JsonToken token = jr.peek();
                                int index;
                                if (token == null) {
                                    index = -1;
                                } else {
                                    index = JsonTokenMapping.$SwitchMap$android$util$JsonToken[token.ordinal()];
                                }

                                // Case 1 reads an int that must equal 1, case 2 takes a boolean as
                                // it is, and case 3 needs the exact string "1"; any other token
                                // counts as refused. A later auth key overwrites an earlier one.
                                switch (index) {
                                    case 1:
                                        auth = jr.nextInt() == 1;
                                        break;
                                    case 2:
                                        auth = jr.nextBoolean();
                                        break;
                                    case 3:
                                        auth = Intrinsics.areEqual(jr.nextString(), "1");
                                        break;
                                    default:
                                        jr.skipValue();
                                        auth = false;
                                        break;
                                }
                            } else if (Intrinsics.areEqual(key, "allowed_output_formats")) {
                                // A value that is not an array resets the list to empty, which
                                // later keeps ts.
                                if (jr.peek() != JsonToken.BEGIN_ARRAY) {
                                    jr.skipValue();
                                    allowedFormats = CollectionsKt.emptyList();
                                    continue;
                                }

                                ArrayList formats = new ArrayList();
                                allowedFormats = formats;
                                jr.beginArray();

                                while (jr.hasNext()) {
                                    String fmt = readStringOrNull(jr);
                                    if (fmt != null) {
                                        formats.add(fmt);
                                    }
                                }

                                jr.endArray();
                            } else {
                                jr.skipValue();
                            }
                        }

                        jr.endObject();
                    } else {
                        jr.skipValue();
                    }
                }

                // If user_info or its auth key is missing, auth stays false and the login is
                // refused as well.
                if (!auth) {
                    throw new XtreamLoginException("Xtream login refused");
                }

                format = "ts";
                // ts is the default; m3u8 is chosen only when the server lists formats and ts is
                // not among them. For example, ["m3u8","rtmp"] gives m3u8, while ["ts","m3u8"] and
                // [] give ts.
                if (!allowedFormats.isEmpty() && !allowedFormats.contains("ts")) {
                    format = "m3u8";
                }
            } catch (Throwable readError) {
                CloseableKt.closeFinally(jr, readError);
                throw readError;
            }
            jr.close();
        } catch (Throwable error) {
            CloseableKt.closeFinally(response, error);
            throw error;
        }
        response.close();

        return format;
    }
}
