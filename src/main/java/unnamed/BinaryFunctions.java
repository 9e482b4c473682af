package unnamed;

import com.norteren.doevstream.core.database.entity.AddonEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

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
        // Lists of different sizes are unequal. Equal sizes are compared pair by pair in order, so
        // reordered lists are unequal.
        if (listA.size() != listB.size()) {
          return false;
        }
        ArrayList<EpisodeKey> zip = CollectionHelpers.zip(listA, listB);
        for (EpisodeKey pair : zip) {
          AddonEntity a = (AddonEntity) pair.first;
          AddonEntity b = (AddonEntity) pair.second;

          if (!Equality.areEqual(a.getId(), b.getId())) {
            return false;
          }
          if (!Equality.areEqual(a.getManifestUrl(), b.getManifestUrl())) {
            return false;
          }
          if (!Equality.areEqual(a.getManifestJson(), b.getManifestJson())) {
            return false;
          }
          if (a.isEnabled() != b.isEnabled()) {
            return false;
          }
          // Two lists are equal only if every pair matches on id, manifest URL, manifest JSON,
          // enabled flag and sort order.
          if (a.getSortOrder() != b.getSortOrder()) {
            return false;
          }
        }
        return true;
      }
      case 1: {
        SaveScope scope = (SaveScope) arg1;
        long value = ((ColorValue) arg2).packed;

        // 16L marks an unset value
        return value != 16L
            ? (Object) Integer.valueOf(ColorUtils.toArgb(value))
            : Boolean.FALSE;
      }
      default: {
        LabeledAction a = (LabeledAction) arg1;
        LabeledAction b = (LabeledAction) arg2;
        // When a or its label is null, b must be non-null.
        String label = a == null || (a.label) == null ? b.label : a.label; // First non-null label wins
        ActionFunction action = a == null || (a.action) == null ? b.action : a.action; // First non-null action wins
        return new LabeledAction(label, action);
      }
    }
  }
}
