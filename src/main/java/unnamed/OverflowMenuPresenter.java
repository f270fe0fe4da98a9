/*
 * Lays out an action-menu bar. It decides which visible menu items become action buttons, creates
 * or reuses their views inside the menu view f, and sends the remaining items to an overflow
 * button and popup. b stores the context and menu and computes the width budget. e assigns
 * action-button status by count and measured width. i then syncs f's children with that status and
 * adds or removes the overflow button. Opening the overflow is posted to f as a runnable, so
 * dismissOverflow can cancel it before it runs. Submenus open in a separate popup anchored at
 * their top-level item's button.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;

public final class OverflowMenuPresenter extends hc {
    /**
     * The overflow popup. isOverflowMenuShowing checks it, and dismissOverflow dismisses it.
     */
    public OverflowPopup actionPopup;
    final IndexedCallback openSubmenuListener;
    /**
     * Set while an overflow open posted by showOverflowMenu is pending. While it is non-null,
     * showOverflowMenu posts nothing more, and dismissOverflow removes the post and clears this
     * field.
     */
    public IndexedRunnable postedOpenRunnable;
    OverflowButton overflowButton;
    /**
     * Popup created by f for a submenu; dismissOverflowPopup closes it.
     */
    public SubmenuPopup overflowPopup;
    /**
     * Half the display width in pixels, recomputed on every call to b.
     */
    private int halfScreenWidth;
    /**
     * Whether room is kept for an overflow button. b turns it on unless setReserveOverflow has
     * already made the choice explicit.
     */
    private boolean reserveOverflow;
    private boolean reserveOverflowSet;
    /**
     * When set, e cuts the count budget to zero as soon as any item's action view is expanded.
     */
    private boolean forceOverflow;
    /**
     * Per nonzero group id, whether that group currently holds action buttons during e. It is
     * cleared at the start of each pass.
     */
    private final SparseBooleanArray checkedGroups;
    /**
     * Pixel budget for action buttons: half the screen width, minus the overflow button's width
     * when overflow is reserved.
     */
    private int remainingWidth;
    /**
     * Created on first use in a and shared by every item view built after that.
     */
    private MultiTargetHolder ambientController;
    /**
     * Budget on the number of action buttons, taken from ComplicationDataUtils.getScreenSizeClass
     * in b.
     */
    public int maxActionItems;

    public OverflowMenuPresenter(Context context) {
        super(context);
        checkedGroups = new SparseBooleanArray();
        openSubmenuListener = new IndexedCallback(this, 2);
    }

    /**
     * Returns the view for one item. When the item has a non-collapsible action view, that view is
     * used. Otherwise the passed view is reused if it is an ItemStore, or a new one is inflated
     * with d; either way it is wired to f and to the shared ambientController. The result is
     * hidden (8, GONE) while the item's action view is expanded. It is also given params from
     * ActionMenuView.n when its layout params are not MenuLayoutParams.
     */
    @Override
    public final View a(DataItem menuItem, View view, ViewGroup viewGroup) {
        View actionView = menuItem.getActionView();
        if (actionView == null || menuItem.hasCollapsibleActionView()) {
            ItemStore itemStore;
            if (view instanceof ItemStore) {
                itemStore = (ItemStore) view;
            } else {
                itemStore = (ItemStore) d.inflate(2131623938, viewGroup, false);
            }
            itemStore.setItem(menuItem);
            ActionMenuItemView actionMenuItemView = (ActionMenuItemView) itemStore;
            actionMenuItemView.b = (ActionMenuView) f;
            if (ambientController == null) {
                ambientController = new MultiTargetHolder(this);
            }
            actionMenuItemView.c = ambientController;
            actionView = (View) itemStore;
        }
        actionView.setVisibility(true != menuItem.actionViewExpanded ? 0 : 8);
        // The parent is expected to be an ActionMenuView
        ActionMenuView menuParent = (ActionMenuView) viewGroup;
        ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
        if (!(layoutParams instanceof MenuLayoutParams)) {
            actionView.setLayoutParams(ActionMenuView.n(layoutParams));
        }
        return actionView;
    }

    /**
     * Stores the context and menu and computes the width budget. Example: on a 400 px wide display
     * halfScreenWidth is 200; with an overflow button measuring 48 px, remainingWidth becomes 152.
     * The overflow button is created and measured only the first time, and it is dropped when
     * overflow is not reserved.
     */
    @Override
    public final void b(Context context, FragmentManagerHost menu) {
        b = context;
        LayoutInflater.from(b);
        c = menu;
        Resources resources = context.getResources();
        if (!reserveOverflowSet) {
            reserveOverflow = true;
        }
        halfScreenWidth = (context.getResources().getDisplayMetrics().widthPixels / 2);
        maxActionItems = ComplicationDataUtils.getScreenSizeClass(context);
        int screenWidth = halfScreenWidth;
        if (reserveOverflow) {
            if (overflowButton == null) {
                overflowButton = new OverflowButton(this, a);
                // Mode 0 is UNSPECIFIED, so the button is measured at its preferred size with no
                // limit.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                overflowButton.measure(makeMeasureSpec, makeMeasureSpec);
            }
            screenWidth -= overflowButton.getMeasuredWidth();
        } else {
            overflowButton = null;
        }
        remainingWidth = screenWidth;
        float density = resources.getDisplayMetrics().density;
    }

    /**
     * Runs when the menu closes. It dismisses both popups and then forwards the close to the
     * listener in e, if one is set.
     */
    @Override
    public final void c(FragmentManagerHost menu, boolean allMenusAreClosing) {
        dismissPopups();
        ChangeListener3 listener = e;
        if (listener != null) {
            listener.onChanged(menu, allMenusAreClosing);
        }
    }

    /**
     * A pending posted open is cancelled first and counts as a dismissal. Otherwise a showing or
     * existing overflow popup is dismissed. Returns false only when neither is found. The pending
     * runnable can be removed only while f is set.
     */
    public final boolean dismissOverflow() {
        IndexedRunnable runnable = postedOpenRunnable;
        if (runnable != null) {
            MenuDisplay menuView = f;
            if (menuView != null) {
                View view = (View) menuView;
                view.removeCallbacks(runnable);
                postedOpenRunnable = null;
                return true;
            }
        }
        PopupHelper popup = actionPopup;
        if (popup != null) {
            popup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Assigns action-button status to every visible item in two passes and always returns true.
     * The first pass counts items that require or request a button and notes whether any item must
     * overflow. The second pass makes every required item a button and spends its measured width.
     * Requested items become buttons while the count budget or group membership allows and width
     * remains. Example: maxActionItems 3, with one required and three requested items, leaves a
     * budget of 1 after the steps below, so at most one requested item reaches the bar.
     */
    @Override
    public final boolean e() {
        int size;
        ArrayList arrayList;
        FragmentManagerHost menu = c;
        if (menu != null) {
            arrayList = menu.getVisibleItems();
            size = arrayList.size();
        } else {
            size = 0;
            arrayList = null;
        }
        int maxActions = maxActionItems;
        int widthLimit = remainingWidth;
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup viewGroup = (ViewGroup) f;
        int requestedItems = 0;
        int requiredItems = 0;
        boolean hasOverflow = false;
        for (int i = 0; i < size; i++) {
            DataItem menuItem = (DataItem) arrayList.get(i);
            if (menuItem.requiresActionButton()) {
                requiredItems++;
            } else if (menuItem.requestsActionButton()) {
                requestedItems++;
            } else {
                hasOverflow = true;
            }
            // With forceOverflow, an expanded action view leaves only required items, plus
            // requested items in groups that already hold a button, able to become buttons.
            if (forceOverflow) {
                if (menuItem.actionViewExpanded) {
                    maxActions = 0;
                }
            }
        }
        // One slot goes to the overflow button when overflow is reserved and some item will
        // overflow. Example: 1 + 3 > 3 gives 2, then subtracting the required item gives 1.
        if (reserveOverflow &&
            (hasOverflow || requestedItems + requiredItems > maxActions)) {
            maxActions--;
        }
        maxActions -= requiredItems;
        final SparseBooleanArray sparseBooleanArray = checkedGroups;
        // The array is reused across passes, so group marks from an earlier layout must not carry
        // over.
        sparseBooleanArray.clear();
        // Width of the first button measured. A requested item is still kept if the budget goes
        // negative by less than this width. Example: with 30 px left and a 48 px item, widthLimit
        // is -18, and -18 + 48 > 0 keeps it.
        int firstActionWidth = 0;
        for (int i = 0; i < size; i++) {
            DataItem menuItem = (DataItem) arrayList.get(i);
            if (menuItem.requiresActionButton()) {
                // Required items are measured at their preferred size; only the width is used
                // here.
                View itemView = a(menuItem, null, viewGroup);
                itemView.measure(makeMeasureSpec, makeMeasureSpec);
                int measuredWidth = itemView.getMeasuredWidth();
                widthLimit -= measuredWidth;
                if (firstActionWidth == 0) {
                    firstActionWidth = measuredWidth;
                }
                int groupId = menuItem.groupId;
                // Group id 0 means no group, so only nonzero ids are tracked.
                if (groupId != 0) {
                    sparseBooleanArray.put(groupId, true);
                }
                menuItem.setIsActionButton(true);
            } else if (menuItem.requestsActionButton()) {
                int groupId = menuItem.groupId;
                boolean inGroup = sparseBooleanArray.get(groupId);
                // Needs a count slot, or a group that already has a button, and some width left
                // before measuring.
                boolean isAction = (maxActions > 0 || inGroup) && widthLimit > 0;
                if (isAction) {
                    View itemView = a(menuItem, null, viewGroup);
                    itemView.measure(makeMeasureSpec, makeMeasureSpec);
                    int measuredWidth = itemView.getMeasuredWidth();
                    widthLimit -= measuredWidth;
                    if (firstActionWidth == 0) {
                        firstActionWidth = measuredWidth;
                    }
                    isAction = widthLimit + firstActionWidth > 0;
                }
                // A group that gains a button is marked, so its later items pass the count check.
                // When an item in a marked group fails, the group is unmarked and each earlier
                // item of the group is demoted. Each demoted item that was a button refunds one
                // count slot.
                if (isAction && groupId != 0) {
                    sparseBooleanArray.put(groupId, true);
                } else if (inGroup) {
                    // The whole group loses its action buttons
                    sparseBooleanArray.put(groupId, false);
                    for (int j = 0; j < i; j++) {
                        DataItem groupItem = (DataItem) arrayList.get(j);
                        if (groupItem.groupId == groupId) {
                            if (groupItem.isActionButton()) {
                                maxActions++;
                            }
                            groupItem.setIsActionButton(false);
                        }
                    }
                }
                if (isAction) {
                    maxActions--;
                }
                menuItem.setIsActionButton(isAction);
            } else {
                // Items that neither require nor request a button always go to overflow.
                menuItem.setIsActionButton(false);
            }
        }
        return true;
    }

    /**
     * Opens a submenu in a popup anchored at the bar button of its top-level ancestor. Returns
     * false when the submenu has no visible items or no child of f shows that ancestor's item.
     * Icons are forced on in the popup when any visible submenu item has one. Throws if the popup
     * fails to show.
     */
    @Override
    public final boolean f(NestedMenu subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        NestedMenu topSubMenu = subMenu;
        // Walks parentMenu links up to the submenu whose parent is the menu c. The submenu must
        // descend from c, because this walk has no other stopping point.
        while (true) {
            FragmentManagerHost parentMenu = topSubMenu.parentMenu;
            if (parentMenu == c) {
                break;
            }
            topSubMenu = (NestedMenu) parentMenu;
        }
        DataItem menuItem = topSubMenu.item;
        ViewGroup viewGroup = (ViewGroup) f;
        View view = null;
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            int i = 0;
            while (true) {
                if (i >= childCount) {
                    break;
                }
                View childAt = viewGroup.getChildAt(i);
                if ((childAt instanceof ItemStore) && ((ItemStore) childAt).getItem() == menuItem) {
                    view = childAt;
                    break;
                }
                i++;
            }
        }
        if (view == null) {
            return false;
        }
        DataItem subMenuItem = subMenu.item;
        int size = subMenu.size();
        boolean forceShowIcon = false;
        for (int i = 0; i < size; i++) {
            MenuItem item = subMenu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                forceShowIcon = true;
                break;
            }
        }
        overflowPopup = new SubmenuPopup(this, b, subMenu, view);
        overflowPopup.setForceShowIcon(forceShowIcon);
        if (overflowPopup.tryShow()) {
            ChangeListener3 listener = e;
            if (listener != null) {
                listener.shouldHandle(subMenu == null ? c : subMenu);
            }
            return true;
        }
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }

    /**
     * Syncs f's children with the action-button status set by flagActionItems. Action items are
     * placed in order from index 0, and each position's existing child is passed to a for reuse.
     * Leftover children other than the overflow button are then removed. Finally the overflow
     * button is added when overflow is reserved and non-action items exist, and removed from f
     * otherwise. f must be set before this runs.
     */
    @Override
    public final void i() {
        ViewGroup viewGroup = (ViewGroup) f;
        ArrayList nonActionItems = null;
        boolean hasOverflowItems = false;
        if (viewGroup != null) {
            int childIndex = 0;
            if (this.c != null) {
                this.c.flagActionItems();
                ArrayList visibleItems = this.c.getVisibleItems();
                int size = visibleItems.size();
                for (int i = 0; i < size; i++) {
                    DataItem menuItem = (DataItem) visibleItems.get(i);
                    if (menuItem.isActionButton()) {
                        View childAt = viewGroup.getChildAt(childIndex);
                        DataItem oldItem = childAt instanceof ItemStore ? ((ItemStore) childAt).getItem() : null;
                        View itemView = a(menuItem, childAt, viewGroup);
                        // A view that now shows a different item drops its pressed state and jumps
                        // its drawables, so no touch state carries over from the old item.
                        if (menuItem != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        // A view taken from elsewhere is detached first, since a View can have
                        // only one parent and addView would throw otherwise.
                        if (itemView != childAt) {
                            ViewGroup oldParent = (ViewGroup) itemView.getParent();
                            if (oldParent != null) {
                                oldParent.removeView(itemView);
                            }
                            ((ViewGroup) this.f).addView(itemView, childIndex);
                        }
                        childIndex++;
                    }
                }
            }
            // The index advances only past the overflow button. Each removal shifts later children
            // down, so the same index is checked again.
            while (childIndex < viewGroup.getChildCount()) {
                if (viewGroup.getChildAt(childIndex) == this.overflowButton) {
                    childIndex++;
                } else {
                    viewGroup.removeViewAt(childIndex);
                }
            }
        }
        ((View) this.f).requestLayout();
        if (this.c != null) {
            this.c.flagActionItems();
            ArrayList actionItems = this.c.actionItems;
            int size = actionItems.size();
            for (int i = 0; i < size; i++) {
                ItemActionProvider provider = ((DataItem) actionItems.get(i)).actionProvider;
            }
        }
        if (c != null) {
            nonActionItems = c.getNonActionItems();
        }
        if (reserveOverflow && nonActionItems != null) {
            int size = nonActionItems.size();
            // A single non-action item counts only if its action view is not expanded. Two or more
            // always need the overflow button.
            if (size == 1) {
                hasOverflowItems = !((DataItem) nonActionItems.get(0)).actionViewExpanded;
            } else if (size > 0) {
                hasOverflowItems = true;
            }
            if (hasOverflowItems) {
                if (overflowButton == null) {
                    overflowButton = new OverflowButton(this, a);
                }
                ViewGroup parent = (ViewGroup) overflowButton.getParent();
                // The button is added only when it is not already in f, with layout params marked
                // as the overflow button.
                if (parent != f) {
                    if (parent != null) {
                        parent.removeView(overflowButton);
                    }
                    ActionMenuView actionMenuView = (ActionMenuView) f;
                    OverflowButton button = overflowButton;
                    MenuLayoutParams layoutParams = ActionMenuView.m();
                    layoutParams.isOverflowButton = true;
                    actionMenuView.addView(button, layoutParams);
                }
                ((ActionMenuView) f).b = reserveOverflow;
                return;
            }
        }
        if (overflowButton != null) {
            ViewParent parent = overflowButton.getParent();
            MenuDisplay menuView = f;
            if (parent == menuView) {
                ((ViewGroup) menuView).removeView(overflowButton);
            }
        }
        ((ActionMenuView) f).b = reserveOverflow;
    }

    /**
     * A posted open that has not run yet does not count as showing.
     */
    public final boolean isOverflowMenuShowing() {
        PopupHelper popup = actionPopup;
        if (popup != null && popup.isShowing()) {
            return true;
        }
        return false;
    }

    public final void dismissPopups() {
        dismissOverflow();
        dismissOverflowPopup();
    }

    /**
     * Posts the overflow open instead of showing it directly, and returns true only when it posts.
     * It does nothing if overflow is not reserved, the popup is already showing, there is no menu
     * or menu view, an open is already pending, or there are no non-action items.
     */
    public final boolean showOverflowMenu() {
        if (reserveOverflow && !isOverflowMenuShowing()) {
            FragmentManagerHost menu = c;
            if (menu != null) {
                if (f != null && postedOpenRunnable == null && !menu.getNonActionItems().isEmpty()) {
                    OverflowPopup popup = new OverflowPopup(this, b, c, overflowButton);
                    postedOpenRunnable = new IndexedRunnable(this, popup, 1);
                    View view = (View) f;
                    view.post(postedOpenRunnable);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One-way switch read by e; nothing here turns it off.
     */
    public final void setForceOverflow() {
        forceOverflow = true;
    }
    
    /**
     * Must be called before i, which uses f without a null check. The current menu c is passed to
     * the view at the same time.
     */
    public final void setMenuView(ActionMenuView actionMenuView) {
        this.f = actionMenuView;
        actionMenuView.a = this.c;
    }

    /**
     * Also marks the choice as explicit, so b does not apply its default.
     */
    public final void setReserveOverflow() {
        reserveOverflow = true;
        reserveOverflowSet = true;
    }

    public final void dismissOverflowPopup() {
        PopupHelper popup = overflowPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
