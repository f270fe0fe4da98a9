/*
 * Binds a ComplicationEntity to an UPDATE OR ABORT that rewrites all eight columns of the row
 * whose complicationId matches the entity's. Parameters 1 to 8 are the new values in column order,
 * and parameter 9 is the WHERE key. An entity whose id has no row changes nothing.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

final class ComplicationDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ComplicationEntity complicationEntity = (ComplicationEntity) obj;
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
        // The id is bound twice: once as the new value of column 1 and here as the key. The key is
        // therefore rewritten to itself, and the row is found by its current id. Unlike in the
        // inserts, an id of 0 is not passed through nullif here.
        statement.bindLong(9, (long) complicationEntity.complicationId());
    }

    public ComplicationDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `complications` SET `complicationId` = ?,`watch_face_component` = ?,`watch_face_favorite_id` = ?,`watch_face_slot_id` = ?,`provider` = ?,`type` = ?,`config_action_pending` = ?,`set_by_user` = ? WHERE `complicationId` = ?";
    }
}
