/*
 * Holds the state that StreamLayout.notifyScrollPosition reads and updates to enter or leave the
 * stream UI mode on the module bus.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

public final class StreamLayout$OnPositionChangeListener {
    public final ModuleBus moduleBus;
    public float prevPosition;
    /**
     * 0 while outside the mode, 1 after entry succeeded, 2 after entry was refused.
     */
    public int status;
    public final HomeTransition closeTransition;
    public final StreamLayout streamLayout;

    public StreamLayout$OnPositionChangeListener(ModuleBus moduleBus, StreamLayout streamLayout) {
        this.prevPosition = -1f;
        this.status = 0;

        this.moduleBus = moduleBus;
        this.streamLayout = streamLayout;
        this.closeTransition = () -> this.streamLayout.goHome();
    }
}
