/*
 * Sets up, once at class load, a shared DataStoreSingleton built from an ErrorHandler and a
 * coroutine scope. It also holds the Kotlin property reference for a dataStore accessor on
 * Context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class DataStoreHolder {

   public static final KProperty[] properties;
   public static final DataStoreSingleton store;

   static {
      properties = new KProperty[]{
         Reflection.property1(new PropertyReference1Impl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))
      };

      ErrorHandler delegate = new ErrorHandler((byte)28);
      Dispatchers defaultContext = Dispatchers.INSTANCE;
      // The scope runs on the IO dispatcher under a SupervisorJob, so one failing child coroutine
      // does not cancel the scope or its other children.
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(
         Dispatchers.getIO(), SupervisorKt.SupervisorJob(null))
      );
      store = new DataStoreSingleton(delegate, scope);
   }
}
