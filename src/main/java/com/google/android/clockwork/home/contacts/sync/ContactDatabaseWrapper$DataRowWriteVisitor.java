/*
 * Holds what a DataRowWrite needs inside apply(): the builder for its data-row operation, the
 * container whose lists collect built operations and deferred photo writes, and the owning
 * wrapper.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.content.ContentProviderOperation;

public final class ContactDatabaseWrapper$DataRowWriteVisitor {
    public final DefaultContactDatabaseWrapper$OpsContainer opsContainer;
    public final ContentProviderOperation.Builder dataRowOpBuilder;
    public final DefaultContactDatabaseWrapper wrapper;

    ContactDatabaseWrapper$DataRowWriteVisitor(DefaultContactDatabaseWrapper wrapper, ContentProviderOperation.Builder dataRowOpBuilder, DefaultContactDatabaseWrapper$OpsContainer opsContainer) {
        this.wrapper = wrapper;
        this.dataRowOpBuilder = dataRowOpBuilder;
        this.opsContainer = opsContainer;
    }
}
