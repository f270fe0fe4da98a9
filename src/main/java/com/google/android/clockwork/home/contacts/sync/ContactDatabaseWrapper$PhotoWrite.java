/*
 * Data-row write for a contact photo. A full-size photo is deferred until after the raw contact is
 * created; a thumbnail-only write becomes a normal data-row operation.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$PhotoWrite extends ContactDatabaseWrapper$DataRowWrite {
    public byte[] photoBytes;
    public byte[] thumbnailBytes;

    public ContactDatabaseWrapper$PhotoWrite() {
        super((byte) 0);
    }

    @Override
    public final void apply(ContactDatabaseWrapper$DataRowWriteVisitor visitor) {
        // Full-size photos are written after the raw contact exists; thumbnails go in the data row directly.
        if (this.photoBytes != null) {
            // In this branch no operation is built from the visitor's builder, and thumbnailBytes
            // is ignored whenever photoBytes is set.
            visitor.opsContainer.postCreatePhotoWrites.add(new DefaultContactDatabaseWrapper$PostCreatePhotoWriter(visitor, this));
            return;
        }
        // photoBytes is null here, so thumbnailBytes goes into data15, even if it is null as well.
        visitor.dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/photo").withValue("data15", this.thumbnailBytes);
        visitor.opsContainer.operations.add(visitor.dataRowOpBuilder.build());
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("existingDataId", this.existingDataId).add("sourceId", this.sourceId).add("sourceVersion", this.sourceVersion).add("photoBytes", this.photoBytes).add("thumbnailBytes", this.thumbnailBytes).toString();
    }
}
