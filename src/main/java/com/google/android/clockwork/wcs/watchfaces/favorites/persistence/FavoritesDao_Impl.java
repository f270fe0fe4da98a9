/*
 * Reads and writes the favorites table through one RoomDatabase. Single inserts go through an
 * insertion adapter and preview updates go through one shared UPDATE statement, both created once
 * in the constructor. Bulk deletes compile a fresh statement on each call, and each write runs in
 * its own transaction. Reads acquire a RoomSQLiteQuery, bind the arguments and turn each cursor
 * row into a FavoriteEntity by column index. They decode the style blob with
 * RoomTypeConvertors.fromByteArray, and the finally blocks close the cursor and release the query.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.CursorUtil;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.RoomTypeConvertors;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FavoritesDao_Impl implements FavoritesDao {
    /**
     * This database backs every query and transaction here, and both helper statements below are
     * bound to it as well.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfFavoriteEntity;
    /**
     * This one compiled UPDATE is reused across calls. updatePreview acquires it before binding
     * and releases it afterwards, so the cached statement is free for the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePreview;

    public FavoritesDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFavoriteEntity = new FavoritesDao_Impl$1(database);
        this.__preparedStmtOfUpdatePreview = new FavoritesDao_Impl$2(database);
    }

    /**
     * Inserts inside its own transaction and returns the row id reported by insertAndReturnId for
     * the inserted row.
     */
    @Override
    public long insert(FavoriteEntity favorite) {
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfFavoriteEntity.insertAndReturnId(favorite);
            // Marking success before endTransaction makes the insert commit. If insertAndReturnId
            // throws, this line is skipped and endTransaction in the finally block rolls the
            // insert back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds in placeholder order: the URI at 1 (NULL when null), the time at 2 and the id at 3.
     * The count of affected rows is ignored, so an unknown id updates nothing and raises no error.
     */
    @Override
    public void updatePreview(int id, String editedPreviewUri, long lastUpdatedAt) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdatePreview.acquire();
        if (editedPreviewUri == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, editedPreviewUri);
        }
        _stmt.bindLong(2, lastUpdatedAt);
        _stmt.bindLong(3, (long) id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release runs after endTransaction and also on failure, so the shared statement
            // is always handed back.
            this.__preparedStmtOfUpdatePreview.release(_stmt);
        }
    }

    /**
     * One placeholder is appended per id, so three ids give "DELETE FROM favorites WHERE id IN
     * (?,?,?)". The statement is compiled on every call because its text depends on the list size.
     */
    @Override
    public void removeByIds(List ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM favorites WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // The list is cast to ImmutableList, so any other List type makes this line throw
        // ClassCastException.
        Iterator _iterator = ((ImmutableList) ids).listIterator();
        int _argIndex = 1;
        while (_iterator.hasNext()) {
            Integer _item = (Integer) _iterator.next();
            // A null id is bound as NULL, which equals no id in SQL, so that slot deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        // Binding finishes before the transaction begins, and the delete then commits or rolls
        // back as one unit.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up one row by id and returns null when no row matches.
     */
    @Override
    public FavoriteEntity get(int id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE id = ?", 1);
        _statement.bindLong(1, (long) id);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up by name once per query, before any row is read.
            // getColumnIndexOrThrow throws if the result lacks one of these columns.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfEditedPreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_preview_uri");
            int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
            if (_cursor.moveToFirst()) {
                // Nullable text columns are checked with isNull before they are read. The style
                // blob, or null, goes through RoomTypeConvertors.fromByteArray, while id and
                // last_updated_at are read directly as numbers.
                return FavoriteEntity.create(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName), _cursor.isNull(_cursorIndexOfClassName) ? null : _cursor.getString(_cursorIndexOfClassName), RoomTypeConvertors.fromByteArray(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getBlob(_cursorIndexOfStyle)), _cursor.isNull(_cursorIndexOfEditedPreviewUri) ? null : _cursor.getString(_cursorIndexOfEditedPreviewUri), _cursor.getLong(_cursorIndexOfLastUpdatedAt));
            }
            return null;
        } finally {
            // The cursor is closed and the query released on every path, including the early
            // return and any exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every favorite. The query has no ORDER BY, so rows come back in whatever order SQLite
     * yields, and an empty table gives an empty list rather than null.
     */
    @Override
    public List getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfEditedPreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_preview_uri");
            int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
            // The list is presized to the cursor's row count, and moveToNext then visits each row
            // once, starting from before the first row.
            List<FavoriteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(FavoriteEntity.create(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName), _cursor.isNull(_cursorIndexOfClassName) ? null : _cursor.getString(_cursorIndexOfClassName), RoomTypeConvertors.fromByteArray(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getBlob(_cursorIndexOfStyle)), _cursor.isNull(_cursorIndexOfEditedPreviewUri) ? null : _cursor.getString(_cursorIndexOfEditedPreviewUri), _cursor.getLong(_cursorIndexOfLastUpdatedAt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds the same kind of IN list as removeByIds and binds the ids from position 1 upward in
     * list order. A matching row appears once even if its id is repeated, unknown ids are simply
     * absent, and the results are not ordered to match the input.
     */
    @Override
    public List getByIds(List ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM favorites WHERE id IN (");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count passed to acquire equals the number of placeholders; for example, 4
        // ids acquire a query with 4 arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (Integer _item : (List<Integer>) ids) {
            // A null id bound as NULL matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfEditedPreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_preview_uri");
            int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
            List<FavoriteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(FavoriteEntity.create(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName), _cursor.isNull(_cursorIndexOfClassName) ? null : _cursor.getString(_cursorIndexOfClassName), RoomTypeConvertors.fromByteArray(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getBlob(_cursorIndexOfStyle)), _cursor.isNull(_cursorIndexOfEditedPreviewUri) ? null : _cursor.getString(_cursorIndexOfEditedPreviewUri), _cursor.getLong(_cursorIndexOfLastUpdatedAt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every favorite whose package_name equals the argument. A null argument binds NULL,
     * and because NULL = NULL is not true in SQL, the result is then an empty list.
     */
    @Override
    public List getByPackageName(String packageName) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE package_name = ?", 1);
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfEditedPreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_preview_uri");
            int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
            List<FavoriteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(FavoriteEntity.create(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName), _cursor.isNull(_cursorIndexOfClassName) ? null : _cursor.getString(_cursorIndexOfClassName), RoomTypeConvertors.fromByteArray(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getBlob(_cursorIndexOfStyle)), _cursor.isNull(_cursorIndexOfEditedPreviewUri) ? null : _cursor.getString(_cursorIndexOfEditedPreviewUri), _cursor.getLong(_cursorIndexOfLastUpdatedAt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the matching favorite with the lowest id, or null if none matches. For example, if
     * ids 7 and 3 both match the package and class, ORDER BY id ASC LIMIT 1 returns id 3. A null
     * for either argument binds NULL and so matches no row.
     */
    @Override
    public FavoriteEntity getFirstWithComponent(String packageName, String className) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE package_name = ? AND class_name = ? ORDER BY id ASC LIMIT 1", 2);
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        if (className == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, className);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfEditedPreviewUri = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_preview_uri");
            int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
            if (_cursor.moveToFirst()) {
                return FavoriteEntity.create(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName), _cursor.isNull(_cursorIndexOfClassName) ? null : _cursor.getString(_cursorIndexOfClassName), RoomTypeConvertors.fromByteArray(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getBlob(_cursorIndexOfStyle)), _cursor.isNull(_cursorIndexOfEditedPreviewUri) ? null : _cursor.getString(_cursorIndexOfEditedPreviewUri), _cursor.getLong(_cursorIndexOfLastUpdatedAt));
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
