package com.google.android.clockwork.home.contacts.sync;

import com.google.android.libraries.performance.primes.version.R;

/**
 * Email data row. The address goes in data1, the boxed emailType in data2 and customLabel in
 * data3.
 */
public final class ContactDatabaseWrapper$EmailWrite extends ContactDatabaseWrapper$DataRowWrite {
    public String customLabel;
    public String emailAddress;
    public int emailType;

    public ContactDatabaseWrapper$EmailWrite() {
        super((byte) 0);
    }

    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", this.emailAddress).withValue("data2", Integer.valueOf(this.emailType)).withValue("data3", this.customLabel);
        // One operation is appended per apply() call, so repeated calls duplicate the row.
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return R.toStringHelper(this).add("existingDataId", this.existingDataId).addHolder("sourceId", this.sourceId).addHolder("sourceVersion", this.sourceVersion).addHolder("emailAddress", this.emailAddress).add("emailType", this.emailType).addHolder("customLabel", this.customLabel).toString();
    }
}
