/*
 * java.util.function.Function that routes its input to one of thirty branches, fixed by the
 * selector byte given at construction. Apart from the selector it holds no state. Most branches
 * cast the input to TimeAgoRequest before calling an extractor helper. Selector 0 expects a
 * String, 13 a LocalDate, and 5 an Xtags.KeyValuePair whose own value it returns. Selector 1
 * passes the input on without a cast.
 */
package unnamed;

import java.time.LocalDate;
import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeMetaInfoHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemLockupExtractor;
import org.schabi.newpipe.extractor.services.youtube.protos.video.Xtags;

public final class YoutubeExtractorFunction implements Function {
  public final byte selector;

  public YoutubeExtractorFunction(byte selector) {
    this.selector = selector;
  }

  // The selector picks which extractor helper the input is passed to.
  @Override
  public final Object apply(Object input) {
    // For every selector except 1, an input of the wrong type fails with ClassCastException at the
    // cast, before any helper runs.
    return switch (this.selector) {
      case 0 -> YoutubeDescriptionHelper.a((String) input);
      case 1 -> YoutubeMetaInfoHelper.a(input);
      case 2 -> YoutubeMusicSearchExtractor.d((TimeAgoRequest) input);
      case 3 -> YoutubeMusicSearchExtractor.c((TimeAgoRequest) input);
      case 4 -> YoutubeMusicSearchExtractor.a((TimeAgoRequest) input);
      // The only branch that calls no helper; it returns the pair's own value directly.
      case 5 -> ((Xtags.KeyValuePair) input).getValue();
      case 6 -> YoutubeParsingHelper.a((TimeAgoRequest) input);
      case 7 -> YoutubeParsingHelper.d((TimeAgoRequest) input);
      case 8 -> YoutubeParsingHelper.f((TimeAgoRequest) input);
      case 9 -> YoutubePlaylistExtractor.b((TimeAgoRequest) input);
      case 10 -> YoutubePlaylistExtractor.c((TimeAgoRequest) input);
      case 11 -> YoutubeStreamExtractor.a((TimeAgoRequest) input);
      case 12 -> YoutubeStreamExtractor.l((TimeAgoRequest) input);
      // The only branch that takes a LocalDate instead of a TimeAgoRequest.
      case 13 -> YoutubeStreamExtractor.k((LocalDate) input);
      case 14 -> YoutubeStreamExtractor.p((TimeAgoRequest) input);
      case 15 -> YoutubeStreamExtractor.b((TimeAgoRequest) input);
      case 16 -> YoutubeStreamExtractor.i((TimeAgoRequest) input);
      case 17 -> YoutubeStreamExtractor.d((TimeAgoRequest) input);
      case 18 -> YoutubeStreamExtractor.c((TimeAgoRequest) input);
      case 19 -> YoutubeStreamInfoItemExtractor.d((TimeAgoRequest) input);
      case 20 -> YoutubeStreamInfoItemExtractor.a((TimeAgoRequest) input);
      case 21 -> YoutubeStreamInfoItemExtractor.b((TimeAgoRequest) input);
      case 22 -> YoutubeStreamInfoItemLockupExtractor.b((TimeAgoRequest) input);
      case 23 -> YoutubeStreamInfoItemLockupExtractor.i((TimeAgoRequest) input);
      case 24 -> YoutubeStreamInfoItemLockupExtractor.c((TimeAgoRequest) input);
      case 25 -> YoutubeStreamInfoItemLockupExtractor.a((TimeAgoRequest) input);
      case 26 -> YoutubeStreamInfoItemLockupExtractor.k((TimeAgoRequest) input);
      case 27 -> YoutubeStreamInfoItemLockupExtractor.j((TimeAgoRequest) input);
      case 28 -> YoutubeStreamInfoItemLockupExtractor.g((TimeAgoRequest) input);
      // Selector 29 and any other value outside 0–28, negatives included, fall through to this
      // helper.
      default -> YoutubeStreamInfoItemLockupExtractor.h((TimeAgoRequest) input);
    };
  }
}
