/*
 * Data-row write for a phone number, using the phone_v2 mime type.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$PhoneWrite extends ContactDatabaseWrapper$DataRowWrite {
    public String customLabel;
    public String normalizedNumber;
    public String phoneNumber;
    public int phoneType;

    public ContactDatabaseWrapper$PhoneWrite() {
        super((byte) 0);
    }

    /**
     * Puts the number in data1, the normalized number in data4, the type boxed in data2 and the
     * custom label in data3, then appends the built operation. Because phoneType is an int, a type
     * that was never set is written as 0.
     */
    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", this.phoneNumber).withValue("data4", this.normalizedNumber).withValue("data2", Integer.valueOf(this.phoneType)).withValue("data3", this.customLabel);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("existingDataId", this.existingDataId).add("sourceId", this.sourceId).add("sourceVersion", this.sourceVersion).add("phoneNumber", this.phoneNumber).add("normalizedNumber", this.normalizedNumber).add("phoneType", this.phoneType).add("customLabel", this.customLabel).toString();
    }
}
