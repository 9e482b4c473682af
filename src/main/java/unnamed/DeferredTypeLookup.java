/*
 * Puts off choosing a default qualifier for one type entry until invoke is called. The constructor
 * fixes kind 0, the context, the entry list and an index, and invoke reads the entry at that index
 * only when it runs.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredTypeLookup implements Function0 {
   public final byte colorClass;
   public final Object target;
   public final int timeFormat;
   public final Object extra;

   @Override
   public final Object invoke() {
      byte kind = this.colorClass;
      Object extra = this.extra;
      int index = this.timeFormat;
      Object target = this.target;
      switch (kind) {
         case 0: {
            TypeQualifierContext context = (TypeQualifierContext) target;
            TypeEntry entry = (TypeEntry) ((ArrayList) extra).get(index);
            // An entry with a type parameter looks up TYPE_USE defaults unless the context targets
            // TYPE_PARAMETER_BOUNDS; entries without one, and bounds contexts, use the context's
            // own applicability.
            int withoutParameter = entry.typeParameter == null ? 1 : 0;
            QualifierTarget applicability = context.applicability;
            int forBounds = applicability == QualifierTarget.TYPE_PARAMETER_BOUNDS ? 1 : 0;
            QualifierTarget effective = withoutParameter == 0 && forBounds == 0 ? QualifierTarget.TYPE_USE : applicability;
            QualifierDefaults defaults = entry.defaults;
            // Null when the entry has no defaults or has none for that target.
            return defaults != null ? (DefaultQualifier) defaults.byTarget.get(effective) : null;
         }
         default:
            // Only kind 0 is handled; any other kind throws.
            throw new IllegalArgumentException("kind " + kind);
      }
   }

   public DeferredTypeLookup(TypeQualifierContext context, ArrayList entries, int index) {
      this.colorClass = 0;
      this.target = context;
      this.extra = entries;
      this.timeFormat = index;
   }

}
