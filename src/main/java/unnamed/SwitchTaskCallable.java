/*
 * Runs one of several unrelated small jobs as a Callable, chosen by an integer task type fixed at
 * construction. Each constructor only stores its argument as target, and call() casts target to
 * the type its branch expects. A constructor must therefore be paired with a matching task type,
 * or the cast throws ClassCastException. Jobs range from reading media, stream items and contacts
 * to file status calls and clearing an initializer list; ErrnoException from the stat calls
 * reaches the caller of call().
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.system.ErrnoException;
import android.system.Os;


import com.google.android.clockwork.home.contacts.db.NullCursorException;
import com.google.common.collect.ImmutableList;
import java.io.FileDescriptor;
import java.util.concurrent.Callable;
import javax.inject.Provider;

public final class SwitchTaskCallable implements Callable {
    /**
     * Selects which branch of call() runs and so which type target must hold.
     */
    private final int taskType;

    /**
     * Argument of whichever constructor was used; call() casts it according to taskType.
     */
    public final Object target;


    public SwitchTaskCallable(MediaControlBackend backend, int taskType) {
        this.taskType = taskType;
        this.target = backend;
    }


    public SwitchTaskCallable(MigrationStreamManager migrationStreamManager, int taskType) {
        this.taskType = taskType;
        this.target = migrationStreamManager;
    }

    public SwitchTaskCallable(BluetoothAdapter bluetoothAdapter, int taskType) {
        this.taskType = taskType;
        this.target = bluetoothAdapter;
    }


    public SwitchTaskCallable(String source, int taskType) {
        this.taskType = taskType;
        this.target = source;
    }

    public SwitchTaskCallable(FileDescriptor fileDescriptor, int taskType) {
        this.taskType = taskType;
        this.target = fileDescriptor;
    }

    public SwitchTaskCallable(Context context, int taskType) {
        this.taskType = taskType;
        this.target = context;
    }

    public SwitchTaskCallable(BroadcastReceiver.PendingResult pendingResult, int taskType) {
        this.taskType = taskType;
        this.target = pendingResult;
    }

    public SwitchTaskCallable(ContactDataSource contactsLoader, int taskType) {
        this.taskType = taskType;
        this.target = contactsLoader;
    }

    public SwitchTaskCallable(HomeUpdateNotifController controller, int taskType) {
        this.taskType = taskType;
        this.target = controller;
    }

    public SwitchTaskCallable(InitializerTask initializerTask, int taskType) {
        this.taskType = taskType;
        this.target = initializerTask;
    }

    @Override
    public final Object call() throws ErrnoException {
        // Any taskType not listed here, including negative values, falls to the default branch,
        // which expects the InitializerTask whose initializers have all completed.
        switch (taskType) {
            case 0:
                // Task types 0 and 4 run the same query on the same target type.
                return ((MigrationStreamManager) target).getActiveItems();
            case 2:
                return WearUtils2.toMediaSessionInfo(((MediaControlBackend) target).mediaDispatcher.getCurrentMedia());
            case 3:
                // Reads the controller's context field as a Provider, takes the watch-face list it
                // supplies and maps each entry with MAP_TOPIC_6 into an immutable list.
                return (ImmutableList) (((WatchFaceListSource)
                        ((Provider) ((HomeUpdateNotifController) target).context).get())
                                .getWatchFaces()).stream().map(MappingFunction.MAP_TOPIC_6).collect(ImmutableList.toImmutableList());
            case 4:
                return ((MigrationStreamManager) target).getActiveItems();
            case 5:
                ContactDataSource contacts = (ContactDataSource) target;
                Object result = null;
                Cursor cursor = null;
                Cursor allCursor = null;
                Cursor cursor2 = null;
                boolean complete = false;
                try {
                    // Three queries, all sorted by sort_key: starred contacts with a phone number,
                    // all contacts with a phone number, and other contacts with a phone number.
                    // They are concatenated in that order, so starred entries come first and
                    // appear again in the full list.
                    cursor = contacts.query(ContactDataSource.CONTACTS_URI, ContactDataSource.PROJECTION, "starred =1 AND has_phone_number = 1", null, "sort_key");
                    allCursor = contacts.query(ContactDataSource.CONTACTS_URI, ContactDataSource.PROJECTION, "has_phone_number = 1", null, "sort_key");
                    cursor2 = contacts.query(ContactDataSource.OTHER_CONTACTS_URI, ContactDataSource.PROJECTION, "has_phone_number = 1", null, "sort_key");
                    // A missing index-title extra becomes an empty array, so the section index
                    // always gets a non-null titles array.
                    String[] array = allCursor.getExtras().getStringArray("android.provider.extra.ADDRESS_BOOK_INDEX_TITLES");
                    if (array == null) {
                        array = new String[0];
                    }
                    int[] intArray = allCursor.getExtras().getIntArray("android.provider.extra.ADDRESS_BOOK_INDEX_COUNTS");
                    int count = cursor.getCount();
                    final int[] dst = intArray == null ? new int[0] : new int[intArray.length];
                    if (intArray != null) {
                        // Section start positions, offset by the starred contacts and one header per section
                        for (int i = 0; i < dst.length; i++) {
                            // Each entry is the running row position: it starts after the starred
                            // rows, then adds each section's size plus one header. With 2 starred
                            // rows and counts {3, 1}, dst[0] = 2 and count becomes 6, then dst[1]
                            // = 6 and count becomes 8.
                            dst[i] = count;
                            count += intArray[i] + 1;
                        }
                    }
                    ConcatenatedSource source = new ConcatenatedSource(ImmutableList.copyOf(
                            ImmutableList.of(ContactDataSource.readContacts(cursor), ContactDataSource.readContacts(allCursor), ContactDataSource.readContacts(cursor2))));
                    complete = true;
                    result = ContactSectionIndex.of(source, dst, array);
                } catch (NullCursorException e) {
                    // A null cursor leaves result null, so the caller gets null; any cursors
                    // opened before the failure are closed in the finally block.
                    LogUtil.errorWithThrowable("Contacts", e, "Null cursor returned for query");
                } finally {
                    // The cursors are closed only when building fails. On success they
                    // stay open.
                    if (!complete) {
                        ContactDataSource.closeQuietly(cursor);
                        ContactDataSource.closeQuietly(allCursor);
                        ContactDataSource.closeQuietly(cursor2);
                    }
                }
                return result;
            case 6:
                // Returns a Boolean: whether the adapter's state equals 12.
                return ((BluetoothAdapter) target).getState() == 12;
            // Finishes the broadcast's pending result and returns null.
            case 9:
                ((BroadcastReceiver.PendingResult) target).finish();
                return null;
            case 12:
                // lstat reports on the path itself rather than on a symbolic link's target;
                // ErrnoException passes to the caller.
                return Os.lstat((String) target);
            case 13:
                // Status for an already open descriptor, with the same error handling as the path
                // case.
                return Os.fstat((FileDescriptor) target);
            default:
                InitializerTask reference = (InitializerTask) target;
                // The list is cleared while holding the owner's lock, so it is not cleared while
                // another holder of that lock is using it.
                synchronized (reference.owner.lock) {
                    // Nulling the list is the whole effect of this branch; it returns null.
                    reference.initializers = null;
                }
                return null;
        }
    }

}
