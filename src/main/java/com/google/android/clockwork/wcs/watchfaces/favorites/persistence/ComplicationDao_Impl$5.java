/*
 * Deletes every complications row whose watch_face_favorite_id equals the single bound integer;
 * the statement is reused across calls through acquire and release.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

final class ComplicationDao_Impl$5 extends SharedSQLiteStatement {
    public ComplicationDao_Impl$5(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM complications WHERE watch_face_favorite_id = ?";
    }
}
