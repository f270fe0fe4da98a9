/*
 * Relays tray movement to quick actions. Every position event passes a 0 to 1 offset to
 * QuickActionsUi.onTrayPosition and updates the scroll view's startAtBottom flag. The full-open
 * and full-retract events also set the chip controller's trayIsOpen and forward the event to every
 * chip UI, but only when chips are enabled. Chip work first asserts the main thread.
 */
package com.google.android.clockwork.home.quickactions;

import android.view.View;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipController;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipUi;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;

import java.util.Collection;

public final class QuickActionsTrayPositionListener implements TrayPositionListener {
    private final StartAtBottomScrollView scrollView;
    private final QuickActions quickActions;

    public QuickActionsTrayPositionListener(StartAtBottomScrollView scrollView, QuickActions quickActions) {
        this.scrollView = scrollView;
        this.quickActions = quickActions;
    }

    @Override
    public final void onTrayFullyOpen() {
        StartAtBottomScrollView startAtBottomScrollView = this.scrollView;
        // Once the tray is fully open, the scroll view is no longer pinned to the bottom, so the
        // user can scroll freely.
        startAtBottomScrollView.startAtBottom = false;
        QuickActions quickActions = this.quickActions;
        quickActions.quickActionsUi.onTrayPosition(1.0f);
        OngoingChipController ongoingChipController = quickActions.ongoingChipController;
        // Null when the ongoing-chips flag is off, in which case only the scroll view and content
        // offset are updated.
        if (ongoingChipController != null) {
            ThreadUtils.checkOnMainThread();
            ongoingChipController.trayIsOpen = true;
            for (OngoingChipUi chipUi : (Collection<OngoingChipUi>) ongoingChipController.listOfChipUi.values()) {
                chipUi.onTrayFullyOpen();
            }
        }
    }

    @Override
    public final void onTrayFullyRetracted() {
        StartAtBottomScrollView startAtBottomScrollView = this.scrollView;
        // Scrolls to the bottom before pinning, so the next opening starts at the position
        // QuickActionsScrollPositionProvider treats as the start.
        startAtBottomScrollView.fullScroll(View.FOCUS_DOWN);
        startAtBottomScrollView.startAtBottom = true;
        QuickActions quickActions = this.quickActions;
        quickActions.quickActionsUi.onTrayPosition(0.0f);
        OngoingChipController ongoingChipController = quickActions.ongoingChipController;
        if (ongoingChipController != null) {
            ThreadUtils.checkOnMainThread();
            ongoingChipController.trayIsOpen = false;
            for (OngoingChipUi chipUi : (Collection<OngoingChipUi>) ongoingChipController.listOfChipUi.values()) {
                chipUi.onTrayFullyRetracted();
            }
        }
    }

    @Override
    public final void onTrayPartiallyOpen(float position) {
        // Partial positions only move content. trayIsOpen is left unchanged and chip UIs are not
        // notified.
        this.scrollView.startAtBottom = false;
        this.quickActions.quickActionsUi.onTrayPosition(position);
    }

    @Override
    public final void onBeforeTrayOpen() {
        // Only notifies the chip UIs; trayIsOpen changes later, in onTrayFullyOpen.
        OngoingChipController ongoingChipController = this.quickActions.ongoingChipController;
        if (ongoingChipController != null) {
            ThreadUtils.checkOnMainThread();
            for (OngoingChipUi chipUi : (Collection<OngoingChipUi>) ongoingChipController.listOfChipUi.values()) {
                chipUi.onBeforeTrayOpen();
            }
        }
    }
}
