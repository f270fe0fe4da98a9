/*
 * Converts a view intent to a data map and back, and checks that the rebuilt intent still has the
 * same data URI and MIME type.
 */
package com.google.android.clockwork.common.remoteintent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An intent sent to the other node is rebuilt there from its data map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteIntentUtilsTest {
  @Test
  public void intentKeepsDataAndType() {
    Intent sent = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.parse("content://media/1"), "image/png");
    // Both directions are tested together, so the test only checks that the two conversions agree
    // with each other, not what the map looks like.
    Intent rebuilt = RemoteIntentUtils.intentFromDataMap(RemoteIntentUtils.dataMapFromIntent(sent));
    assertEquals(sent.getData(), rebuilt.getData());
    // The type is compared on its own because setDataAndType sets the data URI and the MIME type
    // together.
    assertEquals("image/png", rebuilt.getType());
  }
}
