// Stand-in for the wearable support library's WearableListView: a vertical list whose items are
// told when they move to or away from the center.
package android.support.wearable.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WearableListView extends RecyclerView {
    /** Implemented by item views that react to being the central item. */
    public interface OnCenterProximityListener {
        void onCenterPosition(boolean animate);

        void onNonCenterPosition(boolean animate);
    }

    /** Holder of one item; tells an item view that listens for it when it nears or leaves the center. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected void onCenterProximity(boolean isCentralItem, boolean animate) {
            if (!(itemView instanceof OnCenterProximityListener)) {
                return;
            }
            OnCenterProximityListener listener = (OnCenterProximityListener) itemView;
            if (isCentralItem) {
                listener.onCenterPosition(animate);
            } else {
                listener.onNonCenterPosition(animate);
            }
        }
    }

    public WearableListView(Context context) {
        this(context, null);
    }

    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A row the adapter builds without layout params spans the list's width.
        setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }
}
