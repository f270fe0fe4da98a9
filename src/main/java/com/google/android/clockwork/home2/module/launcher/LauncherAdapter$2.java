/*
 * Handles a long press on a launcher item by tagging the pressed view with "pin" under the
 * favorites tag key and asking the UI callbacks to promote the item at the holder's current
 * position.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.wearable.app.R;

final class LauncherAdapter$2 implements View.OnLongClickListener {

  public final LauncherAdapter adapter;
  public final LauncherAdapter$LauncherItemViewHolder holder;

  LauncherAdapter$2(LauncherAdapter adapter,
      LauncherAdapter$LauncherItemViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(View view) {
    if (adapter.isDataAvailable()) {
      int position = holder.getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        view.setTag(R.id.fav_tag_key, "pin");
        LauncherInfo launcherInfo = adapter.mLauncherInfoProvider.getLauncherInfo(position);
        adapter.mUiCallbacks.onPromoteLauncherItem(
            launcherInfo, position, "pin");
        // Returning true consumes the long press; with no data or no position false is returned
        // and the event is left unconsumed.
        return true;
      }
    }
    return false;
  }
}
