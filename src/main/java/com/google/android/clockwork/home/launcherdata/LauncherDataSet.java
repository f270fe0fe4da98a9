/*
 * Holds the launcher's list of items, with favorites first, and a short list of recently used
 * entries shown ahead of it. Positions 0 to getDisplayedRecentCount()-1 are recents, and later
 * positions index into allLauncherInfos. updateRecent takes history records that match known
 * items. dedupeLimitAndReverse then turns them into the displayed recents. Favorite changes
 * reorder allLauncherInfos and recompute recents, and persistFavouriteLauncherItemsOrder saves the
 * favorite order as newline-separated flat strings.
 */
package com.google.android.clockwork.home.launcherdata;

import com.google.common.base.Preconditions;
import android.content.Context;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.google.common.collect.Lists;

/**
 * Utility and data class for managing the list of all favorites and recent launchers.
 */
public class LauncherDataSet implements LauncherInfoProvider {
    /**
     * Builds one instance per application context on first use, through the Context constructor.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(LauncherDataSet::new,
            LauncherDataSet.class.getName());
    /**
     * The locale is read once, when the object is built, so later locale changes do not affect
     * sorting.
     */
    private final Comparator<LauncherInfo> comparator = new LauncherInfoLocaleAwareComparator(Locale.getDefault());
    /**
     * These are the recents actually displayed. They are derived from allRecents and replaced
     * whole, never edited in place.
     */
    public List<LauncherHistory$HistoryRecord> recents = new ArrayList();
    public final PreferenceStore launcherPreferences;
    public List<LauncherInfo> favoriteLauncherInfos;
    public List<LauncherInfo> allLauncherInfos;
    /**
     * These are history records that still match a known launcher item, kept before removing
     * favorites, trimming to three, and reversing.
     */
    public List<LauncherHistory$HistoryRecord> allRecents;

    /**
     * Copies each list, so changes to the copy's lists leave the source untouched. The list
     * elements and the preference store are shared.
     */
    public LauncherDataSet(LauncherDataSet launcherDataSet) {
        this.allRecents = new ArrayList(launcherDataSet.allRecents);
        this.recents = new ArrayList(launcherDataSet.recents);
        this.allLauncherInfos = new ArrayList(launcherDataSet.allLauncherInfos);
        this.favoriteLauncherInfos = new ArrayList(launcherDataSet.favoriteLauncherInfos);
        this.launcherPreferences = launcherDataSet.launcherPreferences;
    }

    LauncherDataSet(Context context) {
        // Reads and writes the favorite order as a single string value named "launcherorder" in
        // the "launcherprefs" preferences.
        this(PreferenceStore$SharedPreferencesStoreFactory.getStringSharedPreferenceStore(CwPrefs.wrap(context, "launcherprefs"), "launcherorder"));
    }

    private LauncherDataSet(PreferenceStore preferenceStore) {
        this.allRecents = new ArrayList();
        this.allLauncherInfos = new ArrayList();
        this.favoriteLauncherInfos = new ArrayList();
        this.launcherPreferences = preferenceStore;
    }

    public final LauncherInfo getLauncherInfo(int i) {
        int displayedRecentCount = getDisplayedRecentCount();
        // For example, with 2 recents, index 1 is recents[1] and index 2 is allLauncherInfos[0].
        // An index of getItemCount() or more throws.
        return i < displayedRecentCount ? this.recents.get(i).launcherItem : this.allLauncherInfos.get(i - displayedRecentCount);
    }

    public final int getItemCount() {
        return this.allLauncherInfos.size() + getDisplayedRecentCount();
    }

    public final boolean isRecent(int i) {
        return i < getDisplayedRecentCount();
    }

    public final boolean isFavorite(int i) {
        // Recent rows are never reported as favorites, even if their item is a favorite.
        return !isRecent(i) && this.favoriteLauncherInfos.contains(getLauncherInfo(i));
    }

    public final boolean isFavorite(LauncherInfo launcherInfo, int i) {
        return !isRecent(i) && this.favoriteLauncherInfos.contains(launcherInfo);
    }

