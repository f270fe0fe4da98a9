package com.google.android.clockwork.common.content;

import android.content.Intent;

/** Sends a broadcast; callers pass a Context's sendBroadcast, tests their own sender. */
public interface BroadcastSender {
    void sendBroadcast(Intent intent);
}
