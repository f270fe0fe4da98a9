package com.google.android.clockwork.home.contacts.sync;

import com.google.android.libraries.performance.primes.version.R;

/**
 * Name data row. Fields map to columns out of order: display to data1, given to data2, middle to
 * data5, family to data3, prefix to data4, suffix to data6.
 */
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

    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        // Null name parts are passed to withValue as well, so every name column is set on each
        // write.
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", this.displayName).withValue("data2", this.givenName).withValue("data5", this.middleName).withValue("data3", this.familyName).withValue("data4", this.prefix).withValue("data6", this.suffix);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return R.toStringHelper(this).add("existingDataId", this.existingDataId).addHolder("sourceId", this.sourceId).addHolder("sourceVersion", this.sourceVersion).addHolder("displayName", this.displayName).addHolder("givenName", this.givenName).addHolder("middleName", this.middleName).addHolder("familyName", this.familyName).addHolder("prefix", this.prefix).addHolder("suffix", this.suffix).toString();
    }
}
