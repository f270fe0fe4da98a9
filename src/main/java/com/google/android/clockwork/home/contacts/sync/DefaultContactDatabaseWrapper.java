/*
 * Writes synced contacts into the Android contacts provider. It creates an account's auto-add
 * group, reads raw contacts keyed by source ID, and deletes and aggregates raw contacts. It also
 * applies raw contact insert and update operations in batches. execute splits the operations into
 * chunks whose size comes from a GKeys setting, and executeSmallBatch turns each chunk into one
 * applyBatch call. Back references let data rows of a new raw contact point at its insert, and
 * queued display photos are written once the raw contact IDs are known.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.google.android.clockwork.common.contacts.ContactDatabaseReader;
import com.google.android.clockwork.common.contacts.ContactDatabaseReader$DatabaseDataRow;
import com.google.android.clockwork.common.database.Releaseable;
import com.google.android.clockwork.host.GKeys;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.flogger.GoogleLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/** Default implementation of {@link ContactDatabaseWrapper} backed by the Android contacts provider. */
@TargetApi(24)
public final class DefaultContactDatabaseWrapper implements ContactDatabaseWrapper {
  public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  /**
   * Used as both the source ID and the title of the auto-add group; createAutoAddGroup also
   * matches on it to find an existing group.
   */
  private static final String AUTO_GROUP_SOURCE_ID = "auto";

  /**
   * Bound with the source ID and then the account type, in that order; rows flagged as deleted are
   * excluded.
   */
  private static final String WHERE_RAW_CONTACT_BY_SOURCE_ID_AND_ACCOUNT =
      "DELETED=0 AND "
          + ContactsContract.RawContacts.SOURCE_ID
          + "=? AND "
          + ContactsContract.RawContacts.ACCOUNT_TYPE
          + "=?";

  private static final String[] RAW_CONTACT_ID_PROJECTION = new String[]{
      ContactsContract.RawContacts._ID,
  };

  /**
   * Bound with one raw contact ID given as a decimal string.
   */
  private static final String WHERE_RAW_CONTACT_BY_ID = ContactsContract.RawContacts._ID + "=?";

  private static final String[] RAW_CONTACT_TO_UPDATE_PROJECTION = new String[]{
      ContactsContract.RawContacts._ID,
      ContactsContract.RawContacts.CONTACT_ID,
      ContactsContract.RawContacts.STARRED,
      ContactsContract.RawContacts.SYNC1
  };

  /**
   * Matches on account type only, so raw contacts of every account name with that type are
   * returned.
   */
  private static final String WHERE_RAW_CONTACTS_FOR_ACCOUNT =
      "DELETED=0 AND " + ContactsContract.RawContacts.ACCOUNT_TYPE
          + "=?";

  public final ContentResolver contentResolver;
  private final ContactDatabaseReader contactDatabaseReader;

  public DefaultContactDatabaseWrapper(
      ContentResolver contentResolver, ContactDatabaseReader contactDatabaseReader) {
    // A null argument fails here, at construction, rather than on first use.
    this.contentResolver = (ContentResolver) Preconditions.checkNotNull(contentResolver);
    this.contactDatabaseReader =
        (ContactDatabaseReader) Preconditions.checkNotNull(contactDatabaseReader);
  }

  /**
   * Skips the insert when the query finds a non-deleted group with this account name, type and
   * source ID. Otherwise it inserts a visible, non-favorites auto-add group through a URI that
   * carries the account name and type as query parameters.
   */
  @Override
  public final void createAutoAddGroup(Account account) {
    ContentValues setupGroupValues = new ContentValues();
    setupGroupValues.put(ContactsContract.Groups.SOURCE_ID, AUTO_GROUP_SOURCE_ID);
    setupGroupValues.put(ContactsContract.Groups.TITLE, AUTO_GROUP_SOURCE_ID);
    setupGroupValues.put(ContactsContract.Groups.GROUP_VISIBLE, true);
    setupGroupValues.put(ContactsContract.Groups.AUTO_ADD, 1);
    setupGroupValues.put(ContactsContract.Groups.FAVORITES, 0);
    Uri groupUri =
        ContactsContract.Groups.CONTENT_URI
            .buildUpon()
            .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
            .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type)
            .build();

