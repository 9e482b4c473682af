package unnamed;

/**
 * Maps a value to a result.
 */
public interface Transformer
{
    /**
     * This is the only abstract method, so a lambda can implement this interface.
     */
    Result2 apply(Object value);
}
