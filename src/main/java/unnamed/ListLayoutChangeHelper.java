package unnamed;

import android.support.wearable.view.WearableListView;
import android.view.View;

import java.lang.ref.WeakReference;
import android.support.v7.widget.RecyclerView;

/**
 * Waits for one layout change of a WearableListView, then stops listening and updates the list
 * if it already has children.
 */
public final class ListLayoutChangeHelper extends PlatformCompat implements View.OnLayoutChangeListener {
    public RecyclerView.Adapter adapter;
    /**
     * Guards against adding the listener twice and tells detach whether there is anything to
     * remove.
     */
    private boolean attached;
    /** The view being listened to for layout changes. */
    private WeakReference listRef;
    public boolean enabled;

    public ListLayoutChangeHelper() {
    }

    /**
     * Registers only after attach has supplied a list that has not been collected, and at most
     * once per attach.
     */
    @Override
    public final void onCreate() {
        View view;
        WeakReference weakReference = this.listRef;
        if (weakReference == null) {
            view = null;
        } else {
            view = (WearableListView) weakReference.get();
        }
        if (!this.attached && view != null) {
            view.addOnLayoutChangeListener(this);
            this.attached = true;
        }
    }

    /**
     * Does nothing unless registered, and clears attached even if the list has already been
     * collected.
     */
    public final void detach() {
        View view;
        if (this.attached) {
            WeakReference weakReference = this.listRef;
            if (weakReference == null) {
                view = null;
            } else {
                view = (WearableListView) weakReference.get();
            }
            if (view != null) {
                view.removeOnLayoutChangeListener(this);
            }
            this.attached = false;
        }
    }

    /**
     * Detaches on the first layout change, then updates the list if it has child views.
     */
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // listRef is non-null here because registration in onCreate requires it.
        WearableListView wearableListView = (WearableListView) this.listRef.get();
        if (wearableListView == null) {
            return;
        }
        detach();
        if (wearableListView.getChildCount() > 0) {
            wearableListView.aL();
        }
    }

    /**
     * Removes any earlier registration before switching lists; registering again waits for the
     * next onCreate.
     */
    public final void attach(WearableListView wearableListView) {
        detach();
        listRef = new WeakReference(wearableListView);
    }
}
