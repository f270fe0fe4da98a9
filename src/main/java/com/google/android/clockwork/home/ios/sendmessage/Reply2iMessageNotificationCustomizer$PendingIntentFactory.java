/*
 * Holds the Context given at construction in a public final field and does nothing else.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.content.Context;

public final class Reply2iMessageNotificationCustomizer$PendingIntentFactory {
    public final Context context;

    public Reply2iMessageNotificationCustomizer$PendingIntentFactory(Context context) {
        this.context = context;
    }
}
