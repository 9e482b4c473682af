/*
 * Base for types that forward to a ConcreteType delegate while carrying their own enabled flag and
 * metadata. Changing the metadata wraps this type in a MetadataType. Changing the enabled flag
 * rebuilds the type from the delegate and copies this type's metadata onto the result.
 */
package unnamed;

public abstract class WrappedType extends DelegatingSource {
    public final ConcreteType delegate;

    public WrappedType(ConcreteType delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ResolvedType replaceMetadata(TypeMetadata metadata) {
        return withMetadata(metadata);
    }

    @Override
    public final ConcreteType withEnabled(boolean enabled) {
        ConcreteType result;
        // Returns this when the flag already matches, so no new object is made.
        if (enabled == this.isEnabled()) {
            result = this;
        } else {
            result = this.delegate.withEnabled(enabled).withMetadata(this.getMetadata());
        }
        return result;
    }

    @Override
    public final ConcreteType withMetadata(TypeMetadata metadata) {
        ConcreteType result;
        // Metadata is compared by reference, so an equal but distinct metadata object still
        // produces a new wrapper.
        if (metadata != this.getMetadata()) {
            result = new MetadataType(this, metadata);
        } else {
            result = this;
        }
        return result;
    }

    @Override
    public final ConcreteType getDelegate() {
        return this.delegate;
    }
}
