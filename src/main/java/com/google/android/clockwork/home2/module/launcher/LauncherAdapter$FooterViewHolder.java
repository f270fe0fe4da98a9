package com.google.android.clockwork.home2.module.launcher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link LauncherAdapter} {@link RecyclerView.ViewHolder} that wraps the pin edu view.
 */
public final class LauncherAdapter$FooterViewHolder extends RecyclerView.ViewHolder {
  /**
   * Wraps the pin-edu view, which has no per-position binding.
   */
  public LauncherAdapter$FooterViewHolder(View itemView) {
    super(itemView);
  }
}
