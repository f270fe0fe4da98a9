/*
 * Turns each row of a contacts data Cursor into a DataRow, so the cursor can be read as an
 * IndexedSource. The constructor takes the cursor and the column index of every field that is
 * read. get moves the cursor to the requested position, picks a DataRow subclass by the row's MIME
 * type and fills it from the data columns. It then sets the data item id, source id and sync id
 * that every row carries. size is the cursor's row count, and close closes the cursor, after which
 * get must not be called. Because get moves the one shared cursor, its calls should not be
 * interleaved with other reads of that cursor.
 */
package unnamed;

import com.google.common.base.Strings;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

public final class CursorRowSource implements IndexedSource {
    /**
     * Every argument after the cursor is a column index into that cursor; none is checked until
     * get reads the column.
     */
    public CursorRowSource(
            Cursor cursor,
            int mimeTypeColumn,
            int rawContactIdColumn,
            int dataIdColumn,
            int sourceIdColumn,
            int syncColumn,
            int data1Column,
            int data2Column,
            int data3Column,
            int data4Column,
            int data5Column,
            int data6Column,
            int data7Column,
            int data8Column,
            int data9Column,
            int blobColumn,
            int photoIdColumn,
            int data10Column) {
        this.cursor = cursor;
        this.mimeTypeColumn = mimeTypeColumn;
        this.rawContactIdColumn = rawContactIdColumn;
        this.dataIdColumn = dataIdColumn;
        this.sourceIdColumn = sourceIdColumn;
        this.syncColumn = syncColumn;
        this.data1Column = data1Column;
        this.data2Column = data2Column;
        this.data3Column = data3Column;
        this.data4Column = data4Column;
        this.data5Column = data5Column;
        this.data6Column = data6Column;
        this.data7Column = data7Column;
        this.data8Column = data8Column;
        this.data9Column = data9Column;
        this.data10Column = data10Column;
        this.blobColumn = blobColumn;
        this.photoIdColumn = photoIdColumn;
    }

    @Override public final int size() {
        return cursor.getCount();
    }

