/*
 * Data-row write that stores one nickname under the nickname mime type.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$NicknameWrite extends ContactDatabaseWrapper$DataRowWrite {
    public String nickName;

    public ContactDatabaseWrapper$NicknameWrite() {
        super((byte) 0);
    }

    /**
     * Puts the nickname in data1 of the visitor's builder, builds the operation and appends it to
     * the container's operations.
     */
    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/nickname").withValue("data1", this.nickName);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("existingDataId", this.existingDataId).add("sourceId", this.sourceId).add("sourceVersion", this.sourceVersion).add("nickName", this.nickName).toString();
    }
}
