/*
 * Writes synced contacts into the Android contacts provider. execute splits raw-contact operations
 * into batches sized by a GKeys value, and executeSmallBatch turns each batch into one applyBatch
 * call. In that call each raw contact insert or update is followed by its data-row operations,
 * built through DataRowOpContext, and its data-row deletes. After the call, each raw contact's id
 * is resolved from the results so deferred display photos can be written. aggregateRawContacts
 * links raw contacts through aggregation exceptions, deleteRawContactsWithIds removes rows, and
 * getSourceIdToRawContactMap reads back this account type's rows grouped by source id.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$DataRowWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$OpType;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$PhotoWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactMinimal;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactOperation;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.contacts.ContactDatabaseReader;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.GKeys;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DefaultContactDatabaseWrapper implements ContactDatabaseWrapper {
    public static final String[] RAW_CONTACT_ID_PROJECTION;
    public final ContentResolver contentResolver;
    public final ContactDatabaseReader contactDatabaseReader;

    static {
        RAW_CONTACT_ID_PROJECTION = new String[]{"_id"};
    }

    public DefaultContactDatabaseWrapper(ContentResolver contentResolver, ContactDatabaseReader contactDatabaseReader) {
        super();
        // Only the resolver is required; the reader is stored unchecked.
        Preconditions.checkNotNull(contentResolver);
        this.contentResolver = contentResolver;
        this.contactDatabaseReader = contactDatabaseReader;
    }

    /**
     * Builds one provider batch for these operations. Example: insert A has a name row, a full
     * photo and one delete, and update B follows. The batch is then index 0 for A's raw op, 1 for
     * the name, 2 for the delete and 3 for B's raw op. rawContactOpIndexes ends as [0, 3] and
     * photoWriteStarts as [0, 1, 1], so A owns the one deferred photo.
     */
    private final void executeSmallBatch(List operations) {
        try {
            // An empty list returns before anything is sent to the provider.
            if(operations.isEmpty()) {
                return;
            }

            OpsContainer opsContainer = new OpsContainer();
            List<Integer> rawContactOpIndexes = new ArrayList<>();
            // Entry i is where raw contact op i's photo writes begin in the post-create photo writes.
            List<Integer> photoWriteStarts = new ArrayList<>();
            Iterator iterator = operations.iterator();
            while(iterator.hasNext()) {
                ContactDatabaseWrapper$RawContactOperation operation = (ContactDatabaseWrapper$RawContactOperation)iterator.next();
                ContentProviderOperation.Builder rawContactOpBuilder;
                if(operation.opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
                    // The source id ends in the id of the contact it was synced from; profile contacts go to the profile table.
                    String sourceId = operation.sourceId;
                    // For "…/42" the parsed id is 42. Without a '/', lastIndexOf gives -1 and the
                    // whole string is parsed. A non-numeric tail throws NumberFormatException,
                    // which leaves through rethrow.
                    long sourceContactId = Long.parseLong(sourceId.substring(sourceId.lastIndexOf('/') + 1));
                    rawContactOpBuilder = ContentProviderOperation.newInsert(ContactsContract.isProfileId(sourceContactId) ? ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI : ContactsContract.RawContacts.CONTENT_URI).withValue("account_type", operation.accountType).withValue("account_name", operation.accountName).withValue("sourceid", operation.sourceId);
                }
                else {
                    rawContactOpBuilder = ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI).withSelection("_id=?", new String[]{new StringBuilder(20).append(operation.existingRawContactId).toString()});
                }

                // Taken before the add, so it is this raw op's position in the batch. It serves
                // both as the back-reference target for its data rows and as the result index read
                // after applying.
                int rawContactOpIndex = opsContainer.operations.size();
                rawContactOpIndexes.add(Integer.valueOf(rawContactOpIndex));
                // Recorded before this operation's rows are applied, so its deferred photos start
                // here.
                photoWriteStarts.add(Integer.valueOf(opsContainer.postCreatePhotoWrites.size()));
                // Set on inserts and updates alike. starred is stored as 1 or 0, and sync1 holds
                // the source version that getSourceIdToRawContactMap reads back.
                rawContactOpBuilder = rawContactOpBuilder.withValue("starred", Integer.valueOf(operation.starred ? 1 : 0)).withValue("last_time_contacted", Long.valueOf(operation.timeLastContacted)).withValue("times_contacted", Integer.valueOf(operation.timesContacted)).withValue("sync1", Long.valueOf(operation.sourceVersion));
                // Marks each raw contact as a point where the provider may yield its transaction
                // during a long batch.
                rawContactOpBuilder = rawContactOpBuilder.withYieldAllowed(true);
                opsContainer.operations.add(rawContactOpBuilder.build());
                List dataRows = operation.dataRows;
                int dataRowCount = dataRows.size();
                for(int dataRowIndex = 0; dataRowIndex < dataRowCount; ++dataRowIndex) {
                    ContactDatabaseWrapper$DataRowWrite dataRow = (ContactDatabaseWrapper$DataRowWrite)dataRows.get(dataRowIndex);
                    ContentProviderOperation.Builder dataRowOpBuilder;
                    // An existing id of -1 means the row is not yet in the provider, so it is
                    // inserted. Any other id updates that data row by its URI.
                    if(dataRow.existingDataId == -1L) {
                        dataRowOpBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
                    }
                    else {
                        dataRowOpBuilder = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, dataRow.existingDataId));
                    }

                    // New raw contacts only get their id when the batch runs, so refer back to the insert.
                    if(operation.opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
                        dataRowOpBuilder.withValueBackReference("raw_contact_id", rawContactOpIndex);
                    }
                    else {
                        dataRowOpBuilder.withValue("raw_contact_id", operation.existingRawContactId);
                    }

                    // Stores the data row's source id and version alongside its provider columns.
                    dataRowOpBuilder.withValue("data_sync1", dataRow.sourceId);
                    dataRowOpBuilder.withValue("data_sync2", dataRow.sourceVersion);
                    new DataRowOpContext(this, dataRowOpBuilder, opsContainer).apply(dataRow);
                }

                // Deletes are queued by data id after this raw contact's rows.
                List dataRowDeleteIds = operation.dataRowDeleteIds;
                int deleteCount = dataRowDeleteIds.size();
                for(int deleteIndex = 0; deleteIndex < deleteCount; ++deleteIndex) {
                    long dataId = ((Long)dataRowDeleteIds.get(deleteIndex)).longValue();
                    opsContainer.operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, dataId)).build());
                }
            }

            // Closing sentinel: photoWriteStarts now has one more entry than operations, so the
            // last operation's photo range has an end bound.
            photoWriteStarts.add(Integer.valueOf(opsContainer.postCreatePhotoWrites.size()));
            LogUtil.logV("DefaultContactDbWrapper", "Applying a batch of %s operations", Integer.valueOf(opsContainer.operations.size()));
            ContentProviderResult[] results;
            try {
                results = this.contentResolver.applyBatch("com.android.contacts", opsContainer.operations);
            }
            catch(RemoteException | OperationApplicationException e) {
                // Both provider failures are wrapped in IOException and leave the method through
                // rethrow.
                throw new IOException(e);
            }

            if(results.length == 0) {
                throw new IOException("No results for operation batch");
            }

            // For inserts the new raw contact id is parsed from the result at that op's recorded
            // index; updates reuse the known id.
            for(int index = 0; index < operations.size(); ++index) {
                long rawContactId;
                if(((ContactDatabaseWrapper$RawContactOperation)operations.get(index)).opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
                    if(results[rawContactOpIndexes.get(index).intValue()].uri != null) {
                        rawContactId = ContentUris.parseId(results[rawContactOpIndexes.get(index).intValue()].uri);
                    }
                    else {
                        // This throws after the batch has been applied, so photos of earlier
                        // operations in this loop are already written and later ones are not.
                        throw new IOException("Back reference uri not present");
                    }
                }
                else {
                    rawContactId = ((ContactDatabaseWrapper$RawContactOperation)operations.get(index)).existingRawContactId;
                }

                // Only this operation's deferred photos, taken from its range in photoWriteStarts.
                // Each photo is written into the raw contact's display_photo file.
                for(Object item : opsContainer.postCreatePhotoWrites.subList(photoWriteStarts.get(index).intValue(), photoWriteStarts.get(index + 1).intValue())) {
                    PostCreatePhotoWrite postCreatePhotoWrite = (PostCreatePhotoWrite)item;
                    LogUtil.logV("DefaultContactDbWrapper", "Performing a post-create photo write.");
                    DataRowOpContext context = postCreatePhotoWrite.context;
                    ContactDatabaseWrapper$PhotoWrite photoWrite = postCreatePhotoWrite.photoWrite;
                    Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId), "display_photo");
                    AssetFileDescriptor descriptor = context.wrapper.contentResolver.openAssetFileDescriptor(photoUri, "rw");
                    // A null descriptor is logged and that photo is skipped; the loop goes on.
                    if(descriptor == null) {
                        LogUtil.logE("DefaultContactDbWrapper", "Couldn\'t write display photo");
                    }
                    else {
                        // The stream is closed by try-with-resources, and the descriptor in
                        // finally even if the write throws.
                        try(OutputStream stream = descriptor.createOutputStream()) {
                            stream.write(photoWrite.photoBytes);
                        }
                        finally {
                            descriptor.close();
                        }
                    }
                }
            }
        }
        catch(Throwable e) {
            // Every throwable, checked or not, leaves unchanged and undeclared.
            throw rethrow(e);
        }
    }

    /**
     * Links each group's first id to every other id in the group. For example, [5, 7, 9] gives
     * pairs (5, 7) and (5, 9). Groups of fewer than two ids add nothing, and if no pairs result
     * the provider is not called.
     */
    @Override
    public final void aggregateRawContacts(List rawContactIdGroups) {
        try {
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            for(Object item : rawContactIdGroups) {
                List group = (List)item;
                if(group.size() >= 2) {
                    long firstId = ((Long)group.get(0)).longValue();
                    for(int index = 1; index < group.size(); ++index) {
                        long otherId = ((Long)group.get(index)).longValue();
                        // Type 1 keeps both raw contacts in the same aggregate contact.
                        ops.add(ContentProviderOperation.newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI).withValue("raw_contact_id1", Long.valueOf(firstId)).withValue("raw_contact_id2", Long.valueOf(otherId)).withValue("type", Integer.valueOf(1)).withYieldAllowed(true).build());
                    }
                }
            }

            if(ops.isEmpty()) {
                return;
            }

            try {
                this.contentResolver.applyBatch("com.android.contacts", ops);
            }
            catch(RemoteException | OperationApplicationException e) {
                throw new IOException(e);
            }
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Queues one delete per raw contact, matched by _id, and applies them in one batch. An empty
     * list returns early, and provider exceptions propagate as declared.
     */
    @Override
    public final void deleteRawContactsWithIds(List rawContactIds) throws OperationApplicationException, RemoteException {
        if(rawContactIds.isEmpty()) {
            return;
        }

        ArrayList<ContentProviderOperation> ops = new ArrayList<>(rawContactIds.size());
        for(Object item : rawContactIds) {
            long rawContactId = ((Long)item).longValue();
            ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection("_id=?", new String[]{new StringBuilder(20).append(rawContactId).toString()}).withYieldAllowed(true).build());
        }

        this.contentResolver.applyBatch("com.android.contacts", ops);
    }

    /**
     * Splits the work into batches of the configured size. With size 50 and 120 operations,
     * batches run at indexes 49, 99 and 119 and hold 50, 50 and 20. A size of zero or less runs
     * each operation alone. Each batch is applied on its own, so a failure leaves earlier batches
     * written.
     */
    @Override
    public final void execute(List operations) {
        // Reused across batches; clearing it is fine because executeSmallBatch finishes with the
        // list before returning.
        List batch = new ArrayList();
        int batchSize = ((Integer)GKeys.HOME_CONTACT_DB_WRITE_BATCH_SIZE.retrieve()).intValue();
        for(int index = 0; index < operations.size(); ++index) {
            batch.add((ContactDatabaseWrapper$RawContactOperation)operations.get(index));
            if(index == operations.size() - 1 || batch.size() >= batchSize) {
                this.executeSmallBatch(batch);
                batch.clear();
            }
        }
    }

    @Override
    public final Map getSourceIdToRawContactMap() throws IOException {
        // Reads the non-deleted raw contacts of the clockwork.accounts type and groups them by
        // source id. Values are lists because several raw contacts can share one source id. A null
        // cursor is reported as IOException.
        try(Cursor cursor = this.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"_id", "contact_id", "starred", "sync1", "sourceid"}, "DELETED=0 AND account_type=?", new String[]{"clockwork.accounts"}, null)) {
            if(cursor == null) {
                throw new IOException("Failed to query source ID to raw contact map.");
            }

            ArrayMap<String, List<ContactDatabaseWrapper$RawContactMinimal>> map = new ArrayMap<>(cursor.getCount());
            int idIndex = cursor.getColumnIndexOrThrow("_id");
            int contactIdIndex = cursor.getColumnIndexOrThrow("contact_id");
            int starredIndex = cursor.getColumnIndexOrThrow("starred");
            int sourceVersionIndex = cursor.getColumnIndexOrThrow("sync1");
            int sourceIdIndex = cursor.getColumnIndexOrThrow("sourceid");
            while(cursor.moveToNext()) {
                ContactDatabaseWrapper$RawContactMinimal rawContact = new ContactDatabaseWrapper$RawContactMinimal();
                rawContact.rawContactId = cursor.getLong(idIndex);
                rawContact.contactId = cursor.getLong(contactIdIndex);
                // Only a stored value of 1 counts as starred.
                rawContact.starred = cursor.getInt(starredIndex) == 1;
                rawContact.sourceVersion = cursor.getLong(sourceVersionIndex);
                String sourceId = cursor.getString(sourceIdIndex);
                List<ContactDatabaseWrapper$RawContactMinimal> rawContacts = map.get(sourceId);
                if(rawContacts == null) {
                    rawContacts = new ArrayList<>(1);
                    map.put(sourceId, rawContacts);
                }

                rawContacts.add(rawContact);
            }

            return map;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the throwable is thrown as is. Callers write "throw
        // rethrow(e)" so the compiler sees their code end.
        throw (T)throwable;
    }
}
