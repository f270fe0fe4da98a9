package com.google.android.clockwork.home.compactstream;

import android.view.View;

import com.google.android.clockwork.common.stream.StreamItem;

/** Interface for items displayed in {@link CompactStreamLayout}. */
public interface CompactStreamElement {

    /** Returns a reference to the view with this element. */
    View getView();

    void setStreamItem(StreamItem si);

    void updateTimestamp();

    void enterInteractive();

    void exitInteractive(boolean fromCenter);

    /** Returns views that should be animated. */
    Iterable<View> getAnimatableViews();

    /** Cleans state for recycling. */
    void recycle();

    /** @return the target desired scroll position */
    int getTargetScrollPosition(int top, int parentHeight, int progressAnimationMaxHeight);
}
