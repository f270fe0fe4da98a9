/*
 * Turns stream position changes into UI-mode progress events and into enter and exit calls on the
 * module bus. Progress is position + 1 clamped to [0, 1]. mStatus records whether the mode was
 * entered, refused or exited, and -0.9 is the boundary for both entering and exiting.
 */
package com.google.android.clockwork.home2.module.stream;

import com.google.android.clockwork.home.common.uimode.UiMode;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;

/** Manages valid transitions into and out of UI mode, based on the current stream position. */
public final class StreamUiModeTransitionManager implements StreamLayout.OnPositionChangeListener {
    public final ModuleBus mModuleBus;
    public final StreamLayout mStreamLayout;
    /**
     * Starting below zero makes the first position change always emit a progress event.
     */
    public float mPrevPosition = -1.0f;
    // 0: UI mode exited, 1: UI mode entered, 2: entry was refused.
    public int mStatus = 0;
    /**
     * Handed to tryEnterUiMode, so whoever closes the mode sends the layout home through it.
     */
    public final HomeTransition mCloseTransition = new HomeTransition() {
        @Override
        public final void goHome() {
            mStreamLayout.goHome();
        }
    };

    public StreamUiModeTransitionManager(ModuleBus moduleBus, StreamLayout streamLayout) {
        this.mModuleBus = moduleBus;
        this.mStreamLayout = streamLayout;
    }

    @Override
    public final void onPositionChange(float position) {
        if (position != mPrevPosition) {
            // Progress is emitted only while the old or new position is negative, because clamping
            // pins it at 1 from zero upward. For example, position -0.4 gives progress 0.6.
            if (mPrevPosition < 0.0f || position < 0.0f) {
                UiModeEntryProgressEvent.emitEvent(UiMode.MODE_STREAM,
                        MathUtil.clamp(position + 1.0f, 0.0f, 1.0f), mModuleBus);
            }
            // A refused entry (status 2) is also reset here, so the next rise above -0.9 tries to
            // enter again.
            if (position <= -0.9f &&
                    (mStatus == 1 || mStatus == 2)) {
                mStatus = 0;
                mModuleBus.exitUiMode(UiMode.MODE_STREAM);
            } else if (position > -0.9f && mStatus == 0) {
                if (mModuleBus.tryEnterUiMode(UiMode.MODE_STREAM, mCloseTransition)) {
                    mStatus = 1;
                } else {
                    // After a refusal, status 2 blocks further attempts until the position falls
                    // to -0.9 or lower, and the stream is sent home.
                    mStatus = 2;
                    mStreamLayout.cancelCurrentInteraction();
                    mStreamLayout.goHome();
                }
            }
        }
        // The position is stored even when it is unchanged, so the next comparison always uses the
        // latest value.
        mPrevPosition = position;
    }
}
