/*
 * Three unrelated two-argument operations share one Function2 class, and the kind byte fixed at
 * construction picks which one runs. Kind 0 compares two AddonEntity lists pairwise, kind 1 turns
 * a packed color value into an int through ComposeShims.toArgb, and any other kind merges two
 * AccessibilityAction objects. The three static instances cover kinds 0, 1 and 2.
 */
package unnamed;

import com.norteren.doevstream.core.database.entity.AddonEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.semantics.AccessibilityAction;

// Two-argument functions selected by kind.
public final class BinaryFunctions implements Function2 {
  public final byte kind;

  public static final BinaryFunctions addonListEquality = new BinaryFunctions((byte) 0);
  public static final BinaryFunctions durationFormatter = new BinaryFunctions((byte) 1);
  public static final BinaryFunctions labelMerger = new BinaryFunctions((byte) 2);

  public BinaryFunctions(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    byte kind = this.kind;

    switch (kind) {
      case 0: {
        List<AddonEntity> listA = (List<AddonEntity>) arg1;
        List<AddonEntity> listB = (List<AddonEntity>) arg2;
        // This check is required because zip stops at the shorter list, so without it a list would
        // equal any longer list that starts with the same addons.
        if (listA.size() != listB.size()) {
          return false;
        }
        List<Pair<AddonEntity, AddonEntity>> zip = CollectionsKt.zip(listA, listB);
        for (Pair pair : zip) {
          AddonEntity a = (AddonEntity) pair.getFirst();
          AddonEntity b = (AddonEntity) pair.getSecond();

          // Only id, manifest URL, manifest JSON, enabled flag and sort order decide equality, and
          // the first difference returns false.
          if (!Intrinsics.areEqual(a.getId(), b.getId())) {
            return false;
          }
          if (!Intrinsics.areEqual(a.getManifestUrl(), b.getManifestUrl())) {
            return false;
          }
          if (!Intrinsics.areEqual(a.getManifestJson(), b.getManifestJson())) {
            return false;
          }
          if (a.isEnabled() != b.isEnabled()) {
            return false;
          }
          if (a.getSortOrder() != b.getSortOrder()) {
            return false;
          }
        }
        // Two empty lists reach this line and count as equal.
        return true;
      }
      case 1: {
        SaverScope scope = (SaverScope) arg1;
        long value = ComposeShims.colorValue(arg2);

        // 16L marks an unset value
        return value != 16L
            ? (Object) Integer.valueOf(ComposeShims.toArgb(value))
            : Boolean.FALSE;
      }
      default: {
        AccessibilityAction a = (AccessibilityAction) arg1;
        AccessibilityAction b = (AccessibilityAction) arg2;
        // If a is null or has no label, b is read instead, so b must be non-null in that case.
        String label = a == null || (a.getLabel()) == null ? b.getLabel() : a.getLabel(); // First non-null label wins
        Function action = a == null || (a.getAction()) == null ? b.getAction() : a.getAction(); // First non-null action wins
        return new AccessibilityAction(label, action);
      }
    }
  }
}
