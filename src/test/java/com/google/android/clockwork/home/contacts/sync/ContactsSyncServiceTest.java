package com.google.android.clockwork.home.contacts.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.host.WearableHost;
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
}
