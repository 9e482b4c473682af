/*
 * A single Function2 that serves as a lazy-list key function, a settings divider renderer or a
 * detail-text builder, depending on the byte mode fixed at construction. invoke casts both
 * arguments to the types its mode expects, so passing the wrong pair for a mode throws
 * ClassCastException. Modes with no case, including 1, the gaps between cases and negative bytes,
 * reach the default branch, which needs two Strings.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.ResponseUtils;

import com.norteren.doevstream.core.network.model.Episode;
import com.norteren.doevstream.core.network.model.MetaPreview;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.gestures.Orientation;

/**
 * mode picks one of many unrelated two-argument functions; every mode of 29 or more falls through
 * to pairDetailText.
 */
public final class ContentKeyFunction implements Function2 {
  public final byte mode;

  public ContentKeyFunction(byte mode) {
    this.mode = mode;
  }

  @Override // unnamed.fq2
  public final Object invoke(Object first, Object second) {
    byte mode = this.mode;
    Unit unit = Unit.INSTANCE;
    boolean vertical = true;
    switch (mode) {
      // Modes 0 and 2 return the request's id as the key. The int index is unboxed but not used,
      // and getClass throws NullPointerException on a null item before id is read.
      case 0: {
        ((Integer) first).intValue();
        AddonPlaybackRequest it = (AddonPlaybackRequest) second;
        it.getClass();
        return it.id;
      }
      case 2: {
        ((Integer) first).intValue();
        AddonPlaybackRequest it2 = (AddonPlaybackRequest) second;
        it2.getClass();
        return it2.id;
      }
      case 3: {
        int index = (Integer) first;
        ContentRow row = (ContentRow) second;
        row.getClass();
        // Keys join index and id, so index 2 with id "abc" gives "2-abc".
        return index + "-" + row.getId();
      }
      case 17: {
        ((Integer) first).intValue();
        ContentItem it3 = (ContentItem) second;
        it3.getClass();
        return it3.getId();
      }
      case 19: {
        // Mode 19 is a composable body: first is the Composer and the changed int is only
        // null-checked. The divider gets updateChangedFlags(1), not the caller's flags, and the
        // result is Unit.
        Composer composer4 = (Composer) first;
        ((Integer) second).getClass();
        SettingsScreens.divider(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
      }
      case 20: {
        // Mode 20 builds the same index-id key as mode 3.
        int index2 = (Integer) first;
        ContentRow row2 = (ContentRow) second;
        row2.getClass();
        return index2 + "-" + row2.getId();
      }
      // Modes 26 to 28 hand the index and the item to the TvDetailPanels key helpers.
      case 26:
        return TvDetailPanelsKt.metaPreviewKey((Integer) first, (MetaPreview) second);
      case 27:
        return TvDetailPanelsKt.streamKey((Integer) first, (StreamObject) second);
      case 28:
        return TvDetailPanelsKt.episodeKey((Integer) first, (Episode) second);
      default:
        return TvDetailScreenKt.pairDetailText((String) first, (String) second);
    }
  }

  /**
   * flags is ignored; only mode is stored.
   */
  public ContentKeyFunction(byte mode, int flags) {
    this.mode = mode;
  }
}
