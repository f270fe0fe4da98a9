/*
 * Flattens a Cursor into a Parcel as the column count, the column names, the row count, then one
 * Object array per row. Each cell becomes a Long, Float, String, byte array or null according to
 * its column type. The row count is fixed at construction. Writing closes the cursor, so an
 * instance can write its rows only once.
 */
package com.google.android.gms.people.internal;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CreatorFactory;

public class MatrixCursorParcelable
implements Parcelable {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(8);
    private final Cursor cursor;
    /**
     * A snapshot of the row count taken at construction and written ahead of the rows; it is 0 for
     * a null cursor.
     */
    private final int count;

    public MatrixCursorParcelable(Cursor cursor) {
        this.cursor = cursor;
        this.count = cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (this.cursor != null) {
            try {
                int columnCount = this.cursor.getColumnCount();
                dest.writeInt(columnCount);
                dest.writeStringArray(this.cursor.getColumnNames());
                dest.writeInt(this.count);
                // Rewinds to before the first row, so moveToNext starts at row 0 wherever the
                // caller left the cursor.
                this.cursor.moveToPosition(-1);
                while (this.cursor.moveToNext()) {
                    // A fresh array is made per row; for example, 2 columns and 3 rows give three
                    // arrays of length 2.
                    Object[] row = new Object[columnCount];
                    int i = 0;
                    while (i < columnCount) {
                        // Cursor field types: 0 null, 1 integer, 2 float, 3 string, 4 blob
                        switch (this.cursor.getType(i)) {
                            case 0: {
                                row[i] = null;
                                break;
                            }
                            case 1: {
                                row[i] = Long.valueOf(this.cursor.getLong(i));
                                break;
                            }
                            case 2: {
                                row[i] = Float.valueOf(this.cursor.getFloat(i));
                                break;
                            }
                            case 3: {
                                row[i] = this.cursor.getString(i);
                                break;
                            }
                            case 4: {
                                row[i] = this.cursor.getBlob(i);
                            }
                        }
                        ++i;
                    }
                    dest.writeArray(row);
                }
            }
            finally {
                // The cursor is closed even if a getter throws, so it cannot be reused after
                // parceling.
                this.cursor.close();
            }
        } else {
            // This is the same layout as a cursor with zero columns and zero rows, so a reader
            // decodes both cases alike.
            dest.writeInt(0);
            dest.writeStringArray(new String[0]);
            dest.writeInt(0);
        }
    }
}
