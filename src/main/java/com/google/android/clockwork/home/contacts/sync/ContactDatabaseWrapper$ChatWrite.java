/*
 * Data-row write for a chat entry. The mime type comes from the caller and is not fixed by the
 * class.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$ChatWrite extends ContactDatabaseWrapper$DataRowWrite {
    public String label;
    public String mimeType;
    public String userId;

    public ContactDatabaseWrapper$ChatWrite() {
        super((byte) 0);
    }

    /**
     * Adds mimetype, the user id in data1 and the label in data3 to the visitor's shared builder.
     * It then builds the operation and appends it to the container's operation list. Values
     * already on the builder carry into the built operation.
     */
    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        visitor.dataRowOpBuilder.withValue("mimetype", this.mimeType).withValue("data1", this.userId).withValue("data3", this.label);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("existingDataId", this.existingDataId).add("sourceId", this.sourceId).add("sourceVersion", this.sourceVersion).add("mimeType", this.mimeType).add("userId", this.userId).add("label", this.label).toString();
    }
}
