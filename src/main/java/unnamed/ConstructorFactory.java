/*
 * A Gson ObjectConstructor that holds a Type and, on construct(), hands it to one of two static
 * ConstructorConstructor calls, picked by variant.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ConstructorFactory implements ObjectConstructor {
    public final byte variant;
    public final Type type;

    public ConstructorFactory(Type type, byte variant) {
        this.variant = variant;
        this.type = type;
    }

    @Override
    public final Object construct() {
        byte variant = this.variant;
        Type type = this.type;
        // Variant 0 calls d; every other byte value, negatives included, calls b.
        switch (variant) {
            case 0:
                return ConstructorConstructor.d(type);
            default:
                return ConstructorConstructor.b(type);
        }
    }
}
