/*
 * Function type taking five untyped arguments and returning an untyped result.
 */
package unnamed;

public interface QuintFunction extends kotlin.Function<Object> {
    Object apply(Object p0, Object p1, Object p2, Object p3, Object p4);
}
