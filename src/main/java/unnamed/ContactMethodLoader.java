/*
 * Callable that looks up one contact-method row by id in the contacts Data table and returns it as
 * a ContactMethodRecord, or null.
 */
package unnamed;

import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.concurrent.Callable;

public final class ContactMethodLoader implements Callable {
    public final ContactRepository repository;
    public final long contactId;

    @Override
    public final Object call() {
        ContactRepository repository = this.repository;
        long contactId = this.contactId;
        ContactDataSource dataSource = repository.dataSource;
        // The query selects on _id, the Data table's row key, so at most one row matches;
        // try-with-resources closes the cursor on each return path.
        try (Cursor closeable = dataSource.query(ContactsContract.Data.CONTENT_URI, ContactDataSource.PROJECTION, "_id = ?", new String[]{String.valueOf(contactId)}, null)) {
            ContactMethodRecord contactMethodRecord;
            if (closeable.moveToFirst()) {
                contactMethodRecord = ContactDataSource.readContactMethod(closeable);
            } else {
                // No row is not an error: it is logged at debug level and null is returned, the
                // same value the cursor-failure path returns.
                LogUtil.debugFormat("Contacts", "No contact method rows for id %s", Long.valueOf(contactId));
                contactMethodRecord = null;
            }
            return contactMethodRecord;
        } catch (CursorUnavailableException e) {
            LogUtil.errorWithThrowable("Contacts", e, "Cursor was null");
            return null;
        }
    }

    public ContactMethodLoader(ContactRepository repository, long contactId) {
        this.repository = repository;
        this.contactId = contactId;
    }
}
