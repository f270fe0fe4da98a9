/*
 * Represents the top of the stream as an element with a blank View and no stream item. It records
 * only the centered and settled flags it is given, ignores expansion, ambient, tick, recycle and
 * detach calls, and reports zero peek and icon heights.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.view.View;

import com.google.android.clockwork.common.stream.StreamItem;

/** Implements a card that represents the top of the stream. */
public final class StreamTopElement implements StreamElement {
    private View view;
    private boolean centered;
    private boolean settled;

    public StreamTopElement(Context context) {
        this.view = new View(context);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setStreamItem(StreamItem streamItem) {
        // The top element never binds a stream item, so any call here fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCentered(boolean centered, boolean settled) {
        this.centered = centered;
        this.settled = settled;
    }

    @Override
    public boolean isCentered() {
        return centered;
    }

    @Override
    public void setExpansion(float progress, float heightFactor, float peekProgress,
            boolean showBuzz, boolean showScaleEffect) {}

    @Override
    public void setAmbientMode(boolean isAmbient, boolean animate) {}

    @Override
    public void onTimeTick() {}

    @Override
    public void recycle() {}

    @Override
    public void detached() {}

    @Override
    public int getPeekHeight() {
        // Always zero, since the blank view has no peek content and no icon.
        return 0;
    }

    @Override
    public int getIconViewHeight() {
        return 0;
    }
}
