/*
 * Pairs a Class with its ClassDescriptor. Equality and hashing use the Class alone, so two tokens
 * for the same class with different descriptors are equal and work as the same key in sets and
 * maps.
 */
package unnamed;

public final class ClassToken {
    public final Class clazz;
    public final ClassDescriptor descriptor;

    public ClassToken(Class clazz, ClassDescriptor descriptor) {
        this.clazz = clazz;
        this.descriptor = descriptor;
    }

    public final String getResourcePath() {
        // Example: a.b.Outer$Inner becomes a/b/Outer$Inner.class.
        return this.clazz.getName().replace('.', '/').concat(".class");
    }

    public boolean equals(Object obj) {
        if (obj instanceof ClassToken) {
            return this.clazz.equals(((ClassToken) obj).clazz);
        }
        return false;
    }

    public int hashCode() {
        return this.clazz.hashCode();
    }

    public String toString() {
        return new StringBuilder().append(ClassToken.class.getName()).append(": ").append(this.clazz).toString();
    }
}
