/*
 * Runs one of several unrelated deferred actions against a stored target, chosen by the type fixed
 * at construction. Each case casts the target to the class it expects, and a type with no case
 * does nothing. Cases 7 to 11 step a QuickActionsViewHolderImpl through numbered states. Cases 8
 * and 9 chain by building further instances of this class and handing them to fadeOut and fadeIn.
 * Other cases restore faded brightness buttons, drain an event queue under a wake lock, drop
 * non-local media items and republish the top item, or wipe stored media data and files.
 */
package unnamed;

import android.view.View;



import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the case run performs. It never changes after construction, so the same instance
     * always repeats the same action.
     */
    private final int type;
    /**
     * Cast in run to the class the chosen case expects; a target of another class makes run throw
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        int type = this.type;
        // Serves both as the file index in case 18 and as the zero fallback for changed in case
        // 17.
        int i = 0;
        switch (type) {
            case 2:
                ((OverlayLayout) this.target).hide();
                return;
            case 3: {
                EducationOverlay overlay = ((DelayedHideCallback) target).owner;
                overlay.secondaryIcon.setVisibility(View.VISIBLE);
                overlay.secondaryAnimation.start();
                overlay.secondaryAnimation.registerAnimationCallback(new FadeOutCallback(overlay));
                return;
            }
            case 7:
                ((QuickActionsViewHolderImpl) target).state = 2;
                return;
            case 8: {
                QuickActionsViewHolderImpl holder = (QuickActionsViewHolderImpl) this.target;
                // Only state 5, which case 11 sets, advances to 6 and fades the label out with a
                // type 9 instance attached.
                if (holder.state == 5) {
                    holder.state = 6;
                    QuickActionsViewHolderImpl.fadeOut(holder.labelView, new DispatchRunnable6(holder, 9));
                }
                // Cleared whatever the state was, including when no fade-out started.
                holder.pendingAnimator = null;
                return;
            }
            case 9: {
                QuickActionsViewHolderImpl holder = (QuickActionsViewHolderImpl) this.target;
                holder.labelView.setText(null);
                // State 1 marks the icon fade-in in progress; the type 7 instance moves it on to
                // 2.
                holder.state = 1;
                QuickActionsViewHolderImpl.fadeIn(holder.iconView, new DispatchRunnable6(holder, 7));
                return;
            }
            case 10:
                ((QuickActionsViewHolderImpl) this.target).reset();
                return;
            case 11: {
                QuickActionsViewHolderImpl holder = (QuickActionsViewHolderImpl) this.target;
                holder.state = 5;
                holder.show();
                return;
            }
            case 12: {
                BrightnessButtonsHolder buttons = ((BrightnessController) target).views;
                // The flag is cleared before animating, so a second run finds it false and starts
                // no duplicate 200 ms restore of alpha and z.
                if (buttons.faded) {
                    buttons.faded = false;
                    buttons.container.animate()
                            .alpha(1.0F)
                            .setDuration(200L)
                            .start();
                    buttons.decreaseButton.animate()
                            .z(0.0F)
                            .setDuration(200L)
                            .start();
                    buttons.increaseButton.animate()
                            .z(0.0F)
                            .setDuration(200L)
                            .start();
                }
                return;
            }
            case 13:
                ((StemButtonIntentProviderInitializer) this.target).backupStemData();
                return;
            case 14:
                // The finally block releases the wake lock even when dispatchQueue throws.
                try {
                    ((EventHub) this.target).dispatchQueue();
                } finally {
                    ((EventHub) this.target).wakeLock.release();
                }
                return;
            case 15:
                ((TileManager) this.target).scheduleTileWrite();
                return;
            case 16:
                ((ComplicationManager) this.target).resendUnsentData();
                return;
            case 17: {
                // Main-thread asserts bracket the provider lookup, so the map and list below are
                // only touched on that thread.
                MainThread.assertMainThread();
                MediaControlManager manager = (MediaControlManager) ((Provider2) ((MediaItemHolder) this.target).source).get();
                MainThread.assertMainThread();
                StringBuilder builder = new StringBuilder();
                List removed = new ArrayList();
                // Collect every item that is not local so it can be dropped.
                for (MediaSessionId item : (Set<MediaSessionId>) manager.mediaItemData.keySet()) {
                    if (!item.isLocalSession) {
                        removed.add(item);
                        // Builds a log list such as "a, b, " with a trailing separator.
                        builder.append(item).append(", ");
                    }
                }
                // The same removed list is stripped from mediaItemData's keys and from
                // playingItems, so neither keeps a non-local item.
                manager.mediaItemData.keySet().removeAll(removed);
                manager.playingItems.removeAll(removed);
                LogUtil.debugFormat("MediaControlManager", "%s - Deleted %s(%d items), %d items remain.",
                        MediaEvent.MEDIA_MANAGER_DELETE_ALL_REMOTE_ITEMS,
                        builder,
                        removed.size(),
                        manager.mediaItemData.size());
                MediaSessionId topItem = manager.topItemId;
                // Is 1 only when a top item exists, it is non-local and chooseTopItem(true, true)
                // returns true; otherwise it takes i, still 0. A local top item gives 0 and skips
                // chooseTopItem.
                int changed = topItem != null && !topItem.isLocalSession ? (manager.chooseTopItem(true, true) ? 1 : 0) : i;
                // Republishes when no top item is left or the choice changed, and does so before
                // notifyItemsDeleted sees the removed list.
                if (manager.topItemId == null || changed != 0) {
                    manager.publishTopItem(manager.findTopItem());
                }
                manager.notifyItemsDeleted(removed);
                return;
            }
            case 18: {
                DefaultMediaStorage storage = (DefaultMediaStorage) this.target;
                // In-memory uris and session keys are emptied first, then each file in the store's
                // directory is deleted.
                storage.uris.clear();
                storage.sessionKeys.clear();
                File[] files = storage.getFileStore().getFilesDirectory().listFiles();
                // File.listFiles returns null when the path is not a directory or cannot be read,
                // so nothing is deleted then.
                if (files != null) {
                    for (; i < files.length; i++) {
                        files[i].delete();
                    }
                }
                return;
            }
        }
    }

    /**
     * Each constructor fixes only the target's class. The type passed must name a case that casts
     * to that class. Types 0 and 1 (the picker's exit animation end) are PickerExitAction.
     */
    public DispatchRunnable6(DelayedHideCallback target, int type) {
        // run casts to DelayedHideCallback only in case 3.
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(EducationOverlay target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(QuickActionsViewHolderImpl target, int type) {
        // run casts to QuickActionsViewHolderImpl in cases 7 to 11.
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(BrightnessController target, int type) {
        // run casts to BrightnessController only in case 12.
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(StemButtonIntentProviderInitializer target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(EventHub target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(TileManager target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(ComplicationManager target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(DefaultMediaStorage target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(MediaItemHolder target, int type) {
        // run casts to MediaItemHolder only in case 17, reaching the manager through its source.
        this.type = type;
        this.target = target;
    }
}
