package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Binds an entity into an UPDATE keyed by its own id. Positions 1 to 8 set every column, and
 * position 9 is the WHERE key.
 */
final class ComplicationDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind$ar$class_merging$340ef526_0(FrameworkSQLiteStatement frameworkSQLiteStatement, Object obj) {
        ComplicationEntity complicationEntity = (ComplicationEntity) obj;
        frameworkSQLiteStatement.bindLong(1, (long) complicationEntity.complicationId());
        if (complicationEntity.watchFaceComponent() == null) {
            frameworkSQLiteStatement.bindNull(2);
        } else {
            frameworkSQLiteStatement.bindString(2, complicationEntity.watchFaceComponent());
        }
        frameworkSQLiteStatement.bindLong(3, (long) complicationEntity.watchFaceFavoriteId());
        frameworkSQLiteStatement.bindLong(4, (long) complicationEntity.watchFaceSlotId());
        if (complicationEntity.provider() == null) {
            frameworkSQLiteStatement.bindNull(5);
        } else {
            frameworkSQLiteStatement.bindString(5, complicationEntity.provider());
        }
        frameworkSQLiteStatement.bindLong(6, (long) complicationEntity.type());
        frameworkSQLiteStatement.bindLong(7, complicationEntity.configActionPending() ? 1 : 0);
        frameworkSQLiteStatement.bindLong(8, true != complicationEntity.setByUser() ? 0 : 1);
        // This is the same id as position 1, so an update never moves a row to a different id.
        frameworkSQLiteStatement.bindLong(9, (long) complicationEntity.complicationId());
    }

    public ComplicationDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `complications` SET `complicationId` = ?,`watch_face_component` = ?,`watch_face_favorite_id` = ?,`watch_face_slot_id` = ?,`provider` = ?,`type` = ?,`config_action_pending` = ?,`set_by_user` = ? WHERE `complicationId` = ?";
    }
}
