/*
 * Binds a list of TogglerInfo entries to RecyclerView rows, reusing the watch face item layout
 * with its name text and preview image. The list starts empty and TogglerLoaderCallbacks replaces
 * it as a whole, then calls notifyDataSetChanged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.flagtoggler.FlagTogglerListActivity;
import com.google.common.collect.ImmutableList;

/** Provides a binding between a {@link TogglerInfo} and a recyclerView row. */
public final class FlagTogglerAdapter extends RecyclerView.Adapter {

    public final FlagTogglerListActivity activity;
    public ImmutableList<TogglerInfo> togglers;

    public FlagTogglerAdapter(FlagTogglerListActivity activity) {
        super();
        this.activity = activity;
        // Empty until a load finishes, so getItemCount returns 0 at first.
        this.togglers = ImmutableList.of();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mCard = activity.getLayoutInflater().inflate(R.layout.settings_watch_face_item, viewGroup, false);
        TextView mName = mCard.findViewById(R.id.watch_face_name);
        ImageView mPreview = mCard.findViewById(R.id.watch_face_preview);
        return new WatchFaceViewHolder(mCard, mName, mPreview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WatchFaceViewHolder holder = (WatchFaceViewHolder) viewHolder;
        // Row position indexes togglers directly, which TogglerLoader delivers sorted by label,
        // package and class.
        TogglerInfo toggler = togglers.get(i);

        holder.title.setText(toggler.label);
        holder.icon.setImageDrawable(toggler.icon);
        // A new listener is set on every bind so a recycled row acts on the toggler it currently
        // shows.
        holder.itemView.setOnClickListener(new DispatchingClickListener(this, toggler, 5));
    }

    @Override
    public int getItemCount() {
        return togglers.size();
    }
}
