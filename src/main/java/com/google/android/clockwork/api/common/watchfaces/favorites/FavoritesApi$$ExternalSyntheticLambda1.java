/*
 * Stateless singleton that FavoritesApi installs as the from-bytes converter of
 * DATA_FAVORITES_ORDER, always used through its shared INSTANCE.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class FavoritesApi$$ExternalSyntheticLambda1 implements DataSpec$FromBytesConverter {
    public static final FavoritesApi$$ExternalSyntheticLambda1 INSTANCE = new FavoritesApi$$ExternalSyntheticLambda1();

    private FavoritesApi$$ExternalSyntheticLambda1() {
    }
}
