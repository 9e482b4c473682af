/*
 * Contract for anything that hands back its current list of items.
 */
package unnamed;

import java.util.List;

public interface ListSource {
    List items();
}
