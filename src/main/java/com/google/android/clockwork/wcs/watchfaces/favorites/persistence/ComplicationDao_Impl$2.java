/*
 * Binds a ComplicationEntity to an INSERT OR IGNORE into complications, with the same eight
 * columns and bind order as the OR ABORT variant. A row that would break a constraint is skipped
 * silently instead of raising an error. This lets insertAll write a batch without one conflict
 * failing the whole batch.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

final class ComplicationDao_Impl$2 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ComplicationEntity complicationEntity = (ComplicationEntity) obj;
        // As in the OR ABORT variant, nullif(?, 0) turns an id of 0 into NULL.
        statement.bindLong(1, (long) complicationEntity.complicationId());
        if (complicationEntity.watchFaceComponent() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, complicationEntity.watchFaceComponent());
        }
        statement.bindLong(3, (long) complicationEntity.watchFaceFavoriteId());
        statement.bindLong(4, (long) complicationEntity.watchFaceSlotId());
        if (complicationEntity.provider() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, complicationEntity.provider());
        }
        statement.bindLong(6, (long) complicationEntity.type());
        statement.bindLong(7, complicationEntity.configActionPending() ? 1 : 0);
        statement.bindLong(8, true != complicationEntity.setByUser() ? 0 : 1);
    }

    public ComplicationDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Because OR IGNORE reports nothing for a skipped row, this statement alone does not show
        // which entities were stored.
        return "INSERT OR IGNORE INTO `complications` (`complicationId`,`watch_face_component`,`watch_face_favorite_id`,`watch_face_slot_id`,`provider`,`type`,`config_action_pending`,`set_by_user`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
