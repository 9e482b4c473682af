/*
 * Callback whose invoke builds or looks up one value chosen by switching_field. The values include
 * new collections, default style and indication objects, enum serializers, a logger, reflective
 * handles to SQLiteDatabase internals and the HTTP client engine factory. Codes 0 to 4, 7 and 8
 * report a missing composition local and throw, and codes 9 and 24 also throw. The MutexSource
 * constructor selects code 10 and keeps nothing from its argument.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import io.ktor.client.engine.cio.CIOEngineContainer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class Factory implements Callback
{
    /**
     * Selects the branch; any code not listed in the switch, such as 29, falls to default and
     * returns a new LinkedHashMap.
     */
    public final byte switching_field;
    
    public Factory(final MutexSource source) {
        this.switching_field = 10;
    }
    
    public Factory(final byte switching_field) {
        this.switching_field = switching_field;
    }
    
    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            default: {
                return new LinkedHashMap();
            }
            case 28: {
                return new ArrayList();
            }
            case 27: {
                return new ArrayList();
            }
            case 26: {
                Iterator iterator;
                // The engine list is built from one CIOEngineContainer, and a failure while
                // building it is rethrown as ServiceConfigurationError.
                try {
                    iterator = Arrays.asList(new EngineContainer[] { new CIOEngineContainer() }).iterator();
                }
                catch (final Throwable t) {
                    throw new ServiceConfigurationError(t.getMessage(), t);
                }
                iterator.getClass();
                final List list = SequenceUtils.toList(SequenceUtils.asSequence(iterator));
                // An empty list logs through Assertions.error and yields null, so callers can
                // receive null here.
                if (list.isEmpty()) {
                    Assertions.error("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
                    return null;
                }
                // With exactly one engine there is no sorting or logging, and the CIO factory is
                // returned directly.
                if (list.size() == 1) {
                    ((CIOEngineContainer)ListUtils.single(list)).getClass();
                    return CioEngineFactory.INSTANCE;
                }
                // With several engines, the list is sorted with the comparator and the sorted run
                // is copied into list2.
                final List sorted = ListUtils.sortedWith(list, new SortLambda((byte)18));
                ((EngineContainer)ListUtils.first(sorted)).getClass();
                final ArrayList list2 = new ArrayList();
                final Iterator iterator2 = sorted.iterator();
                while (iterator2.hasNext()) {
                    final Object next = iterator2.next();
                    ((EngineContainer)next).getClass();
                    // Double.compare(0.0, 0.0) is 0, so this break is never taken and list2 ends
                    // up holding every sorted engine in order.
                    if (Double.compare(0.0, 0.0) != 0) {
                        break;
                    }
                    list2.add(next);
                }
                final EngineContainer container = (EngineContainer)ListUtils.first(list2);
                final ClientLogger logger = Loggers.named("HttpClient");
                // If list2 has more than one entry, a warning names all of them and the first one
                // used; otherwise an info message lists the engines from list.
                if (list2.size() > 1) {
                    logger.warn("Multiple engines found: " + ListUtils.joinToString(list2, null, null, null, new LabelLambda((byte)17), 31) + "\n" + "\tUsing the first: " + Names.describe(container) + "\n");
                }
                else {
                    logger.info("Multiple engines found: " + ListUtils.joinToString(list, null, null, null, new LabelLambda((byte)18), 31) + "\n" + "\tUsing the engine with the highest priority: " + Names.describe(container) + " (priority: 0.0)" + "\n");
                }
                ((CIOEngineContainer)container).getClass();
                return CioEngineFactory.INSTANCE;
            }
            case 25: {
                return new HostDefaults();
            }
            case 24: {
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 23: {
                return Unit.INSTANCE;
            }
            case 22: {
                final Spec spec = SharedDefaults2.defaultSpec;
                final long h = Color2.DEFAULT;
                // The source colour is Color2.DEFAULT with its alpha scaled by 0.7, so an alpha of
                // 1.0 becomes 0.7. A value equal to 16L is used unchanged.
                final ColorSource source = new ColorSource(h != 16L ? Color2.copyWithAlpha(h, Color2.alpha(h) * 0.7f) : h);
                return new IndicationStyle(h, source, 20.0f, 0.15f, 16);
            }
            case 21: {
                return new BoundedCache(50);
            }
            case 20: {
                return new DefaultIndication();
            }
            case 19: {
                return null;
            }
            case 18: {
                return SerializationErrors.enumSerializer("io.ktor.util.date.Month", Month.values());
            }
            case 17: {
                return SerializationErrors.enumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            }
            case 16: {
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the stored thread-session method.
                    // A null method, a null return type or any throwable yields null.
                    final Method method = (Method)SqliteReflection.threadSessionMethod.getValue();
                    if (method != null) {
                        final Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return null;
                }
                catch (final Throwable t) {
                    return null;
                }
            }
            case 15: {
                try {
                    // Looks up the non-public getThreadSession method of SQLiteDatabase and makes
                    // it accessible. Any failure, including the method not existing, yields null
                    // instead of throwing.
                    final Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[])new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                }
                catch (final Throwable t) {
                    return null;
                }
            }
            case 14: {
                return Boolean.TRUE;
            }
            case 13: {
                return Loggers.named("io.ktor.client.plugins.SaveBody");
            }
            case 12: {
                return new LinkedHashMap();
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 10: {
                final int count = MutexDefaults.count;
                return new Mutex2(100);
            }
            case 9: {
                // The failure is reported through ErrorLog and then thrown, so this code never
                // returns a value.
                ErrorLog.report("Unexpected call to default provider");
                throw new UnexpectedResponseException();
            }
            case 8: {
                // If missingLocal returns, throw null raises a NullPointerException, so cases 0 to
                // 4, 7 and 8 never return a value.
                NodeKey.missingLocal("LocalUriHandler");
                throw null;
            }
            case 7: {
                NodeKey.missingLocal("LocalTextToolbar");
                throw null;
            }
            case 6:
            // Codes 5 and 6 share one branch and both give null.
            case 5: {
                return null;
            }
            case 4: {
                NodeKey.missingLocal("LocalProvidableLocaleList");
                throw null;
            }
            case 3: {
                NodeKey.missingLocal("LocalLayoutDirection");
                throw null;
            }
            case 2: {
                NodeKey.missingLocal("LocalInputManager");
                throw null;
            }
            case 1: {
                NodeKey.missingLocal("LocalHapticFeedback");
                throw null;
            }
            case 0: {
                NodeKey.missingLocal("LocalFontLoader");
                throw null;
            }
        }
    }
}
