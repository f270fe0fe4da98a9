/*
 * Pairs a data-row write visitor with a photo write, so executeSmallBatch can write the photo
 * bytes after its batch has created the raw contact.
 */
package com.google.android.clockwork.home.contacts.sync;

/* Photo write to perform once the raw contact exists. */
final class DefaultContactDatabaseWrapper$PostCreatePhotoWriter {
    public final ContactDatabaseWrapper$DataRowWriteVisitor visitor;
    public final ContactDatabaseWrapper$PhotoWrite write;

    DefaultContactDatabaseWrapper$PostCreatePhotoWriter(ContactDatabaseWrapper$DataRowWriteVisitor visitor, ContactDatabaseWrapper$PhotoWrite photoWrite) {
         this.visitor = visitor;
         this.write = photoWrite;
    }
}
