/*
 * An Effect subtype that declares no members of its own.
 */
package unnamed;

public interface ActionEffect extends Effect {}
