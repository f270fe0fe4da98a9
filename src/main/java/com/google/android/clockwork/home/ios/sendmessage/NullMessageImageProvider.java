/*
 * A MessageImageProvider that never supplies an image: messageHasImage reports false for every
 * message, and getImageForMessage starts no task.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.MessageImageProvider;

public final class NullMessageImageProvider implements MessageImageProvider {
    @Override
    public final CwAsyncTask getImageForMessage(Context context,
                                                NotificationCompat.MessagingStyle.Message notificationCompat$MessagingStyle$Message,
                                                LoadDrawableCallback loadDrawableCallback) {
        // Callers get null instead of a task, and the callback passed in is never called from
        // here, so nothing should wait on it.
        return null;
    }

    @Override
    public final boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
        return false;
    }
}
