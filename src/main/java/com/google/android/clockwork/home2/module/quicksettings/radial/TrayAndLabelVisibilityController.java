package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.home2.module.quicksettings.ShadePositionListener;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;

/** Handles transitions between the three visibility states of the system tray and label. */
public final class TrayAndLabelVisibilityController {
    public final TrayAndLabelTransitioner mTransitioner;
    /**
     * False when keepTrayVisible is set; the linger timeout is then never posted.
     */
    public final boolean mHideTrayAfterAWhile;
    public boolean mHasTrayTimedOut = false;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final AccessibilityManager mAccessibilityManager;

    /**
     * @param transitioner used to control animations between visibility states
     * @param accessibilityManager when accessibility is enabled, the system tray is not hidden
     * @param keepTrayVisible when true, the system tray is kept visible; when false, the system
     *        tray is hidden after a short linger
     * @param shadeProxy used to get shade position related callbacks
     */
    public TrayAndLabelVisibilityController(TrayAndLabelTransitioner transitioner,
            AccessibilityManager accessibilityManager, boolean keepTrayVisible,
            ShadeProxy shadeProxy) {
        mTransitioner = transitioner;
        mAccessibilityManager = accessibilityManager;
        mHideTrayAfterAWhile = !keepTrayVisible;

        shadeProxy.addShadePositionListener(mShadePositionListener);
    }

    public final ShadePositionListener mShadePositionListener = new ShadePositionListener() {
        @Override
        public final void onShadePartiallyOpen(float expansion) {}

        @Override
        public final void onShadeFullyOpen() {
            // Checked at each full open: with accessibility enabled the tray never auto-hides.
            if (mHideTrayAfterAWhile
                    && !mAccessibilityManager.isEnabled()) {
                // Removing first restarts the 1 s linger instead of queueing a second timeout.
                mHandler.removeCallbacks(mOnTrayLingerTimeout);
                mHandler.postDelayed(mOnTrayLingerTimeout, 1000L);
            }
        }

        @Override
        public final void onShadeFullyRetracted() {
            // Snaps back to the tray state without animation. The zero-duration calls cancel
            // running animations, whose end actions then never fire, so the transitioner state is
            // reset by hand.
            mTransitioner.clearPending();
            mTransitioner.mState = 2;
            mTransitioner.mAnimation = 0;
            mTransitioner.mUi.showSystemTray(0L, null);
            mTransitioner.mUi.hideLabel(0L, null);

            mHandler.removeCallbacks(mOnTrayLingerTimeout);
            // The next label dismissal returns to the tray again.
            mHasTrayTimedOut = false;
        }
    };

    public final Runnable mOnTrayLingerTimeout = new Runnable() {
        @Override
        public final void run() {
            mHasTrayTimedOut = true;
            TrayAndLabelTransitioner trayAndLabelTransitioner = mTransitioner;
            // Uses the queued state when there is one, and hides only if the tray is or will be
            // shown. If the label is up, mHasTrayTimedOut makes the label timeout hide everything
            // instead.
            if ((trayAndLabelTransitioner.mPendingState == null
                            ? trayAndLabelTransitioner.mState
                            : trayAndLabelTransitioner.mPendingState.intValue())
                    == 2) {
                // Starts from the current state, so a queued tray show is replaced by the hide.
                mTransitioner.animateBetween(trayAndLabelTransitioner.mState, 1, 0, null);
            }
        }
    };

    public final Runnable mOnLabelShown = new Runnable() {
        @Override
        public final void run() {
            mHandler.removeCallbacks(mOnLabelLingerTimeout);
            // Restarts the 1.6 s label linger on each label show.
            mHandler.postDelayed(mOnLabelLingerTimeout, 1600L);
        }
    };

    public final Runnable mOnLabelLingerTimeout = new Runnable() {
        @Override
        public final void run() {
            // After the label, return to the tray unless its linger already ran out.
            int finalState = mHasTrayTimedOut ? 1 : 2;
            // fromState 3 ignores this once the label is no longer the current state.
            mTransitioner.animateBetween(3, finalState, 0, null);
        }
    };
}
