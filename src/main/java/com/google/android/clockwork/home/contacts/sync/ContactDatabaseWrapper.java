/*
 * Contract for changing and reading raw contacts. It covers running a list of operations, deleting
 * raw contacts by id or by account and source id, aggregating them, reading the data rows of one
 * raw contact and mapping source ids for an account.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.accounts.Account;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.google.common.collect.ImmutableMultimap;

import java.io.IOException;
import java.util.List;

public interface ContactDatabaseWrapper {
    void aggregateRawContacts(List rawContactIds) throws IOException;

    /**
     * Takes android.accounts.Account, not the Account class in this package.
     */
    void createAutoAddGroup(Account account);

    void deleteRawContactsForAccountWithSourceId(String accountName, String sourceId);

    void deleteRawContactsWithIds(List rawContactIds) throws OperationApplicationException, RemoteException;

    void execute(List operations) throws IOException;

    List getDataRowsForRawContactId(long rawContactId) throws IOException;

    ImmutableMultimap getSourceIdToRawContactMap(String accountName);
}
