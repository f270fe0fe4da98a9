package com.google.android.clockwork.common.stream;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;

/** Provides images for MessagingStyle messages. */
public interface MessageImageProvider {
    /** Whether a message in a MessagingStyle notification holds a renderable image. */
    boolean messageHasImage(NotificationCompat.MessagingStyle.Message messageBundle);

    /** Loads an image from a MessagingStyleMessage asynchronously. */
    CwAsyncTask getImageForMessage(
            Context context,
            NotificationCompat.MessagingStyle.Message messageBundle,
            LoadDrawableCallback callback);
}
