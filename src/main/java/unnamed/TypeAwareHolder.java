/*
 * Holds a mutable name and an initially empty list, and reports one TypeKey built once from its
 * own class, so every instance has the same type.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeAwareHolder implements TypedValue2 {
    public static final TypeKey TYPE = new TypeKey(ClassReflection.factory.createType(TypeAwareHolder.class));
    public String name;
    public final ArrayList items = new ArrayList(0);

    @Override
    public final TypeKey getType() {
        return TYPE;
    }
}
