/*
 * Builds data-layer paths for favorites from the FavoritesApi data specs; the per-favorite URI
 * joins the favorite prefix, the id and a trailing slash.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import com.google.android.clockwork.api.common.watchfaces.favorites.FavoritesApi;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;

final class CompanionFavoritesUtil {
    static String getUriForFavoriteId(int id) {
        String favoritesDataApiPrefix = getFavoritesDataApiPrefix();
        // For id 7 the result is the prefix followed by "7/"; the extra 12 chars fit any int's
        // digits and sign plus the slash.
        return new StringBuilder(String.valueOf(favoritesDataApiPrefix).length() + 12).append(favoritesDataApiPrefix).append(id).append("/").toString();
    }

    static String getFavoritesDataApiPrefix() {
        return ((AutoValue_DataSpec) FavoritesApi.DATA_FAVORITE).path.concat("/");
    }

    static String getFavoritesOrderDataApiPath() {
        return ((AutoValue_DataSpec) FavoritesApi.DATA_FAVORITES_ORDER).path;
    }
}
