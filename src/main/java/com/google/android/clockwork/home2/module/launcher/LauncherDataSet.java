/*
 * Serves the launcher's rows from a list of all items, optionally preceded by one recent item
 * taken from launch history. Favorites are kept in their own list and also placed at the head of
 * the full list; unfavoriting re-sorts the remaining items with a locale-aware comparator and puts
 * the favorites back in front. Row 0 is the recent item only when one exists and differs from the
 * first entry of the full list, so every position lookup first asks how many recent rows are
 * shown.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Encapsulates sorted data set and favorites used by launcher.
 */
public final class LauncherDataSet implements LauncherController$LauncherInfoProvider {
  public final Comparator<LauncherInfo> mComparator;

  public LauncherHistory$HistoryRecord mRecent;
  public List<LauncherInfo> mAllLauncherInfos;
  public List<LauncherInfo> mFavoriteLauncherInfos;

  public LauncherDataSet() {
    mComparator = new LauncherInfoLocaleAwareComparator(Locale.getDefault());

    mAllLauncherInfos = new ArrayList<>();
    mFavoriteLauncherInfos = new ArrayList<>();
  }

  @Override
  public final LauncherInfo getLauncherInfo(int position) {
    int recentCount = getDisplayedRecentCount();
    // Positions after the recent row shift down by its count, e.g. with one recent row position 3
    // reads index 2 of the full list.
    return position < recentCount ? mRecent.launcherItem :
        mAllLauncherInfos.get(position - recentCount);
  }

  @Override
  public final int getItemCount() {
    int itemCount = getUniqueItemCount() + getDisplayedRecentCount();
    return itemCount;
  }

  @Override
  public final boolean isRecent(int position) {
    return position < getDisplayedRecentCount();
  }

  @Override
  public final boolean isFavorite(LauncherInfo info, int position) {
    // The recent row is never marked as a favorite, even when its item is one.
    return !isRecent(position) && mFavoriteLauncherInfos.contains(info);
  }

  /**
   * Takes the most recent history record as the recent item, if it is still launchable.
   *
   * @param launcherHistory The user's launcher history
   */
  public final void updateRecent(LauncherHistory launcherHistory) {
    if (launcherHistory == null) {
      mRecent = null;
      return;
    }

    List<LauncherHistory$HistoryRecord> historyList = launcherHistory.mLauncherHistory;
    // Only the first history record is considered; it becomes the recent item only if the full
    // list contains its item, otherwise recent is null.
    mRecent = Iterators.getNext(Iterables.filter(Iterables.limit(historyList, 1),
        item -> mAllLauncherInfos.contains(item.launcherItem))
            .iterator(), null);
  }

  public final int getDisplayedRecentCount() {
    // A recent item already at the top of the full list would duplicate row 0, so no recent row is
    // shown then; this reads index 0, so the full list must be non-empty whenever recent is set.
    return mRecent != null && !mAllLauncherInfos.get(0).equals(mRecent.launcherItem) ? 1 : 0;
  }

  /**
   * Makes given launcher item the first element of the favorites list.
   */
  public final void addItemToFavorites(LauncherInfo launcherInfo) {
    mFavoriteLauncherInfos.add(0, launcherInfo);
    // Removing before reinserting at the front moves the item instead of leaving a second copy in
    // the full list.
    mAllLauncherInfos.remove(launcherInfo);
    mAllLauncherInfos.add(0, launcherInfo);
  }

  /** Removes given launcher item from the favorites list. */
  public final void removeItemFromFavorites(LauncherInfo launcherInfo) {
    if (mFavoriteLauncherInfos.remove(launcherInfo)) {
      // Strips the remaining favorites, sorts what is left, including the item just unfavorited,
      // and puts the favorites back at the front in their list order.
      mAllLauncherInfos.removeAll(mFavoriteLauncherInfos);
      Collections.sort(mAllLauncherInfos, mComparator);
      mAllLauncherInfos.addAll(0, mFavoriteLauncherInfos);
    }
  }

  /** The number of distinct launcher items. */
  public final int getUniqueItemCount() {
    return mAllLauncherInfos.size();
  }
}
