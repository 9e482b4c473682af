/*
 * Abstract base for Kotlin one-argument function objects; adds no members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AbstractFunction1 implements Function1 {
}
