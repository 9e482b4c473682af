/*
 * Mutable holder for one alert dialog's settings: icon, title or custom title view, two buttons
 * with listeners, a list adapter with its click listener and checked item, a custom view and
 * cancelability.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public AlertCallback callback;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public View customView;
    public boolean cancelable;
    /**
     * Starts at -1, below any valid list position.
     */
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    public AlertParams(ContextThemeWrapper context) {
        this.context = context;
        // The inflater is taken once from the themed context given here.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
