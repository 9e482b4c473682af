package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * Kinds 5, 6, 8, 13 and 25 of EntityRowMapper, moved out of it: app bodies over invented Compose
 * names (a constant grid span, 5; list item keys, 6 and 8; a vertical fade mask, 13; a content
 * row's signature, 25).
 */
public final class EntityRowMapperAppKinds implements Function1 {
   public final byte kind;

   public EntityRowMapperAppKinds(byte kind) {
      this.kind = kind;
   }

   /**
    * The argument is cast to the type its branch expects, so passing the wrong type throws
    * ClassCastException.
    */
   @Override
   public Object invoke(Object o) {
      // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped, so
      // callers see the original exception type.
      try {
         return switch (this.kind) {
            case 5 -> {
               long span = Packing.pack(SpanDefaults.DEFAULT_SPAN);
               yield new PackedSpan(span);
            }
            case 6 -> ((KeyedItem) o).key;
            case 8 -> ((KeyedItem) o).key;
            case 13 -> {
               DrawTarget target = (DrawTarget) o;
               ((ContentDrawTarget) target).drawContent();
               // Vertical mask: transparent at both edges, black in the middle.
               Pair[] stops = new Pair[4];
               stops[0] = new Pair(0.0F, new Color2(Color2.TRANSPARENT));
               stops[1] = new Pair(0.28F, new Color2(Color2.BLACK));
               stops[2] = new Pair(0.5F, new Color2(Color2.BLACK));
               stops[3] = new Pair(1.0F, new Color2(Color2.TRANSPARENT));
               // Stop positions must rise from 0 to 1. The black band spans 0.28 to 0.5, so the
               // fade is shorter at the top than at the bottom.
               DrawOps.drawRect(target, EmptyMarker.verticalGradient(stops, 0.0F, 0.0F, 14), 0L, 0L, 0.0F, null, null, 6, 62);
               yield UnitValue.INSTANCE;
            }
            case 25 -> {
               ContentRow row = (ContentRow) o;
               yield TextUtil.appendAndBuild(
                  new StringBuilder().append(row.id).append("|").append(row.kind).append("|").append(row.source), "|", row.label
               );
            }
            default -> throw new IllegalArgumentException("kind " + this.kind);
         };
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally. The throw here only tells the compiler the switch
         // cannot complete.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased and unchecked at runtime, so a checked exception passes through
    * without being declared.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
