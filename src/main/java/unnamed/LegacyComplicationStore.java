package unnamed;

import android.content.ComponentName;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

/**
 * The complication configs kept in the older home database's "complications" table, one row per
 * watch face slot. The controller writes the rows itself through dbHelper and reads them with the
 * two helpers here.
 */
public final class LegacyComplicationStore implements ComplicationListener {
    public final SQLiteOpenHelper dbHelper;

    public LegacyComplicationStore(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** The row of the given watch face slot: id, provider, type and whether the user set it. */
    public static Cursor queryByComponent(SQLiteDatabase database, ComponentName watchFace, int watchFaceSlotId) {
        return database.query(
                "complications",
                new String[] {"complication_id", "provider", "type", "set_by_user"},
                "watch_face_component = ? AND watch_face_complication_id = ?",
                new String[] {watchFace.flattenToString(), Integer.toString(watchFaceSlotId)},
                null, null, null);
    }

    /**
     * The config of the cursor's only row, or null when there is none. A stored row has no config
     * action pending.
     */
    public static ComplicationConfig readConfig(Cursor cursor, ComponentName watchFace, int watchFaceSlotId) {
        if (!cursor.moveToFirst()) {
            return null;
        }
        String provider = cursor.getString(cursor.getColumnIndexOrThrow("provider"));
        ComplicationConfig config = ComplicationConfig.create(
                cursor.getInt(cursor.getColumnIndexOrThrow("complication_id")),
                watchFace,
                watchFaceSlotId,
                provider != null ? ComponentName.unflattenFromString(provider) : null,
                cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                false);
        if (cursor.moveToNext()) {
            throw new IllegalStateException("More than one result found.");
        }
        return config;
    }
}
