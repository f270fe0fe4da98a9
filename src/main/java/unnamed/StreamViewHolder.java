/*
 * A RecyclerView holder that wraps a StreamItemHost's view together with a mutable ItemOffsetState
 * that animations write into.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A view holder for the items shown on the stream.
 */
public final class StreamViewHolder extends RecyclerView.ViewHolder {
    public final StreamItemHost content;
    public final ItemOffsetState state;

    public StreamViewHolder(StreamItemHost content) {
        super(content.getItemView());
        this.content = content;
        this.state = new ItemOffsetState();
    }

    public final void refreshContent() {
        // Delegates to the content and leaves the offset state untouched.
        content.clearState();
    }

    /**
     * Returns every offset field to its default. StreamAnimations.resetViews calls this after
     * restoring the children.
     */
    public final void resetState() {
        ItemOffsetState itemOffsetState = state;
        itemOffsetState.hideDivider = false;
        itemOffsetState.translationX = 0;
        itemOffsetState.scrolledPast = false;
        itemOffsetState.translationY = 0;
    }

    @Override
    public final String toString() {
        return super.toString() + "\n" + content.toString();
    }
}
