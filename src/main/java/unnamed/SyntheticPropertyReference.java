/*
 * Property reference that splits its flags into two bits: bit 0 goes to the base class as its
 * boolean, and bit 1 marks the property as synthetic. For a synthetic reference, compute returns
 * this instead of a reflected object. equals, toString and getReflected all branch on what compute
 * returns, and getReflected fails outright when the reference is synthetic.
 */
package unnamed;

public abstract class SyntheticPropertyReference extends ReferenceBase implements DelegatedProperty {
    public final boolean isSynthetic;

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // For flags 3 both bits are set, so the base receives true and isSynthetic is true; for
        // flags 2 only isSynthetic is true.
        this.isSynthetic = (flags & 2) == 2;
    }

    @Override
    public final KCallable compute() {
        return this.isSynthetic ? this : super.compute();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SyntheticPropertyReference) {
            SyntheticPropertyReference syntheticPropertyReference = (SyntheticPropertyReference) obj;
            // Two references of this type match on owner, name, signature and bound receiver.
            return getOwner().equals(syntheticPropertyReference.getOwner()) && getName().equals(syntheticPropertyReference.getName()) && getSignature().equals(syntheticPropertyReference.getSignature()) && ObjectUtils.equal(getBoundReceiver(), syntheticPropertyReference.getBoundReceiver());
        }
        if (obj instanceof DelegatedProperty) {
            // Any other DelegatedProperty is compared against the computed reflection object, so
            // this reference can equal its reflected form.
            return obj.equals(compute());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses owner, name and signature, all of which equals also compares, so equal references
        // of this type hash alike.
        return getSignature().hashCode() + ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        KCallable compute = compute();
        // When reflection produced a distinct object, its text is used; otherwise a fallback
        // saying reflection is unavailable is returned.
        if (compute != this) {
            return compute.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

    @Override
    public final DelegatedProperty getReflected() {
        if (!this.isSynthetic) {
            KCallable compute = compute();
            // If compute comes back as this object, no reflected form is available and
            // KotlinReflectionNotSupportedError is thrown.
            if (compute == this) {
                throw new KotlinReflectionNotSupportedError();
            }
            return (DelegatedProperty) compute;
        }
        // Synthetic references go through SerializationUtil.fail with a message; the null return
        // is reached only if that call returns normally.
        SerializationUtil.fail("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        return null;
    }
}