    try (Cursor groupCursor =
        contentResolver.query(
            ContactsContract.Groups.CONTENT_URI,
            new String[] {ContactsContract.Groups._ID},
            "account_name=? AND account_type=? AND sourceid=? AND deleted=0",
            new String[] {account.name, account.type, AUTO_GROUP_SOURCE_ID},
            null)) {
      // A null cursor counts as no group found, so the insert below still runs.
      if (groupCursor != null && groupCursor.getCount() > 0) {
        return;
      }
    }
    contentResolver.insert(groupUri, setupGroupValues);
  }

  /**
   * Copies every row of the reader's result into a list, in row order; the finally block makes
   * release run even when getRow throws.
   */
  @Override
  public final List getDataRowsForRawContactId(long id) throws IOException {
    List<ContactDatabaseReader$DatabaseDataRow> dataRows = new ArrayList<>();

    Releaseable dataRowCursor = contactDatabaseReader.fetchDataRowsForRawContact(id);
    try {
      for (int ii = 0; ii < dataRowCursor.getCount(); ++ii) {
        dataRows.add((ContactDatabaseReader$DatabaseDataRow) dataRowCursor.getRow(ii));
      }
    } finally {
      dataRowCursor.release();
    }

    return dataRows;
  }

  /**
   * Maps each source ID to every non-deleted raw contact of the account type that carries it. A
   * list multimap keeps duplicates, so two raw contacts with the same source ID both appear under
   * that key, in cursor order. SYNC1 is read back as the source version that executeSmallBatch
   * writes there.
   */
  @Override
  public final ImmutableMultimap getSourceIdToRawContactMap(String accountType) {
    ImmutableListMultimap.Builder<String, ContactDatabaseWrapper$RawContactMinimal>
        sourceIdToRawContacts = new ImmutableListMultimap.Builder<>();

    // Create a map of sourceId to ContactDatabaseWrapper$RawContactMinimal
    try (Cursor rawContactCursor =
        contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            new String[]{
                ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.CONTACT_ID,
                ContactsContract.RawContacts.STARRED,
                ContactsContract.RawContacts.SYNC1,
                ContactsContract.RawContacts.SOURCE_ID
            },
            WHERE_RAW_CONTACTS_FOR_ACCOUNT,
            new String[]{accountType},
            null)) {

      int rawContactIdIndex = rawContactCursor.getColumnIndexOrThrow(
          ContactsContract.RawContacts._ID);
      int contactIdIndex =
          rawContactCursor.getColumnIndexOrThrow(ContactsContract.RawContacts.CONTACT_ID);
      int starredIndex = rawContactCursor.getColumnIndexOrThrow(ContactsContract.RawContacts.STARRED);
      int sourceVersionIndex =
          rawContactCursor.getColumnIndexOrThrow(ContactsContract.RawContacts.SYNC1);
      int sourceIdIndex =
          rawContactCursor.getColumnIndexOrThrow(ContactsContract.RawContacts.SOURCE_ID);

      while (rawContactCursor.moveToNext()) {
        ContactDatabaseWrapper$RawContactMinimal rawContact =
            new ContactDatabaseWrapper$RawContactMinimal();

        rawContact.rawContactId = rawContactCursor.getLong(rawContactIdIndex);
        rawContact.contactId = rawContactCursor.getLong(contactIdIndex);
        // Only the value 1 counts as starred; executeSmallBatch writes STARRED as 1 or 0.
        rawContact.starred = rawContactCursor.getInt(starredIndex) == 1;
        rawContact.sourceVersion = rawContactCursor.getLong(sourceVersionIndex);

        sourceIdToRawContacts.put(rawContactCursor.getString(sourceIdIndex), rawContact);
      }
    }

    return sourceIdToRawContacts.build();
  }

  /**
   * Looks up the matching IDs first, then deletes each raw contact by ID with its own provider
   * call, so a failure partway leaves the earlier deletes in place.
   */
  @Override
  public final void deleteRawContactsForAccountWithSourceId(String accountType, String sourceId) {
    try (Cursor rawContactCursor =
        contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            RAW_CONTACT_ID_PROJECTION,
            WHERE_RAW_CONTACT_BY_SOURCE_ID_AND_ACCOUNT,
            new String[]{sourceId, accountType},
            null)) {

      while (rawContactCursor.moveToNext()) {
        long id =
            rawContactCursor.getLong(rawContactCursor.getColumnIndexOrThrow(ContactsContract.RawContacts._ID));

        contentResolver.delete(
            ContactsContract.RawContacts.CONTENT_URI, WHERE_RAW_CONTACT_BY_ID, new String[]{id + ""});
      }
    }
  }

  /**
   * Deletes all listed raw contacts in a single applyBatch call; an empty list never reaches the
   * provider. Each delete allows a yield, so the provider may yield its transaction between
   * operations of a long batch.
   */
  @Override
  public final void deleteRawContactsWithIds(List ids)
      throws OperationApplicationException, RemoteException {
    if (!ids.isEmpty()) {
      ArrayList<ContentProviderOperation> ops = new ArrayList<>();
      for (long id : (List<Long>) ids) {
        ops.add(
            ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(WHERE_RAW_CONTACT_BY_ID, new String[]{"" + id})
                .withYieldAllowed(true)
                .build());
      }
      contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
    }
  }

  /**
   * Each inner list of raw contact IDs is joined with KEEP_TOGETHER aggregation exceptions that
   * pair its first ID with each later one: for [5, 8, 9] the pairs are (5, 8) and (5, 9). Lists
   * with fewer than two IDs add nothing, and when no operations result the provider is not called.
   */
  @Override
  public final void aggregateRawContacts(List contactsToAggregate) throws IOException {
    ArrayList<ContentProviderOperation> ops = new ArrayList<>();
    for (List<Long> contactGroup : (List<List<Long>>) contactsToAggregate) {
      if (contactGroup.size() >= 2) {
        long contactId = contactGroup.get(0);
        for (int i = 1; i < contactGroup.size(); i++) {
          long newContactId = contactGroup.get(i);
          ops.add(
              ContentProviderOperation.newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI)
                  .withValue(ContactsContract.AggregationExceptions.RAW_CONTACT_ID1, contactId)
                  .withValue(ContactsContract.AggregationExceptions.RAW_CONTACT_ID2, newContactId)
                  .withValue(
                      ContactsContract.AggregationExceptions.TYPE,
                      ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)
                  .build());
        }
      }
    }

    if (!ops.isEmpty()) {
      try {
        contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
      } catch (OperationApplicationException | RemoteException e) {
        throw new IOException(e);
      }
    }
  }

  /**
   * Splits ops into consecutive chunks of at most the configured size and hands each chunk to
   * executeSmallBatch. With 7 ops and a size of 3, chunks end at indexes 2, 5 and 6, giving sizes
   * 3, 3 and 1. An empty list applies nothing. When a chunk throws IOException, the chunks before
   * it stay applied.
   */
  @Override
  public final void execute(List ops) throws IOException {
    // Chunk the ops into a series of batches of at most the configured size.
    List<ContactDatabaseWrapper$RawContactOperation> batchedOps = new ArrayList<>();

    // Read once per call, so every chunk of one execute uses the same size.
    final int contactDbWriteBatchSize =
        (Integer) GKeys.HOME_CONTACT_DB_WRITE_BATCH_SIZE.retrieve();

    for (int index = 0; index < ops.size(); index++) {
      batchedOps.add((ContactDatabaseWrapper$RawContactOperation) ops.get(index));

      // Last iteration or the right size.
      if ((index == (ops.size() - 1)) || (batchedOps.size() >= contactDbWriteBatchSize)) {

        if (batchedOps.isEmpty()) {
          continue;
        }

        executeSmallBatch(batchedOps);

        // Cleared for reuse because executeSmallBatch has finished with the list by the time it
        // returns.
        batchedOps.clear();
      }
    }
  }

  /**
   * For each raw contact op, queues the insert or update of the raw contact, then its data row
   * writes through the visitor, then its data row deletes. All of these go to the provider in one
   * applyBatch. Afterwards each raw contact's ID is taken from the insert result or from the op,
   * and the photo writes queued for it are written to its display_photo.
   */
  private void executeSmallBatch(List<ContactDatabaseWrapper$RawContactOperation> ops)
      throws IOException {
    // The Android contact DB provides for a 'back reference' mechanism. This allows you to
    // use the results of one operation in a dependent operation within the same batch.
    // This mechanism is used when creating a new raw contact and in the same batch writing some
    // data rows.
    DefaultContactDatabaseWrapper$OpsContainer opsContainer =
        new DefaultContactDatabaseWrapper$OpsContainer();

    // Store the position within the full operations list where each raw contact operation begins.
    List<Integer> contactBackReferences = new ArrayList<>();

    // Entry i is where raw contact op i's photo writes begin in the post-create photo writes.
    List<Integer> photoWriteStarts = new ArrayList<>();

    final int numOps = ops.size();
    for (int i = 0; i < numOps; i++) {
      ContactDatabaseWrapper$RawContactOperation op = ops.get(i);
      ContentProviderOperation.Builder opBuilder;

      // Add or Update the raw contact itself.
      if (op.opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
        // Contacts for the profile use a different raw contacts URI.
        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        // SOURCE_ID below stores the unchanged source ID; the stripped copy only chooses the URI.
        String sourceId = op.sourceId;
        // Strip everything up to the last '/' to get the numeric ID.
        int sourceIdIndex = sourceId.lastIndexOf('/');
        // For "abc/123" the last '/' is at 3, so sourceId becomes "123" and parses to 123. Without
        // a '/' the whole string is parsed, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        if (sourceIdIndex >= 0 && sourceId.length() >= (sourceIdIndex + 1)) {
          sourceId = sourceId.substring(sourceIdIndex + 1);
        }
        long sourceNumericId = Long.parseLong(sourceId);

        if (ContactsContract.isProfileId(sourceNumericId)) {
          uri = ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI;
        }

        opBuilder =
            ContentProviderOperation.newInsert(uri)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, op.accountType)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, op.accountName)
                .withValue(ContactsContract.RawContacts.SOURCE_ID, op.sourceId);
      } else {
        // Updates match on the op's existing raw contact ID, so this branch relies on
        // existingRawContactId being set.
        opBuilder =
            ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(WHERE_RAW_CONTACT_BY_ID, new String[]{op.existingRawContactId + ""});
      }

      // Setup for back referencing.
      int rawContactOpIndex = opsContainer.operations.size();
      // The raw contact operation's index in the operations list is also its index in the result
      // array. Data rows back-reference it, and after applyBatch it locates the inserted ID.
      contactBackReferences.add(rawContactOpIndex);
      // Records where this op's photo writes begin; anything appended to postCreatePhotoWrites
      // while this op's data rows are applied falls between this entry and the next.
      photoWriteStarts.add(((List<?>) opsContainer.postCreatePhotoWrites).size());

      // Set for inserts and updates alike; SYNC1 holds the source version that
      // getSourceIdToRawContactMap reads back.
      opBuilder.withValue(ContactsContract.RawContacts.STARRED, op.starred ? 1 : 0)
          .withValue(ContactsContract.RawContacts.LAST_TIME_CONTACTED, op.timeLastContacted)
          .withValue(ContactsContract.RawContacts.TIMES_CONTACTED, op.timesContacted)
          .withValue(ContactsContract.RawContacts.SYNC1, op.sourceVersion)
          .withYieldAllowed(true);
      opsContainer.operations.add(opBuilder.build());

      // Write data rows.
      for (ContactDatabaseWrapper$DataRowWrite dataRowWrite : op.dataRows) {
        ContentProviderOperation.Builder dataOpBuilder;

        // An existingDataId of -1 marks a new data row; any other value updates that row by its
        // ID.
        if (dataRowWrite.existingDataId == -1) {
          dataOpBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        } else {
          Uri dataUri =
              ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, dataRowWrite.existingDataId);
          dataOpBuilder = ContentProviderOperation.newUpdate(dataUri);
        }

        // Setup this data row's raw contact.
        if (op.opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
          // A new raw contact's ID is unknown until the batch runs, so RAW_CONTACT_ID is taken
          // from the result at rawContactOpIndex, which points at an operation queued earlier in
          // this batch.
          dataOpBuilder.withValueBackReference(
              ContactsContract.Data.RAW_CONTACT_ID, rawContactOpIndex);
        } else {
          dataOpBuilder.withValue(ContactsContract.Data.RAW_CONTACT_ID, op.existingRawContactId);
        }

        // Apply the row's metadata to the operation.
        dataOpBuilder.withValue(
            ContactsContract.Data.SYNC1, dataRowWrite.sourceId).withValue(
            ContactsContract.Data.SYNC2, dataRowWrite.sourceVersion);

        // Call proper method on data op builder (Dynamic Dispatch).
        dataRowWrite.apply(
            new ContactDatabaseWrapper$DataRowWriteVisitor(this, dataOpBuilder, opsContainer));
      }

      // Delete any data rows.
      for (long deleteDataRowId : op.dataRowDeleteIds) {
        // Queued after this op's data row writes and addressed by data row ID alone, not by raw
        // contact.
        opsContainer.operations.add(
            ContentProviderOperation.newDelete(
                ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, deleteDataRowId))
                .build());
      }
    }

    // Sentinel entry, so there is one more start than ops and op i can read entries i and i+1. If
    // op 0 queued one photo, op 1 none and op 2 two, the entries are [0, 1, 1, 3], and op 1's
    // range is empty.
    photoWriteStarts.add(((List<?>) opsContainer.postCreatePhotoWrites).size());

    logger.atInfo().log(
        "Applying a batch of %s operations", opsContainer.operations.size());

    ContentProviderResult[] result = null;

    try {
      // Provider errors from the whole chunk surface as IOException, so callers handle a single
      // exception type.
      result = contentResolver.applyBatch(ContactsContract.AUTHORITY, opsContainer.operations);
    } catch (OperationApplicationException | RemoteException e) {
      throw new IOException(e);
    }

    // The loop below indexes into this array, so an empty result is treated as a failure.
    if (result.length == 0) {
      throw new IOException("No results for operation batch");
    }

    // Build up the raw contact ID's that were affected if we have any post create photo writes.
    for (int ii = 0; ii < ops.size(); ++ii) {
      // Get the raw contact ID appropriately.
      long rawContactId = 0;
      // An inserted raw contact's ID is parsed from the result URI at its recorded index: a URI
      // ending in /42 gives 42.
      if (ops.get(ii).opType_ == ContactDatabaseWrapper$OpType.INSERT_) {
        // The insert operation raw contact ID is returned by the provider.
        if (result[contactBackReferences.get(ii)].uri == null) {
          throw new IOException("Back reference uri not present");
        } else {
          rawContactId = ContentUris.parseId(result[contactBackReferences.get(ii)].uri);
        }
      } else {
        // The raw contact ID is provided with the original operation.
        rawContactId = ops.get(ii).existingRawContactId;
      }

      // Photos are written only after applyBatch because the display_photo URI of a new raw
      // contact needs the ID the batch returned.
      for (DefaultContactDatabaseWrapper$PostCreatePhotoWriter postCreatePhotoWrite :
          ((List<DefaultContactDatabaseWrapper$PostCreatePhotoWriter>) opsContainer.postCreatePhotoWrites)
              .subList(photoWriteStarts.get(ii), photoWriteStarts.get(ii + 1))) {
        logger.atConfig().log("Performing a post-create photo write.");

        Uri photoUri =
            Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId),
                "display_photo");
        // Opens the raw contact's display_photo for read-write and writes the bytes through its
        // output stream; try-with-resources closes both the descriptor and the stream.
        try (AssetFileDescriptor photoFd =
            contentResolver.openAssetFileDescriptor(photoUri, "rw")) {
          // A null descriptor skips only this photo write; the remaining photos and raw contacts
          // are still processed.
          if (photoFd == null) {
            logger.atSevere().log("Couldn't write display photo");
            continue;
          }
          try (OutputStream photoStream = photoFd.createOutputStream()) {
            photoStream.write(postCreatePhotoWrite.write.photoBytes);
          }
        }
      }
    }
  }
}
