/*
 * Produces a module's package provider on demand, choosing by kind: 0 builds a
 * SingleModuleProvider, 1 combines the providers of the module's declared dependencies into a
 * CompositeProvider, and any other kind reads the provider from the module's PROVIDER capability.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModuleSupplier implements Callback {
    public final byte kind;
    public final ModuleNode module;
    public ModuleSupplier(ModuleNode module, byte kind) {
        super();
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new SingleModuleProvider(module);
            case 1:
            {
                DependencyInfo dependencies = module.dependencies;
                CompositeProvider compositeProvider = null;
                if (dependencies != null) {
                    List declaredDependencies = dependencies.modules;
                    // Dependency content is read only after dependencies are set; otherwise the
                    // helper is called and control never continues past the throw.
                    if (!module.dependenciesSet) {
                        LiveTvUiHelpers.requireModuleDescriptor(module);
                        throw null;
                    }

                    declaredDependencies.contains(module);
                    // getClass() on each entry throws NullPointerException for a null dependency
                    // before any provider is collected.
                    Iterator dependencyIterator = declaredDependencies.iterator();
                    while (dependencyIterator.hasNext()) {
                        ((ModuleNode) dependencyIterator.next()).getClass();
                    }

                    // The list is presized from the dependency count, with 10 as the fallback
                    // size.
                    ArrayList packageProviders = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(declaredDependencies, 10));
                    Iterator providerIterator = declaredDependencies.iterator();

                    while (providerIterator.hasNext()) {
                        PackageFragmentProvider dependencyProvider = ((ModuleNode) providerIterator.next()).provider;
                        // A dependency without a provider fails here rather than putting null into
                        // the composite.
                        dependencyProvider.getClass();
                        packageProviders.add(dependencyProvider);
                    }

                    String description = "CompositeProvider@ModuleDescriptor for " + module.getName();
                    compositeProvider = new CompositeProvider(packageProviders, description);
                } else {
                    String name = module.getName().value;
                    // With no dependency info a message naming the module is reported, and if
                    // reporting returns, null is returned.
                    SerializationUtil.report(name, " were not set before querying module content", "Dependencies of module ");
                }

                return compositeProvider;
            }
            default:
                return module.getCapability(CapabilityKeys.PROVIDER).provider;
        }
    }
}
