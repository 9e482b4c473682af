package unnamed;

public interface ConfigConstants {
    /**
     * Set once when the interface is initialized and shared by all users.
     */
    EmptyMarker DEFAULT_CONFIG = EmptyMarker.s;
}
