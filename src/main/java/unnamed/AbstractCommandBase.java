/*
 * Declares an abstract subtype of CommandNode that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCommandBase extends CommandNode {}
