/*
 * Abstract subtype of BaseBuffer that adds no members of its own.
 */
package unnamed;

public abstract class ResultBase extends BaseBuffer {
}
