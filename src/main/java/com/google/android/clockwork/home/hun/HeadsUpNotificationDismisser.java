/*
 * Cancels stream items for heads-up notifications. Each call creates and initialises a new stream
 * client and issues cancel once it is ready, with a reason string that names the app. dismissAll
 * does nothing.
 */
package com.google.android.clockwork.home.hun;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamDismisser;

public final class HeadsUpNotificationDismisser implements StreamDismisser {
    private final Context context;

    HeadsUpNotificationDismisser(Context context) {
        this.context = context;
    }

    public final void dismiss(StreamItemIdAndRevision idAndRevision, String appName) {
        StreamClientWrapper streamClientWrapper = new StreamClientWrapper(this.context);
        streamClientWrapper.init();
        // The cancel is deferred to callWhenReady, so it may not have run by the time dismiss
        // returns.
        streamClientWrapper.callWhenReady(client -> client.cancel(idAndRevision, "HUN dismiss:" + appName));
    }

    public final void dismissFromSwipe(StreamItemIdAndRevision idAndRevision, String appName) {
        StreamClientWrapper streamClientWrapper = new StreamClientWrapper(this.context);
        streamClientWrapper.init();
        // The stream client has one cancel call; the "HUN swipe:" prefix marks this as a swipe
        // dismissal.
        streamClientWrapper.callWhenReady(client -> client.cancel(idAndRevision, "HUN swipe:" + appName));
    }

    public final void dismissAll(String appName) {
    }
}
