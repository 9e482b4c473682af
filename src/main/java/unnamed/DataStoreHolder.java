package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class DataStoreHolder {

   public static final DelegatedProperty[] properties;
   public static final DataStoreSingleton store;

   static {
      // Metadata for the delegated dataStore property on Context.
      properties = new DelegatedProperty[]{
         Reflection.factory.property(new PropertyReference(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))
      };

      ErrorHandler delegate = new ErrorHandler((byte)28);
      CoroutineContext2 defaultContext = DefaultValues.primaryDefault;
      // The store's scope joins the global scope with a job from JobFactory, so it is not tied to
      // any caller's lifecycle.
      CoroutineScope scope = AwaitFetch.scopeOf(CoroutineContexts.plus(
         DefaultsScope.globalScope, JobFactory.create())
      );
      store = new DataStoreSingleton(delegate, scope);
   }
}
