/*
 * Base for type constructors whose supertypes are computed lazily and whose equality rests on the
 * declared classifier. getSupertypes forces lazyParams and reads the resolved list from the holder
 * it returns. equals and hashCode both treat error and local classifiers as identity-only, and the
 * hash is cached after the first computation.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractTypeConstructor implements TypeConstructor {
    /**
     * Zero means not yet computed, so a real hash of 0 is recomputed on every call.
     */
    public int cachedHashCode;
    public final LazyValue lazyParams;

    public abstract Collection computeSupertypes();

    public abstract boolean isSameClassifier(ClassifierDescriptor classifierDescriptor);

    public AbstractTypeConstructor(LazyStorage storage) {
        // Fails fast with a NullPointerException if storage is null.
        storage.getClass();
        this.lazyParams = new LazyValue(storage, new SupertypeGetter(this, (byte) 0), new LazyFactory(this, (byte) 3));
    }

    public List filterParameters(List list) {
        return list;
    }

    @Override
    public final List getSupertypes() {
        return ((ParamsHolder) this.lazyParams.invoke()).getResolved();
    }

    public KotlinType createCyclicError() {
        return ErrorUtils.createErrorType(ErrorTypeKind.CYCLIC_UPPER_BOUNDS, new String[0]);
    }

    public EmptyMarker getAnnotations() {
        return EmptyMarker.NONE;
    }

    @Override
    public final boolean equals(Object obj) {
        TypeConstructor other = obj instanceof TypeConstructor ? (TypeConstructor) obj : null;
        if (other == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Cheap checks come first: comparing hashes rules out most unequal pairs before any
        // descriptors are fetched.
        if (other.hashCode() != hashCode()) {
            return false;
        }
        if (other.getParameters().size() != getParameters().size()) {
            return false;
        }
        ClassifierDescriptor own = getDeclarationDescriptor();
        ClassifierDescriptor theirs = other.getDeclarationDescriptor();
        if (theirs == null) {
            return false;
        }
        // Error and local classifiers have no stable name, so two distinct instances with them are
        // never equal; only the identity check above matches them.
        if (ErrorUtils.isError(own) || DescriptorUtils.isLocal(own) || ErrorUtils.isError(theirs) || DescriptorUtils.isLocal(theirs)) {
            return false;
        }
        return isSameClassifier(theirs);
    }

    @Override
    public final int hashCode() {
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        ClassifierDescriptor descriptor = getDeclarationDescriptor();
        // Matches equals: error or local classifiers get an identity hash, while others hash their
        // fully qualified name, so constructors for the same named classifier hash alike.
        int hashCode = (ErrorUtils.isError(descriptor) || DescriptorUtils.isLocal(descriptor)) ? System.identityHashCode(this) : DescriptorUtils.fqName(descriptor).value.hashCode();
        this.cachedHashCode = hashCode;
        return hashCode;
    }
}
