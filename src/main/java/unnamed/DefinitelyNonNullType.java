/*
 * Wraps a SimpleKType delegate and reports itself as never nullable. Substitution and delegate
 * replacement build a fresh wrapper around the changed delegate and keep the nullable flag. Asking
 * for a nullable variant returns the delegate made nullable. isTypeParameter checks whether the
 * delegate's constructor descriptor is a TypeParamDescriptor.
 */
package unnamed;

// Definitely non-nullable version of a type, rendered as `T & Any`.
public final class DefinitelyNonNullType extends DelegatingSource implements TypeParameterLike, NonNullTypeMarker {

    public final SimpleKType delegate;

    /**
     * Passed to makeNonNull in createType and copied into each new wrapper; isMarkedNullable
     * ignores it.
     */
    public final boolean nullable;

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final UnwrappedKType createType(KTypeBase type) {
        type.getClass();
        return NullabilityUtils.makeNonNull(type.unwrap(), this.nullable);
    }

    @Override
    public final UnwrappedKType substituteUnwrapped(TypeAttrs attrs) {
        return substitute(attrs);
    }

    @Override
    public final SimpleKType getDelegate() {
        return this.delegate;
    }

    @Override
    public final DelegatingSource replaceDelegate(SimpleKType newDelegate) {
        return new DefinitelyNonNullType(newDelegate, this.nullable);
    }

    @Override
    public final String toString() {
        return this.delegate + " & Any";
    }

    @Override
    public final SimpleKType withNullability(boolean z) {
        // withNullability(false) returns this same object, because it is already non-null.
        return z ? this.delegate.withNullability(true) : this;
    }

    public DefinitelyNonNullType(SimpleKType delegate, boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final boolean isTypeParameter() {
        KTypeBase type = this.delegate;
        type.getConstructor();
        return type.getConstructor().getDescriptor() instanceof TypeParamDescriptor;
    }

    @Override
    public final SimpleKType substitute(TypeAttrs attrs) {
        attrs.getClass();
        return new DefinitelyNonNullType(this.delegate.substitute(attrs), this.nullable);
    }

    public final SimpleKType getOriginal() {
        return this.delegate;
    }
}
