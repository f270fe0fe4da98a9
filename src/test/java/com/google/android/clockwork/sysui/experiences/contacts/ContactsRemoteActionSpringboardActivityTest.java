/*
 * Drives the springboard activity through Robolectric. It is created with a start intent carrying
 * a VIEW intent under the "remoteIntent" extra. The test reads the one activity it started for
 * result and checks that action and data pass through while both URI-grant flags are stripped. It
 * then feeds back a result and expects the activity to finish. Finishing is checked as false
 * before the result and true after it, so the finish must come from the result and not from
 * creation.
 */
package com.google.android.clockwork.sysui.experiences.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The springboard starts the "remoteIntent" it is given, without URI grants, and finishes
 * when that action returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ContactsRemoteActionSpringboardActivityTest {
  @Test
  public void forwardsRemoteIntentWithoutGrantsAndFinishesOnResult() {
    Intent remote =
        new Intent(Intent.ACTION_VIEW, Uri.parse("content://contacts/people/1"))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    Intent start =
        new Intent(RuntimeEnvironment.getApplication(), ContactsRemoteActionSpringboardActivity.class)
            .putExtra("remoteIntent", remote);
    ContactsRemoteActionSpringboardActivity activity =
        Robolectric.buildActivity(ContactsRemoteActionSpringboardActivity.class, start).create().get();

    ShadowActivity.IntentForResult forwarded = shadowOf(activity).getNextStartedActivityForResult();
    // The forwarded start is expected under request code 123.
    assertEquals(123, forwarded.requestCode);
    assertEquals(Intent.ACTION_VIEW, forwarded.intent.getAction());
    assertEquals(Uri.parse("content://contacts/people/1"), forwarded.intent.getData());
    // Masking the flags with both grant bits gives 0 only if neither bit survived; any other flag
    // the springboard adds is not checked here.
    assertEquals(
        0,
        forwarded.intent.getFlags()
            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    assertFalse(activity.isFinishing());

    // The shadow matches the result to the earlier start by its intent, so passing
    // forwarded.intent delivers it under that start's request code.
    shadowOf(activity).receiveResult(forwarded.intent, Activity.RESULT_OK, null);
    assertTrue(activity.isFinishing());
  }
}
