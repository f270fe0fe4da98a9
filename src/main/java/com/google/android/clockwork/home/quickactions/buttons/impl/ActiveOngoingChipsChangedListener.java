package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.view.View;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.ongoingchips.OngoingChipId;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipController;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipListUi;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipUi;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipUi$ChipType;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

/**
 * The controller's listener for chips the ongoing chip manager posts: a new chip gets its UI in
 * the chip list. Updates and removals work on this$0's chip UIs from the manager itself.
 */
public final class ActiveOngoingChipsChangedListener {
    public final OngoingChipController this$0;

    public ActiveOngoingChipsChangedListener(OngoingChipController controller) {
        this.this$0 = controller;
    }

    /** Adds a UI for the chip, of the type the chip's chronometer and text call for. */
    public final void addChip(OngoingChipId id, OngoingChip chip) {
        ThreadUtils.checkOnMainThread();
        int chipType;
        if (chip.chronometer != null) {
            chipType = chip.text != null
                    ? OngoingChipUi$ChipType.CHRONOMETER_WITH_LABEL_
                    : OngoingChipUi$ChipType.CHRONOMETER_WITHOUT_LABEL_;
        } else {
            chipType = OngoingChipUi$ChipType.MARQUEEABLE_;
        }
        OngoingChipListUi listUi = this$0.ongoingChipListUi;
        OngoingChipUi ui = listUi.createChipUi_(chip, id.packageName, chipType);
        listUi.chipLayout.addView(ui.ongoingChip);
        // The layout is hidden once its last chip is removed, so it is shown again here.
        listUi.chipLayout.setVisibility(View.VISIBLE);
        this$0.listOfChipUi.put(id, ui);
    }
}
