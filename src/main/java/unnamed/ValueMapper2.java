/*
 * A single Lambda1 class whose kind byte picks one of several small conversions inside invoke.
 * Each static instance shares this class and is fixed to one kind when it is built. Most branches
 * cast the argument to an expected type, then either return it, build a new value from it, or
 * return a constant. A wrong argument type therefore throws ClassCastException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class ValueMapper2 extends LambdaBase implements Lambda1 {
    public static final ValueMapper2 identity = new ValueMapper2((byte) 0, 1);
    public static final ValueMapper2 toInt = new ValueMapper2((byte) 1, 1);
    public static final ValueMapper2 toIntAlt = new ValueMapper2((byte) 2, 1);
    public static final ValueMapper2 booleanA = new ValueMapper2((byte) 3, 1);
    public static final ValueMapper2 booleanB = new ValueMapper2((byte) 4, 1);
    public static final ValueMapper2 booleanC = new ValueMapper2((byte) 5, 1);
    public static final ValueMapper2 toColor = new ValueMapper2((byte) 6, 1);
    public static final ValueMapper2 toFrame = new ValueMapper2((byte) 7, 1);
    public static final ValueMapper2 mapEntryToText = new ValueMapper2((byte) 8, 1);
    public static final ValueMapper2 toEmptyDuration = new ValueMapper2((byte) 9, 1);
    public static final ValueMapper2 toZeroTime = new ValueMapper2((byte) 10, 1);
    public static final ValueMapper2 passThroughTime = new ValueMapper2((byte) 11, 1);
    public static final ValueMapper2 toClassName = new ValueMapper2((byte) 12, 1);
    public static final ValueMapper2 toZeroLong = new ValueMapper2((byte) 13, 1);
    /**
     * Selects the branch in invoke. The static instances use kinds 0 to 13, and kind 14 and any
     * other value reach the last two branches.
     */
    public final byte kind;

    /**
     * Fixes the arity at 1, the same value every static instance passes to the two-argument
     * constructor.
     */
    public ValueMapper2(byte kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return object;
            case 1:
                // Truncates to int, so 3.9 becomes 3 and a long outside int range wraps around.
                return Integer.valueOf(((Number) object).intValue());
            case 2:
                return Integer.valueOf(((Number) object).intValue());
            case 3: {
                // The cast and the unboxing call make a null or non-Boolean argument fail here.
                // Otherwise the same object is returned; kinds 4 and 5 behave the same way.
                Boolean bool = (Boolean) object;
                bool.booleanValue();
                return bool;
            }
            case 4: {
                Boolean bool = (Boolean) object;
                bool.booleanValue();
                return bool;
            }
            case 5: {
                Boolean bool = (Boolean) object;
                bool.booleanValue();
                return bool;
            }
            case 6: {
                Color2 color = (Color2) object;
                // Converts the packed color into the ColorSpaces.x space, then puts component4
                // first and the other three after it in the ColorVector.
                long converted = Color2.convert(color.value, ColorSpaces.x);
                float first = Color2.component1(converted);
                float second = Color2.component2(converted);
                float third = Color2.component3(converted);
                float fourth = Color2.component4(converted);
                return new ColorVector(fourth, first, second, third);
            }
            case 7: {
                StateSource frame = (StateSource) object;
                // Wraps the source in a StateAction tagged 0 and pairs it with the kind-6 toColor
                // instance.
                StateAction value = new StateAction(frame, (byte) 0);
                return new StateEntry(toColor, value);
            }
            case 8: {
                // Formats the entry as "key : value". The key must be a String, and an Object
                // array value prints element by element, so key "ids" with value {1, 2} gives "ids
                // : [1, 2]".
                Map.Entry entry = (Map.Entry) object;
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append(" : ");
                if (value instanceof Object[]) {
                    String arrayToString = Arrays.toString((Object[]) value);
                    arrayToString.getClass();
                    value = arrayToString;
                }
                sb.append(value);
                return sb.toString();
            }
            case 9: {
                ComposeContext scope = (ComposeContext) object;
                // The scope argument is only cast and is otherwise ignored; the result does not
                // depend on the input.
                return ComposableLambdas.create$default(0.0f, 0.0f, null, 7);
            }
            case 10: {
                // Reads the packed value but always returns a new CachedValue of 0.
                long packedUInt64 = ((BoxedLong) object).value;
                return new CachedValue(0L);
            }
            case 11: {
                BoxedLong u = (BoxedLong) object;
                long packedUInt64 = u.value;
                // Returns the same box it was given.
                return u;
            }
            case 12: {
                ComposeContext scope = (ComposeContext) object;
                // Always returns ScopeSentinel.INSTANCE, whatever the scope.
                return ScopeSentinel.INSTANCE;
            }
            case 13: {
                ComposeNode node = (ComposeNode) object;
                node.getClass();
                // Returns the simple name of the node's runtime class, not of the declared
                // ComposeNode type.
                String localClassName = node.getClass().getSimpleName();
                return localClassName;
            }
            case 14: {
                BoxedLong u = (BoxedLong) object;
                long packedUInt64 = u.value;
                // Keeps the upper 32 bits and clears the lower 32. For the packed value
                // 0x0000000500000007, y is 5 and the result is 0x0000000500000000.
                int y = (int) (packedUInt64 >> 32);
                int x = 0;
                return new BoxedLong(((long) y << 32) | ((long) x & 4294967295L));
            }
            default: {
                // Any unlisted kind does the same as kind 14.
                BoxedLong u = (BoxedLong) object;
                long packedUInt64 = u.value;
                int y = (int) (packedUInt64 >> 32);
                int x = 0;
                return new BoxedLong(((long) y << 32) | ((long) x & 4294967295L));
            }
        }
    }

    /**
     * The constructor used by the static instances, which forwards arity to LambdaBase.
     */
    public ValueMapper2(byte kind, int arity) {
        super(arity);
        this.kind = kind;
    }
}
