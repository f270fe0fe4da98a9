package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.google.android.wearable.app.R;
import com.google.protobuf.Timestamp;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Binds each stored news entry (ResultMessage) to one row of news_entry_layout: its title line,
 * its text line, its age, and an open-on-phone row that opens the entry's link. The entries carry
 * no picture, so the row's image stays hidden.
 */
public final class NewsListAdapter extends RecyclerView.Adapter<ResultMessageBinder> {
    private final Context context;
    private final List entries;
    private final RequestManager imageLoader;
    private final ElapsedTimes clock;

    public NewsListAdapter(Context context, List entries, RequestManager imageLoader, ElapsedTimes clock) {
        this.context = context;
        this.entries = entries;
        this.imageLoader = imageLoader;
        this.clock = clock;
    }

    @Override
    public final ResultMessageBinder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_entry_layout, parent, false);
        return new ResultMessageBinder(context, view);
    }

    @Override
    public final void onBindViewHolder(ResultMessageBinder holder, int position) {
        ResultMessage entry = (ResultMessage) entries.get(position);
        ResultDetail detail = entry.detail == null ? ResultDetail.DEFAULT_INSTANCE : entry.detail;
        imageLoader.clear(holder.image);
        holder.image.setVisibility(View.GONE);
        holder.title.setText(detail.title);
        // Holders are reused, so each optional part sets its visibility on both branches.
        if (entry.message.isEmpty()) {
            holder.attribution.setVisibility(View.GONE);
            holder.attributionName.setVisibility(View.GONE);
        } else {
            holder.attribution.setVisibility(View.VISIBLE);
            holder.attributionName.setVisibility(View.VISIBLE);
            holder.attributionName.setText(entry.message);
        }
        if (entry.link.isEmpty()) {
            holder.openOnPhone.setVisibility(View.GONE);
        } else {
            holder.openOnPhone.setVisibility(View.VISIBLE);
            ResultLinkClickListener listener = new ResultLinkClickListener(holder, entry);
            holder.openOnPhoneButton.setOnClickListener(listener);
            holder.openOnPhoneText.setOnClickListener(listener);
        }
        Timestamp meta = entry.meta == null ? Timestamp.DEFAULT_INSTANCE : entry.meta;
        // Under one minute reads as one minute; from 60 minutes on, whole hours.
        long ageSeconds = TimeUnit.MILLISECONDS.toSeconds(clock.now()) - meta.seconds_;
        int minutes = Math.max(1, (int) TimeUnit.SECONDS.toMinutes(ageSeconds));
        if (minutes < 60) {
            holder.time.setText(context.getResources().getQuantityString(R.plurals.update_n_minute_ago, minutes, minutes));
        } else {
            int hours = minutes / 60;
            holder.time.setText(context.getResources().getQuantityString(R.plurals.update_n_hour_ago, hours, hours));
        }
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }
}
