/*
 * Abstract BaseBuffer subtype whose subclasses expose their contents as a raw byte array.
 */
package unnamed;

public abstract class ByteSource2
    extends BaseBuffer
{
    public abstract byte[] getData();
}
