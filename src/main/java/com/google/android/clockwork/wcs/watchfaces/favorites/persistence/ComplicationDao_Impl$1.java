/*
 * Binds a ComplicationEntity to a single-row INSERT OR ABORT into the complications table. The
 * eight bind calls fill the eight placeholders in the order of the column list in createQuery, so
 * reordering either side shifts values into the wrong columns. A constraint conflict aborts the
 * statement and raises an error instead of skipping the row.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

final class ComplicationDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ComplicationEntity complicationEntity = (ComplicationEntity) obj;
        // Parameter 1 passes through nullif(?, 0), so an id of 0, the default newBuilder sets, is
        // inserted as NULL rather than as the literal 0.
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
        // Uses the same 1-or-0 encoding as config_action_pending, written with the test inverted:
        // true binds 1 and false binds 0.
        statement.bindLong(8, true != complicationEntity.setByUser() ? 0 : 1);
    }

    public ComplicationDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `complications` (`complicationId`,`watch_face_component`,`watch_face_favorite_id`,`watch_face_slot_id`,`provider`,`type`,`config_action_pending`,`set_by_user`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
