/*
 * Keeps the inflated launcher item view in a typed field, so the adapter's bind and click code can
 * reach it without casting itemView.
 */
package com.google.android.clockwork.home.module.launcher;

import android.support.v7.widget.RecyclerView;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;

final class LauncherAdapter$LauncherItemViewHolder extends RecyclerView.ViewHolder {
    public final LauncherItemView launcherItemView;

    public LauncherAdapter$LauncherItemViewHolder(LauncherItemView view) {
        super(view);
        this.launcherItemView = view;
    }
}
