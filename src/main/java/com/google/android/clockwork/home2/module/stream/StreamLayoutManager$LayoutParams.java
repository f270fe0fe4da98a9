/*
 * Layout params for stream cards that carry each child's StreamElement; every constructor forces
 * the given height over any height from the source params or XML attributes.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class StreamLayoutManager$LayoutParams extends RecyclerView.LayoutParams {
    /**
     * Read by StreamLayoutManager for each attached child to drive its position, expansion and
     * centred state.
     */
    public StreamElement mStreamElement;

    public StreamLayoutManager$LayoutParams(int height) {
        // -1 is MATCH_PARENT, so cards span the parent's full width.
        super(-1, height);
    }

    public StreamLayoutManager$LayoutParams(ViewGroup.LayoutParams source, int height) {
        super(source);
        this.height = height;
    }

    public StreamLayoutManager$LayoutParams(Context c, AttributeSet attrs, int height) {
        super(c, attrs);
        this.height = height;
    }
}
