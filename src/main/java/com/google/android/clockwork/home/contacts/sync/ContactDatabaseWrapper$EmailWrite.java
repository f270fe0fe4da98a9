/*
 * Data-row write for an email address, using the email_v2 mime type.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$EmailWrite extends ContactDatabaseWrapper$DataRowWrite {
    public String customLabel;
    public String emailAddress;
    public int emailType;

    public ContactDatabaseWrapper$EmailWrite() {
        super((byte) 0);
    }

    /**
     * Puts the address in data1, the type boxed as an Integer in data2 and the custom label in
     * data3, then appends the built operation to the container. Because emailType is an int, a
     * type that was never set is written as 0.
     */
    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", this.emailAddress).withValue("data2", Integer.valueOf(this.emailType)).withValue("data3", this.customLabel);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("existingDataId", this.existingDataId).add("sourceId", this.sourceId).add("sourceVersion", this.sourceVersion).add("emailAddress", this.emailAddress).add("emailType", this.emailType).add("customLabel", this.customLabel).toString();
    }
}
