/*
 * Mutable, public settings for building a dialog: icon, title or custom title view, message,
 * positive and negative buttons with listeners, a key listener, list items or an adapter, single
 * or multiple check state, and a custom view. The Context and its LayoutInflater are fixed at
 * construction; every other field can be set freely afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class DialogParams {
    public final Context context;
    public boolean cancelable;
    public Drawable icon;
    public CharSequence title;
    public View titleView;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public final LayoutInflater inflater;
    public DialogInterface.OnKeyListener keyListener;
    public boolean checkable;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemListener;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public View customView;
    /**
     * Starts at -1, which is outside any valid list index.
     */
    public int checkedItem = -1;
    
    public DialogParams(final Context context) {
        this.context = context;
        // Looks up the inflater once through the "layout_inflater" system-service key, so context
        // must be non-null.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
}
