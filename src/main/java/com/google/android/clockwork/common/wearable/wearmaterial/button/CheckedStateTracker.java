/*
 * Holds the owning group, which hands it to each added button as that button's checked-change
 * listener.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.button;

final class CheckedStateTracker {
    final WearButtonGroup group;

    public CheckedStateTracker(WearButtonGroup wearButtonGroup) {
        this.group = wearButtonGroup;
    }
}
