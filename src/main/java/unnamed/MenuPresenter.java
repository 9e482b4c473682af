/*
 * Contract for an object that presents a MenuBuilder: it is set up for a menu, refreshes its view,
 * reacts to closing and submenus, and expands or collapses item action views.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
   boolean expandItemActionView(MenuItemImpl item);

   boolean flagActionItems();

   void initForMenu(Context context, MenuBuilder menu);

   void setCallback(PresenterCallback callback);

   void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

   boolean onSubMenuSelected(SubMenuBuilder subMenu);

   boolean collapseItemActionView(MenuItemImpl item);

   void updateMenuView();
}
