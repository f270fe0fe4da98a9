/*
 * Read-only view of the launcher item list that the UI uses for the count, the item at a position,
 * and favourite or recent status.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;

public interface LauncherController$LauncherInfoProvider {
    int getItemCount();

    LauncherInfo getLauncherInfo(int position);

    boolean isFavorite(LauncherInfo launcherInfo, int position);

    boolean isRecent(int position);
}
