package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter of one row: the preference screen's title, shown above the preferences. */
public final class WearPreferenceScreenTitleAdapter extends RecyclerView.Adapter {
  private final CharSequence title;

  public WearPreferenceScreenTitleAdapter(CharSequence title) {
    this.title = title;
    // The list joins this adapter with the preference adapter, which has stable ids.
    setHasStableIds(true);
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView titleView = new TextView(parent.getContext());
    titleView.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    titleView.setGravity(Gravity.CENTER_HORIZONTAL);
    return new RecyclerView.ViewHolder(titleView) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(this.title);
  }
}
