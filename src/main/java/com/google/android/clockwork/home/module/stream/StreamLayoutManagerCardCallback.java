/*
 * Forwards each step of one card's entry or removal animation to the layout manager. Each update
 * calls updateCardRemoval, with the removal flag set when either the call's flag or the
 * constructor's isEntry is true. Instances built with isEntry also report stream entry progress,
 * using the manager's interpolator on 1 minus progress.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.home.module.stream.cards.StreamElement;

final class StreamLayoutManagerCardCallback implements StreamCardAnimator$Callback {
    @Override
    public void onUpdate(float progress, boolean isEntry) {
        StreamLayoutManager streamLayoutManager = this.manager;
        streamLayoutManager.updateCardRemoval(
                this.element,
                progress,
                isEntry | this.isEntry
        );
        if (this.isEntry) {
            StreamLayout$StreamEntryCallback entryProgressCallback =
                    streamLayoutManager.streamEntryCallback;
            if (entryProgressCallback != null) {
                // Progress 0 reports the interpolation of 1 and progress 1 reports that of 0; the
                // second argument always passes false.
                entryProgressCallback.setStreamEntryProgress(
                        streamLayoutManager.entryProgressAnimationInterpolator.getInterpolation(
                                1 - progress),
                        false
                );
            }
        }
    }

    StreamLayoutManagerCardCallback(final StreamLayoutManager streamLayoutManager,
            final StreamElement streamElement,
            final boolean isEntry) {
        this.manager = streamLayoutManager;
        this.element = streamElement;
        this.isEntry = isEntry;
    }

    private final StreamLayoutManager manager;
    private final StreamElement element;
    private final boolean isEntry;
}
