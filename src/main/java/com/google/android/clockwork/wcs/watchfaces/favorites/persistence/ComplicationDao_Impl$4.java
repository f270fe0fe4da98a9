/*
 * Deletes every complications row whose watch_face_component equals the single bound parameter; a
 * bound NULL matches no row, because = NULL is never true in SQL.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class ComplicationDao_Impl$4 extends SharedSQLiteStatement {
    public ComplicationDao_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM complications WHERE watch_face_component = ?";
    }
}
