/*
 * Shared singleton BaseCallbacks subclass that overrides nothing.
 */
package unnamed;

public final class NoOpCallbacks extends BaseCallbacks {

    public static final NoOpCallbacks instance = new NoOpCallbacks();
}
