/*
 * Turns a mixed list into RecyclerView rows: getItemViewType sorts each item by its class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder from the
 * same position's item. setItems swaps the whole list and rebinds everything, with no finer change
 * notices. The selected face is kept only in currentSelection, which a tap writes and binding
 * reads. Preview images and tap reports go through the AllFacesView passed in.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.module.watchfacepicker.AllFacesView;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.WatchFacePreviewView;

import java.util.List;

/**
 * Adapts the rows of the all-faces list: a String is a category label spanning the row, a
 * WatchFaceInfo a face cell with its preview and name. Tapping a face selects it and reports it
 * to the view's callback. No rows while items is null.
 */
public final class FacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * faceLoader is read at bind time and callback at tap time, so a callback set later still
     * receives taps.
     */
    private final AllFacesView view;
    public List<Object> items;
    /**
     * A tap writes it without notifying, so rows show the new selection only when they are next
     * bound.
     */
    public WatchFaceInfo currentSelection;

    public FacesAdapter(AllFacesView view) {
        this.view = view;
    }

    public final void setItems(List<Object> items) {
        Log.d("WFPRecyclerAdapter", "setItems");
        // The list is kept by reference, so later changes to it appear after the next refresh.
        this.items = items;
        refresh();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    /** FaceItem.TYPE_CATEGORY for a label row, FaceItem.TYPE_WATCHFACE for a face. */
    public final int getItemType(int position) {
        // Any item that is not a WatchFaceInfo gets the label type, and binding then casts it to
        // String.
        return items.get(position) instanceof WatchFaceInfo ? FaceItem.TYPE_WATCHFACE : FaceItem.TYPE_CATEGORY;
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == FaceItem.TYPE_WATCHFACE) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            return new FaceHolder(inflater.inflate(R.layout.wfp_all_faces_watch_face_item, parent, false));
        }
        return new LabelHolder(inflater.inflate(R.layout.wfp_all_faces_label_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder's class matches this item because the holder was created for this position's
        // view type.
        if (holder instanceof LabelHolder) {
            ((LabelHolder) holder).label.setText((String) item);
            return;
        }
        FaceHolder faceHolder = (FaceHolder) holder;
        WatchFaceInfo face = (WatchFaceInfo) item;
        faceHolder.name.setText(face.getTitle());
        faceHolder.preview.setContentDescription(face.getTitle());
        // equals rather than identity, so an equal face from a new list still shows as selected.
        faceHolder.itemView.setSelected(face.equals(currentSelection));
        view.faceLoader.load(face, faceHolder.preview);
        // The listener is set on every bind so that a recycled view reports its current face, not
        // the one it showed before.
        faceHolder.itemView.setOnClickListener(v -> {
            currentSelection = face;
            AllFacesCallback callback = view.callback;
            // Taps while no callback is set only select the face.
            if (callback != null) {
                callback.onWatchFaceSelected(face);
            }
        });
    }

    static final class FaceHolder extends RecyclerView.ViewHolder {
        final WatchFacePreviewView preview;
        final TextView name;

        FaceHolder(View itemView) {
            super(itemView);
            preview = (WatchFacePreviewView) itemView.findViewById(R.id.wfp_all_faces_preview_async_view);
            name = (TextView) itemView.findViewById(R.id.wf_name);
        }
    }

    static final class LabelHolder extends RecyclerView.ViewHolder {
        final TextView label;

        LabelHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.card_name);
        }
    }
}
