/*
 * Handles a tap on a launcher item by looking up the item at the holder's current position,
 * measuring the icon's scaled size and window location, and passing these with the position to the
 * adapter's UI callbacks. A tap is ignored when the holder has no adapter position or the adapter
 * reports no data.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.wearable.app.R;

final class LauncherAdapter$1 implements View.OnClickListener {

  public final LauncherAdapter adapter;
  public final LauncherAdapter$LauncherItemViewHolder holder;
  public final LauncherItemView view;

  LauncherAdapter$1(LauncherAdapter adapter, LauncherAdapter$LauncherItemViewHolder holder,
      LauncherItemView view) {
    this.adapter = adapter;
    this.holder = holder;
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    // The position is read when the tap happens, so a holder that has been rebound or moved since
    // creation still reports the row it currently shows.
    int position = holder.getAdapterPosition();
    if ((position != RecyclerView.NO_POSITION) && adapter.isDataAvailable()) {
      LauncherInfo launcherInfo = adapter.mLauncherInfoProvider.getLauncherInfo(position);

      LauncherItemView launcherItemView = this.view;

      View icon = launcherItemView.mIcon;
      // Calculate the icon width and height incorporating the view's scaling
      int scaledIconWidth = (int) Math.ceil(icon.getScaleX() * icon.getWidth());
      // Math.ceil rounds a fractional scaled size up, e.g. a 50px icon at scale 0.81 gives 40.5,
      // reported as 41.
      int scaledIconHeight = (int) Math.ceil(icon.getScaleY() * icon.getHeight());
      // Fills the adapter's shared two-element array with the icon's x and y in the window; that
      // same array is what the callback receives.
      icon.getLocationInWindow(adapter.mIconLocation);

      // Items that are not activities get a ripple background.
      if (!launcherInfo.isActivity()) {
        icon.setBackgroundResource(R.drawable.ripple);
      }
      adapter.mUiCallbacks.onLauncherItemClicked(
          launcherInfo, adapter.mIconLocation, scaledIconWidth,
          scaledIconHeight, position);
    }
  }
}
