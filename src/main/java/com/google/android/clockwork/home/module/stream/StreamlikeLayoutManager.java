package com.google.android.clockwork.home.module.stream;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;

/**
 * Positions are floats, while getCurrentIndex reports an int element index.
 */
public interface StreamlikeLayoutManager {
    public void setStreamPreviewer(StreamPreviewer streamPreviewer);

    public void setStreamUpdateHelper(StreamUpdateHelper streamUpdateHelper);

    public float getPosition();

    public float getPeekPosition();

    /**
     * Reports whether the stream currently sits at the peek position; endPeekImmediately leaves
     * that state without waiting.
     */
    public boolean isInPeekPosition();

    public void endPeekImmediately();

    /**
     * Sets the stream position to the given {@code position}.
     *
     * @param animate whether the action may be animated
     */
    public void scrollToPosition(float position, boolean animate);

    /**
     * Scrolls the stream to the provided {@code position} and repositions items displayed in the
     * given {@code recyclerView}.
     */
    public void scrollToPositionAndUpdateRecyclerViewIfNotAnimating(
            float position, RecyclerView recyclerView);

    /**
     * Returns the current element index.
     */
    public int getCurrentIndex();

    public float getFadeEndPosition(StreamElement element);

    public boolean isShowingClock();

    public void setShowingClock(boolean showingClock);

    /**
     * Writes this manager's state to pw; verbose asks for more detail.
     */
    public void dumpState(IndentingPrintWriter pw, boolean verbose);
}
