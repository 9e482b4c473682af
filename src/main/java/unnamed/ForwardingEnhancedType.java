/*
 * A simple type that forwards to a delegate while carrying an extra enhancement type, shown in
 * toString as an EnhancedForWarnings annotation. Nullability and annotation changes are applied to
 * the delegate, and the result is recombined with the enhancement through
 * ParsingUtilsKt.withAbbreviation and cast back to SimpleTypeNode. Wrapping and refinement build a
 * new instance around the same parts.
 */
package unnamed;

import java.util.Objects;

public final class ForwardingEnhancedType extends DelegatingSource implements EnhancedType {

    public final SimpleTypeNode delegate;
    public final TypeRef enhancement;

    public ForwardingEnhancedType(SimpleTypeNode delegate, TypeRef enhancement) {
        // Rejects a null enhancement with NullPointerException; the delegate is not checked.
        enhancement.getClass();
        this.delegate = delegate;
        this.enhancement = enhancement;
    }

    @Override
    public final TypeNode withAnnotations(TypeAttributes attributes) {
        return replaceAnnotations(attributes);
    }

    @Override
    public final SimpleTypeNode getDelegate() {
        return this.delegate;
    }

    @Override
    public final TypeRef getEnhancement() {
        return this.enhancement;
    }

    @Override
    public final DelegatingSource createWrapper(SimpleTypeNode type) {
        return new ForwardingEnhancedType(type, this.enhancement);
    }

    @Override
    public final ForwardingEnhancedType wrapAsync(TypeRefiner refiner) {
        // Ignores the refiner and returns a new instance with the same delegate and enhancement.
        TypeRef typeRef = Objects.requireNonNull(this.enhancement);
        return new ForwardingEnhancedType(this.delegate, typeRef);
    }

    @Override
    public final TypeNode getOrigin() {
        return this.delegate;
    }

    @Override
    public final SimpleTypeNode makeNullable(boolean z) {
        // Nullability is applied to both sides: the delegate through makeNullable and the
        // unwrapped enhancement through markNullable, each with the same flag.
        TypeNode result = ParsingUtilsKt.withAbbreviation(
                this.delegate.makeNullable(z),
                this.enhancement.unwrap().markNullable(z));
        result.getClass();
        return (SimpleTypeNode) result;
    }

    @Override
    public final SimpleTypeNode replaceAnnotations(TypeAttributes attributes) {
        attributes.getClass();
        // Only the delegate's annotations change; the enhancement is reattached unchanged.
        TypeNode result = ParsingUtilsKt.withAbbreviation(this.delegate.replaceAnnotations(attributes), this.enhancement);
        result.getClass();
        return (SimpleTypeNode) result;
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.enhancement + ")] " + this.delegate;
    }

    @Override
    public final SimpleTypeNode wrapSync(TypeRefiner refiner) {
        // Both refinement entry points route to wrapAsync.
        return wrapAsync(refiner);
    }

    @Override
    public final TypeNode refineType(TypeRefiner refiner) {
        return wrapAsync(refiner);
    }
}
