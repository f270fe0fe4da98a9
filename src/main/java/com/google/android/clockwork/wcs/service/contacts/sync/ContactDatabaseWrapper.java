package com.google.android.clockwork.wcs.service.contacts.sync;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The contacts provider as the contact sync controller uses it: raw contact operations, deletes,
 * aggregation, and the raw contacts of the clockwork.accounts type by source id.
 */
public interface ContactDatabaseWrapper {
    void aggregateRawContacts(List rawContactIdGroups) throws IOException;

    void deleteRawContactsWithIds(List rawContactIds) throws OperationApplicationException, RemoteException;

    void execute(List operations) throws IOException;

    /** Each source id maps to the raw contacts that carry it; one id can have several. */
    Map getSourceIdToRawContactMap() throws IOException;
}
