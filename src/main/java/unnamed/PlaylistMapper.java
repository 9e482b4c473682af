/*
 * A three-argument suspend function that turns a YouTubeFeed and a map of video id to
 * VideoMetadata into one flat list of AddonPlaybackRequest items. invoke copies the arguments into
 * a fresh instance and runs invokeSuspend straight away. The result walks the sections in order
 * and, within each section, the videos in order. A null feed gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;

public final class PlaylistMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * Set by invoke on the fresh instance before invokeSuspend reads it; the instance that owns
   * owner never has these fields filled.
   */
  public YouTubeFeed response;
  public Map metadataMap;
  public final LiveTvViewModel owner;

  public PlaylistMapper(LiveTvViewModel owner, Continuation continuation) {
    super(3, continuation);
    this.owner = owner;
  }

  @Override // unnamed.gq2
  public final Object invoke(Object feedArg, Object mapArg, Object continuationArg) {
    YouTubeFeed feed = (YouTubeFeed) feedArg;
    Map map = (Map) mapArg;
    Continuation continuation = (Continuation) continuationArg;
    // A new instance is built for each call, so calls made in parallel never share the response or
    // map fields.
    PlaylistMapper lambda =
        new PlaylistMapper(owner, continuation);
    lambda.response = feed;
    lambda.metadataMap = (Map) map;
    Unit unit = Unit.INSTANCE;
    return lambda.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    YouTubeFeed response = this.response;
    Map map = (Map) this.metadataMap;
    // Rethrows if the incoming result is a failure before any mapping starts.
    ResultKt.throwOnFailure(result);
    ArrayList arrayList = null;
    if (response != null) {
      Iterable sections = response.content.sections;
      arrayList = new ArrayList<>();
      for (YouTubeSection section : (Iterable<YouTubeSection>) sections) {
        Iterable videos = section.videos;
        // The capacity is the size of videos when it is a Collection, and 10 otherwise.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
        for (YouTubeVideo video : (Iterable<YouTubeVideo>) videos) {
          String videoId = video.videoId;
          // A null videoId throws NullPointerException here, before the "yt:" id is built.
          videoId.getClass();
          String id = "yt:".concat(videoId);
          String title = video.title;
          String sectionTitle = section.title;
          String subtitle = "YouTube \u00b7 " + title;
          YouTubeChannelId channel = new YouTubeChannelId(videoId);
          // A video with no entry in the map gets a null summary rather than being skipped.
          VideoMetadata metadata = (VideoMetadata) map.get(videoId);
          String summary = metadata != null ? metadata.summary : null;
          String thumbnail = video.thumbnail;
          String[] parts = new String[2];
          String sectionName = section.title;
          parts[0] = owner.sectionLabel(sectionName);
          parts[1] = video.detail;
          // A null section label or detail is dropped here, and blank ones are filtered out next.
          // For example, label "Live" with detail "  " gives the description "Live", and both
          // blank gives "".
          Iterable partList = CollectionsKt.listOfNotNull(parts);
          ArrayList nonBlankParts = new ArrayList<>();
          for (Object part : partList) {
            if (!StringsKt.isBlank((String) part)) {
              nonBlankParts.add(part);
            }
          }
          // A limit of -1 means no truncation, so every part that is not blank is joined with " ·
          // ".
          String description = CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
          items.add(new AddonPlaybackRequest(id, title, "free", sectionTitle, subtitle, channel, summary, thumbnail, description, 512));
        }
        CollectionsKt.addAll(arrayList, items);
      }
    }
    if (arrayList == null) {
      return CollectionsKt.emptyList();
    }
    return arrayList;
  }
}
