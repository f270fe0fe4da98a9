/*
 * Caches the row's ImageView with id icon, which ListItemAdapter shows, fills or hides when
 * binding view type 0.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public IconViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
    }
}
