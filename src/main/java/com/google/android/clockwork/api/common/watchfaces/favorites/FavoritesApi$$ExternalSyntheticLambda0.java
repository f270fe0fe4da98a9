/*
 * Stateless singleton that FavoritesApi installs as the from-bytes converter of DATA_FAVORITE,
 * always used through its shared INSTANCE.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class FavoritesApi$$ExternalSyntheticLambda0 implements DataSpec$FromBytesConverter {
    public static final FavoritesApi$$ExternalSyntheticLambda0 INSTANCE = new FavoritesApi$$ExternalSyntheticLambda0();

    private FavoritesApi$$ExternalSyntheticLambda0() {
    }
}
