/*
 * Holds one shared default-config sentinel, set to Compose's empty-composer marker object.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public interface ConfigConstants {
    Object DEFAULT_CONFIG = Composer.Companion.getEmpty();
}
