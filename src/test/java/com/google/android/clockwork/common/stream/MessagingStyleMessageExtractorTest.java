/*
 * Builds messaging-style notification data with an image provider that reports no images, and
 * checks which message texts count as incoming for the user.
 */
package com.google.android.clockwork.common.stream;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessagingStyleMessageExtractorTest {
  @Test
  public void incomingMessagesAreTheOnesAfterTheUsersLastReply() {
    ImageProviders providers = new ImageProviders();
    // The stub reports that no message has an image and returns no image task, so the extractor
    // works on text alone.
    providers.messageImageProvider = new MessageImageProvider() {
      @Override
      public boolean messageHasImage(NotificationCompat.MessagingStyle.Message messageBundle) {
        return false;
      }

      @Override
      public CwAsyncTask getImageForMessage(Context context,
          NotificationCompat.MessagingStyle.Message messageBundle, LoadDrawableCallback callback) {
        return null;
      }
    };
    // The first message has a null sender, which marks it as the user's own. The next two, at
    // times 2 and 3, come from Ann.
    providers.setMessages(Arrays.asList(
        new NotificationCompat.MessagingStyle.Message("hi", 1L, (CharSequence) null),
        new NotificationCompat.MessagingStyle.Message("lunch?", 2L, "Ann"),
        new NotificationCompat.MessagingStyle.Message("at noon", 3L, "Ann")));

    // Only the two messages after the user's message at time 1 are expected, in the order they
    // were sent.
    assertArrayEquals(new CharSequence[] {"lunch?", "at noon"},
        MessagingStyleMessageExtractor.getIncomingMessages(providers.build(0)));
  }
}
