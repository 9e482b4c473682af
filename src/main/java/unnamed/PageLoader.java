/*
 * Contract for loading up to limit items starting at offset, given a DensityConverter.
 */
package unnamed;

import java.util.ArrayList;

public interface PageLoader {
    ArrayList loadItems(DensityConverter converter, int offset, int limit);
}
