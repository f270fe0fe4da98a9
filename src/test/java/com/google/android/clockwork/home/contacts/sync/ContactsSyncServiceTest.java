package com.google.android.clockwork.home.contacts.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.google.android.clockwork.home.DispatchingWearableListenerService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J43: a full sync drops the old wear account and, with no phone contacts, queues no update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ContactsSyncServiceTest {
  @Test
  public void syncAllRemovesOldAccountAndQueuesNothingWithoutPhone() {
    Application app = RuntimeEnvironment.getApplication();
    WearableHost.initializeForNoGms(app);
    AccountManager accounts = AccountManager.get(app);
    shadowOf(accounts).addAccount(new Account("android_wear", "clockwork.accounts"));
    ContactsSyncService service =
        Robolectric.buildService(ContactsSyncService.class).create().get();

    service.onHandleIntent(
        new Intent(app, ContactsSyncService.class)
            .setAction("com.google.android.clockwork.contacts.action.SYNC_ALL_CONTACTS"));

    assertEquals(0, accounts.getAccountsByType("clockwork.accounts").length);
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
      @Override public Uri getUri() { return Uri.parse("wear://phone/contacts3/contact/abc/42"); }
      @Override public byte[] getData() { return new byte[0]; }
      @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
      @Override public DataItem freeze() { return this; }
    };
    DataEvent deleted = new DataEvent() {
      @Override public int getType() { return DataEvent.TYPE_DELETED; }
      @Override public DataItem getDataItem() { return item; }
      @Override public Object freeze() { return this; }
    };

    dispatcher.onDataChanged(
        new DataEventBuffer(Status.RESULT_SUCCESS, Collections.singletonList(deleted)));

    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(ContactsSyncService.class.getName(), started.getComponent().getClassName());
    assertEquals("abc/42", started.getStringExtra("contacts_source_id"));
  }
}
