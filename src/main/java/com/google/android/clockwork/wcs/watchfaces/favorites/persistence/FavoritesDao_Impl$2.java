/*
 * Holds a shared prepared UPDATE that sets one favorite's edited preview URI and last-updated
 * time; the caller binds the URI, then the time, then the id.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class FavoritesDao_Impl$2 extends SharedSQLiteStatement {
    public FavoritesDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE favorites SET edited_preview_uri = ?, last_updated_at = ? WHERE id = ?";
    }
}
