/*
 * Pairs a change type, such as DELETED_ (1) or CHANGED_ (2), with a data item Uri. A type of 0 or
 * a null uri throws at construction.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.net.Uri;

import com.google.common.base.Preconditions;

/** Data item change event. */
final class NewHomeContactSyncController$DataItemChangeEvent {

    NewHomeContactSyncController$DataItemChangeEvent(int type, Uri uri) {
        Preconditions.checkArgument(type != 0);
        this.type = type;
        this.uri = (Uri) Preconditions.checkNotNull(uri);
    }

    public final int type;
    public final Uri uri;
}
