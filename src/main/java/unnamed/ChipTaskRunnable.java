package unnamed;

import android.view.ViewGroup;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

/**
 * A chip task that OngoingChipManager posts to its executor. Kind 4 posts or updates a chip: the
 * chip is stored under (packageName, chipName) and, while a controller is attached, a new chip is
 * added to the UI and a known one is rebound in place, or replaced at the same position when its
 * chip type changed.
 */
public final class ChipTaskRunnable implements Runnable {
    private final int kind;
    public final OngoingChipManager manager;
    public final String packageName;
    public final String chipName;
    public final OngoingChip chip;

    public ChipTaskRunnable(OngoingChipManager manager, String packageName, String chipName, OngoingChip chip, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.packageName = packageName;
        this.chipName = chipName;
        this.chip = chip;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                StringPair id = new StringPair(this.packageName, this.chipName);
                OngoingChip oldChip = (OngoingChip) this.manager.chips.put(id, this.chip);
                MultiTargetHolder controller = this.manager.controller;
                if (controller == null) {
                    return;
                }
                if (oldChip == null) {
                    controller.addChip(id, this.chip);
                    return;
                }
                AmbientChipManager chipManager = (AmbientChipManager) controller.a;
                OngoingChipViewHolder holder = (OngoingChipViewHolder) chipManager.chipsById.get(id);
                if (holder == null) {
                    LogUtil.warn("OngoingChipController", "Attempting to update non-existent UI for chip ".concat(id.toString()));
                    return;
                }
                OngoingChipListUi chipListUi = chipManager.chipStyle;
                int chipType = AmbientChipManager.getChipType(this.chip);
                if (holder.getViewType() == chipType) {
                    if (holder instanceof ChronometerChip) {
                        ((ChronometerChip) holder).chronometer = this.chip.chronometer;
                    }
                    chipListUi.bindChip(holder, this.chip);
                    return;
                }
                // The chip type changed: a new view takes the old one's place.
                OngoingChipViewHolder newHolder = chipListUi.createViewHolder(this.chip, id.name, chipType);
                ViewGroup group = (ViewGroup) chipListUi.group;
                int index = group.indexOfChild(holder.root);
                group.removeViewAt(index);
                group.addView(newHolder.root, index);
                chipManager.chipsById.put(id, newHolder);
                return;
            }
            default:
                throw new IllegalStateException("Unknown ChipTaskRunnable kind " + this.kind);
        }
    }
}
