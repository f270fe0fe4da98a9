package com.google.android.clockwork.wcs.service.contacts.sync;

import android.content.ContentProviderOperation;

/**
 * What a data row needs to finish its operation: the wrapper's resolver, its own builder, and the
 * batch's shared container.
 */
final class DataRowOpContext {
    final DefaultContactDatabaseWrapper wrapper;
    final ContentProviderOperation.Builder dataRowOpBuilder;
    final OpsContainer opsContainer;

    public DataRowOpContext(DefaultContactDatabaseWrapper wrapper, ContentProviderOperation.Builder dataRowOpBuilder, OpsContainer opsContainer) {
        super();
        this.wrapper = wrapper;
        this.dataRowOpBuilder = dataRowOpBuilder;
        this.opsContainer = opsContainer;
    }
}
