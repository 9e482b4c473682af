/*
 * Member scope whose whole content is one lazily computed descriptor list, filtered per lookup.
 * The constructor wires a LazyValue from the storage manager and a ComputeLambda over this scope.
 * The functions, variables and descriptors lookups each read that list through
 * StorageUtils.getValue, keyed by the single property reference. computeAllDescriptors builds a
 * one-function list, and subclasses may override it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class DescriptorScope extends KeySetProvider {
    /**
     * Single reference for the allDescriptors property; every read of the lazy value passes it as
     * the key.
     */
    public static final DelegatedProperty[] propertyDelegates = {new PropertyReference(DescriptorScope.class, "allDescriptors", "getAllDescriptors()Ljava/util/List;", 0)};
    public final DeclarationContainer containerDescriptor;
    public final LazyValue allDescriptorsStorage;

    public DescriptorScope(StorageProvider storageManager, DeclarationContainer containerDescriptor) {
        this.containerDescriptor = containerDescriptor;
        ComputeLambda computeLambda = new ComputeLambda(this, (byte) 7);
        this.allDescriptorsStorage = new LazyValue(storageManager, computeLambda);
    }

    @Override
    public final Collection contributedFunctions(DeclName name, LookupSite location) {
        DelegatedProperty delegatedProperty = propertyDelegates[0];
        // An empty list returns the shared EmptyList without allocating. Otherwise only
        // SimpleFunction entries whose name equals the requested one are kept, in list order; the
        // location argument is not consulted.
        List list = (List) StorageUtils.getValue(this.allDescriptorsStorage, delegatedProperty);
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ResultList result = new ResultList();
        for (Object next : list) {
            if ((next instanceof SimpleFunction) && Equality.areEqual(((SimpleFunction) next).getName(), name)) {
                result.add(next);
            }
        }
        return result;
    }

    @Override
    public final Collection contributedDescriptors(KindFilter kindFilter, Lambda1 nameFilter) {
        // When the kind filter rejects the kinds mask, the scope contributes nothing. The name
        // filter is never applied, so an accepted request gets the whole list.
        if (!kindFilter.accepts(KindFilter.kinds.mask())) {
            return EmptyList.INSTANCE;
        }
        DelegatedProperty delegatedProperty = propertyDelegates[0];
        return (List) StorageUtils.getValue(this.allDescriptorsStorage, delegatedProperty);
    }

    @Override
    public final Collection contributedVariables(DeclName name, LookupSite location) {
        DelegatedProperty delegatedProperty = propertyDelegates[0];
        List list = (List) StorageUtils.getValue(this.allDescriptorsStorage, delegatedProperty);
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ResultList result = new ResultList();
        for (Object next : list) {
            // Same filtering as for functions, but keeping PropertyItem entries with a matching
            // name.
            if ((next instanceof PropertyItem) && Equality.areEqual(((PropertyItem) next).getName(), name)) {
                result.add(next);
            }
        }
        return result;
    }

    public List computeAllDescriptors() {
        DeclName defaultName = ReservedNames.defaultName;
        AnnotationSet annotations = AnnotationSets.empty;
        DeclarationContainer container = this.containerDescriptor;
        // Synthesizes one function named by ReservedNames.defaultName, with the container as owner
        // and empty annotations.
        SimpleFunction function = SimpleFunction.create(container, defaultName, 1, annotations);
        SourceElement source = container.getSource();
        ResolvedType nothingType = DescriptorHelpers.builtIns(container).nothingType();
        // No receiver, no type or value parameters, a nothing return type, open modality and
        // standard visibility.
        function.initialize(null, source, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, nothingType, ModalityKind.OPEN, Visibilities.standard);
        return AwaitFetch.singletonListOf(function);
    }
}
