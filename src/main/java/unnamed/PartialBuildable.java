/*
 * Declares a cloneable message-or-builder that returns a Message from buildPartial.
 */
package unnamed;

public interface PartialBuildable extends MessageOrBuilder, Cloneable {
	Message buildPartial();
}
