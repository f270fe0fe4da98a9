/*
 * Applies stream entry progress, from 0 to 1, to the background scrim, the scroll bar's maximum
 * alpha and the clock. StreamLayout creates one instance and hands it to its layout manager.
 */
package com.google.android.clockwork.home.module.stream;

import android.util.Log;

import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.view.DrawUtil;

final class StreamLayout$StreamEntryCallback {
    private final StreamLayout streamLayout;

    public final void setStreamEntryProgress(float progress, boolean fade) {
        if (Log.isLoggable("StreamLayout", Log.DEBUG)) {
            Log.d("StreamLayout", "setStreamEntryProgress " + progress);
        }

        // Skipped only when a fade is requested while the stream is interactive.
        if (!fade || !streamLayout.interactiveMode) {
            if (streamLayout.background != null) {
                float scrimProgress = progress;
                StreamCard peekCard = streamLayout.getCardAtAdapterPosition(0 /* peek */);
                // A peeking top card whose fade end lies above its top edge keeps the scrim fully
                // clear.
                if (peekCard != null &&
                        peekCard.peeking &&
                        ((StreamLayoutManager) streamLayout.getLayoutManager()).getFadeEndPosition(
                                peekCard) <
                                peekCard.container.getTop()) {
                    scrimProgress = 0.0f;
                }
                // Below full progress, scrim alpha rises at 1.5 times progress and is capped at
                // 0.75; for example 0.4 gives 0.6 and 0.9 gives 0.75, while exactly 1 gives 1.
                float acceleratedProgress = scrimProgress == 1.0f ? 1.0f :
                    Math.min(0.75f, scrimProgress * 0.75f / 0.5f);
                DrawUtil.setAcceleratedAlpha(
                        streamLayout.background.scrimView, acceleratedProgress);
            }
            streamLayout.scrollBarDecorator.scrollBarMaxAlpha = progress;
            if (progress < 1) {
                StreamClock streamClock = streamLayout.clock;
                streamClock.hide();
            }
        }
    }

    StreamLayout$StreamEntryCallback(StreamLayout streamLayout) {
        this.streamLayout = streamLayout;
    }
}
