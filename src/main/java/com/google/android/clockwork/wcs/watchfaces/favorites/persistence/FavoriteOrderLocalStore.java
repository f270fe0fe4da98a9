/*
 * Contract for keeping the ordered list of favorite ids. addNewFavorite and updateOrdering report
 * whether the change was persisted; removeFavorite does not.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.common.collect.ImmutableList;

public interface FavoriteOrderLocalStore extends Dumpable {
    ImmutableList getCurrentOrdering();

    boolean updateOrdering(ImmutableList list);

    boolean addNewFavorite(int i);

    void removeFavorite(int i);
}
