/*
 * An annotation descriptor whose type is computed lazily. The constructor wraps a LazyTypeLambda
 * in a LazyValue from the context's storage manager, and getType reads that value through the
 * single property reference. Both the source and the declaring argument come from the optional
 * type reference.
 */
package unnamed;

import java.util.Map;

public class LazyAnnotatedType implements AnnotationDescriptor {
    /**
     * Entry 0 is the property handed to LazyValues.getValue in getType.
     */
    public static final KProperty[] propertyRefs = {new PropertyReference(LazyAnnotatedType.class, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;", 0)};
    public final QualifiedName containingDeclaration;
    public final AnnotationArgument declaringSource;
    public final LazyValue typeLazy;

    public LazyAnnotatedType(ResolverContext c, AnnotationSource typeReference, QualifiedName containingDeclaration) {
        c.getClass();
        Components components = (Components) c.components;
        containingDeclaration.getClass();
        this.containingDeclaration = containingDeclaration;
        this.source = typeReference != null ? SharedMembers.sourceElementOf(typeReference) : SourceElement.NO_SOURCE;
        StorageManager storageManager = components.storageManager;
        LazyTypeLambda typeLambda = new LazyTypeLambda(c, this, (byte) 11);
        this.typeLazy = new LazyValue(storageManager, typeLambda);
        // Takes the first argument of the type reference, or null when there is no reference.
        this.declaringSource = typeReference != null ? (AnnotationArgument) ListUtils.firstOrNull(typeReference.getArguments()) : null;
    }

    @Override // unnamed.AnnotationDescriptor
    public final QualifiedName getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @Override // unnamed.AnnotationDescriptor
    public Map getAnnotations() {
        return EmptyMap.INSTANCE;
    }

    public final SourceElement source;

    @Override // unnamed.AnnotationDescriptor
    public final SourceElement getSource() {
        return this.source;
    }

    @Override // unnamed.AnnotationDescriptor
    public final KotlinType getType() {
        // The cast expects the lazy result to be a SimpleType; any other value throws
        // ClassCastException.
        return (SimpleType) LazyValues.getValue(this.typeLazy, propertyRefs[0]);
    }
}
