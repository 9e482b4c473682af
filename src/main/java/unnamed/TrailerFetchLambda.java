/*
 * Coroutine body that fetches YouTube video keys for a title from TMDB. It calls the find endpoint
 * with the IMDb id to get the TMDB id, then calls that title's videos endpoint. It keeps YouTube
 * entries, sorts them, and splits their keys into trailers in the requested language and all other
 * videos. A blank id, a missing body, an empty result or any thrown exception yields
 * TrailerResult.EMPTY. create and invoke follow the SuspendLambda contract: each invoke builds a
 * fresh instance carrying the same captured values and runs invokeSuspend on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.norteren.doevstream.core.network.model.TmdbVideo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.comparisons.ComparisonsKt;

public final class TrailerFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null or blank ends the fetch with EMPTY before any request is made.
     */
    public final String imdbId;
    public final DetailViewModel config;
    /**
     * Exactly "series" selects the TV find results and TV videos path; any other value selects the
     * movie ones.
     */
    public final String mediaType;
    /**
     * Normalised through MetaMapper for both the request and the trailer split; a blank normalised
     * value falls back to "en" only in the request URL.
     */
    public final String language;

    public TrailerFetchLambda(String str, DetailViewModel detailViewModel, String str2, String str3, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, continuation);
        this.imdbId = str;
        this.config = detailViewModel;
        this.mediaType = str2;
        this.language = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String type = this.mediaType;
        String lang = this.language;
        return new TrailerFetchLambda(this.imdbId, this.config, type, lang, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrailerFetchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Resolves the TMDB id from the IMDb id, then splits its YouTube videos into
    // trailers in the preferred language and everything else.
    @Override
    public final Object invokeSuspend(Object obj) {
        String type = this.mediaType;
        String lang = this.language;
        DetailViewModel viewModel = this.config;
        OkHttpClient client = viewModel.httpClient;
        String apiKey = viewModel.tmdbApiKey;
        // Nothing below suspends; both execute calls block, so the dispatcher the caller launches
        // this on decides which thread does the network work.
        ResultKt.throwOnFailure(obj);
        String id = this.imdbId;
        try {
            if (id == null || StringsKt.isBlank(id)) {
                return TrailerResult.EMPTY;
            }
            String findUrl = "https://api.themoviedb.org/3/find/" + id + "?external_source=imdb_id&api_key=" + apiKey;
            String findJson;
            // try-with-resources closes the response once the body string has been read, including
            // when reading throws. The status code is not inspected, so any body goes to the
            // parser.
            try (Response response = client.newCall(new Request.Builder().url(findUrl).build()).execute()) {
                ResponseBody body = response.body();
                findJson = body != null ? body.string() : null;
            }
            if (findJson == null) {
                return TrailerResult.EMPTY;
            }
            JsonObject root = JsonParser.parseString(findJson).getAsJsonObject();
            String path = type.equals("series") ? "tv" : "movie";
            // Only the first matching result is used; a null type throws inside the try and ends
            // in EMPTY.
            JsonArray results = root.getAsJsonArray(type.equals("series") ? "tv_results" : "movie_results");
            if (results == null || results.size() == 0) {
                return TrailerResult.EMPTY;
            }
            JsonElement idElement = results.get(0).getAsJsonObject().get("id");
            if (idElement == null) {
                return TrailerResult.EMPTY;
            }
            // A non-numeric id makes getAsInt throw, which the catch turns into EMPTY.
            int tmdbId = idElement.getAsInt();
            String requestLanguage = MetaMapper.normalizeLanguage(lang);
            if (StringsKt.isBlank(requestLanguage)) {
                requestLanguage = "en";
            }
            String videoLanguage = MetaMapper.normalizeLanguage(lang);
            if (StringsKt.isBlank(videoLanguage)) {
                videoLanguage = "en";
            }
            // English is always allowed alongside the preferred language without being listed
            // twice: "en" gives include_video_language=en,null, while a normalised "de" gives
            // de,en,null.
            String videosUrl = "https://api.themoviedb.org/3/" + path + "/" + tmdbId + "/videos?api_key=" + apiKey + "&language="
                    + requestLanguage + "&include_video_language=" + (videoLanguage.equals("en") ? "en,null" : videoLanguage.concat(",en,null"));
            String videosJson;
            try (Response response = client.newCall(new Request.Builder().url(videosUrl).build()).execute()) {
                ResponseBody body = response.body();
                videosJson = body != null ? body.string() : null;
            }
            if (videosJson == null) {
                return TrailerResult.EMPTY;
            }
            JsonArray videos = JsonParser.parseString(videosJson).getAsJsonObject().getAsJsonArray("results");
            if (videos == null) {
                return TrailerResult.EMPTY;
            }
            ArrayList<TmdbVideo> list = new ArrayList<>();
            int size = videos.size();
            // Entries are skipped when they have no key, a blank key, or a site other than exactly
            // "YouTube" (the match is case-sensitive).
            for (int i = 0; i < size; i++) {
                JsonObject item = videos.get(i).getAsJsonObject();
                JsonElement keyElement = item.get("key");
                if (keyElement == null) {
                    continue;
                }
                String key = keyElement.getAsString();
                if (key == null || StringsKt.isBlank(key)) {
                    continue;
                }
                JsonElement siteElement = item.get("site");
                if (!Intrinsics.areEqual(siteElement != null ? siteElement.getAsString() : null, "YouTube")) {
                    continue;
                }
                JsonElement videoIdElement = item.get("id");
                String videoId;
                if (videoIdElement == null || (videoId = videoIdElement.getAsString()) == null) {
                    // A missing id falls back to the key, so every kept video has an id.
                    videoId = key;
                }
                JsonElement nameElement = item.get("name");
                String name;
                if (nameElement == null || (name = nameElement.getAsString()) == null) {
                    name = "";
                }
                JsonElement typeElement = item.get("type");
                String videoType;
                if (typeElement == null || (videoType = typeElement.getAsString()) == null) {
                    videoType = "";
                }
                JsonElement officialElement = item.get("official");
                // Defaults to false when the field is absent or JSON null.
                boolean official = false;
                if (officialElement != null && !officialElement.isJsonNull()) {
                    official = officialElement.getAsBoolean();
                }
                JsonElement languageElement = item.get("iso_639_1");
                String languageCode = null;
                if (languageElement != null && !languageElement.isJsonNull()) {
                    languageCode = languageElement.getAsString();
                }
                list.add(new TmdbVideo(videoId, key, name, "YouTube", videoType, official, languageCode));
            }
            String preferred = MetaMapper.normalizeLanguage(lang);
            // compareBy applies the four selectors in order, each breaking ties left by the one
            // before. sortedWith is stable, so videos that compare equal keep the API's order.
            Iterable sorted = CollectionsKt.sortedWith(list,
                    ComparisonsKt.compareBy(new SortKeyLambda((byte) 27), new StringKeyLambda(preferred, (byte) 28), new SortKeyLambda((byte) 28), new SortKeyLambda((byte) 29)));
            String target = MetaMapper.normalizeLanguage(lang);
            ArrayList<TmdbVideo> matching = new ArrayList<>();
            ArrayList<TmdbVideo> others = new ArrayList<>();
            for (Object element : sorted) {
                TmdbVideo video = (TmdbVideo) element;
                // Only videos of type exactly "Trailer" can match. The first two lowercased
                // characters of their language code must equal the normalised target, so "EN" and
                // "en" both match "en". A missing code compares as an empty prefix; non-matching
                // trailers fall through to others.
                if (Intrinsics.areEqual(video.getType(), "Trailer")) {
                    String trailerLanguage = video.getIso639_1();
                    String prefix;
                    if (trailerLanguage != null) {
                        prefix = StringsKt.take(trailerLanguage.toLowerCase(Locale.ROOT), 2);
                    } else {
                        prefix = null;
                    }
                    if (prefix == null) {
                        prefix = "";
                    }
                    if (prefix.equals(target)) {
                        matching.add(video);
                        continue;
                    }
                }
                others.add(video);
            }
            ArrayList<String> matchingKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
            for (TmdbVideo video : matching) {
                matchingKeys.add(video.getKey());
            }
            // distinct keeps each key's first occurrence, so the sort order survives
            // de-duplication in both lists.
            List trailerKeys = CollectionsKt.distinct(matchingKeys);
            ArrayList<String> otherKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
            for (TmdbVideo video : others) {
                otherKeys.add(video.getKey());
            }
            List extraKeys = CollectionsKt.distinct(otherKeys);
            return new TrailerResult(trailerKeys, extraKeys);
        } catch (Exception e) {
            LogRedactor.logFailure("TMDB trailer fetch failed: ", e.getMessage(), "DETAIL");
            return TrailerResult.EMPTY;
        }
    }
}
