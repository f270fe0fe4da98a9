package com.google.android.clockwork.home.launcherdata;

/**
 * The rows of the app list: recent entries first, then all launchers. Implemented by
 * {@link LauncherDataSet}.
 */
public interface LauncherInfoProvider {
    LauncherInfo getLauncherInfo(int position);

    int getItemCount();

    boolean isRecent(int position);

    boolean isFavorite(int position);

    boolean isFavorite(LauncherInfo launcherInfo, int position);
}
