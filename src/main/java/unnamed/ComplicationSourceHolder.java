package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Holds a RecyclerView.Adapter as its source, fixed at construction.
 */
public final class ComplicationSourceHolder {
    public final RecyclerView.Adapter source;

    public ComplicationSourceHolder(RecyclerView.Adapter supplier) {
        this.source = supplier;
    }
}
