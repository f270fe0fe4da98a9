/*
 * Callback for the watch face list whose j() returns 0 or 3 per holder and whose a() scales its
 * input by six.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import com.google.common.base.Preconditions;

public final class SwipeCallback extends pk {
    public final WatchFaceListAdapter adapter;

    public SwipeCallback(WatchFaceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override 
    public final int j(RecyclerView recyclerView, ns holder) {
        // j() returns 0 for itemType 1, for two or fewer items, or when hasShowAll is false; four
        // items with hasShowAll true give 3. The count comes from the RecyclerView's current
        // adapter, while hasShowAll comes from the constructor's adapter.
        if (((FaceViewHolder)holder).itemType == 1) {
            return 0;
        }
        WatchFaceListAdapter listAdapter = (WatchFaceListAdapter) recyclerView.getAdapter();
        Preconditions.checkNotNull(listAdapter);
        if (listAdapter.getItemCount() <= 2) {
            return 0;
        }
        if (!this.adapter.hasShowAll) {
            return 0;
        }
        return 3;
    }

    @Override
    public final float a(float f) {
        // For example, 0.5 becomes 3.0.
        return 6.0f * f;
    }
}
