/*
 * Builds an alert dialog from state held in an AlertController, which the constructor creates once
 * the theme is resolved. onCreate sets the content layout and looks up its panels, storing the
 * views it finds back into the controller. It then fills in the message, up to three buttons, and
 * the title or icon. From which panels end up shown it adjusts spacers, dividers, list padding and
 * scroll indicators, and it attaches the list adapter last. Key events reach the scroll view
 * before default handling, and setTitle updates the window title and the controller together.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertController$RecycleListView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class AlertDialogCompat extends BaseDialog implements DialogInterface {
    /**
     * Holds the dialog's texts, icon, list, adapter and layout ids; onCreate reads them and writes
     * the views it finds (scroll view, message, buttons, title, icon) back into it.
     */
    public final AlertController controller;

    public AlertDialogCompat(Context context, int themeResId) {
        // The theme must be resolved before the super call, because the base dialog is built with
        // the final theme id.
        super(context, resolveDialogTheme(context, themeResId));
        controller = new AlertController(getContext(), this, getWindow());
    }

    /**
     * A value whose top eight bits are non-zero is returned unchanged as a full resource id;
     * otherwise a theme attribute is resolved. For example, resid 0 gives 0 >>> 24 == 0, so the
     * resolved attribute's resourceId is returned.
     */
    public static int resolveDialogTheme(Context context, int resid) {
        if (resid >>> 24 > 0) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968651, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertController alertController = controller;
        int sideLayout = alertController.buttonPanelSideLayout;
        int listLayout = sideLayout == 0 ? alertController.alertDialogLayout : alertController.alertDialogLayout;
        // Both branches of the conditional above pick alertDialogLayout, so the content view is
        // that layout whatever buttonPanelSideLayout holds.
        alertController.dialog.setContentView(listLayout);
        View alertLayout = alertController.window.findViewById(2131428139);
        ViewGroup layout = (ViewGroup) alertLayout.findViewById(2131427689);
        View customView;
        boolean cleanCustom;
        View custom = alertController.customView;
        customView = null;
        if (custom != null) {
            customView = alertController.customView;
        }
        cleanCustom = customView != null;
        // The flags are set in every case except one: a custom view is present and canTextInput
        // returns true for it.
        if (!cleanCustom || !AlertController.canTextInput(customView)) {
            alertController.window.setFlags(131072, 131072);
        }
        if (cleanCustom) {
            FrameLayout newCustom = (FrameLayout) alertController.window.findViewById(2131427688);
            // The custom view is added with -1 by -1 (match parent) params, so it fills its frame.
            newCustom.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            boolean spacingSpecified = alertController.viewSpacingSpecified;
            if (alertController.listView != null) {
                ((WeightedLayoutParams) layout.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // With no custom view the panel becomes GONE, which makes customVisible false later
            // and lets the scroll indicators be set up.
            layout.setVisibility(8);
        }
        View topPanel = layout.findViewById(2131428421);
        View contentPanel = layout.findViewById(2131427673);
        View buttonPanel = layout.findViewById(2131427519);
        // Each of the three panels is picked by resolvePanel from two copies: the one found under
        // the custom panel and the one found under the root layout.
        ViewGroup customPanel = AlertController.resolvePanel(topPanel, alertLayout.findViewById(2131428421));
        ViewGroup customPanel2 = AlertController.resolvePanel(contentPanel, alertLayout.findViewById(2131427673));
        ViewGroup customPanel3 = AlertController.resolvePanel(buttonPanel, alertLayout.findViewById(2131427519));
        alertController.scrollView = (NestedScrollView) alertController.window.findViewById(2131428221);
        // The scroll view is made non-focusable and has nested scrolling turned off; onKeyDown and
        // onKeyUp still pass key events to it.
        alertController.scrollView.setFocusable(false);
        alertController.scrollView.setNestedScrollingEnabled(false);
        alertController.messageView = (TextView) customPanel2.findViewById(16908299);
        TextView message = alertController.messageView;
        if (message != null) {
            CharSequence ts = alertController.message;
            // With no message, the message view is removed from the scroll view. If a list exists,
            // it takes the scroll view's place at the same child index in its parent; otherwise
            // the whole content panel is hidden.
            if (ts != null) {
                message.setText(ts);
            } else {
                message.setVisibility(8);
                alertController.scrollView.removeView(alertController.messageView);
                if (alertController.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) alertController.scrollView.getParent();
                    int childIndex = scrollParent.indexOfChild(alertController.scrollView);
                    scrollParent.removeViewAt(childIndex);
                    scrollParent.addView(alertController.listView, childIndex, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    customPanel2.setVisibility(8);
                }
            }
        }
        alertController.buttonPositive = (Button) customPanel3.findViewById(16908313);
        alertController.buttonPositive.setOnClickListener(alertController.buttonHandler);
        // Holds true when the positive text is null or empty, and in that case the positive button
        // is hidden.
        boolean hasButton1 = TextUtils.isEmpty(alertController.buttonPositiveText);
        // Bitmask of shown buttons: 1 positive, 2 negative, 4 neutral. For example, positive and
        // neutral shown gives 1 | 4 = 5.
        int whichButtons = 0;
        if (hasButton1) {
            alertController.buttonPositive.setVisibility(8);
        } else {
            alertController.buttonPositive.setText(alertController.buttonPositiveText);
            alertController.buttonPositive.setVisibility(0);
            whichButtons = 1;
        }
        alertController.buttonNegative = (Button) customPanel3.findViewById(16908314);
        alertController.buttonNegative.setOnClickListener(alertController.buttonHandler);
        if (TextUtils.isEmpty(alertController.buttonNegativeText)) {
            alertController.buttonNegative.setVisibility(8);
        } else {
            alertController.buttonNegative.setText(alertController.buttonNegativeText);
            alertController.buttonNegative.setVisibility(0);
            whichButtons |= 2;
        }
        alertController.buttonNeutral = (Button) customPanel3.findViewById(16908315);
        alertController.buttonNeutral.setOnClickListener(alertController.buttonHandler);
        CharSequence neutralText = alertController.buttonNeutralText;
        if (TextUtils.isEmpty(neutralText)) {
            alertController.buttonNeutral.setVisibility(8);
        } else {
            Button neutralButton = alertController.buttonNeutral;
            CharSequence neutralLabel = alertController.buttonNeutralText;
            neutralButton.setText(neutralLabel);
            alertController.buttonNeutral.setVisibility(0);
            whichButtons |= 4;
        }
        Context context = alertController.context;
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968649, typedValue, true);
        // A button is centered only when the theme attribute's data is non-zero and exactly one
        // button is shown. A mask of 5 or 3 matches none of the cases, so nothing is centered.
        if (typedValue.data != 0) {
            if (whichButtons == 1) {
                AlertController.centerButton(alertController.buttonPositive);
            } else if (whichButtons == 2) {
                AlertController.centerButton(alertController.buttonNegative);
            } else if (whichButtons == 4) {
                AlertController.centerButton(alertController.buttonNeutral);
            }
        }
        // With no buttons the button panel is hidden, so bottomVisible below becomes false.
        if (whichButtons == 0) {
            customPanel3.setVisibility(8);
        }
        if (alertController.customTitleView != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
            // A custom title goes first in the top panel at full width and wrapped height, and the
            // standard title area is hidden.
            customPanel.addView(alertController.customTitleView, 0, lp);
            alertController.window.findViewById(2131428414).setVisibility(8);
        } else {
            alertController.iconView = (ImageView) alertController.window.findViewById(16908294);
            // An empty title, or showTitle being false, hides the title area, the icon and the
            // whole top panel, so topVisible below becomes false.
            if (TextUtils.isEmpty(alertController.title) || !alertController.showTitle) {
                alertController.window.findViewById(2131428414).setVisibility(8);
                alertController.iconView.setVisibility(8);
                customPanel.setVisibility(8);
            } else {
                alertController.titleView = (TextView) alertController.window.findViewById(2131427442);
                alertController.titleView.setText(alertController.title);
                int iconId = alertController.iconId;
                if (alertController.icon != null) {
                    alertController.iconView.setImageDrawable(alertController.icon);
                } else {
                    // Without an icon drawable, the title view takes over the icon view's padding
                    // before the icon is hidden.
                    alertController.titleView.setPadding(alertController.iconView.getPaddingLeft(),
                            alertController.iconView.getPaddingTop(),
                            alertController.iconView.getPaddingRight(),
                            alertController.iconView.getPaddingBottom());
                    alertController.iconView.setVisibility(8);
                }
            }
        }
        // A panel counts as visible only when it is non-null and not GONE; these three flags drive
        // the spacing steps that follow.
        boolean customVisible = (layout == null || layout.getVisibility() == 8) ? false : true;
        boolean topVisible = (customPanel == null || customPanel.getVisibility() == 8) ? false : true;
        boolean bottomVisible = (customPanel3 == null || customPanel3.getVisibility() == 8) ? false : true;
        // With no buttons shown, a spacer in the content panel is made visible.
        if (!bottomVisible && customPanel2 != null) {
            View spacer = customPanel2.findViewById(2131428378);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        if (topVisible) {
            if (alertController.scrollView != null) {
                alertController.scrollView.setClipToPadding(true);
            }
            View divider = null;
            // The divider under the title is shown only when there is a message or a list.
            if (!(alertController.message == null && alertController.listView == null)) {
                divider = customPanel.findViewById(2131428411);
            }
            if (divider != null) {
                divider.setVisibility(0);
            }
        } else if (customPanel2 != null) {
            // With no title shown, a different spacer in the content panel is made visible.
            View spacer2 = customPanel2.findViewById(2131428379);
            if (spacer2 != null) {
                spacer2.setVisibility(0);
            }
        }
        if (alertController.listView instanceof AlertController$RecycleListView) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) alertController.listView;
            // Padding is left untouched only when both the title and the buttons are shown.
            if (!topVisible || !bottomVisible) {
                // Example: title shown and buttons hidden keeps the current top padding and uses
                // mPaddingBottomNoButtons for the bottom.
                int paddingTop = topVisible ? listView.getPaddingTop() : listView.mPaddingTopNoTitle;
                listView.setPadding(listView.getPaddingLeft(), paddingTop, listView.getPaddingRight(), bottomVisible ? listView.getPaddingBottom() : listView.mPaddingBottomNoButtons);
            }
        }
        // Runs only when the custom panel is hidden; the list is preferred over the scroll view as
        // the scrolling child.
        if (!customVisible) {
            ViewGroup child = alertController.listView != null ? alertController.listView : alertController.scrollView;
            if (child != null) {
                // Bit 1 requests a top indicator when the title shows and bit 2 a bottom one when
                // the buttons show; mask 3 allows both to change. For example, a title with no
                // buttons gives 1.
                int indicators = (topVisible ? 1 : 0) | (bottomVisible ? 2 : 0);
                View top = alertController.window.findViewById(2131428220);
                View bottom = alertController.window.findViewById(2131428219);
                ViewScrollIndicators.setScrollIndicators(child, indicators, 3);
                if (top != null) {
                    // After the indicators are set on the child, the separate top and bottom
                    // indicator views, where found, are removed from the content panel.
                    customPanel2.removeView(top);
                }
                if (bottom != null) {
                    customPanel2.removeView(bottom);
                }
            }
        }
        // The adapter is attached only after the list has been placed. A checkedItem below zero
        // means nothing is pre-checked; otherwise that row is checked and scrolled to.
        if (alertController.listView != null && alertController.adapter != null) {
            alertController.listView.setAdapter(alertController.adapter);
            int position = alertController.checkedItem;
            if (position >= 0) {
                alertController.listView.setItemChecked(position, true);
                alertController.listView.setSelection(position);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        NestedScrollView scrollView = controller.scrollView;
        // The scroll view gets the first chance at the key and is null until onCreate runs; when
        // it consumes the event, the dialog's default handling is skipped.
        if (scrollView != null && scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        NestedScrollView scrollView = controller.scrollView;
        if (scrollView != null && scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        // The controller keeps its own copy so that the title view can reflect the change.
        controller.setTitle(title);
    }
}
