/*
 * Holds one face tile's views for WatchFaceAdapter. The constructor finds the preview and name
 * views inside itemView, gives the preview an outline from the adapter view's outlineFactory, and
 * makes the whole tile clickable.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;
import android.support.v7.widget.RecyclerView;

public final class WatchFacePreviewViewHolder extends RecyclerView.ViewHolder {
    public final WatchFaceAdapter presenter;
    public final WatchFacePreviewView previewView;
    public final TextView nameView;

    public WatchFacePreviewViewHolder(WatchFaceAdapter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        this.previewView = (WatchFacePreviewView) itemView.findViewById(R.id.wf_preview);
        // create() runs once for each holder that is constructed.
        this.previewView.setOutlineProvider(presenter.view.outlineFactory.create());
        this.nameView = (TextView) itemView.findViewById(R.id.wf_name);
        itemView.setOnClickListener(new ButtonClickListener(this, 17));
    }
}
