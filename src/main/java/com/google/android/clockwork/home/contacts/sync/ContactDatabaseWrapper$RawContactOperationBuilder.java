/*
 * Mutable collector for a raw-contact operation. The type is fixed at construction, and the other
 * fields and lists are filled in directly before they are passed to the
 * ContactDatabaseWrapper$RawContactOperation constructor.
 */
package com.google.android.clockwork.home.contacts.sync;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public final class ContactDatabaseWrapper$RawContactOperationBuilder {
    public boolean starred;
    public String accountType;
    public long sourceVersion;
    public long timeLastContacted;
    public String sourceId;
    public long existingRawContactId = -1;
    public final int opType_;
    public String accountName;
    public int timesContacted;
    public final List<ContactDatabaseWrapper$DataRowWrite> dataRows = new ArrayList<>();
    public final List<Long> dataRowDeleteIds = new ArrayList<>();

    public ContactDatabaseWrapper$RawContactOperationBuilder(int opType_) {
        boolean z;
        // Rejects only 0, such as an int code that was never set. Any other value is accepted
        // here, including values that are not codes in ContactDatabaseWrapper$OpType.
        if (opType_ != 0) {
            z = true;
        } else {
            z = false;
        }
        Preconditions.checkArgument(z);
        this.opType_ = opType_;
    }
}
