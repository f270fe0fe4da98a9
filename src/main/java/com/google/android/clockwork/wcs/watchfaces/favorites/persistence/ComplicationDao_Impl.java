/*
 * Implements ComplicationDao over one RoomDatabase, routing each write to an adapter or shared
 * statement built once in the constructor and each read to a pooled RoomSQLiteQuery. Writes bind
 * their arguments and run inside beginTransaction; success is marked only after the statement
 * returns, and endTransaction runs in finally, so an exception rolls the write back. Reads bind
 * their arguments, run the query and map each cursor row to a ComplicationEntity through
 * ComplicationEntity.create. In finally, they close the cursor and then release the query back to
 * the pool. Every statement and query here runs against the same database passed to the
 * constructor.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.CursorUtil;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ComplicationDao_Impl implements ComplicationDao {
    /**
     * Runs the INSERT OR ABORT statement for insert, where a conflict must surface as an error.
     */
    private final EntityInsertionAdapter abortInsertionAdapter;
    private final SharedSQLiteStatement deleteAllForFavoriteStatement;
    private final SharedSQLiteStatement deleteAllForWatchFaceComponentStatement;
    /**
     * Database that every adapter, statement and query here runs against; it also provides the
     * transaction calls that wrap each write.
     */
    public final RoomDatabase __db;
    /**
     * Runs INSERT OR IGNORE for insertAll, so that conflicting rows are skipped rather than
     * failing the batch.
     */
    private final EntityInsertionAdapter ignoreInsertionAdapter;
    /**
     * UPDATE that sets provider and type on rows whose provider's package part equals the bound
     * package.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateForProviderPackage;
    /**
     * UPDATE that replaces one exact provider string with another on all matching rows.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateProvider;
    /**
     * UPDATE keyed by complicationId, used by updateAll.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfComplicationEntity;

    /**
     * Each adapter and statement is tied to the same database, so every DAO call shares its
     * connection handling and transactions.
     */
    public ComplicationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.abortInsertionAdapter = new ComplicationDao_Impl$1(roomDatabase);
        this.ignoreInsertionAdapter = new ComplicationDao_Impl$2(roomDatabase);
        this.__updateAdapterOfComplicationEntity = new ComplicationDao_Impl$3(roomDatabase);
        this.deleteAllForWatchFaceComponentStatement = new ComplicationDao_Impl$4(roomDatabase);
        this.deleteAllForFavoriteStatement = new ComplicationDao_Impl$5(roomDatabase);
        this.__preparedStmtOfUpdateProvider = new ComplicationDao_Impl$6(roomDatabase);
        this.__preparedStmtOfUpdateForProviderPackage = new ComplicationDao_Impl$7(roomDatabase);
    }

    /**
     * Deletes all rows of favorite i in one transaction. The shared statement is released in
     * finally, after endTransaction, so it can be reused even when the delete throws.
     */
    @Override
    public final void deleteAllForFavorite(int i) {
        SupportSQLiteStatement acquire = this.deleteAllForFavoriteStatement.acquire();
        acquire.bindLong(1, (long) i);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllForFavoriteStatement.release(acquire);
        }
    }

    /**
     * Follows the same flow as deleteAllForFavorite, keyed on the component string. A null str
     * binds NULL, and because = NULL matches nothing, no row is deleted.
     */
    @Override
    public final void deleteAllForWatchFaceComponent(String str) {
        SupportSQLiteStatement acquire = this.deleteAllForWatchFaceComponentStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllForWatchFaceComponentStatement.release(acquire);
        }
    }

    /**
     * Returns a new list with every row for one component, in cursor order. No match gives an
     * empty list, and a null str binds NULL, which matches nothing, so it also gives an empty
     * list.
     */
    @Override
    public final List getAllByWatchFaceComponent(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complications WHERE watch_face_component = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            // Column indexes are looked up by name once, before the loop, so the mapping does not
            // depend on the column order SELECT * returns; a missing column throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_component");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_favorite_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_slot_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "provider");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "config_action_pending");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "set_by_user");
            // Sizing the list from getCount avoids regrowth, since exactly one entity is added per
            // row.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Nullable text columns map to null when NULL, and the integer flags become true
                // for any nonzero value, matching the 1 or 0 the adapters write.
                arrayList.add(ComplicationEntity.create(query.getInt(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                        query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0,
                        query.getInt(columnIndexOrThrow8) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Uses the same row mapping as getAllByWatchFaceComponent, filtered on the favorite id; the
     * bound value is a primitive int, so there is no null case.
     */
    @Override
    public final List getAllForFavorite(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complications WHERE watch_face_favorite_id = ?", 1);
        acquire.bindLong(1, (long) i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_component");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_favorite_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_slot_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "provider");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "config_action_pending");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "set_by_user");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(ComplicationEntity.create(query.getInt(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                        query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0,
                        query.getInt(columnIndexOrThrow8) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Inserts one entity with OR ABORT and returns the new row id from insertAndReturnId. On a
     * constraint conflict the exception propagates, setTransactionSuccessful is skipped and
     * endTransaction rolls back.
     */
    @Override
    public final long insert(ComplicationEntity complicationEntity) {
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.abortInsertionAdapter.insertAndReturnId(complicationEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts the whole collection in one transaction with OR IGNORE, so conflicting entities are
     * dropped while the rest commit; an empty collection writes nothing.
     */
    @Override
    public final void insertAll(Collection collection) {
        this.__db.beginTransaction();
        try {
            EntityInsertionAdapter entityInsertionAdapter = this.ignoreInsertionAdapter;
            // The adapter binds each entity on one shared statement and releases it afterwards.
            entityInsertionAdapter.insert(collection);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates each entity's row by id within one transaction. An exception from any one update
     * rolls back all of them, because success is marked only after handleMultiple returns.
     */
    @Override
    public final void updateAll(Collection collection) {
        this.__db.beginTransaction();
        try {
            EntityDeletionOrUpdateAdapter entityDeletionOrUpdateAdapter = this.__updateAdapterOfComplicationEntity;
            // The adapter binds each entity on one shared statement and releases it afterwards.
            entityDeletionOrUpdateAdapter.handleMultiple(collection);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Builds an IN list sized to iArr at run time and returns every row of the given component and
     * favorite whose slot is in that list.
     */
    @Override
    public final List get(String str, int i, int[] iArr) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM complications WHERE watch_face_component = ? AND watch_face_favorite_id = ? AND watch_face_slot_id IN (");
        // A null iArr throws here, before any query is acquired.
        int length = iArr.length;
        // With iArr {4, 7} the SQL ends in IN (?,?) and the query takes 2 + 2 = 4 arguments. An
        // empty iArr gives IN (), which SQLite treats as matching nothing, so the result is empty.
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length + 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, (long) i);
        // Parameters 1 and 2 hold the component and favorite id, so the slots start at index 3:
        // for {4, 7}, slot 4 binds at 3 and slot 7 binds at 4.
        int i2 = 3;
        for (int j : iArr) {
            acquire.bindLong(i2, (long) j);
            i2++;
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_component");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_favorite_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_slot_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "provider");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "config_action_pending");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "set_by_user");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(ComplicationEntity.create(query.getInt(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                        query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0,
                        query.getInt(columnIndexOrThrow8) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the row for one component, favorite and slot, or null when none exists. Because of
     * LIMIT 1, only the first match is read if several rows share the same three values.
     */
    @Override
    public final ComplicationEntity get(String str, int i, int i2) {
        ComplicationEntity complicationEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complications WHERE watch_face_component = ? AND watch_face_favorite_id = ? AND watch_face_slot_id = ? LIMIT 1", 3);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, (long) i);
        acquire.bindLong(3, (long) i2);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_component");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_favorite_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "watch_face_slot_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "provider");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "config_action_pending");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "set_by_user");
            // When moveToFirst returns false there is no row, and that case yields null rather
            // than an exception.
            if (query.moveToFirst()) {
                complicationEntity = ComplicationEntity.create(query.getInt(columnIndexOrThrow),
                        query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                        query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0,
                        query.getInt(columnIndexOrThrow8) != 0);
            } else {
                complicationEntity = null;
            }
            return complicationEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
