/*
 * Callbacks a menu uses to report that an item was selected or that its mode changed.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
   boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

   void onMenuModeChange(MenuBuilder menu);
}
