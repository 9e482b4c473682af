/*
 * Abstract BaseSerializer subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseCodec extends BaseSerializer {}
