/*
 * Keyed handler contract: resolves values through a scope function, handles a database and
 * receiver, and applies values to operations.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ContentHandler {
    String getKey();

    Object resolve(Function1 scope);

    HandleResult handle(AppDatabase schema, Object receiver);

    void apply(Operation operation, Object value);
}
