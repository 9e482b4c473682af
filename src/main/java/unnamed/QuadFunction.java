/*
 * Narrows Kotlin's Function4 to an untyped invoke that takes four arguments and returns Object.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
