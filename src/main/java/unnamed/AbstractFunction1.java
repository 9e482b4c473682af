package unnamed;

/**
 * Base type with no members of its own; subclasses implement invoke from Lambda1.
 */
public abstract class AbstractFunction1 implements Lambda1 {
}
