package unnamed;

import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class EntityRowMapper implements Function1 {
   /**
    * Selects the branch in invoke. Values 3, 4, 7, 9 to 11, 15 to 19, 21 and 26 to 28 have their own
    * case.
    */
   public final byte kind;

   /**
    * The marker argument is not read; this instance always uses kind 28, which returns
    * Boolean.TRUE.
    */
   public EntityRowMapper(DefaultConstructorMarker marker) {
      this.kind = 28;
   }

   public EntityRowMapper(byte kind) {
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
            case 3 -> ((DownloadEntity) o).getSeason();
            case 4 -> ((DownloadEntity) o).getEpisode();
            case 7 -> ((DownloadEntity) o).getId();
            case 9 -> Unit.INSTANCE;
            case 10 -> Boolean.TRUE;
            case 11 -> Unit.INSTANCE;
            case 15 -> Unit.INSTANCE;
            case 16 -> Unit.INSTANCE;
            case 17 -> Unit.INSTANCE;
            case 18 -> Unit.INSTANCE;
            case 19 -> Unit.INSTANCE;
            case 21 -> ((ContentItem) o).getId();
            case 26 -> {
               ContentRow row = (ContentRow) o;
               // Produces the row id and its item count, for example "news=12".
               yield row.getId() + "=" + row.getItems().size();
            }
            case 27 -> {
               Pair pair = (Pair) o;
               ContentRow first = (ContentRow) pair.getFirst();
               ContentRow second = (ContentRow) pair.getSecond();
               // Uses the first row's id, then the second row's item count over the first's. For
               // example, "news=3/12" means the second row holds 3 items and the first holds 12.
               yield first.getId() + "=" + second.getItems().size() + "/" + first.getItems().size();
            }
            case 28 -> Boolean.TRUE;
            // The database kinds (1, 2 and the playlist read of every other kind) moved to RowListQueries,
            // the library kinds (0, 12, 14, 20, 22 to 24) to EntityRowMapperLibraryKinds, kinds 5, 6, 8,
            // 13 and 25 to EntityRowMapperAppKinds.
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
