package com.google.android.clockwork.sysui.experiences.contacts;

import android.content.Context;

import unnamed.TileWrapper;

/**
 * What an SMS send of the contacts screens needs: the context that broadcasts the send request,
 * the helper that shows the failure toast and the holder of the contacts activity whose resources
 * give the failure text.
 */
public final class DefaultContactsSmsSender {
    public final Context context;
    public final TileWrapper tileWrapper;
    public final Object activityHolder;

    public DefaultContactsSmsSender(Context context, TileWrapper tileWrapper, Object activityHolder) {
        this.context = context;
        this.tileWrapper = tileWrapper;
        this.activityHolder = activityHolder;
    }
}
