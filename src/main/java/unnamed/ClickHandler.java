/*
 * Sends a view click to one of several handlers, chosen by the integer given to the constructor,
 * so one listener class serves flag categories, flag toggles, brightness buttons, stream item
 * actions, activity starts and app grid launches. Each constructor stores its three collaborators
 * in the untyped holderA, holderB and holderC fields, and onClick casts them back according to
 * classid. Each constructor puts its arguments in different slots, so the classid passed must
 * match the constructor used, or the casts in onClick throw ClassCastException. The fields are
 * final; all state changes happen in the collaborators.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 5 have their own cases, and any other value falls
     * to the default flag toggle branch.
     */
    private final int classid;
    /**
     * The three holder slots are typed Object, and their meaning depends on classid, because each
     * constructor fills them in a different order.
     */
    public final Object holderC;
    public final Object holderB;
    public final Object holderA;

    /**
     * Matches case 5, which reads holderA as the adapter, holderB as the category row holder and
     * holderC as the category name.
     */
    public ClickHandler(FlagAdapter adapter, CategoryViewHolder holder, String category, int classid) {
        this.classid = classid;
        this.holderA = adapter;
        this.holderB = holder;
        this.holderC = category;

    }

    /**
     * Matches case 4: holderB is the decrease button and holderA the increase button, and onClick
     * compares both by reference against the clicked view.
     */
    public ClickHandler(BrightnessButtonsHolder brightnessButtonsHolder, ImageButton dec, ImageButton inc, int i) {
        this.classid = i;
        this.holderC = brightnessButtonsHolder;
        this.holderB = dec;
        this.holderA = inc;
    }

    /**
     * Matches case 2, which sends the pending intent for the stream item through the stream
     * buttons.
     */
    public ClickHandler(StreamButtons streamButtons,  PendingIntent pendingIntent, StreamItemData streamItem, int i) {
        this.classid = i;
        this.holderA = streamButtons;
        this.holderB = pendingIntent;
        this.holderC = streamItem;
    }


    /**
     * Matches the default branch: holderC is the adapter, holderA the flag and holderB the row
     * view that is rebound after the change, so adapter and item sit in the opposite slots from
     * the category constructor.
     */
    public ClickHandler(FlagAdapter adapter, TogglableFlag flag, View holder, int classid) {
        this.classid = classid;
        this.holderC = adapter;
        this.holderA = flag;
        this.holderB = holder;

    }

    /**
     * Matches case 0: holderA is the grid adapter, holderB gives the adapter position, and holderC
     * is the view whose icon size and position start the launch animation.
     */
    public ClickHandler(AppGridAdapter appGridAdapter, LabelViewHolder2 holderaw, LauncherItemView holder, int classid) {
        this.classid = classid;
        this.holderA = appGridAdapter;
        this.holderB = holderaw;
        this.holderC = holder;
    }

    /**
     * Matches case 3; the action goes in holderB and the stream item in holderC, the same slots
     * that case 3 casts.
     */
    public ClickHandler(StreamButtons streamButtons, StreamItemData streamItem, NotificationCompat.Action action, int classid) {
        this.classid = classid;
        this.holderA = streamButtons;
        this.holderC = streamItem;
        this.holderB = action;
    }

    /**
     * Matches case 1: holderA is the view whose on-screen bounds are attached to the intent,
     * holderB is the intent and holderC starts it.
     */
    public ClickHandler(ActivityStarter starter, Intent intent, View view, int classid) {
        this.classid = classid;
        this.holderC = starter;
        this.holderB = intent;
        this.holderA = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classid) {
            // Toggles a flag category open or closed and records it in
            // expandedCategories.
            case 5:
                final FlagAdapter adapter = (FlagAdapter) this.holderA;
                final CategoryViewHolder holder = (CategoryViewHolder) this.holderB;
                String category = (String) this.holderC;
                // The container's visibility is read as the current state: VISIBLE means open, so
                // this branch collapses it, and GONE or INVISIBLE falls through to the expand
                // path.
                if (holder.flagsContainer.getVisibility() == View.VISIBLE) {
                    holder.flagsContainer.setVisibility(View.GONE);
                    holder.iconView.setImageResource(R.drawable.ic_chevron_right_white_24dp);
                    adapter.expandedCategories.remove(category);
                    return;
                }
                holder.flagsContainer.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.drawable.ic_chevron_down_white_24dp);
                adapter.expandedCategories.add(category);
                return;
            case 4:
                MultiTargetHolder controller = ((BrightnessButtonsHolder) this.holderC).controller;
                // A null controller, or a click from any view other than the two stored buttons,
                // leaves brightness unchanged; the decrease button (holderB) steps by -1 and the
                // increase button (holderA) by +1.
                if (controller != null) {
                    if (view == this.holderB) {
                        ((BrightnessController) controller.a).increase(-1);
                        return;
                    } else if (view == this.holderA) {
                        ((BrightnessController) controller.a).increase(1);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 3: {
                StreamButtons streamButtons = (StreamButtons) this.holderA;
                // The context comes from the stream buttons' container, not from the clicked view.
                Context context = streamButtons.container.getContext();
                NotificationCompat.Action streamAction = (NotificationCompat.Action) this.holderB;
                androidx.core.app.RemoteInput[] remoteInputs = streamAction.getRemoteInputs();
                int length;
                CharSequence[] sequences;
                // Makes an empty CharSequence array the size of the action's remote inputs, so two
                // inputs give an array of two null slots; with null or zero inputs, null is passed
                // instead.
                if (remoteInputs != null && (length = remoteInputs.length) > 0) {
                    sequences = new CharSequence[length];
                } else {
                    sequences = null;
                }
                streamButtons.actionHandler.startRemoteInput(context, (StreamItemData) this.holderC, streamButtons.streamHelper, remoteInputs, sequences, streamAction);
                return;
            }
            case 2:
                ((StreamButtons) this.holderA).sendAction((PendingIntent) this.holderB, (StreamItemData) this.holderC);
                return;
            case 1: {
                // Builds the view's screen rectangle from its top-left corner and its size, so a
                // 100x50 view at (20, 300) gives bounds (20, 300, 120, 350), and stores it on the
                // intent before the start.
                int[] location = new int[2];
                View anchor = (View) this.holderA;
                anchor.getLocationOnScreen(location);
                int left = location[0];
                Rect bounds = new Rect(left, location[1], anchor.getWidth() + left, location[1] + anchor.getHeight());
                Intent intent = (Intent) this.holderB;
                intent.setSourceBounds(bounds);
                ((ActivityStarter) this.holderC).start(intent);
                return;
            }
            case 0:
                int previousUserPosition = ((LabelViewHolder2) this.holderB).getAdapterPosition();
                // A holder with no adapter position reports -1 (RecyclerView.NO_POSITION), so
                // clicks on a row that is being removed or rebound are ignored.
                if (previousUserPosition == -1) {
                    return;
                }
                AppGridAdapter adapter2 = (AppGridAdapter) this.holderA;
                // An adapter without apps also ignores the click, before getItem is reached.
                if (!adapter2.hasApps()) {
                    return;
                }
                LauncherItem item = adapter2.appModel.getItem(previousUserPosition);
                LauncherItemView itemView = (LauncherItemView) this.holderC;
                // The animation size is the icon's drawn size with its scale applied, rounded up,
                // so a 48 px icon at scale 1.1 gives ceil(52.8) = 53.
                float width = itemView.iconView.getWidth();
                float scaleX = itemView.iconView.getScaleX();
                int animationWidth = (int) Math.ceil(width * scaleX);
                float height = itemView.iconView.getHeight();
                float scaleY = itemView.iconView.getScaleY();
                int animationHeight = (int) Math.ceil(height * scaleY);
                // Writes the icon's window position into the adapter's location array, which then
                // becomes the origin passed to the launch animation.
                itemView.iconView.getLocationInWindow(adapter2.location);
                MultiTargetHolder controller2 = adapter2.ambientController;
                int[] outLocation = adapter2.location;
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(controller2, item, 4);
                ComponentName name = item.getComponentName();
                // Positions below the recent count are recents, so recentsPosition equals the
                // adapter position there and stays -1 otherwise; with 3 recents, position 2 keeps
                // 2 and position 5 gets -1.
                int recentsPosition = -1;
                if (previousUserPosition < ((DefaultLauncherCtrl) controller2.a).recentsModel.getRecentCount()) {
                    recentsPosition = previousUserPosition;
                }
                LauncherDataSet model = ((DefaultLauncherCtrl) controller2.a).recentsModel;
                int pinnedPosition = -1;
                // The item's index in pinnedItems is used only when the model reports the item
                // pinned at this position; otherwise the value stays -1.
                if (model.isPinnedItem(item, previousUserPosition)) {
                    pinnedPosition = model.pinnedItems.indexOf(item);
                }
                int displayedRecentCount = ((DefaultLauncherCtrl) controller2.a).recentsModel.getRecentCount();
                // Available recents are capped at three, so five filtered recents report 3.
                int availableRecentsCount = Math.min(3, ((DefaultLauncherCtrl) controller2.a).recentsModel.filteredRecents.size());
                int pinnedCount = ((DefaultLauncherCtrl) controller2.a).recentsModel.pinnedItems.size();
                int uniqueItemCount = ((DefaultLauncherCtrl) controller2.a).recentsModel.allItems.size();
                HomeHelper homeHelper = ((DefaultLauncherCtrl) controller2.a).notifier;
                if (previousUserPosition == -1) {
                    throw new IllegalStateException("Position must be set");
                }
                if (uniqueItemCount == -1) {
                    throw new IllegalStateException("UniqueItemCount must be set");
                }
                // The package, class, position and item count extras are always added; each
                // optional count or position below is added only when it is not -1.
                Intent intent = new Intent("com.google.android.wear.home.launcher.ACTION_LAUNCH_APP");
                intent.putExtra("app_package_name", name.getPackageName()).putExtra("app_class_name", name.getClassName()).putExtra("launch_app_position", previousUserPosition).putExtra("num_unique_items", uniqueItemCount);
                if (displayedRecentCount != -1) {
                    intent.putExtra("launch_app_num_displayed_recents", displayedRecentCount);
                }
                if (availableRecentsCount != -1) {
                    intent.putExtra("launch_app_num_available_recents", availableRecentsCount);
                }
                if (pinnedPosition != -1) {
                    intent.putExtra("launch_app_favorites_position", pinnedPosition);
                }
                if (pinnedCount != -1) {
                    intent.putExtra("launch_app_num_favorites", pinnedCount);
                }
                if (recentsPosition != -1) {
                    intent.putExtra("launch_app_recents_position", recentsPosition);
                }
                // The helper's secondary object is used as the Context for the logging broadcast.
                homeHelper.sendLoggingBroadcast((Context) homeHelper.secondary, intent);
                LauncherScrollController appList = ((DefaultLauncherCtrl) controller2.a).launcherView;
                int usageCount = item.getUsageCount();
                LaunchTransitionHelper tilesBackendDataController = appList.transitionHelper;
                // The animation runs only when a transition helper exists and no launch is already
                // showing; otherwise the click ends after logging. A usage count of zero passes
                // the list's mode value in that argument instead.
                if (tilesBackendDataController != null && !tilesBackendDataController.isLaunchShowing()) {
                    appList.transitionHelper.runLaunchAnimation(outLocation, animationWidth, animationHeight, usageCount == 0 ? appList.mode : usageCount, appList.scrollTarget, dispatchRunnable2);
                    return;
                }
                return;
            default:
                // Any other classid toggles a flag: an overridden flag has its override cleared,
                // and otherwise it is overridden to the opposite of its current state. Both paths
                // then mark the host as changed and rebind the row view.
                if (((FlagAdapter) this.holderC).host.flagStore.isOverridden((TogglableFlag) this.holderA)) {
                    ((FlagAdapter)this.holderC).host.flagStore.resetFlag((TogglableFlag)this.holderA);
                    Log.d(FlagTogglerActivity.TAG, "Clearing override for "+String.valueOf(String.valueOf(this.holderA)));
                } else {
                    // The new value is the inverse of the current state, so an enabled flag is
                    // overridden to false.
                    boolean z = !((FlagAdapter)this.holderC).host.flagStore.isEnabled((TogglableFlag)this.holderA);
                    ((FlagAdapter)this.holderC).host.flagStore.setEnabled((TogglableFlag)this.holderA, z);
                    Log.d(FlagTogglerActivity.TAG, "Overriding flag "+this.holderA+" to "+z);
                }
                ((FlagAdapter)this.holderC).host.flagsChanged = true;
                ((FlagAdapter)this.holderC).bindFlag((View)this.holderB, (TogglableFlag)this.holderA);
                return;

        }
    }
}
