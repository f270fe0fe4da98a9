/*
 * Fills a recycled row from one media item. The title and subtitle are set, and the subtitle view
 * is hidden when the subtitle is null or empty. The icon is loaded off the main thread, and the
 * row gets the item's playable and browsable flags. A click is forwarded to the activity with the
 * item bound at that time. The adapter only reads the public items list, so getItemCount returns
 * the list's size when it is called.
 */
package com.google.android.clockwork.home.media.browser;

import android.media.MediaDescription;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the browse list: one MediaItemView per item, its icon fetched from the remote node
 * through the activity's icon fetcher. The subscription callback replaces items and notifies.
 */
final class MediaBrowserActivity$MediaItemAdapter
    extends RecyclerView.Adapter<WearableListView.ViewHolder> {
  public final List<android.media.browse.MediaBrowser.MediaItem> items = new ArrayList<>();
  private final MediaBrowserActivity activity;

  MediaBrowserActivity$MediaItemAdapter(MediaBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new WearableListView.ViewHolder(new MediaItemView(activity, activity.iconFetcher));
  }

  @Override
  public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
    final android.media.browse.MediaBrowser.MediaItem item = items.get(position);
    MediaItemView view = (MediaItemView) holder.itemView;
    MediaDescription description = item.getDescription();
    view.titleView.setText(description.getTitle());
    CharSequence subtitle = description.getSubtitle();
    view.subtitleView.setText(subtitle);
    view.subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    // A recycled row may still wait for the icon of its earlier item.
    view.iconFetcher.cancelWork(view.iconView);
    // Cleared first so the row shows no old icon while the new one loads, or when the item has no
    // icon URI.
    view.iconView.setImageDrawable(null);
    Uri iconUri = description.getIconUri();
    view.hasIcon = iconUri != null;
    if (iconUri != null) {
      view.iconFetcher.loadOnBackgroundThread(iconUri, view.iconView);
    }
    view.isPlayable = item.isPlayable();
    view.isBrowsable = item.isBrowsable();
    view.updateIconForeground();
    // The listener holds this position's item, so rebinding a recycled row replaces it, and a
    // click never reaches the row's earlier item.
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            activity.onItemClicked(item);
          }
        });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
