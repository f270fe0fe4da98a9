/*
 * Fills in the kind-specific columns of one contacts data-row operation and adds it to a batch.
 * That batch is shared by every row of a single DefaultContactDatabaseWrapper.executeSmallBatch
 * call. The caller has already chosen insert or update and set raw_contact_id and the data_sync
 * columns. apply adds the mimetype and data columns, then appends the built operation to
 * OpsContainer.operations. A photo that carries full bytes is instead recorded as a
 * PostCreatePhotoWrite holding this context, which the wrapper later uses to reach its content
 * resolver.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import android.content.ContentProviderOperation;

import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$ChatWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$DataRowWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$EmailWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$NicknameWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$PhoneWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$PhotoWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$StructuredNameWrite;

final class DataRowOpContext {
    /**
     * Read again after the batch runs, through PostCreatePhotoWrite, to open the display-photo
     * file with this wrapper's content resolver.
     */
    final DefaultContactDatabaseWrapper wrapper;
    /**
     * Arrives with its target URI, raw_contact_id and data_sync columns already set; apply only
     * adds columns and builds it.
     */
    final ContentProviderOperation.Builder dataRowOpBuilder;
    /**
     * One container is shared by every context in a batch, so operations land in the order rows
     * are applied, each after its raw contact operation.
     */
    final OpsContainer opsContainer;

    public DataRowOpContext(DefaultContactDatabaseWrapper wrapper, ContentProviderOperation.Builder dataRowOpBuilder, OpsContainer opsContainer) {
        super();
        this.wrapper = wrapper;
        this.dataRowOpBuilder = dataRowOpBuilder;
        this.opsContainer = opsContainer;
    }

    /**
     * Finishes the row's operation with its kind's columns, as each write's own apply does for the
     * home wrapper, and adds it to the batch. A display photo waits for the batch (the raw contact
     * needs its id first); a thumbnail goes in the row.
     */
    void apply(ContactDatabaseWrapper$DataRowWrite dataRow) {
        // Kinds are tested in this order. A write of none of these kinds skips every branch and is
        // added with only the columns the caller set.
        if (dataRow instanceof ContactDatabaseWrapper$StructuredNameWrite) {
            ContactDatabaseWrapper$StructuredNameWrite name = (ContactDatabaseWrapper$StructuredNameWrite) dataRow;
            dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", name.displayName).withValue("data2", name.givenName).withValue("data5", name.middleName).withValue("data3", name.familyName).withValue("data4", name.prefix).withValue("data6", name.suffix);
        } else if (dataRow instanceof ContactDatabaseWrapper$PhoneWrite) {
            ContactDatabaseWrapper$PhoneWrite phone = (ContactDatabaseWrapper$PhoneWrite) dataRow;
            dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", phone.phoneNumber).withValue("data4", phone.normalizedNumber).withValue("data2", Integer.valueOf(phone.phoneType)).withValue("data3", phone.customLabel);
        } else if (dataRow instanceof ContactDatabaseWrapper$EmailWrite) {
            ContactDatabaseWrapper$EmailWrite email = (ContactDatabaseWrapper$EmailWrite) dataRow;
            dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", email.emailAddress).withValue("data2", Integer.valueOf(email.emailType)).withValue("data3", email.customLabel);
        } else if (dataRow instanceof ContactDatabaseWrapper$NicknameWrite) {
            dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/nickname").withValue("data1", ((ContactDatabaseWrapper$NicknameWrite) dataRow).nickName);
        } else if (dataRow instanceof ContactDatabaseWrapper$ChatWrite) {
            ContactDatabaseWrapper$ChatWrite chat = (ContactDatabaseWrapper$ChatWrite) dataRow;
            // The mimetype comes from the write itself, so this one branch serves every chat
            // mimetype a ChatWrite can carry.
            dataRowOpBuilder.withValue("mimetype", chat.mimeType).withValue("data1", chat.userId).withValue("data3", chat.label);
        } else if (dataRow instanceof ContactDatabaseWrapper$PhotoWrite) {
            ContactDatabaseWrapper$PhotoWrite photo = (ContactDatabaseWrapper$PhotoWrite) dataRow;
            // With full photo bytes, no data-row operation is built or added, and the thumbnail is
            // not written here. The bytes go into the raw contact's display photo after the batch
            // is applied.
            if (photo.photoBytes != null) {
                opsContainer.postCreatePhotoWrites.add(new PostCreatePhotoWrite(this, photo));
                return;
            }
            dataRowOpBuilder.withValue("mimetype", "vnd.android.cursor.item/photo").withValue("data15", photo.thumbnailBytes);
        }
        opsContainer.operations.add(dataRowOpBuilder.build());
    }
}
