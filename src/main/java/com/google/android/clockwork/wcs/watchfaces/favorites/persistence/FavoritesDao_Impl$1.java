/*
 * Stores FavoriteEntity rows in the favorites table. createQuery supplies the insert statement,
 * and bind fills its six placeholders from one entity in column order. Text values that are null
 * are bound as SQL NULL, while the id and the timestamp are always bound as numbers. The style map
 * is copied into a FavoriteStyle proto through its builder, serialized into a byte array of
 * exactly the computed size and stored as the blob in the fourth column.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.RoomTypeConvertors$$ExternalSyntheticLambda0;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos.FavoriteStyle;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos.FavoriteStyle$Builder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;
import java.util.Map;

final class FavoritesDao_Impl$1 extends EntityInsertionAdapter {
    public FavoritesDao_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0. OR REPLACE makes a row that
        // conflicts on a unique constraint get removed before this one is inserted, instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `favorites` (`id`,`package_name`,`class_name`,`style`,`edited_preview_uri`,`last_updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        FavoriteEntity favoriteEntity = (FavoriteEntity) value;
        // The raw id is bound even when it is 0; the nullif in the query is what turns 0 into
        // NULL.
        stmt.bindLong(1, (long) favoriteEntity.id());
        if (favoriteEntity.packageName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, favoriteEntity.packageName());
        }
        if (favoriteEntity.className() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, favoriteEntity.className());
        }
        // Converts the style map into a FavoriteStyle proto and serializes it.
        Map _styleMap = favoriteEntity.style();
        FavoriteStyle$Builder _builder = new FavoriteStyle$Builder();
        // forEach hands every map entry to a lambda that holds the builder, so an empty map leaves
        // the builder untouched before build.
        _styleMap.forEach(new RoomTypeConvertors$$ExternalSyntheticLambda0(_builder));
        GeneratedMessageLite _style = (FavoriteStyle) _builder.build();
        byte[] _tmp;
        try {
            // Keeps the IOException handler reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // A cached size of -1 means no size has been computed yet. The size is then taken from
            // the schema and stored on the message, so later serializations skip that work.
            int _size = _style.memoizedSerializedSize;
            if (_size == -1) {
                _size = Protobuf.INSTANCE.schemaFor(_style).getSerializedSize(_style);
                _style.memoizedSerializedSize = _size;
            }
            // The array is exactly the computed size, so checkNoSpaceLeft after the write fails if
            // the writer produced fewer bytes than that size.
            _tmp = new byte[_size];
            CodedOutputStream _output = CodedOutputStream.newInstance(_tmp);
            Protobuf.INSTANCE.schemaFor(_style)
                    .writeTo(_style, CodedOutputStreamWriter.forCodedOutput(_output));
            _output.checkNoSpaceLeft();
        } catch (IOException e) {
            // bind cannot throw a checked IOException, so the IOException is rethrown unchecked
            // and the message class name is put in the text.
            String _name = _style.getClass().getName();
            throw new RuntimeException("Serializing " + _name
                    + " to a byte array threw an IOException (should never happen).", e);
        }
        stmt.bindBlob(4, _tmp);
        if (favoriteEntity.editedPreviewUri() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, favoriteEntity.editedPreviewUri());
        }
        // lastUpdatedAt is a primitive long, so it needs no null check, unlike the text columns.
        stmt.bindLong(6, favoriteEntity.lastUpdatedAt());
    }
}
