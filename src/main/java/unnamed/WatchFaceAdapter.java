/*
 * Binds the picker's FaceItems to RecyclerView rows and shows four placeholder rows while items is
 * null. Each item's type is its view type: watch faces get a preview row sized from the
 * AllFacesView, and every other type gets a label row. Binding a watch face shows a cached preview
 * from the PreviewStore, or a placeholder plus a load request to the store's handler. It then
 * queues prefetch requests for up to nine neighbours, which PreviewHandler serves on its thread.
 * view must be set before rows are created, and store before a watch face is bound.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;

import com.google.common.base.Preconditions;
import java.util.List;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView.Adapter that takes the watchfaces and categories and puts them into our recycler
 * view.
 */
public final class WatchFaceAdapter extends RecyclerView.Adapter {

    /**
     * Null means still loading: counts, view types and binding switch to loading behaviour, and
     * getCategory and getFace throw.
     */
    public List<FaceItem> items = null;
    public AllFacesView view;
    public PreviewStore store;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every type other than TYPE_WATCHFACE, including TYPE_LOADING, gets the label
                // layout.
                if (viewType == FaceItem.TYPE_WATCHFACE) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wfp_all_faces_watch_face_item, parent, false);
            ImageView previewView = view.findViewById(R.id.wfp_all_faces_preview_async_view);
            // this.view is the AllFacesView, shadowed here by the inflated row; it supplies the
            // shared background and the fixed preview size.
            previewView.setBackground(this.view.previewBackground);
            ViewGroup.LayoutParams params = previewView.getLayoutParams();
            params.width = this.view.previewWidth;
            params.height = this.view.previewHeight;
            previewView.setLayoutParams(params);
            return new WatchFacePreviewViewHolder(this, view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wfp_all_faces_label_item, parent, false);
        return new LabelViewHolder2(view);
    }

    public boolean isLoading() {
        return items == null;
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            // While loading, every row reports TYPE_LOADING, so rows are created as label rows.
            return FaceItem.TYPE_LOADING;
        }
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoading()) {
            // Only watchface holders are reset to the placeholder with a blank name; other holders
            // are left unchanged.
            if (holder.getItemViewType() == FaceItem.TYPE_WATCHFACE) {
                WatchFacePreviewViewHolder viewHolder = (WatchFacePreviewViewHolder) holder;
                Drawable placeholder = view.placeholder;
                viewHolder.previewView.setPlaceholder(placeholder);
                viewHolder.nameView.setText("");
            }
            return;
        }
        switch (holder.getItemViewType()) {
            case FaceItem.TYPE_CATEGORY: {
                int categoryId = 0;
                // Category ids map to title strings; for an unknown id the error is logged and the
                // row's text is not set.
                switch (getCategory(position)) {
                    case FaceItem.CATEGORY_ALL:
                        categoryId = R.string.wfp_all_faces_recommended_title;
                        break;
                    case FaceItem.CATEGORY_DECOMPOSABLE:
                        categoryId = R.string.wfp_all_faces_from_your_watch_title;
                        break;
                    default:
                        LogUtil.error(
                                "WFPAllFacesView",
                                "Unknown clockwork category: " + getCategory(position));
                        return;
                }

                TextView view = (TextView) ((LabelViewHolder2) holder).labelView;
                Context context = this.view.getContext();
                String title = context.getString(categoryId);
                view.setText(title);
                break;
            }
            case FaceItem.TYPE_OEM_CATEGORY: {
                TextView view = (TextView) ((LabelViewHolder2) holder).labelView;
                String text = null;
                if (!isLoading()) {
                    FaceItem item = items.get(position);
                    text = item.type == FaceItem.TYPE_OEM_CATEGORY ? item.label : null;
                } else {
                    throw new UnsupportedOperationException("Cannot get categories during setup");
                }

                view.setText(text);
                break;
            }
            case FaceItem.TYPE_WATCHFACE: {
                WatchFacePreviewViewHolder viewHolder = (WatchFacePreviewViewHolder) holder;
                PreviewStore store = this.store;
                int visualPosition = position;

                Preconditions.checkNotNull(store);
                WatchFacePreviewView preview = viewHolder.previewView;
                if (store.destroyed) {
                    throw new IllegalStateException("Load called on destroyed object");
                }
                // The face is looked up in store.faces by adapter position, so that array must
                // share indices with items.
                FaceItem item = store.faces[visualPosition];
                int type = item.type;
                SysUiWatchFaceInfo face = item.face;
                if (!PreviewStore.isInvalid(type, face)) {
                    // The tag lets PreviewRunnable drop a late result if this view has since been
                    // rebound to another face.
                    preview.setTag(PreviewStore.tagOf(face));
                    Drawable d = store.cache.getCachedIcon(visualPosition);
                    if (d != null) {
                        preview.setPreview(d, false);
                    } else {
                        preview.setPlaceholder(store.placeholder);
                        // A pending load for this same view is cancelled, since the view now shows
                        // this position, and all queued prefetches are dropped before new ones are
                        // queued below.
                        store.handler.removeMessages(PreviewStore.MSG_LOAD_WITH_VIEW, preview);
                        // drop pending prefetch requests
                        store.handler.removeMessages(PreviewStore.MSG_LOAD_POSITION);
                        // Both args carry the bound position, so PreviewHandler treats it as both
                        // the item to load and the position on screen, and never refuses it for
                        // distance.
                        Message msg =
                                store.handler.obtainMessage(
                                        PreviewStore.MSG_LOAD_WITH_VIEW,
                                        visualPosition,
                                        visualPosition,
                                        preview);
                        store.handler.sendMessage(msg);
                    }
                    {
                        int position2 = visualPosition;
                        {
                            int facesIndex = position2;

                            {
                                // Queue up to 9 neighbouring positions, alternating sides,
                                // for prefetching.
                                CircularIntList pendingList = store.pendingQueue;
                                int dataSize = store.faces.length;
                                // Resetting tail restarts the buffer at index 0 for this bind's
                                // neighbours.
                                pendingList.tail = 0;
                                int i = 0;

                                int delta = 1;
                                boolean leftPossible = true;
                                boolean rightPossible = true;
                                // Offsets alternate +1, -1, +2, -2 and so on; out-of-range targets
                                // are skipped and not counted. At position 0 with 5 faces, -1
                                // clears leftPossible and +5 clears rightPossible, which leaves 1,
                                // 2, 3 and 4 queued.
                                while (i < 9 && (leftPossible || rightPossible)) {

                                    int target = facesIndex + delta;

                                    if (target >= 0 && target < dataSize) {
                                        // Append to the circular buffer, doubling it when full.
                                        int[] elements = (int[]) pendingList.elements;
                                        int tail = pendingList.tail;
                                        elements[tail] = target;
                                        // tail + 1 is masked before storing, so it wraps to 0
                                        // exactly when the last slot was filled, and that triggers
                                        // doubling.
                                        pendingList.tail = tail + 1 & pendingList.capacityMask;
                                        if (pendingList.tail == 0) {
                                            int oldCapacity = elements.length;
                                            int newCapacity = oldCapacity + oldCapacity;
                                            // Doubling past the int range gives a negative
                                            // capacity, which is caught here.
                                            if (newCapacity < 0) {
                                                throw new RuntimeException(
                                                        "Max array capacity exceeded");
                                            }
                                            int[] grown = new int[newCapacity];
                                            ArraysKt.copyInto(elements, grown, 0, 0, oldCapacity);
                                            ArraysKt.copyInto(
                                                    (int[]) pendingList.elements, grown,
                                                    oldCapacity, 0, 0);
                                            pendingList.elements = grown;
                                            // After doubling, existing entries keep their indices
                                            // and writing continues at oldCapacity.
                                            pendingList.tail = oldCapacity;
                                            pendingList.capacityMask = newCapacity - 1;
                                        }
                                        i++;
                                    }
                                    delta = -delta;
                                    // After each negative offset the magnitude grows by one, which
                                    // gives the alternating sequence above.
                                    if (delta > 0) {
                                        delta += 1;
                                    }
                                    // Once a side goes out of range it stays closed, so the loop
                                    // ends when both sides are exhausted even if fewer than nine
                                    // positions were queued.
                                    rightPossible &= target < dataSize;
                                    leftPossible &= target >= 0;
                                }

                                for (int j = 0; j < store.pendingQueue.size(); j++) {
                                    CircularIntList queue = store.pendingQueue;
                                    Handler handler = store.handler;
                                    if (j >= queue.size()) {
                                        throw new ArrayIndexOutOfBoundsException();
                                    }
                                    // Entries are read from index j upward, matching the writes
                                    // that started at index 0.
                                    int queued = ((int[]) queue.elements)[queue.capacityMask & j];

                                    // Prefetch messages carry the neighbour in arg1 and the bound
                                    // position in arg2, which PreviewHandler uses as the position
                                    // on screen when it chooses what to evict or skip.
                                    Message msg = handler.obtainMessage(
                                            PreviewStore.MSG_LOAD_POSITION, queued, facesIndex);
                                    store.handler.sendMessage(msg);
                                }
                            }
                        }
                    }
                }
                TextView view = viewHolder.nameView;
                // The name comes from items rather than store.faces; a non-watchface item here
                // fails the null check.
                SysUiWatchFaceInfo face2 = getFace(position);
                Preconditions.checkNotNull(face2);
                view.setText(face2.getName());
                break;
            }
            default:
                LogUtil.error("WFPAllFacesView", "Unknown data type in view holder");
                break;
        }
    }

    /**
     * Returns the category id for TYPE_CATEGORY items and 0, CATEGORY_UNKNOWN, for any other type.
     */
    protected int getCategory(int position) {
        if (isLoading()) {
            throw new UnsupportedOperationException("Cannot get categories during setup");
        }
        FaceItem item = items.get(position);
        return item.type == FaceItem.TYPE_CATEGORY ? item.categoryId : 0;
    }

    public SysUiWatchFaceInfo getFace(int position) {
        if (isLoading()) {
            throw new UnsupportedOperationException("Cannot get faces during setup");
        }
        FaceItem item = items.get(position);
        return item.type == FaceItem.TYPE_WATCHFACE ? item.face : null;
    }


    @Override
    public int getItemCount() {
        // Four rows fill the list with loading items while there is no data.
        if (items == null) {
            // we display the loading icon
            return 4;
        } else {
            return items.size();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == FaceItem.TYPE_WATCHFACE) {
            WatchFacePreviewViewHolder viewHolder = (WatchFacePreviewViewHolder) holder;
            // Clearing the preview on recycle keeps a reused row from showing the previous face
            // before it is bound again.
            viewHolder.previewView.setPreview(null, false);
        }
    }

    /**
     * The no-arg constructor leaves view null; it must be assigned before onCreateViewHolder,
     * which reads it.
     */
    public WatchFaceAdapter() {
    }

    public WatchFaceAdapter(AllFacesView view) {
        this.view = view;

    }
}
