/*
 * Loads every module named in ModuleNames.ALL from resources, parses those whose stream exists,
 * and returns them as a MatcherList. All modules are parsed first. Then one shared ModuleComponent
 * is built over the full matcher list, and each parsed module is initialised with it, so init sees
 * every module that loaded.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;

public final class ModuleLoader implements ModuleSource {

    public final ResourceLoader resourceLoader = new ResourceLoader();

    public final MatcherList loadModules(ModuleConfig config, ModuleRegistry registry, Iterable initializers, Diagnostics diagnostics, ModuleSink sink, boolean flag) {
      Set modules = ModuleNames.ALL;
      // The bridge forwards each call to resourceLoader.loadResource, which yields an InputStream
      // for a module path.
      ModuleBridge bridge = new ModuleBridge(1, resourceLoader, ResourceLoader.class, "loadResource", "loadResource(Ljava/lang/String;)Ljava/io/InputStream;", 0,
            (byte) 3);

      ArrayList<LoadedModule> loadedModules = new ArrayList<>();
      for (ModuleEntry module : (Iterable<ModuleEntry>) modules) {
         ModuleCache.INSTANCE.getClass();
         InputStream stream = (InputStream) bridge.invoke(ModuleCache.pathOf(module));
         // A module with no resource, or one that parses to null, is left out instead of failing
         // the whole load.
         LoadedModule parsedModule = stream != null ? NodeUtils.parse(module, config, registry, stream) : null;
         if (parsedModule != null) {
            loadedModules.add(parsedModule);
         }
      }

      MatcherList matchers = new MatcherList(loadedModules);
      ModuleDependencies deps = new ModuleDependencies(config, registry);
      ModuleCache moduleCache = ModuleCache.INSTANCE;
      ModuleComponent moduleComponent = new ModuleComponent(config, registry, new ModuleProvider(matchers, (byte) 16), new ModuleLookup(registry, deps, moduleCache), matchers, initializers, deps, sink, diagnostics, moduleCache.defaults, null,
            new ComposeContext(config), 851968);

      // Initialisation runs only after the component exists, and in the order the modules were
      // parsed.
      for (LoadedModule resolvedModule : loadedModules) {
         resolvedModule.init(moduleComponent);
      }

      return matchers;
   }
}
