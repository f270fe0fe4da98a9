/*
 * Holds the state of an alert-style dialog built on an AppCompatDialog: its title, message, list
 * and custom views, icon, and button texts with their click messages. The constructor reads the
 * layout resource ids and the showTitle flag from the theme's AlertDialog attributes, then
 * requests a window feature through the dialog's AppCompat delegate. setTitle and setButton store
 * values in fields, and setTitle also updates titleView at once when it is already bound. Button
 * listeners are wrapped in Message objects obtained from the Handler field. The static helpers
 * work on views: searching a tree for a text editor, choosing between two panels, and centering a
 * button.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class AlertController {
    public final Context context;
    public final AppCompatDialog dialog;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public ListView listView;
    public View customView;
    public final int layoutResId;
    public final int listLayoutResId;
    public final int multiChoiceLayoutResId;
    public final int singleChoiceLayoutResId;
    public final int listItemLayoutResId;
    public final int buttonPanelLayoutResId;
    NestedScrollView scrollView;
    public final boolean showTitle;
    public Button buttonPositive;
    public CharSequence buttonPositiveText;
    public Message buttonPositiveMessage;
    public Button buttonNegative;
    public CharSequence buttonNegativeText;
    public Message buttonNegativeMessage;
    public Button buttonNeutral;
    public CharSequence buttonNeutralText;
    /**
     * 0 means no icon resource; the constructor sets this default.
     */
    public int iconId;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customPanel;
    public Drawable icon;
    /**
     * Built from the dialog in the constructor. setButton obtains its messages from this handler,
     * so this handler is the target of every button message.
     */
    public final Handler handler;
    public ListAdapter adapter;
    /**
     * -1 means no item is checked; the constructor sets this default.
     */
    public int checkedItem;
    public boolean dirty;

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        this.dirty = false;
        this.iconId = 0;
        this.checkedItem = -1;
        // buttonHandler is final but declared at the end of the class. It is assigned exactly
        // once, here, as a ClickHandler2 bound to this controller.
        buttonHandler = new ClickHandler2(this, 1);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new AlertButtonHandler(dialog);
        // Each index below is a position in the AlertDialog attribute array, so reordering that array
        // shifts every lookup. Absent ids fall back to 0, and showTitle falls back to true.
        TypedArray aA = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog, 2130968650, 0);
        this.layoutResId = aA.getResourceId(0, 0);
        this.listLayoutResId = aA.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listLayout, 0);
        this.multiChoiceLayoutResId = aA.getResourceId(androidx.appcompat.R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayoutResId = aA.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = aA.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listItemLayout, 0);
        this.buttonPanelLayoutResId = aA.getResourceId(androidx.appcompat.R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.showTitle = aA.getBoolean(6, true);
        aA.getDimensionPixelSize(1, 0);
        // recycle returns the TypedArray to the system, so every attribute must be read before
        // this call.
        aA.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE, requested through the AppCompat delegate. Window
        // features must be requested before the dialog's content is set.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true if the view itself, or any descendant, reports
     * onCheckIsTextEditor. A view that is not a ViewGroup ends its branch.
     */
    static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        // Children are visited from last to first. The counter runs from getChildCount() down to
        // 1, and i - 1 is the real child index.
        for (int i = group.getChildCount(); i > 0; i--) {
            if (containsTextEditor(group.getChildAt(i - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first panel wins when it is non-null, and the second is then removed from its parent so
     * it leaves the layout. A ViewStub is inflated and the inflated view is returned; any other
     * view must be a ViewGroup or the cast throws. If both arguments are null, null is returned.
     */
    public static final ViewGroup resolvePanel(View view, View view2) {
        if (view == null) {
            return (ViewGroup) ((view2 instanceof ViewStub) ? ((ViewStub) view2).inflate() : view2);
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        return (ViewGroup) ((view instanceof ViewStub) ? ((ViewStub) view).inflate() : view);
    }

    /**
     * The button must sit in a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams. setLayoutParams is called again so the changed gravity and weight
     * take effect.
     */
    public static final void centerButton(Button button) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.weight = 0.5f;
        button.setLayoutParams(layoutParams);
    }

    /**
     * titleView may still be null before the views are set up. In that case the title is only
     * stored, for later binding.
     */
    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    /**
     * what selects the slot: -2 fills the negative fields and every other value fills the positive
     * fields. A null listener stores a null message. Example: setButton(-1, "OK", l) stores "OK"
     * and a message with what = -1 and obj = l in the positive fields.
     */
    public final void setButton(int what, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message = null;
        if (listener != null) {
            message = this.handler.obtainMessage(what, listener);
        }
        switch (what) {
            case -2:
                this.buttonNegativeText = text;
                this.buttonNegativeMessage = message;
                return;
            default:
                this.buttonPositiveText = text;
                this.buttonPositiveMessage = message;
                return;
        }
    }

    /**
     * Created once in the constructor as a ClickHandler2 that holds this controller.
     */
    public final View.OnClickListener buttonHandler;

}
