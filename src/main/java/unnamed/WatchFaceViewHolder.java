/*
 * Holds a list row's title and icon views for a RecyclerView adapter; the constructor rejects a
 * null title or icon with NullPointerException before storing it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.common.base.Preconditions;
import android.support.v7.widget.RecyclerView;

final class WatchFaceViewHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final ImageView icon;

    public WatchFaceViewHolder(View view, TextView title, ImageView icon) {
        super(view);
        Preconditions.checkNotNull(title);
        this.title = title;
        Preconditions.checkNotNull(icon);
        this.icon = icon;
    }
}
