/*
 * Holds the four child views of one category row. Each view is looked up once by a hard-coded
 * resource id when the row is inflated, so FlagAdapter can rebind the row without searching the
 * view tree again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final LinearLayout flagsContainer;
    final TextView titleView;
    final FrameLayout headerView;

    public CategoryViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(2131427811);
        iconView = (ImageView) view.findViewById(2131427810);
        flagsContainer = (LinearLayout) view.findViewById(2131427809);
        headerView = (FrameLayout) view.findViewById(2131427812);
    }
}
