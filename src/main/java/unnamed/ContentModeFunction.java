/*
 * A two-argument function whose behaviour is chosen by the mode byte given at construction, so one
 * class can serve many call sites. Modes 4–7 and 21–24 forward an Integer to one of four methods
 * on an xv4 receiver. Modes 11–16 and 25 take a SaverScope first and turn the second argument into
 * a saveable form, either a single field or a two-element list. Mode 18 compares two k17 values by
 * a float setting. Any other mode throws IllegalArgumentException.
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

public final class ContentModeFunction implements Function2 {
  /**
   * Fixed at construction and read on every invoke; it is the only state the function keeps.
   */
  public final byte mode;

  public ContentModeFunction(byte mode) {
    this.mode = mode;
  }

  @Override // unnamed.fq2
  public final Object invoke(Object first, Object second) {
    byte mode = this.mode;
    Unit unit = Unit.INSTANCE;
    boolean vertical = true;
    // The two integer groups overlap: 4 and 23 both call U, 5 and 22 call t, 6 and 24 call a, and
    // 7 and 21 call m, so they differ only in which mode number the caller picked.
    switch (mode) {
      case 4:
        return ((xv4) first).U((Integer) second);
      case 5:
        return ((xv4) first).t((Integer) second);
      case 6:
        return ((xv4) first).a((Integer) second);
      case 7:
        return ((xv4) first).m((Integer) second);
      case 10:
        return ((ResponseUtils.Companion) null).$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc((CancellationSignal) first, (Function0) second);
      // The first list element is range.a as it is. The second is range.b wrapped in a52 and saved
      // through zv6.a with lz3.e0, so a range becomes a two-element list in that fixed order.
      case 11: {
        Object[] values = new Object[2];
        SaverScope scope = (SaverScope) first;
        lw5 range = (lw5) second;
        values[0] = range.a;
        Saver defaultSaver = SaverKt.autoSaver();
        int rangeValue = range.b;
        values[1] = zv6.a(new a52(rangeValue), lz3.e0, scope);
        return CollectionsKt.listOf(values);
      }
      // The unwrapping counterpart for a52 returns its inner field, which is the value wrapped in
      // mode 11.
      case 12: {
        SaverScope scope2 = (SaverScope) first;
        return ((a52) second).a;
      }
      case 13: {
        SaverScope scope3 = (SaverScope) first;
        return ((yh4) second).a;
      }
      // Mirrors mode 11 with the positions swapped: motion.a is wrapped in bx7 and saved through
      // zv6.a with lz3.h0 as element 0, and motion.b is stored as it is as element 1.
      case 14: {
        Object[] values2 = new Object[2];
        SaverScope scope4 = (SaverScope) first;
        cx7 motion = (cx7) second;
        int motionValue = motion.a;
        values2[0] = zv6.a(new bx7(motionValue), lz3.h0, scope4);
        values2[1] = motion.b;
        return CollectionsKt.listOf(values2);
      }
      case 15: {
        SaverScope scope5 = (SaverScope) first;
        return ((bx7) second).a;
      }
      case 16: {
        SaverScope scope6 = (SaverScope) first;
        return ((nx6) second).a.f();
      }
      // Looks up the o17.u key in each side's d.l map and compares the two floats with
      // Float.compare, so the result is -1, 0 or 1. A missing entry counts as 0.0f; for example,
      // left missing against right 2.5 compares 0.0 with 2.5 and returns -1.
      case 18: {
        k17 left = (k17) first;
        k17 right = (k17) second;
        Object zero = 0.0F;
        f17 leftConfig = left.d;
        q17 key = o17.u;
        Object leftValue = leftConfig.l.g(key);
        float leftFloat = ((Number) (leftValue == null ? zero : leftValue)).floatValue();
        Object rightValue = right.d.l.g(key);
        return Float.compare(leftFloat, ((Number) (rightValue != null ? rightValue : zero)).floatValue());
      }
      case 21:
        return ((xv4) first).m((Integer) second);
      case 22:
        return ((xv4) first).t((Integer) second);
      case 23:
        return ((xv4) first).U((Integer) second);
      case 24:
        return ((xv4) first).a((Integer) second);
      // Saves the result of position.a.f() with a flag that is true only when position.f currently
      // holds Orientation.Vertical.
      case 25: {
        SaverScope scope7 = (SaverScope) first;
        qv7 position = (qv7) second;
        return es6.x0(position.a.f(), (Orientation) position.f.getValue() != Orientation.Vertical ? false : vertical);
      }
      // The message carries the bad mode, for example "mode 9"; modes 0–3, 8, 9, 17, 19 and 20
      // also land here.
      default:
        throw new IllegalArgumentException("mode " + mode);
    }
  }

  /**
   * The flags argument is ignored; only the mode is stored.
   */
  public ContentModeFunction(byte mode, int flags) {
    this.mode = mode;
  }
}
