/*
 * Drop-down menu list that reports hover changes to a listener and maps arrow keys to opening a
 * submenu or closing the current menu. Its adapter is a MenuListAdapter, possibly wrapped in a
 * HeaderViewListAdapter, so list positions are shifted by the header count before items are looked
 * up. The forward and back key codes are chosen once, at construction, from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends DropDownListBase {
    public final byte backKey;
    public final byte forwardKey;
    public HoverListener hoverListener;
    public MenuEntry hoveredItem;

    public MenuListView(Context context, boolean z) {
        super(context, z);
        // Swap the arrow keys in right-to-left layouts.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            // 21 and 22 are KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT, and layout direction 1 is
            // right-to-left, where left moves forward.
            this.forwardKey = (byte) 21;
            this.backKey = (byte) 22;
        } else {
            this.forwardKey = (byte) 22;
            this.backKey = (byte) 21;
        }
    }

    @Override // android.view.View
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuEntry item;
        // Without a listener, no item is tracked and the hover event goes straight to the base
        // class.
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount;
            MenuListAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuListAdapter) headerAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuListAdapter) adapter;
                headersCount = 0;
            }
            item = null;
            // Action 10 is ACTION_HOVER_EXIT; it leaves item null, so the last hovered item gets
            // an exit callback.
            if (motionEvent.getAction() != 10) {
                int pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
                // A miss gives -1, header rows go negative and footer rows reach past the adapter
                // count, and all of these are ignored; with 1 header, row 3 maps to item 2.
                if (pointToPosition != -1 && (pointToPosition -= headersCount) >= 0 && pointToPosition < menuAdapter.getCount()) {
                    item = menuAdapter.getItem(pointToPosition);
                }
            }
            MenuEntry previousItem = this.hoveredItem;
            // Callbacks fire only when the hovered item changes, with exit for the old item sent
            // before enter for the new one.
            if (previousItem != item) {
                MenuModel menu = menuAdapter.menu;
                if (previousItem != null) {
                    this.hoverListener.onItemHoverExit(menu, previousItem);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menu, item);
                }
            }
            return super.onHoverEvent(motionEvent);
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override // android.view.View
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // Forward opens the selected row only if it is enabled and has a submenu, but the key is
        // consumed either way.
        if (listMenuItemView != null && i == this.forwardKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (listMenuItemView != null && i == this.backKey) {
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            ((adapter instanceof HeaderViewListAdapter ? (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuListAdapter) adapter)).menu.close(false);
            return true;
        } else {
            // Other keys, or any key pressed with nothing selected, go to the base list.
            return super.onKeyDown(i, keyEvent);
        }
    }

    public void setHoverListener(HoverListener listener) {
        this.hoverListener = listener;
    }
}
