/*
 * Passes each card-animator frame to the layout manager to reposition the animated card, forcing
 * the forward-swipe path for entry animations. For those it also reports stream-entry progress
 * through the interpolator, inverted so progress 0 reports full entry.
 */
package com.google.android.clockwork.home2.module.stream;

final class CardUpdateCallback implements StreamCardAnimator.Callback {
    private final StreamLayoutManager manager;
    private final StreamElement element;
    private final boolean entry;

    CardUpdateCallback(StreamLayoutManager layoutManager, StreamElement streamElement, boolean isEntryAnimation) {
        manager = layoutManager;
        element = streamElement;
        entry = isEntryAnimation;
    }

    @Override
    public final void onUpdate(float progress, boolean clockAfterwards) {
        manager.updateCardRemoval(element, progress, clockAfterwards || entry);
        if (entry && manager.mStreamEntryCallback != null) {
            manager.mStreamEntryCallback.setStreamEntryProgress(
                    manager.mEntryProgressAnimationInterpolator.getInterpolation(1.0f - progress));
        }
    }
}
