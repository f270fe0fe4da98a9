/*
 * Base type for one contact data row to be written. Each subclass puts its columns on the
 * visitor's builder in apply(). existingDataId defaults to -1.
 */
package com.google.android.clockwork.home.contacts.sync;

public abstract class ContactDatabaseWrapper$DataRowWrite {
    public String sourceId;
    public long existingDataId = -1;
    public String sourceVersion;

    public abstract void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor);

    private ContactDatabaseWrapper$DataRowWrite() {
    }

    /**
     * Only this constructor is reachable from outside the class, so every subclass passes a dummy
     * byte.
     */
    ContactDatabaseWrapper$DataRowWrite(byte b) {
        this();
    }
}
