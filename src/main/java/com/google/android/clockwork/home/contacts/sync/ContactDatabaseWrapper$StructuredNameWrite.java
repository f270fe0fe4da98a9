/*
 * Data-row write for a structured name: display name plus its parts, under the name mime type.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$StructuredNameWrite extends ContactDatabaseWrapper$DataRowWrite {
    public String displayName;
    public String familyName;
    public String givenName;
    public String middleName;
    public String prefix;
    public String suffix;

    public ContactDatabaseWrapper$StructuredNameWrite() {
        super((byte) 0);
    }

    /**
     * Maps the fields to columns as follows: display name in data1, given name in data2, family
     * name in data3, prefix in data4, middle name in data5 and suffix in data6. It then builds the
     * operation from the visitor's builder and appends it to the container's operations.
     */
    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", this.displayName).withValue("data2", this.givenName).withValue("data5", this.middleName).withValue("data3", this.familyName).withValue("data4", this.prefix).withValue("data6", this.suffix);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("existingDataId", this.existingDataId).add("sourceId", this.sourceId).add("sourceVersion", this.sourceVersion).add("displayName", this.displayName).add("givenName", this.givenName).add("middleName", this.middleName).add("familyName", this.familyName).add("prefix", this.prefix).add("suffix", this.suffix).toString();
    }
}
