/*
 * Records the chips apps post, keyed by package name plus the app's own id, and mirrors each
 * change into the chip UI when a listener is attached. A post updates the existing chip view in
 * place, replaces the view at the same position when the chip's kind changes, or adds a new chip.
 * A removal drops both the record and its view, and hides the chip row once no views remain. Chips
 * posted while no listener is set are only recorded and are fed to the listener once it is set.
 * The map and views are not synchronized, so every entry point asserts it runs on the main thread.
 */
package com.google.android.clockwork.home.ongoingchips;

import android.view.View;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.quickactions.buttons.impl.ActiveOngoingChipsChangedListener;
import com.google.android.clockwork.home.quickactions.ongoingchips.ChronometerOngoingChipUi;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipListUi;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipUi;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipUi$ChipType;
import com.google.android.wearable.libraries.ongoingchips.IOngoingChipService$Stub;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

/** Implementation of the IOngoingChipService AIDL service that apps interact with directly. */
public final class OngoingChipManager extends IOngoingChipService$Stub {

    // Maps chip ID's and their corresponding OngoingChip's (currently active chips)
    public final Map<OngoingChipId, OngoingChip> chipList = new HashMap<>();

    /**
     * Lazily creates a single manager; the supplied context is not used.
     */
    public static final LazyContextSupplier<OngoingChipManager> INSTANCE =
            new LazyContextSupplier<>(context -> new OngoingChipManager(), "OngoingChipManager");

    /**
     * While this is null, posts and removals change only chipList.
     */
    public ActiveOngoingChipsChangedListener activeOngoingChipsChangedListener;

    @Override
    public void postOrUpdateChip(String packageName, String ongoingChipId, OngoingChip chip) {
        ThreadUtils.checkOnMainThread();

        final OngoingChipId id = new OngoingChipId(packageName, ongoingChipId);
        // A non-null earlier chip under the same id makes this post an update rather than a new
        // chip.
        final OngoingChip oldOngoingChip = chipList.get(id);

        if (activeOngoingChipsChangedListener != null) {
            if (oldOngoingChip != null) {
                ThreadUtils.checkOnMainThread();
                OngoingChipUi ui =
                        (OngoingChipUi) activeOngoingChipsChangedListener.this$0.listOfChipUi.get(id);
                // The chip is recorded but has no UI: this only logs, and chipList still takes the
                // new chip at the end.
                if (ui == null) {
                    CalendarFilter.logE(
                            "OngoingChipController", "Attempting to update non-existent UI for chip %s", id);
                } else {
                    // The kind comes from the new chip: a chronometer with text gives
                    // CHRONOMETER_WITH_LABEL_, a chronometer without text gives
                    // CHRONOMETER_WITHOUT_LABEL_, and no chronometer gives MARQUEEABLE_.
                    int chipType;
                    if (chip.chronometer != null) {
                        if (chip.text != null) {
                            chipType = OngoingChipUi$ChipType.CHRONOMETER_WITH_LABEL_;
                        } else {
                            chipType = OngoingChipUi$ChipType.CHRONOMETER_WITHOUT_LABEL_;
                        }
                    } else {
                        chipType = OngoingChipUi$ChipType.MARQUEEABLE_;
                    }
                    OngoingChipListUi ongoingChipListUi =
                            activeOngoingChipsChangedListener.this$0.ongoingChipListUi;
                    // The same kind keeps the existing view and its place in the layout; a changed
                    // kind needs a newly built UI.
                    if (ui.getChipType_() == chipType) {
                        // Same chip type: update the existing UI in place.
                        ThreadUtils.checkOnMainThread();
                        if (ui instanceof ChronometerOngoingChipUi) {
                            ChronometerOngoingChipUi chronometerUi = (ChronometerOngoingChipUi) ui;
                            chronometerUi.chronometer =
                                    (OngoingChipChronometer) Preconditions.checkNotNull(chip.chronometer);
                            // The display is refreshed now only while the tray is open; otherwise
                            // the new chronometer is just stored.
                            if (chronometerUi.trayIsOpen) {
                                chronometerUi.updateDisplayAndMaybeScheduleTick();
                            }
                        }
                        ongoingChipListUi.setChipTextActionsAndIcons(ui, chip);
                    } else {
                        // Chip type changed: replace the view at the same position.
                        OngoingChipUi newUi =
                                ongoingChipListUi.createChipUi_(chip, id.packageName, chipType);
                        // The index is read before removal so the replacement goes into the same
                        // slot: a chip view at index 2 is removed and the new view is added at
                        // index 2, leaving the others in order.
                        int index = ongoingChipListUi.chipLayout.indexOfChild(ui.ongoingChip);
                        ongoingChipListUi.chipLayout.removeViewAt(index);
                        ongoingChipListUi.chipLayout.addView(newUi.ongoingChip, index);
                        // Maps the id to the new UI so later updates and removals find the
                        // replacement view.
                        activeOngoingChipsChangedListener.this$0.listOfChipUi.put(id, newUi);
                    }
                }
            } else {
                activeOngoingChipsChangedListener.addChip(id, chip);
            }
        }

        // Stored whether or not a listener is set, so chips posted earlier can be replayed when
        // one is set.
        chipList.put(id, chip);
    }

    @Override
    public void removeChip(String packageName, String ongoingChipId) {
        ThreadUtils.checkOnMainThread();

        final OngoingChipId id = new OngoingChipId(packageName, ongoingChipId);
        // Removing an unknown id leaves the map unchanged, but the UI step below still runs and
        // logs the missing view.
        chipList.remove(id);

        if (activeOngoingChipsChangedListener != null) {
            ThreadUtils.checkOnMainThread();
            OngoingChipUi ui =
                    (OngoingChipUi) activeOngoingChipsChangedListener.this$0.listOfChipUi.get(id);
            activeOngoingChipsChangedListener.this$0.listOfChipUi.remove(id);
            if (ui != null) {
                OngoingChipListUi ongoingChipListUi =
                        activeOngoingChipsChangedListener.this$0.ongoingChipListUi;
                ThreadUtils.checkOnMainThread();
                ongoingChipListUi.chipLayout.removeView(ui.ongoingChip);
            } else {
                CalendarFilter.logE(
                        "OngoingChipController", "Attempting to remove non-existent UI for chip %s", id);
            }
            // Hides the whole chip row once no chip views remain, for example after the only chip
            // is removed.
            if (activeOngoingChipsChangedListener.this$0.listOfChipUi.isEmpty()) {
                OngoingChipListUi ongoingChipListUi =
                        activeOngoingChipsChangedListener.this$0.ongoingChipListUi;
                ThreadUtils.checkOnMainThread();
                ongoingChipListUi.chipLayout.setVisibility(View.GONE);
            }
        }
    }

    /** Sets the listener notified of chip changes and feeds it the chips already posted. */
    public void setActiveOngoingChipsChangedListener(ActiveOngoingChipsChangedListener activeOngoingChipsChangedListener) {
        ThreadUtils.checkOnMainThread();

        // Passing null detaches the UI; later posts and removals then update only chipList.
        this.activeOngoingChipsChangedListener = activeOngoingChipsChangedListener;

        if (activeOngoingChipsChangedListener != null && !chipList.isEmpty()) {
            // If there are chips before the OngoingChipListUi gets started, feed them in
            ThreadUtils.checkOnMainThread();
            // Replays every recorded chip through addChip, including chips that a previous
            // listener was already given.
            for (OngoingChipId id : chipList.keySet()) {
                activeOngoingChipsChangedListener.addChip(id, chipList.get(id));
            }
        }
    }

    /* package */ OngoingChipManager() {}
}
