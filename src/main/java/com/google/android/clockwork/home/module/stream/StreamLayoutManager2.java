/*
 * Declares a LinearLayoutManager subclass that also takes on the StreamlikeLayoutManager contract:
 * previewer and update-helper hooks, fractional scroll positions, peek position, clock visibility,
 * item change callbacks and state dumps. Every overridden method here throws NoSuchMethodError, so
 * none of these behaviours run through this class. The protected constructor passes a null Context
 * to LinearLayoutManager, whose single-argument constructor takes the vertical, non-reversed
 * layout.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;

/**
 * RecyclerView.LayoutManager implementation for the stream.
 */
public final class StreamLayoutManager2 extends LinearLayoutManager implements StreamlikeLayoutManager {
    /**
     * The layout-param factories, including generateDefaultLayoutParams below, all throw, so no
     * RecyclerView.LayoutParams are produced by this manager.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        throw new NoSuchMethodError();
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context,
            AttributeSet attributeSet) {
        throw new NoSuchMethodError();
    }

    /**
     * Neither setter holds on to its argument; each throws before anything could be stored.
     */
    @Override
    public void setStreamPreviewer(StreamPreviewer streamPreviewer) {
        throw new NoSuchMethodError();
    }

    @Override
    public void setStreamUpdateHelper(StreamUpdateHelper streamUpdateHelper) {
        throw new NoSuchMethodError();
    }

    /**
     * getPosition, getCurrentIndex and getPeekPosition return no value; NoSuchMethodError is an
     * Error rather than an Exception, so a caller's catch of Exception does not intercept it.
     */
    @Override
    public float getPosition() {
        throw new NoSuchMethodError();
    }

    @Override
    public int getCurrentIndex() {
        throw new NoSuchMethodError();
    }

    @Override
    public float getPeekPosition() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean isInPeekPosition() {
        throw new NoSuchMethodError();
    }

    @Override
    public void endPeekImmediately() {
        throw new NoSuchMethodError();
    }

    @Override
    public float getFadeEndPosition(StreamElement streamElement) {
        throw new NoSuchMethodError();
    }

    /**
     * This float-and-boolean scrollToPosition is an overload beside LinearLayoutManager's integer
     * scrollToPosition, which is not overridden and keeps its inherited behaviour.
     */
    @Override
    public void scrollToPosition(float f, boolean b) {
        throw new NoSuchMethodError();
    }

    @Override
    public void scrollToPositionAndUpdateRecyclerViewIfNotAnimating(float f, RecyclerView recyclerView) {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean isShowingClock() {
        throw new NoSuchMethodError();
    }

    @Override
    public void setShowingClock(boolean b) {
        throw new NoSuchMethodError();
    }

    /**
     * The four item-change callbacks throw as well, so an insert, update, removal or move reported
     * through them ends in NoSuchMethodError.
     */
    @Override
    public void onItemsAdded(RecyclerView recyclerView, int i, int i1) {
        throw new NoSuchMethodError();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int i, int i1) {
        throw new NoSuchMethodError();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int i, int i1) {
        throw new NoSuchMethodError();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int i, int i1, int i2) {
        throw new NoSuchMethodError();
    }

    /**
     * dumpState throws instead of writing to the given writer.
     */
    @Override
    public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean b) {
        throw new NoSuchMethodError();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        throw new NoSuchMethodError();
    }

    /**
     * super(null) gives LinearLayoutManager no Context; being protected, the constructor is
     * reachable only from subclasses or classes in this package.
     */
    protected StreamLayoutManager2() {
        super(null);
    }
}
