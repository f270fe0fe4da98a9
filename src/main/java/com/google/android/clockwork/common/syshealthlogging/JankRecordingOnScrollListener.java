package com.google.android.clockwork.common.syshealthlogging;

import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;
import com.google.common.base.Preconditions;

/**
 * Records jank frames with Primes under a fixed event name while a list is scrolling: a
 * recording starts when scrolling starts and stops when the list is idle again.
 */
public final class JankRecordingOnScrollListener extends RecyclerView.OnScrollListener {
    /** Keeps start and stop paired, so a drag that turns into a fling is one recording. */
    private boolean measuringJank;
    private final NoPiiString eventName;

    public JankRecordingOnScrollListener(NoPiiString eventName) {
        this.eventName = Preconditions.checkNotNull(eventName);
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (measuringJank) {
                    Primes.primes.stopJankRecorder(eventName);
                    measuringJank = false;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (!measuringJank) {
                    Primes.primes.startJankRecorder(eventName);
                    measuringJank = true;
                }
                break;
            default:
                break;
        }
    }
}
