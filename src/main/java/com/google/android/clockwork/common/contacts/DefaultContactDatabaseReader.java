/*
 * Reads every data row of one raw contact from the Android Contacts provider and turns each into a
 * typed row object chosen by its MIME type. fetchDataRowsForRawContact runs the query through
 * queryOrThrow, resolves all column indices once, and returns a Releaseable that wraps the open
 * cursor. getRow repositions that shared cursor and builds a fresh row object on each call.
 * release closes the cursor, so callers read the rows first and release once when they are
 * finished.
 */
package com.google.android.clockwork.common.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.android.clockwork.common.database.Releaseable;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;

/** Default implementation of {@link ContactDatabaseReader}. */
public final class DefaultContactDatabaseReader implements ContactDatabaseReader {
    private static final String[] UPDATED_CONTACTS_PROJECTION = {
            ContactsContract.Contacts._ID, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP};

    private static final String[] PROFILE_PROJECTION = {ContactsContract.Profile._ID};

    /**
     * Every column resolved in fetchDataRowsForRawContact must appear here, because
     * getColumnIndexOrThrow throws IllegalArgumentException for any column the cursor lacks.
     */
    private static final String[] DATA_ROW_PROJECTION = {
            ContactsContract.Data.MIMETYPE,
            ContactsContract.RawContacts.Entity.DATA_ID,
            ContactsContract.Data.DATA_VERSION,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA4,
            ContactsContract.Data.DATA5,
            ContactsContract.Data.DATA6,
            ContactsContract.Data.DATA14,
            ContactsContract.Data.DATA15,
            ContactsContract.Data.SYNC1,
            ContactsContract.Data.SYNC2
    };

    private static final String[] RAW_CONTACTS_PROJECTION = {
            ContactsContract.RawContacts._ID,
            ContactsContract.RawContacts.ACCOUNT_NAME,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            ContactsContract.RawContacts.TIMES_CONTACTED,
            ContactsContract.RawContacts.LAST_TIME_CONTACTED,
            ContactsContract.RawContacts.STARRED,
            ContactsContract.RawContacts.VERSION
    };

    private static final String[] DELETED_CONTACTS_PROJECTION = {
            ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP,
            ContactsContract.DeletedContacts.CONTACT_ID
    };

    private static final String[] STREQUENT_CONTACTS_PROJECTION = {ContactsContract.Contacts._ID};

    private final ContentResolver contentResolver;

    public DefaultContactDatabaseReader(ContentResolver contentResolver) {
        // A null resolver fails here with NullPointerException instead of failing later at the
        // first query.
        this.contentResolver = Preconditions.checkNotNull(contentResolver);
    }

    @Override
    public Releaseable fetchDataRowsForRawContact(long rawContactId) throws IOException {
        final Cursor cursor =
                queryOrThrow(
                        Uri.withAppendedPath(
                                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId),
                                ContactsContract.RawContacts.Entity.CONTENT_DIRECTORY),
                        DATA_ROW_PROJECTION);

