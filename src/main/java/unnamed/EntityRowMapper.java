package unnamed;

import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.net.InetAddress;

import kotlin.jvm.functions.Function1;
import okhttp3.Dns;
import kotlin.Pair;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class EntityRowMapper implements Function1 {
   /**
    * Selects the branch in invoke. Values 0 and 3 to 28 have their own case.
    */
   public final byte kind;

   /**
    * The marker argument is not read; this instance always uses kind 28, which returns
    * Boolean.TRUE.
    */
   public EntityRowMapper(DefaultMarker marker) {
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
            case 0 -> Dns.Record.ServiceMetadata.a((InetAddress) o);
            case 3 -> ((DownloadEntity) o).getSeason();
            case 4 -> ((DownloadEntity) o).getEpisode();
            case 5 -> {
               long span = Packing.pack(SpanDefaults.DEFAULT_SPAN);
               yield new PackedSpan(span);
            }
            case 6 -> ((KeyedItem) o).key;
            case 7 -> ((DownloadEntity) o).getId();
            case 8 -> ((KeyedItem) o).key;
            case 9 -> UnitValue.INSTANCE;
            case 10 -> Boolean.TRUE;
            case 11 -> UnitValue.INSTANCE;
            case 12 -> {
               ((NodeBasedDependenciesProducer) o).request(1);
               yield UnitValue.INSTANCE;
            }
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
            case 14 -> ValueWrapper.wrap(o);
            case 15 -> UnitValue.INSTANCE;
            case 16 -> UnitValue.INSTANCE;
            case 17 -> UnitValue.INSTANCE;
            case 18 -> UnitValue.INSTANCE;
            case 19 -> UnitValue.INSTANCE;
            case 20 -> {
               SemanticsTarget semantics = (SemanticsTarget) o;
               SemanticsTarget.configure(semantics, 9, null, ResourceResolver.DEFAULT, 14);
               yield UnitValue.INSTANCE;
            }
            case 21 -> ((ContentItem) o).getId();
            case 22 -> {
               PropertyStore store = (PropertyStore) o;
               StoreUpdates.reset(store, 0);
               yield UnitValue.INSTANCE;
            }
            case 23 -> {
               PropertyStore store = (PropertyStore) o;
               store.put(StoreKeys.DEFAULT_KEY, UnitValue.INSTANCE);
               yield UnitValue.INSTANCE;
            }
            case 24 -> {
               PropertyStore store = (PropertyStore) o;
               store.put(StoreKeys.DEFAULT_KEY, UnitValue.INSTANCE);
               yield UnitValue.INSTANCE;
            }
            case 25 -> {
               ContentRow row = (ContentRow) o;
               yield TextUtil.appendAndBuild(
                  new StringBuilder().append(row.id).append("|").append(row.kind).append("|").append(row.source), "|", row.label
               );
            }
            case 26 -> {
               ContentRow row = (ContentRow) o;
               // Produces the row id and its item count, for example "news=12".
               yield row.id + "=" + row.items.size();
            }
            case 27 -> {
               Pair pair = (Pair) o;
               ContentRow first = (ContentRow) pair.getFirst();
               ContentRow second = (ContentRow) pair.getSecond();
               // Uses the first row's id, then the second row's item count over the first's. For
               // example, "news=3/12" means the second row holds 3 items and the first holds 12.
               yield first.id + "=" + second.items.size() + "/" + first.items.size();
            }
            case 28 -> Boolean.TRUE;
            // The database kinds (1, 2 and the playlist read of every other kind) moved to RowListQueries.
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
