/*
 * A subtype of TypeLike that declares no members of its own.
 */
package unnamed;

public interface ResolvedType extends TypeLike {
}
