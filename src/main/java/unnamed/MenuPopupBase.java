/*
 * Base for menu popups that forwards list clicks to the menu behind the list's adapter and
 * measures how wide the popup's content needs to be. Menu item expansion is refused, and
 * initForMenu and addMenu do nothing here. Subclasses supply anchoring, offsets, gravity,
 * modality, icon display and the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu, PopupMenuPresenter, AdapterView.OnItemClickListener {
   public Rect epicenter;

   @Override
   public final void initForMenu(Context context, MenuModel menu) {
   }

   public void addMenu(MenuModel menu) {
   }

   @Override
   public final boolean expandItemActionView(MenuEntry item) {
      return false;
   }

   @Override
   public final boolean collapseItemActionView(MenuEntry item) {
      return false;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // When header or footer views are present the list wraps the real adapter, so it is
      // unwrapped to reach the MenuListAdapter and its menu.
      ListAdapter adapter = (ListAdapter) parent.getAdapter();
      MenuListAdapter menuAdapter;
      if (adapter instanceof HeaderViewListAdapter) {
         menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
      } else {
         menuAdapter = (MenuListAdapter) adapter;
      }

      // The flag value passed on depends only on whether this popup is a CascadingPopup.
      int flags;
      if (this instanceof CascadingPopup) {
         flags = 4;
      } else {
         flags = 0;
      }

      // The item comes from the list's own adapter, so the position includes any header rows that
      // the wrapper adds.
      menuAdapter.menu.performItemAction((MenuItem) adapter.getItem(position), this, flags);
   }

   public abstract void setAnchorView(View anchor);

   public abstract void setForceShowIcon(boolean forceShow);

   public abstract void setDropDownGravity(int gravity);

   public abstract void setHorizontalOffset(int offset);

   public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

   public abstract void setModal(boolean modal);

   public abstract void setVerticalOffset(int offset);

   // Widest item view, capped at maxWidth.
   public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
      // Mode 0 is UNSPECIFIED, so each item is measured at its natural size with no width or
      // height limit.
      int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int count = adapter.getCount();
      int measuredWidth = 0;
      int itemType = 0;
      FrameLayout resource = null;
      View itemView = null;

      // One convertView is reused while consecutive items share a view type and is dropped when
      // the type changes, so getView never receives a view of the wrong type.
      for (int i = 0; i < count; ++i) {
         int positionType = adapter.getItemViewType(i);
         if (positionType != itemType) {
            itemView = null;
            itemType = positionType;
         }

         if (resource == null) {
            resource = new FrameLayout(context);
         }

         itemView = adapter.getView(i, itemView, resource);
         itemView.measure(widthMeasureSpec, heightMeasureSpec);
         int itemWidth = itemView.getMeasuredWidth();
         // Returns as soon as any item reaches the cap. Traced: item widths 120 then 300 with
         // maxWidth 250 return 250 at the second item; an empty adapter returns 0.
         if (itemWidth >= maxWidth) {
            return maxWidth;
         }

         if (itemWidth > measuredWidth) {
            measuredWidth = itemWidth;
         }
      }

      return measuredWidth;
   }
}
