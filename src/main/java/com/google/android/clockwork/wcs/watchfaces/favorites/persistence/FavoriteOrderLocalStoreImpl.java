/*
 * Persists the favorites order as one comma-joined string of ids, such as "7,2,9", under the
 * "favorites_order" key in SharedPreferences. Each operation reads the whole list back, edits an
 * in-memory copy and writes the full string again with a synchronous commit. Nothing is cached
 * between calls. A missing or empty value means an empty order.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.content.SharedPreferences;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class FavoriteOrderLocalStoreImpl implements FavoriteOrderLocalStore {
    private final SharedPreferences sharedPrefs;

    @Override
    public final boolean addNewFavorite(int i) {
        LogUtil.logDOrNotUser("FavoritesOrderLocalStore", "addNewFavorite: id=" + i);
        ArrayList<Integer> currentOrder = getCurrentOrder();
        // The id is appended at the end without a duplicate check, so adding 5 to "3,5" stores
        // "3,5,5".
        currentOrder.add(i);
        return saveOrder(ImmutableList.copyOf(currentOrder));
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPairLn("Favorites Order in shared prefs: ", getCurrentOrder());
        indentingPrintWriter.decreaseIndent();
    }

    @Override
    public final ImmutableList getCurrentOrdering() {
        return ImmutableList.copyOf(getCurrentOrder());
    }

    @Override
    public final void removeFavorite(int i) {
        LogUtil.logDOrNotUser("FavoritesOrderLocalStore", "removeFavorite: id=" + i);
        ArrayList<Integer> currentOrder = getCurrentOrder();
        // Remove by Integer removes by value rather than by index, and only the first occurrence.
        // Nothing is written when the id is absent.
        if (currentOrder.remove(Integer.valueOf(i))) {
            saveOrder(ImmutableList.copyOf(currentOrder));
        }
    }

    @Override
    public final boolean updateOrdering(ImmutableList list) {
        LogUtil.logDOrNotUser("FavoritesOrderLocalStore", "updateOrdering: " + String.valueOf(list));
        // Replaces the stored order wholesale, with no check against the ids already stored.
        return saveOrder(list);
    }

    public FavoriteOrderLocalStoreImpl(SharedPreferences sharedPreferences) {
        Preconditions.checkNotNull(sharedPreferences);
        this.sharedPrefs = sharedPreferences;
    }

    private final ArrayList<Integer> getCurrentOrder() {
        // The isEmpty check is needed because splitting "" yields one empty token, and parseInt
        // would throw on it. A token that is not a plain integer also throws
        // NumberFormatException, since the split does not trim.
        String string = this.sharedPrefs.getString("favorites_order", "");
        if (string.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(FluentIterable.from(Splitter.on(",").split(string)).transform(str -> Integer.parseInt(str)).toList());
    }

    private final boolean saveOrder(ImmutableList<Integer> immutableList) {
        // commit writes synchronously and returns false if the write fails, and that result is
        // what addNewFavorite and updateOrdering return. An empty list joins to "", which reads
        // back as an empty order.
        return this.sharedPrefs.edit().putString("favorites_order", Joiner.on(",").join(immutableList)).commit();
    }
}
