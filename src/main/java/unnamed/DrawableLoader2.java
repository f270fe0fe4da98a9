package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.textclassifier.ConversationActions;
import com.google.android.clockwork.home.contacts.db.NullCursorException;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.Callable;

/**
 * One Callable type that callers submit to an executor. kind picks the work in call() and fixes
 * which target and argument types it casts to. Kinds written so far: 1 asks the text classifier
 * predictor for reply suggestions; 9 reads the calendar's event instances in a time window; 11
 * loads the phone numbers of one contact (its id and name in a TimestampedValue); 12
 * loads the contacts whose names match a search query; 13 loads one contact by its lookup key.
 */
public final class DrawableLoader2 implements Callable {

    private final int kind;
    public final Object target;
    public final Object argument;

    public DrawableLoader2(TextClassifierPredictor target, ConversationActions.Request request, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = request;
    }

    public DrawableLoader2(TimeWindow window, Shim eventRepository, int kind) {
        this.kind = kind;
        this.target = window;
        this.argument = eventRepository;
    }

    public DrawableLoader2(ContactRepository repository, String query, int kind) {
        this.kind = kind;
        this.target = repository;
        this.argument = query;
    }

    public DrawableLoader2(ContactRepository repository, TimestampedValue lookupKey, int kind) {
        this.kind = kind;
        this.target = repository;
        this.argument = lookupKey;
    }

    @Override
    public final Object call() throws NullCursorException {
        switch (this.kind) {
            case 1:
                return ((TextClassifierPredictor) this.target).suggestReplies((ConversationActions.Request) this.argument);
            case 9:
                return ((Shim) this.argument).queryEventInstances((TimeWindow) this.target, false);
            case 11: {
                // Every phone number row of the contact, in the provider's order.
                ContactDataSource contacts = ((ContactRepository) this.target).dataSource;
                long contactId = ((TimestampedValue) this.argument).timestampMillis;
                Cursor cursor = contacts.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[] {"data1", "data2", "_id"}, "contact_id = ?", new String[] {String.valueOf(contactId)}, null);
                try {
                    ImmutableList.Builder numbers = ImmutableList.builder();
                    while (cursor.moveToNext()) {
                        numbers.add(new PhoneNumberEntry(cursor.getString(0), cursor.getInt(1), cursor.getLong(2)));
                    }
                    return numbers.build();
                } finally {
                    cursor.close();
                }
            }
            case 12: {
                // Matches as the provider's name filter does, with the same phone-number condition
                // and order as the full list. A filtered list has no address book sections.
                ContactDataSource contacts = ((ContactRepository) this.target).dataSource;
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode((String) this.argument));
                Cursor cursor = contacts.query(uri, ContactDataSource.PROJECTION, "has_phone_number = 1", null, "sort_key");
                return ContactSectionIndex.of(new ConcatenatedSource(ImmutableList.of(ContactDataSource.readContacts(cursor))), new int[0], new String[0]);
            }
            case 13: {
                // The first row for the key, or null when the contact no longer exists.
                ContactDataSource contacts = ((ContactRepository) this.target).dataSource;
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, (String) ((TimestampedValue) this.argument).value);
                IndexedSource rows = ContactDataSource.readContacts(contacts.query(uri, ContactDataSource.PROJECTION, null, null, null));
                try {
                    return rows.size() > 0 ? rows.get(0) : null;
                } finally {
                    rows.close();
                }
            }
            default:
                throw new IllegalStateException("Unknown DrawableLoader2 kind " + this.kind);
        }
    }
}
