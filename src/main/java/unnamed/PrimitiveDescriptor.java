/*
 * Descriptor for a value with no child elements. It carries only a serial name and a kind, reports
 * zero elements, and answers every per-element query by throwing IllegalStateException. Two
 * instances are equal when both name and kind match.
 */
package unnamed;

import java.util.List;

/**
 * A serial descriptor for a primitive data type.
 * Primitive descriptors don't have their elements' names and indices.
 */
public final class PrimitiveDescriptor implements t27 {
    public final String serialName;

    public final NullableType kind;

    public PrimitiveDescriptor(String str, NullableType nullableType) {
        serialName = str;
        kind = nullableType;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final NullableType getKind() {
        return kind;
    }

    public final void throwNoElements() {
        // Shared by all five element accessors; for the name Int, the message reads "Primitive
        // descriptor Int does not have elements".
        throw new IllegalStateException("Primitive descriptor " + getSerialName() + " does not have elements");
    }

    @Override
    public final String getElementName(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final int getElementIndex(String str) {
        throwNoElements();
        throw null;
    }

    @Override
    public final List getElementAnnotations(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final t27 getElementDescriptor(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final boolean isElementOptional(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (!(object instanceof PrimitiveDescriptor)) {
            return false;
        }
        PrimitiveDescriptor primitiveSerialDescriptor = (PrimitiveDescriptor) object;
        if (!serialName.equals(primitiveSerialDescriptor.serialName)) {

            return false;
        }
        // Kind is compared with ObjectUtils.areEqual, while the name is dereferenced directly
        // above, so serialName must be non-null.
        if (!ObjectUtils.areEqual(kind, primitiveSerialDescriptor.kind)) {

            return false;
        }




        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes kind and name consistently with equals: a kind hash of 1 and a name hash of 2 give
        // 33.
        return kind.hashCode() * 31 + serialName.hashCode();
    }

    @Override
    public final String toString() {
        // Appends the name and a closing parenthesis; the kind is not printed.
        return StringUtils.appendChar(new StringBuilder("PrimitiveDescriptor("), serialName, ')');
    }

}
