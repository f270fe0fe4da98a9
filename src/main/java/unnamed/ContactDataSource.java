package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.android.clockwork.home.contacts.db.NullCursorException;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

/**
 * The contacts provider that a ContactRepository reads its lookups from.
 */
public final class ContactDataSource {
    // Visible contacts, with the address book index (section titles and counts) in the extras.
    public static final Uri CONTACTS_URI = ContactsContract.Contacts.CONTENT_URI.buildUpon()
            .appendQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX", "true")
            .build();
    // Contacts outside the visible groups: the provider's local invisible directory.
    public static final Uri OTHER_CONTACTS_URI = ContactsContract.Contacts.CONTENT_URI.buildUpon()
            .appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY,
                    String.valueOf(ContactsContract.Directory.LOCAL_INVISIBLE))
            .build();
    public static final String[] PROJECTION = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};

    public final ContentResolver contentResolver;

    public ContactDataSource(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** A null cursor from the provider becomes a NullCursorException. */
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
            throws NullCursorException {
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            throw new NullCursorException();
        }
        return cursor;
    }

    /**
     * One Contact per row of a cursor queried with PROJECTION, read when asked. The cursor stays
     * open until the source is closed.
     */
    public static IndexedSource readContacts(final Cursor cursor) {
        return new IndexedSource() {
            @Override
            public int size() {
                return cursor.getCount();
            }

            @Override
            public Object get(int index) {
                cursor.moveToPosition(index);
                ContactBuilder builder = new ContactBuilder();
                builder.id = cursor.getLong(0);
                builder.name = cursor.getString(1);
                String displayName = cursor.getString(2);
                builder.lookupUri = displayName == null ? "" : displayName;
                builder.displayName = cursor.getString(3);
                builder.hasPhoto = builder.displayName != null;
                return new Contact(builder);
            }

            @Override
            public void close() {
                cursor.close();
            }
        };
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
