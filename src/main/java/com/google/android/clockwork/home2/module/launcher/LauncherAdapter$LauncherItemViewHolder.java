package com.google.android.clockwork.home2.module.launcher;

import android.support.v7.widget.RecyclerView;

/**
 * {@link LauncherAdapter} {@link RecyclerView.ViewHolder} that wraps a {@link LauncherItemView}.
 */
public final class LauncherAdapter$LauncherItemViewHolder extends RecyclerView.ViewHolder {
  /**
   * Typed reference to the item view, so binding needs no cast of itemView.
   */
  public final LauncherItemView launcherItemView;

  public LauncherAdapter$LauncherItemViewHolder(LauncherItemView itemView) {
    super(itemView);
    launcherItemView = itemView;
  }
}
