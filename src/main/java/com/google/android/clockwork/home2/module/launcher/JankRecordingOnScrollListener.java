/*
 * Wraps each scroll gesture in a Primes jank recording: starts when scrolling begins, stops when
 * the list comes to rest.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;
import com.google.common.base.Preconditions;

/**
 * Receives scrolling callbacks and uses Primes to record jank frames on state changes.
 */
public final class JankRecordingOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Keeps start and stop paired, so each recording is started once and stopped once.
     */
    public boolean mMeasuringJank;
    public final String mEventName;

    public JankRecordingOnScrollListener(String eventName) {
        this.mEventName = (String) Preconditions.checkNotNull(eventName);
    }

    public JankRecordingOnScrollListener(NoPiiString eventName) {
        // String.valueOf relies on toString; a null argument becomes the text "null" rather than
        // failing the check.
        this(String.valueOf(eventName));
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        switch (newState) {
            // RecyclerView's idle state: ends any recording in progress.
            case 0:
                if (this.mMeasuringJank) {
                    Primes.primes.stopJankRecorder(this.mEventName);
                    this.mMeasuringJank = false;
                    return;
                }
                return;
            // Dragging and settling both count as scrolling, so a drag that turns into a fling
            // stays one recording.
            case 1:
            case 2:
                if (!this.mMeasuringJank) {
                    Primes.primes.startJankRecorder(this.mEventName);
                    this.mMeasuringJank = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
