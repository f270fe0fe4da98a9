/*
 * Pairs a deferred display-photo write with the context that queued it. executeSmallBatch later
 * uses that context's wrapper to open the photo file once the raw contact id is known.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$PhotoWrite;

public final class PostCreatePhotoWrite {
    public final DataRowOpContext context;
    public final ContactDatabaseWrapper$PhotoWrite photoWrite;

    public PostCreatePhotoWrite(DataRowOpContext context, ContactDatabaseWrapper$PhotoWrite photoWrite) {
        super();
        this.context = context;
        this.photoWrite = photoWrite;
    }
}
