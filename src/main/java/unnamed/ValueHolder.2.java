package unnamed;

/**
 * A single accessor for a held value, typed as Object.
 */
public interface ValueHolder extends BaseHolder {

    Object getValue();
}
