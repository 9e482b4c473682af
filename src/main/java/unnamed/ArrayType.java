/*
 * Value type for a Kotlin array type, made of an element type and a nesting depth. Equality and
 * hashing use both fields, and toString writes one Array wrapper per dimension.
 */
package unnamed;

public final class ArrayType {
    public final TypeName elementType;
    public final int dimensions;

    public ArrayType(TypeName elementType, int dimensions) {
        this.elementType = elementType;
        this.dimensions = dimensions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayType)) {
            return false;
        }
        ArrayType other = (ArrayType) obj;
        return this.elementType.equals(other.elementType) && this.dimensions == other.dimensions;
    }

    @Override
    public final int hashCode() {
        // The result is dimensions plus 31 times the element hash. Example: with 2 dimensions and
        // an element hash of 5, the result is 2 + 155 = 157.
        return Integer.hashCode(this.dimensions) + (this.elementType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // One opening wrapper is written per dimension, and the while loop below closes each one.
        // With 2 dimensions and an element that prints as E, the result is
        // kotlin/Array<kotlin/Array<E>>. A count of zero or less writes only the element.
        for (int depth = 0; depth < this.dimensions; depth++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.elementType);
        while (i < this.dimensions) {
            sb.append(">");
            i++;
        }
        return sb.toString();
    }
}