    public final void updateRecent(LauncherHistory launcherHistory) {
        this.allRecents = new ArrayList();
        this.recents = new ArrayList();
        if (launcherHistory != null) {
            List<LauncherHistory$HistoryRecord> launcherHistory2 = launcherHistory.launcherHistory;
            Preconditions.checkNotNull(launcherHistory2);
            Preconditions.checkArgument(true, "limit is negative");
            // Only the first 5 history records are considered. Records whose item is not in
            // allLauncherInfos are dropped.
            for (LauncherHistory$HistoryRecord historyRecord : Iterables.limit(launcherHistory2, 5)) {
                if (this.allLauncherInfos.contains(historyRecord.launcherItem)) {
                    this.allRecents.add(historyRecord);
                }
            }
            this.recents = dedupeLimitAndReverse(this.allRecents);
        }
    }

    /**
     * Requires allLauncherInfos to be non-empty whenever list is non-empty. Example: allRecents
     * [A,B,C,D,E] with allLauncherInfos[0]=E becomes [A,B,C,D], then [A,B,C]; if B is a favorite
     * it becomes [A,C], and it is returned as [C,A].
     */
    private final List<LauncherHistory$HistoryRecord> dedupeLimitAndReverse(List<LauncherHistory$HistoryRecord> list) {
        List<LauncherHistory$HistoryRecord> arrayList = new ArrayList(list);
        // Only the last record is compared with the first item of the launcher list, and it is
        // removed if they are equal.
        if (!(arrayList.isEmpty() || !((LauncherHistory$HistoryRecord) Iterables.getLast(arrayList)).launcherItem.equals(this.allLauncherInfos.get(0)))) {
            arrayList.remove(Iterables.getLast(arrayList));
        }
        if (arrayList.size() > 3) {
            arrayList = arrayList.subList(0, 3);
        }
        List arrayList2 = new ArrayList();
        for (LauncherHistory$HistoryRecord historyRecord : arrayList) {
            for (LauncherInfo launcherInfo : this.favoriteLauncherInfos) {
                if (historyRecord.launcherItem.equals(launcherInfo)) {
                    arrayList2.add(historyRecord);
                }
            }
        }
        // Favorites are removed after trimming, so fewer than three recents may remain.
        for (Object remove : arrayList2) {
            arrayList.remove(remove);
        }
        return Lists.reverse(arrayList);
    }

    public final int getDisplayedRecentCount() {
        return this.recents.size();
    }

    public final void persistFavouriteLauncherItemsOrder(LauncherInfoManager launcherInfoManager) {
        PreferenceStore preferenceStore = this.launcherPreferences;
        // A LauncherInfoManager is required unless there are no favorites. With no favorites, an
        // empty string is stored.
        boolean z = launcherInfoManager != null || this.favoriteLauncherInfos.isEmpty();
        Preconditions.checkArgument(z);
        StringBuilder stringBuilder = new StringBuilder();
        for (LauncherInfo launcherInfo : this.favoriteLauncherInfos) {
            stringBuilder.append(LauncherInfoManager.toFlatString(launcherInfo)).append('\n');
        }
        preferenceStore.storeValue(stringBuilder.toString());
    }

    public final void addItemToFavorites(LauncherInfo launcherInfo) {
        // The item is removed from allLauncherInfos before being inserted again, so it appears
        // there once, at the top.
        this.favoriteLauncherInfos.add(0, launcherInfo);
        this.allLauncherInfos.remove(launcherInfo);
        this.allLauncherInfos.add(0, launcherInfo);
        this.recents = dedupeLimitAndReverse(this.allRecents);
    }

    public final void removeItemFromFavorites(LauncherInfo launcherInfo) {
        // The list is re-sorted only if the item really was a favorite, but recents are always
        // recomputed.
        if (this.favoriteLauncherInfos.remove(launcherInfo)) {
            reSortLauncherList();
        }
        this.recents = dedupeLimitAndReverse(this.allRecents);
    }

    public final void reSortLauncherList() {
        // Non-favorites are sorted by the locale-aware comparator. Favorites then go back on top
        // in their own order.
        this.allLauncherInfos.removeAll(this.favoriteLauncherInfos);
        Collections.sort(this.allLauncherInfos, this.comparator);
        this.allLauncherInfos.addAll(0, this.favoriteLauncherInfos);
    }

    public final int getUniqueItemCount() {
        // This counts only the launcher list, without the recent rows that repeat its items.
        return this.allLauncherInfos.size();
    }
}
