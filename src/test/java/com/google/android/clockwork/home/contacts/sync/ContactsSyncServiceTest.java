/*
 * Three Robolectric tests drive the contacts sync path. The first hands a full-sync intent
 * straight to the service and reads the service's static update set and handler afterwards. The
 * second sends a phone-side deletion data event through the wearable listener dispatcher and
 * checks which service gets started. The third runs a batch of photo updates through the default
 * contact database wrapper. Only the third registers the nested provider, whose openFile maps each
 * raw contact's photo to a cache file so the test can read back the bytes each update wrote.
 */
package com.google.android.clockwork.home.contacts.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import com.google.android.clockwork.home.DispatchingWearableListenerService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A full sync drops the old wear account and, with no phone contacts, queues no update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ContactsSyncServiceTest {
  @Test
  public void syncAllRemovesOldAccountAndQueuesNothingWithoutPhone() {
    Application app = RuntimeEnvironment.getApplication();
    WearableHost.initializeForNoGms(app);
    AccountManager accounts = AccountManager.get(app);
    // This is the account the full sync is expected to remove; its type is the one the assertion
    // below queries.
    shadowOf(accounts).addAccount(new Account("android_wear", "clockwork.accounts"));
    ContactsSyncService service =
        Robolectric.buildService(ContactsSyncService.class).create().get();

    // The test calls onHandleIntent directly, so the whole sync runs on the test thread before the
    // assertions.
    service.onHandleIntent(
        new Intent(app, ContactsSyncService.class)
            .setAction("com.google.android.clockwork.contacts.action.SYNC_ALL_CONTACTS"));

    assertEquals(0, accounts.getAccountsByType("clockwork.accounts").length);
    // These fields are static, so the checks see state the service class keeps beyond this
    // instance: an empty update set and no pending message with code 1.
    assertEquals(true, ContactsSyncService.sContactsToUpdate.isEmpty());
    assertFalse(ContactsSyncService.sHandler.hasMessages(1));
  }

  @Test
  public void phoneContactDeletionReachesSyncServiceThroughDispatcher() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(
        android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS);
    DispatchingWearableListenerService dispatcher =
        Robolectric.setupService(DispatchingWearableListenerService.class);
    DataItem item = new DataItem() {
      // The path after the contact segment is "abc/42", and that is the source id the assertion
      // expects, with its slash and both trailing segments kept.
      @Override public Uri getUri() { return Uri.parse("wear://phone/contacts3/contact/abc/42"); }
      // A deletion carries no payload or assets here; only the URI matters.
      @Override public byte[] getData() { return new byte[0]; }
      @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
      @Override public DataItem freeze() { return this; }
    };
    DataEvent deleted = new DataEvent() {
      @Override public int getType() { return DataEvent.TYPE_DELETED; }
      @Override public DataItem getDataItem() { return item; }
      @Override public Object freeze() { return this; }
    };

    // The single event is wrapped in a successful buffer, the form in which the dispatcher
    // receives data changes.
    dispatcher.onDataChanged(
        new DataEventBuffer(Status.RESULT_SUCCESS, Collections.singletonList(deleted)));

    // This takes the first service intent the app started since the dispatch, which must target
    // ContactsSyncService.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(ContactsSyncService.class.getName(), started.getComponent().getClassName());
    assertEquals("abc/42", started.getStringExtra("contacts_source_id"));
  }

  @Test
  public void eachPhotoOfABatchIsWrittenToItsOwnContact() throws Exception {
    // The provider is registered under the contacts authority, so the wrapper's resolver calls on
    // contacts URIs land in the nested provider.
    Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    List<ContactDatabaseWrapper$RawContactOperation> ops = new ArrayList<>();
    // Each pass builds one update for raw contact id with a one-byte photo equal to that id, so
    // contact 1 gets {1} and contact 2 gets {2}. Bytes written to the wrong contact would show as
    // swapped arrays.
    for (byte id = 1; id <= 2; id++) {
      ContactDatabaseWrapper$RawContactOperationBuilder op =
          new ContactDatabaseWrapper$RawContactOperationBuilder(ContactDatabaseWrapper$OpType.UPDATE_);
      op.existingRawContactId = id;
      ContactDatabaseWrapper$PhotoWrite photo = new ContactDatabaseWrapper$PhotoWrite();
      photo.photoBytes = new byte[] {id};
      op.dataRows.add(photo);
      ops.add(new ContactDatabaseWrapper$RawContactOperation(op));
    }

    Application app = RuntimeEnvironment.getApplication();
    // All operations go to one execute call, so both photos are written within a single batch.
    new DefaultContactDatabaseWrapper(app.getContentResolver(), id -> null).execute(ops);

    assertArrayEquals(new byte[] {1}, Files.readAllBytes(ContactsProvider.photo(app, "1").toPath()));
    assertArrayEquals(new byte[] {2}, Files.readAllBytes(ContactsProvider.photo(app, "2").toPath()));
  }

  /** The contacts provider: updates succeed and a raw contact's display photo is a file. */
  public static final class ContactsProvider extends ContentProvider {
    /**
     * The file path is shared by openFile and the assertions: raw contact "2" maps to
     * display_photo_2 in the cache directory.
     */
    static File photo(Application app, String rawContactId) {
      return new File(app.getCacheDir(), "display_photo_" + rawContactId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      // In a raw contact display photo URI (raw_contacts/<id>/display_photo) the second path
      // segment is the id. Opening with MODE_CREATE makes the file on the first write.
      return ParcelFileDescriptor.open(photo(RuntimeEnvironment.getApplication(),
              uri.getPathSegments().get(1)),
          ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }

    /**
     * Every update reports one changed row, so the wrapper sees each photo's update succeed.
     */
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
      return 1;
    }
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      return null;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String where, String[] args) { return 0; }
  }
}