        // Indices are looked up once here so that getRow does no name lookups per row.
        final int mimeTypeIdx = cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE);
        final int idIdx = cursor.getColumnIndexOrThrow(ContactsContract.RawContacts.Entity.DATA_ID);
        final int versionIdx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA_VERSION);
        final int data1Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA1);
        final int data2Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA2);
        final int data3Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA3);
        final int data4Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA4);
        final int data5Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA5);
        final int data6Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA6);
        final int data14Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA14);
        final int data15Idx = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA15);
        final int sourceIdIdx = cursor.getColumnIndexOrThrow(ContactsContract.Data.SYNC1);
        final int sourceVersionIdx = cursor.getColumnIndexOrThrow(ContactsContract.Data.SYNC2);

        return new Releaseable() {
            @Override
            public int getCount() {
                // This is the number of data rows in the result; valid arguments to getRow run
                // from 0 to getCount() - 1.
                return cursor.getCount();
            }

            @Override
            public void release() {
                // After this the cursor is closed and getRow can no longer read from it.
                cursor.close();
            }

            @Override
            public Object getRow(int i) {
                // Each call moves the single shared cursor, so rows can be read in any order. The
                // caller must pass an index within 0..getCount()-1, because the move result is not
                // checked here.
                cursor.moveToPosition(i);

                ContactDatabaseReader$DatabaseDataRow dataRow;
                // A null MIME type becomes "", because a switch on a null String throws
                // NullPointerException. The empty type then falls to the default branch.
                switch (
                        Strings.nullToEmpty(cursor.getString(mimeTypeIdx))) {

                    case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                        ContactDatabaseReader$EmailDataRow emailDataRow = new ContactDatabaseReader$EmailDataRow();
                        dataRow = emailDataRow;
                        // nullToEmpty keeps the non-null contract documented on the string fields.
                        // A missing address, for example, is stored as "".
                        emailDataRow.emailAddress = Strings.nullToEmpty(cursor.getString(data1Idx));
                        emailDataRow.emailType = cursor.getInt(data2Idx);
                        emailDataRow.customLabel = Strings.nullToEmpty(cursor.getString(data3Idx));
                        break;

                    case ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE:
                        ContactDatabaseReader$NickNameDataRow nickNameDataRow = new ContactDatabaseReader$NickNameDataRow();
                        dataRow = nickNameDataRow;
                        nickNameDataRow.nickName = Strings.nullToEmpty(cursor.getString(data1Idx));
                        break;

                    case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                        ContactDatabaseReader$PhoneDataRow phoneDataRow = new ContactDatabaseReader$PhoneDataRow();
                        dataRow = phoneDataRow;
                        // Phone rows map DATA1 to the number, DATA2 to the type, DATA3 to the
                        // custom label and DATA4 to the normalized number.
                        phoneDataRow.phoneType = cursor.getInt(data2Idx);
                        phoneDataRow.customLabel = Strings.nullToEmpty(cursor.getString(data3Idx));
                        phoneDataRow.number = Strings.nullToEmpty(cursor.getString(data1Idx));
                        phoneDataRow.normalizedNumber = Strings.nullToEmpty(cursor.getString(data4Idx));
                        break;

                    case ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE:
                        ContactDatabaseReader$PhotoDataRow photoDataRow = new ContactDatabaseReader$PhotoDataRow();
                        dataRow = photoDataRow;
                        // Photo fields are copied as the cursor returns them without null
                        // normalization, so thumbnailBlob may be null.
                        photoDataRow.thumbnailBlob = cursor.getBlob(data15Idx);
                        photoDataRow.displayPhotoId = cursor.getLong(data14Idx);
                        break;

                    case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                        ContactDatabaseReader$StructuredNameDataRow nameDataRow = new ContactDatabaseReader$StructuredNameDataRow();
                        dataRow = nameDataRow;
                        // Name columns map DATA1 to display, DATA2 to first, DATA3 to last, DATA4
                        // to prefix, DATA5 to middle and DATA6 to suffix. The order of the
                        // assignments is not the column order.
                        nameDataRow.displayName = Strings.nullToEmpty(cursor.getString(data1Idx));
                        nameDataRow.firstName = Strings.nullToEmpty(cursor.getString(data2Idx));
                        nameDataRow.middleName = Strings.nullToEmpty(cursor.getString(data5Idx));
                        nameDataRow.lastName = Strings.nullToEmpty(cursor.getString(data3Idx));
                        nameDataRow.prefix = Strings.nullToEmpty(cursor.getString(data4Idx));
                        nameDataRow.suffix = Strings.nullToEmpty(cursor.getString(data6Idx));
                        break;

                    default:
                        // Every MIME type without its own case lands here, including the empty
                        // one. The type is kept so that callers can tell these rows apart.
                        ContactDatabaseReader$PossibleChatDataRow possibleChatDataRow = new ContactDatabaseReader$PossibleChatDataRow();
                        dataRow = possibleChatDataRow;
                        possibleChatDataRow.mimeType = Strings.nullToEmpty(cursor.getString(mimeTypeIdx));
                        possibleChatDataRow.userId = Strings.nullToEmpty(cursor.getString(data1Idx));
                        possibleChatDataRow.label = Strings.nullToEmpty(cursor.getString(data3Idx));
                        break;
                }

                // These fields are shared by all row kinds, so they are filled once after the
                // switch. sourceId and sourceVersion come straight from SYNC1 and SYNC2 and may be
                // null, unlike the typed string fields.
                dataRow.dataVersion = cursor.getLong(versionIdx);
                dataRow.dataId = cursor.getLong(idIdx);
                dataRow.sourceId = cursor.getString(sourceIdIdx);
                dataRow.sourceVersion = cursor.getString(sourceVersionIdx);

                // A new object is built on each call and returned as Object. Callers must check
                // its concrete row type before casting.
                return dataRow;
            }
        };
    }

    /**
     * Performs the provided query on the content provider, throwing IOException if the query
     * cannot be run.
     */
    private Cursor queryOrThrow(
            Uri uri,
            String[] projection) throws IOException {
        try {
            // Passing no selection and no sort order returns every row under the URI, in the
            // provider's default order.
            final Cursor cursor =
                    contentResolver.query(
                            uri, projection, null, null, null
                    );

            // ContentResolver.query can return null instead of throwing. Turning that into an
            // IOException keeps the interface's promise that the result is never null.
            if (cursor == null) {
                throw new IOException("Null cursor returned for query");
            }

            return cursor;
        } catch (SQLiteException e) {
            // Wrapping the SQLiteException means callers only have to handle the checked
            // IOException that the interface declares.
            throw new IOException(e);
        }
    }
}