    /**
     * The cursor is positioned first, so every read below comes from the row at index.
     */
    @Override public final DataRow get(int index) {
        cursor.moveToPosition(index);
        // A null MIME type becomes the empty string, which matches no case and lands in the
        // default branch.
        String mimetype = Strings.nullToEmpty(cursor.getString(mimeTypeColumn));
        DataRow row;
        switch (mimetype) {
            // Columns data1 to data9 feed the nine name fields in order, each with null turned
            // into the empty string.
            case CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                row = new StructuredNameDataRow(
                            Strings.nullToEmpty(cursor.getString(data1Column)),
                            Strings.nullToEmpty(cursor.getString(data2Column)),
                            Strings.nullToEmpty(cursor.getString(data3Column)),
                            Strings.nullToEmpty(cursor.getString(data4Column)),
                            Strings.nullToEmpty(cursor.getString(data5Column)),
                            Strings.nullToEmpty(cursor.getString(data6Column)),
                            Strings.nullToEmpty(cursor.getString(data7Column)),
                            Strings.nullToEmpty(cursor.getString(data8Column)),
                            Strings.nullToEmpty(cursor.getString(data9Column)));
                break;
            case CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                // data1 becomes company, data2 is read as the int type, data4 is the custom label,
                // data5 the title and data8 the phonetic name; data3, data6 and data7 are not
                // read.
                row = new OrganizationDataRow(
                        Strings.nullToEmpty(cursor.getString(data1Column)),
                        cursor.getInt(data2Column),
                        Strings.nullToEmpty(cursor.getString(data4Column)),
                        Strings.nullToEmpty(cursor.getString(data5Column)),
                        Strings.nullToEmpty(cursor.getString(data8Column)));
                break;
            case CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                // The int from data2 is passed first, then data4 and data1 as strings.
                row = new EmailDataRow(
                        cursor.getInt(data2Column),
                        Strings.nullToEmpty(cursor.getString(data4Column)),
                        Strings.nullToEmpty(cursor.getString(data1Column)));
                break;
            case CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                // data2 gives the phone type, data4 the custom label, data1 the number and data5
                // the normalized number.
                row = new PhoneDataRow(
                        cursor.getInt(data2Column),
                        Strings.nullToEmpty(cursor.getString(data4Column)),
                        Strings.nullToEmpty(cursor.getString(data1Column)),
                        Strings.nullToEmpty(cursor.getString(data5Column)));
                break;
            case CommonDataKinds.Nickname.CONTENT_ITEM_TYPE:
                row = new NicknameDataRow(
                        Strings.nullToEmpty(cursor.getString(data1Column)));
                break;
            case CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE:
                // The group row id is read from data1 as a long.
                GroupMembershipDataRowBuilder groupBuilder = GroupMembershipDataRow.builder();
                groupBuilder.setGroupRowId(cursor.getLong(data1Column));
                row = groupBuilder.build();
                break;
            case CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                // The arguments are passed in this order: data1, data2 as an int, data4, data5,
                // data3, then data6 to data10 as strings.
                row = new PostalAddressDataRow(
                        Strings.nullToEmpty(cursor.getString(data1Column)),
                        cursor.getInt(data2Column),
                        Strings.nullToEmpty(cursor.getString(data4Column)),
                        Strings.nullToEmpty(cursor.getString(data5Column)),
                        Strings.nullToEmpty(cursor.getString(data3Column)),
                        Strings.nullToEmpty(cursor.getString(data6Column)),
                        Strings.nullToEmpty(cursor.getString(data7Column)),
                        Strings.nullToEmpty(cursor.getString(data8Column)),
                        Strings.nullToEmpty(cursor.getString(data9Column)),
                        Strings.nullToEmpty(cursor.getString(data10Column)));
                break;
            case CommonDataKinds.Photo.CONTENT_ITEM_TYPE:
                // displayPhotoId is set to 0 and then overwritten from photoIdColumn, so
                // displayPhotoIdSet is already 1 when the check below runs; the blob is kept
                // exactly as getBlob returns it.
                PhotoDataBuilder photoBuilder = new PhotoDataBuilder();
                photoBuilder.setDisplayPhotoId(0L);
                photoBuilder.thumbnailBlob = cursor.getBlob(blobColumn);
                photoBuilder.setDisplayPhotoId(cursor.getLong(photoIdColumn));
                if (photoBuilder.displayPhotoIdSet != 1) {
                    throw new IllegalStateException("Missing required properties: displayPhotoId");
                }
                row = new PhotoDataRow(photoBuilder.thumbnailBlob, photoBuilder.displayPhotoId);
                break;
            // Every other MIME type, the empty one included, is kept as is, with data1 as the user
            // id and data4 as the label.
            default:
                row = new PossibleChatDataRow(mimetype,
                        Strings.nullToEmpty(cursor.getString(data1Column)),
                        Strings.nullToEmpty(cursor.getString(data4Column)));
        }
        cursor.getLong(rawContactIdColumn);
        // The fields shared by every row are set after the switch so that each branch gets them;
        // the source id and sync id are never null.
        row.dataItemId = cursor.getLong(dataIdColumn);
        row.sourceId = Strings.nullToEmpty(cursor.getString(sourceIdColumn));
        row.syncId = Strings.nullToEmpty(cursor.getString(syncColumn));
        return row;
    }

    @Override public final void close() {
        cursor.close();
    }

    final Cursor cursor;

    final int mimeTypeColumn;
    final int rawContactIdColumn;
    final int dataIdColumn;
    final int sourceIdColumn;
    final int syncColumn;
    final int data1Column;
    final int data2Column;
    final int data3Column;
    final int data4Column;
    final int data5Column;
    final int data6Column;
    final int data7Column;
    final int data8Column;
    final int data9Column;
    final int data10Column;
    final int blobColumn;
    final int photoIdColumn;
}
