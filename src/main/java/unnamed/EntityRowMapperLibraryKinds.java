/*
 * Dispatches one Function1 instance to one of several single-argument bodies chosen by kind,
 * casting the argument to the type that body needs. Kinds 0 and 14 return a computed value; the
 * others act on the argument and return UnitValue.INSTANCE. An unknown kind throws
 * IllegalArgumentException, and any throwable raised inside is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.net.InetAddress;

import kotlin.jvm.functions.Function1;
import okhttp3.Dns;

/**
 * Kinds 0, 12, 14, 20 and 22 to 24 of EntityRowMapper, moved out of it: library bodies (OkHttp's
 * system Dns lookup, 0; Compose node and semantics bodies under invented names, the rest).
 */
public final class EntityRowMapperLibraryKinds implements Function1 {
   /**
    * Fixed per instance. Each kind expects a differently typed argument, so a mismatched argument
    * fails with ClassCastException.
    */
   public final byte kind;

   public EntityRowMapperLibraryKinds(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object o) {
      try {
         return switch (this.kind) {
            case 0 -> Dns.Record.ServiceMetadata.a((InetAddress) o);
            case 12 -> {
               ((NodeBasedDependenciesProducer) o).request(1);
               yield UnitValue.INSTANCE;
            }
            case 14 -> ValueWrapper.wrap(o);
            case 20 -> {
               SemanticsTarget semantics = (SemanticsTarget) o;
               SemanticsTarget.configure(semantics, 9, null, ResourceResolver.DEFAULT, 14);
               yield UnitValue.INSTANCE;
            }
            case 22 -> {
               PropertyStore store = (PropertyStore) o;
               StoreUpdates.reset(store, 0);
               yield UnitValue.INSTANCE;
            }
            // Kinds 23 and 24 run the same body.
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
            default -> throw new IllegalArgumentException("kind " + this.kind);
         };
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked exception leave invoke, which declares none, without
    * being wrapped. The RuntimeException return type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
