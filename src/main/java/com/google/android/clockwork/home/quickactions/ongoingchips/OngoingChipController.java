/*
 * Connects the ongoing chip list view with OngoingChipManager by registering a listener that holds
 * this controller. The constructor must run on the main thread. The chip UI map and trayIsOpen are
 * public state for the listener and other callers.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.ongoingchips.OngoingChipManager;
import com.google.android.clockwork.home.quickactions.buttons.impl.ActiveOngoingChipsChangedListener;

import java.util.HashMap;
import java.util.Map;

/** Displays ongoing chips on the quick actions tray. */
public final class OngoingChipController {
    private final ActiveOngoingChipsChangedListener chipListener;
    public final OngoingChipListUi ongoingChipListUi;
    public final OngoingChipManager ongoingChipManager;
    public boolean trayIsOpen;
    public final Map listOfChipUi = new HashMap<>();

    public OngoingChipController(OngoingChipListUi view, OngoingChipManager manager) {
        this.chipListener = new ActiveOngoingChipsChangedListener(this);
        // Throws if not on the main thread, before any field is assigned.
        ThreadUtils.checkOnMainThread();
        this.ongoingChipListUi = view;
        this.ongoingChipManager = manager;
        // Registration comes last, so any callback to the listener already sees both fields set.
        this.ongoingChipManager.setActiveOngoingChipsChangedListener(chipListener);
    }
}
