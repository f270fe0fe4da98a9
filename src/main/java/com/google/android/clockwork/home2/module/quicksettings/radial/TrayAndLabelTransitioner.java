package com.google.android.clockwork.home2.module.quicksettings.radial;

/**
 * Handles animations between the three visibility states of the tray and
 * label, managing handoff from one animation to another.
 */
public final class TrayAndLabelTransitioner {
    public final TrayAndLabelUi mUi;
    /**
     * 1 means tray and label both hidden, 2 tray shown, 3 label shown. Starts with the tray shown.
     */
    public int mState = 2; // Current state.
    /**
     * 0 means idle, 1 showing, 2 hiding.
     */
    public int mAnimation = 0; // Current direction of the current animation.
    /**
     * State to show once the running hide finishes; null when nothing is queued.
     */
    public Integer mPendingState = null;
    public int mPendingLabel = 0;
    public Runnable mPendingCallback = null;

    public TrayAndLabelTransitioner(TrayAndLabelUi ui) {
        mUi = ui;
    }

    /**
     * Begin animating from fromState to toState. Does nothing unless the
     * current state is fromState or fromState is 0.
     *
     * Note: All labels use a single TextView; labelRes is the text shown when
     * toState is the label state.
     */
    public final void animateBetween(int fromState, int toState, int labelRes, Runnable callback) {
        // A fromState of 0 matches any current state.
        if (fromState == mState || fromState == 0) {
            // A newer request replaces the queued state and callback; the replaced callback never
            // runs.
            clearPending();
            mPendingCallback = callback;
            // mState becomes the target as soon as the show starts, not when it ends.
            if (mState == 1) {
                if (toState != 1) {
                    mState = toState;
                    mAnimation = 1;
                    callAppropriateShow(toState, labelRes);
                }
            } else if (toState == 2 && mState == 2) {
                // If idle or already showing the tray, nothing starts, and the stored callback
                // waits for the next completion.
                if (mAnimation == 2) {
                    // The tray is being hidden. Flip the direction.
                    callAppropriateShow(toState, labelRes);
                    mAnimation = 1;
                }
            } else if (toState == 1 && mAnimation == 2) {
                // Already hiding; nothing more to do.
            } else {
                // This hide's end action replays any queued state, so a request made during a hide
                // only updates the queue.
                if (mAnimation != 2) {
                    switch (mState) {
                        case 2:
                            TrayAndLabelUi.hideView(mUi.mTrayView, 200L, mOnHideComplete);
                            break;
                        case 3:
                            mUi.hideLabel(200L, mOnHideComplete);
                            break;
                        // State 1 is handled above, so only an unknown state gets here.
                        default:
                            StringBuilder sb = new StringBuilder(String.valueOf("Cannot hide this visibility state: ").length() + 12);
                            sb.append("Cannot hide this visibility state: ").append(mState);
                            throw new RuntimeException(sb.toString());
                    }
                    mAnimation = 2;
                }
                // A hidden target queues nothing; mOnHideComplete runs the callback.
                if (toState != 1) {
                    mPendingState = Integer.valueOf(toState);
                    mPendingLabel = labelRes;
                }
            }
        }

    }

    final void clearPending() {
        mPendingState = null;
        mPendingLabel = 0;
        mPendingCallback = null;
    }

    private void callAppropriateShow(int visibility, int labelRes) {
        switch (visibility) {
            case 2:
                mUi.showSystemTray(200L, mOnShowComplete);
                break;
            case 3:
                // One TextView serves every label, so the text is set before fading in.
                mUi.mLabelView.setText(mUi.mContext.getString(labelRes));
                TrayAndLabelUi.showView(mUi.mLabelView, 200L, mOnShowComplete);
                break;
        }
    }

    public final Runnable mOnHideComplete = new Runnable() {
        @Override
        public final void run() {
            mState = 1;
            mAnimation = 0;
            if (mPendingState != null) {
                // Re-enters with fromState 1, which passes the check, and hands the queued
                // callback to the show.
                animateBetween(mState, mPendingState.intValue(), mPendingLabel, mPendingCallback);
            } else {
                Runnable callback = mPendingCallback;
                mPendingCallback = null;
                if (callback != null) {
                    callback.run();
                }
            }
        }
    };

    public final Runnable mOnShowComplete = new Runnable() {
        @Override
        public final void run() {
            mAnimation = 0;
            // Cleared before running, so a callback that starts a new transition keeps its own
            // callback.
            Runnable callback = mPendingCallback;
            mPendingCallback = null;
            if (callback != null) {
                callback.run();
            }
        }
    };
}
