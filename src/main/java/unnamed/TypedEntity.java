package unnamed;

/**
 * An entity that reports the type it targets as a raw Class.
 */
public interface TypedEntity extends Entity {
    Class getTargetType();
}
