/*
 * Immutable description of one insert or update on a raw contact, built from
 * ContactDatabaseWrapper$RawContactOperationBuilder. It carries the account and source identity,
 * the contact statistics, the data rows to write and the ids of data rows to delete. The
 * constructor enforces rules that depend on the operation type. It takes ImmutableList copies of
 * the builder's lists, so later changes to the builder do not reach the operation.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.collect.ImmutableList;

import com.google.common.base.Preconditions;

public final class ContactDatabaseWrapper$RawContactOperation {
    public final long existingRawContactId;
    public final boolean starred;
    public final String sourceId;
    public final String accountType;
    public final ImmutableList<Long> dataRowDeleteIds;
    public final int timesContacted;
    public final int opType_;
    public final long sourceVersion;
    public final String accountName;
    public final long timeLastContacted;
    public final ImmutableList<ContactDatabaseWrapper$DataRowWrite> dataRows;

    public ContactDatabaseWrapper$RawContactOperation(ContactDatabaseWrapper$RawContactOperationBuilder builder) {
        boolean z = true;
        this.opType_ = builder.opType_;
        this.existingRawContactId = builder.existingRawContactId;
        // An UPDATE_ needs a target row. The builder defaults existingRawContactId to -1, so an
        // update built without it fails with IllegalStateException.
        if (this.opType_ == ContactDatabaseWrapper$OpType.UPDATE_) {
            boolean z2;
            if (this.existingRawContactId >= 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            Preconditions.checkState(z2, "Existing raw contact id must be set for UPDATE ops");
        }
        this.sourceId = builder.sourceId;
        this.accountType = builder.accountType;
        this.accountName = builder.accountName;
        this.starred = builder.starred;
        this.timesContacted = builder.timesContacted;
        this.timeLastContacted = builder.timeLastContacted;
        this.sourceVersion = builder.sourceVersion;
        // ImmutableList.copyOf throws NullPointerException if either builder list contains a null
        // element.
        this.dataRows = ImmutableList.copyOf(builder.dataRows);
        this.dataRowDeleteIds = ImmutableList.copyOf(builder.dataRowDeleteIds);
        // An INSERT_ needs both an account name and an account type; a null in either throws
        // IllegalStateException. No account is required for updates.
        if (this.opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
            if (this.accountName == null || this.accountType == null) {
                z = false;
            }
            Preconditions.checkState(z);
        }
    }
}
