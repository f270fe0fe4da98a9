/*
 * Mirrors contacts published as data items from other nodes into the device's contacts provider,
 * under accounts of type clockwork.accounts. scheduleSync acquires a wake lock and posts a delayed
 * sync run. That run reads the dirty state guarded by dirtyLock and, for each contact data item,
 * calls sourceIdFromDataItemPath and createOpToSyncRawContactToDataItem, which compares the parsed
 * Contact with existing raw contacts and returns an insert, an update or nothing. After writing,
 * applyPhoneAggregationForSourceIds groups raw contacts whose source ids share a leading contact
 * id when supportsAggregation reports a version of at least 6.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.home.contacts.sync.Account;
import com.google.android.clockwork.home.contacts.sync.Account$Builder;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$ChatWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$DataRowWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$EmailWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$NicknameWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$OpType;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$PhoneWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$PhotoWrite;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactMinimal;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactOperation;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactOperationBuilder;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$StructuredNameWrite;
import com.google.common.base.Strings;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.api.common.contacts.Chat;
import com.google.android.clockwork.api.common.contacts.Contact;
import com.google.android.clockwork.api.common.contacts.DataRow;
import com.google.android.clockwork.api.common.contacts.DataRow$Type;
import com.google.android.clockwork.api.common.contacts.Email;
import com.google.android.clockwork.api.common.contacts.Name;
import com.google.android.clockwork.api.common.contacts.Nickname;
import com.google.android.clockwork.api.common.contacts.Phone;
import com.google.android.clockwork.api.common.contacts.Photo;
import com.google.android.clockwork.common.contacts.ContactDatabaseReader;
import com.google.android.clockwork.common.contacts.ContactDatabaseReader$DatabaseDataRow;
import com.google.android.clockwork.common.contacts.DefaultContactDatabaseReader;
import com.google.android.clockwork.common.database.Releaseable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class NewHomeContactSyncController {

  /**
   * Path prefix shared by contact data items; the rest of a path after it is the source id.
   */
  public final String contactDataItemsPrefix;

  /**
   * Path of the info data item whose version gates aggregation; incremental sync skips changes to
   * it.
   */
  public final String infoDataItemPath;

  public final NewHomeContactSyncPermissions permissions;

  public final DataApiReader dataApiReader;

  public final ContactDatabaseWrapper contactDatabase;

  /**
   * The sync run reads and resets allDirty, dirtyDataItemsUris and syncAlreadyScheduled under this
   * lock, and clears wakelockHeld under it.
   */
  public final Object dirtyLock = new Object();

  /**
   * True from the first scheduleSync until a run finishes with no further run scheduled; keeps
   * scheduleSync from acquiring the lock again.
   */
  public boolean wakelockHeld;

  /**
   * When set, the next run does a full resync and ignores the individual dirty URIs.
   */
  public boolean allDirty;

  /**
   * URIs of changed contact data items; the run replaces this set with a new one rather than
   * clearing it, because it keeps working on the old set.
   */
  public Set<Uri> dirtyDataItemsUris = new HashSet<>();

  /**
   * True while a run is posted but has not yet taken its snapshot; keeps scheduleSync from posting
   * duplicate runs.
   */
  public boolean syncAlreadyScheduled;

  /**
   * Account names whose account and auto-add group this instance has already set up, so that setup
   * runs once per name; a concurrent set.
   */
  private final Set<String> accountNamesSeen = new CopyOnWriteArraySet<>();

  private final NewHomeContactSyncExecutorHolder backgroundExecutor;

  private final NewHomeContactSyncAccounts accountAdder;

  public final NewHomeContactSyncCounterLogger counterLogging;

  public final NewHomeContactSyncDurationLogging durationLogging;

  public final DefaultWakeLock wakeLock;

  public NewHomeContactSyncController(
      NewHomeContactSyncPermissions permissions,
      String contactDataItemsPrefix,
      String infoDataItemPath,
      NewHomeContactSyncExecutorHolder backgroundExecutor,
      DataApiReader dataApiReader,
      ContactDatabaseWrapper contactDatabase,
      NewHomeContactSyncAccounts accountAdder,
      NewHomeContactSyncCounterLogger counterLogging,
      NewHomeContactSyncDurationLogging durationLogging,
      DefaultWakeLock wakeLock) {
    this.permissions = permissions;
    this.contactDataItemsPrefix = contactDataItemsPrefix;
    this.infoDataItemPath = infoDataItemPath;
    this.backgroundExecutor = backgroundExecutor;
    this.dataApiReader = dataApiReader;
    this.contactDatabase = contactDatabase;
    this.accountAdder = accountAdder;
    this.counterLogging = counterLogging;
    this.durationLogging = durationLogging;
    this.wakeLock = wakeLock;
  }

  /**
   * Strips the prefix and requires the rest to split into exactly two slash-separated parts,
   * otherwise throws IllegalArgumentException. Example: with prefix /contacts/, the path
   * /contacts/42/7 gives 42/7, while /contacts/42 and /contacts/42/7/x are rejected. Aggregation
   * later parses the first part as a contact id.
   */
  public final String sourceIdFromDataItemPath(String path) {
    Preconditions.checkArgument(path.startsWith(contactDataItemsPrefix));
    String sourceId = path.substring(contactDataItemsPrefix.length());
    Preconditions.checkArgument(
        sourceId.split("/").length == 2,
        path.length() != 0 ? "Incorrect path format for contact data item: ".concat(path) :
            new String("Incorrect path format for contact data item: "));

    return sourceId;
  }

  /**
   * Reads the first info data item from any node and reports whether its version field is at least
   * 6. No info item, or any exception while reading or parsing it, gives false, so aggregation is
   * skipped instead of failing the sync.
   */
  public final boolean supportsAggregation() {
    try {
      DataApiReader$DataItem infoDataItem =
          (DataApiReader$DataItem) Iterables.getFirst(
              this.dataApiReader.dataItemsWithPath(this.infoDataItemPath).getAsList(), null);
      if (infoDataItem == null) {
        return false;
      }

      SimpleDataMap infoDataItemMap = SimpleDataMap.fromByteArray(infoDataItem.payload);
      int version = infoDataItemMap.getInt("version");
      return version >= 6;
    } catch (Exception e) {
      LogUtil.logE("NewHomeContactSyncCon", e, "Hit exception fetching info data item");
    }
    return false;
  }

  /**
   * For each contact id that leads one of the given source ids, gathers every source id from the
   * owner node's data items with that same leading id. It then collects their raw contacts and,
   * where they carry differing contactId values, sends the group for aggregation. All groups go to
   * aggregateRawContacts in a single call.
   */
  public final void applyPhoneAggregationForSourceIds(String ownerNodeId,
      Collection<String> sourceIds) throws IOException {
    Map<String, List<ContactDatabaseWrapper$RawContactMinimal>> sourceIdToAllRawContacts =
        contactDatabase.getSourceIdToRawContactMap();

    LogUtil.logV(
        "NewHomeContactSyncCon",
        "Loading list of data item uris for calculating what should be aggregated");
    // Despite its name, this list holds full data item paths, which the loop below turns into
    // source ids.
    List<String> dataItemUrisSourceIds = new ArrayList<>();
    dataApiReader
        .dataItemsFromNodeWithPrefix(ownerNodeId, contactDataItemsPrefix)
        .forEach(new NewHomeContactSyncController$$ExternalSyntheticLambda1(dataItemUrisSourceIds));

    LogUtil.logV("NewHomeContactSyncCon", "Calculating which contacts should be aggregated");
    Set<Long> contactIdsToConsider = new HashSet<>();
    for (String sourceId : sourceIds) {
      // Example: 42/7 gives 42; a non-numeric leading part throws NumberFormatException and aborts
      // the whole call.
      Long contactId = Long.parseLong(sourceId.split("/")[0]);
      contactIdsToConsider.add(contactId);
    }

    HashMultimap<Long, String> contactIdToSourceId = HashMultimap.create();
    int numDataItemUris = dataItemUrisSourceIds.size();
    for (int i = 0; i < numDataItemUris; i++) {
      String path = dataItemUrisSourceIds.get(i);
      // Filtered so that sourceIdFromDataItemPath, which rejects other paths, is called only on
      // matching ones.
      if (path.startsWith(contactDataItemsPrefix)) {
        String sourceId = sourceIdFromDataItemPath(path);

        Long contactId = Long.parseLong(sourceId.split("/")[0]);
        // Only contact ids touched in this pass are grouped; the HashMultimap keeps each source id
        // once per contact id.
        if (contactIdsToConsider.contains(contactId)) {
          contactIdToSourceId.put(contactId, sourceId);
        }
      }
    }

    List<List<Long>> rawContactIdsWithMultiple = new ArrayList<>();

    for (long contactId : contactIdsToConsider) {
      List<String> sourceIdsForContact = new ArrayList<>();
      sourceIdsForContact.addAll(contactIdToSourceId.get(contactId));

      List<ContactDatabaseWrapper$RawContactMinimal> rawContacts = new ArrayList<>();
      int numSourceIds = sourceIdsForContact.size();
      for (int i = 0; i < numSourceIds; i++) {
        String sourceId = sourceIdsForContact.get(i);
        List<ContactDatabaseWrapper$RawContactMinimal> sourceIdRawContacts =
            sourceIdToAllRawContacts.get(sourceId);
        if (sourceIdRawContacts != null) {
          rawContacts.addAll(sourceIdRawContacts);
        }
      }

      List<Long> rawContactIds;
      if (rawContacts.isEmpty()) {
        rawContactIds = ImmutableList.of();
      } else {
        // Keeps the first raw contact and every later one whose contactId differs from the
        // first's. Example: raw contacts 10, 11 and 12 with contactIds 5, 5 and 8 give [10, 12];
        // if all three share contactId 5, only [10] remains and nothing is aggregated.
        List<Long> contactIds = new ArrayList<>();
        contactIds.add(rawContacts.get(0).rawContactId);
        for (int i = 1; i < rawContacts.size(); i++) {
          ContactDatabaseWrapper$RawContactMinimal nextRawContact =
              rawContacts.get(i);
          if (nextRawContact.contactId != rawContacts.get(0).contactId) {
            contactIds.add(nextRawContact.rawContactId);
          }
        }

        rawContactIds = ImmutableList.copyOf(contactIds);
      }


      // A single id needs no aggregation; only groups of two or more are passed on.
      if (rawContactIds.size() > 1) {
        rawContactIdsWithMultiple.add(rawContactIds);
      }
    }

    LogUtil.logV("NewHomeContactSyncCon", "Aggregating these raw contact ids: %s",
        rawContactIdsWithMultiple);
    contactDatabase.aggregateRawContacts(rawContactIdsWithMultiple);
  }

  /**
   * Loads the asset stored under the decimal string of assetPosition and wraps its bytes in a
   * PhotoWrite, as the display photo or as the thumbnail depending on isDisplayPhoto. Returns null
   * when the key is absent or reading fails with IOException, so the caller can fall back to
   * another asset.
   */
  private static ContactDatabaseWrapper$DataRowWrite tryToGetPhotoAssetHelper(
      Map<String, DataApiReader$GettableAsset> assets, int assetPosition,
      boolean isDisplayPhoto) {
    String assetKey = String.valueOf(assetPosition);

    if (assets.containsKey(assetKey)) {
      try {
        ContactDatabaseWrapper$PhotoWrite dataRowWrite = new ContactDatabaseWrapper$PhotoWrite();
        byte[] photoBytes = assets.get(assetKey).get();
        if (isDisplayPhoto) {
          dataRowWrite.photoBytes = photoBytes;
        } else {
          dataRowWrite.thumbnailBytes = photoBytes;
        }
        return dataRowWrite;
      } catch (IOException e) {
        LogUtil.logW("NewHomeContactSyncCon", e, "Failed to load photo asset");
        return null;
      }
    } else {
      LogUtil.logI("NewHomeContactSyncCon",
          ((true != isDisplayPhoto) ? "Thumbnail" : "Display photo").concat(" asset missing"));
      LogUtil.logD("NewHomeContactSyncCon",
          "Missing asset key: %s", assetKey);
      return null;
    }
  }

  /**
   * Builds the raw-contact write for one contact data item, or returns null when the single
   * existing raw contact already has the item's source version. One existing raw contact yields an
   * UPDATE of it; none, or several (which are first deleted), yields an INSERT under an account
   * named by the contact. Data rows are compared by source id: unchanged versions are skipped,
   * changed or new rows are written, and existing rows with no match are deleted.
   */
  public final ContactDatabaseWrapper$RawContactOperation createOpToSyncRawContactToDataItem(
      String sourceId,
      DataApiReader$DataItem dataItem,
      Map<String, List<ContactDatabaseWrapper$RawContactMinimal>> sourceIdToRawContact)
      throws IOException {
    // A null list is treated as empty, so the size check below chooses the insert path.
    List<ContactDatabaseWrapper$RawContactMinimal> existingRawContacts =
        sourceIdToRawContact.get(sourceId);
    if (existingRawContacts == null) {
      existingRawContacts = new ArrayList<>();
    }

    int numExistingRawContacts = existingRawContacts.size();

    byte[] payload = dataItem.payload;
    Contact contact;
    // A malformed payload becomes an IllegalStateException, which both sync paths catch, count and
    // log per item.
    try {
      contact =
          Contact.parseFrom(payload, ExtensionRegistryLite.getGeneratedRegistry());
    } catch (InvalidProtocolBufferException e) {
      throw new IllegalStateException("Unable to parse Contact.", e);
    }

    ContactDatabaseWrapper$RawContactOperationBuilder builder;
    ContactDatabaseWrapper$RawContactMinimal oldRawContact;

    if (numExistingRawContacts == 1) {
      oldRawContact = Iterables.getOnlyElement(existingRawContacts);

      // Equal source versions mean nothing changed on the other side, so no operation is created.
      if (oldRawContact.sourceVersion == contact.sourceVersion_) {
        LogUtil.logD(
            "NewHomeContactSyncCon",
            "Existing raw contact is up to date for uri %s",
            dataItem.uri);
        return null;
      } else {
        LogUtil.logD("NewHomeContactSyncCon",
            "Existing raw contact is not up-to-date for uri %s", dataItem.uri);
        builder =
            new ContactDatabaseWrapper$RawContactOperationBuilder(
                ContactDatabaseWrapper$OpType.UPDATE_);
        long oldRawContactId = oldRawContact.rawContactId;
        Preconditions.checkState(builder.opType_ == ContactDatabaseWrapper$OpType.UPDATE_);
        Preconditions.checkArgument(oldRawContactId >= 0L);
        builder.existingRawContactId = oldRawContactId;
      }
    } else {
      oldRawContact = null;

      // Duplicate raw contacts for one source id are deleted at once through the content resolver,
      // outside the batched operations, and a fresh insert replaces them; the cast requires a
      // DefaultContactDatabaseWrapper.
      if (numExistingRawContacts > 1) {
        LogUtil.logW("NewHomeContactSyncCon", new StringBuilder(82).append(
            "Inconsistent state. Multiple (").append(
            numExistingRawContacts).append(") raw contacts already exist for same uri").toString());
        DefaultContactDatabaseWrapper databaseWrapper =
            (DefaultContactDatabaseWrapper) contactDatabase;
        // Remove every raw contact of the wear account that carries this source id.
        try (Cursor cursor = databaseWrapper.contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            DefaultContactDatabaseWrapper.RAW_CONTACT_ID_PROJECTION,
            "DELETED=0 AND sourceid=? AND account_type=?",
            new String[] {sourceId, "clockwork.accounts"},
            null)) {
          // A null cursor means the query failed, and the IOException propagates to the caller.
          if (cursor == null) {
            throw new IOException("Failed to query raw contacts for account with ID.");
          }
          // Each matching raw contact is removed with its own delete call by _id.
          while (cursor.moveToNext()) {
            long rawContactId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            databaseWrapper.contentResolver.delete(
                ContactsContract.RawContacts.CONTENT_URI, "_id=?",
                new String[] {String.valueOf(rawContactId)});
          }
        }
      } else {
        LogUtil.logD("NewHomeContactSyncCon",
            "No existing raw contact for uri %s", dataItem.uri);
      }

      String accountName;
      // An empty or null account name falls back to default_wear_account, so every inserted raw
      // contact has a non-empty account name.
      if (TextUtils.isEmpty(contact.account_)) {
        accountName = "default_wear_account";
      } else {
        accountName = contact.account_;
      }

      // The set only saves repeated work within this instance; addAccountExplicitly and the group
      // query below still handle an account or group that already exists.
      if (!accountNamesSeen.contains(accountName)) {
        LogUtil.logD("NewHomeContactSyncCon",
            "Creating account %s if it doesn't already exist", accountName);
        Account$Builder accountBuilder = new Account$Builder();
        Preconditions.checkNotNull(accountName);
        accountBuilder.name = accountName;
        accountBuilder.type = "clockwork.accounts";
        Account wearContactsAccount = new Account(accountBuilder);
        accountAdder.accountManager.addAccountExplicitly(
            new android.accounts.Account(wearContactsAccount.name, wearContactsAccount.type),
            null, null);

        // Create the auto-add group for the account if it doesn't already exist.
        ContentValues groupValues = new ContentValues();
        // The group is flagged auto_add, which makes the contacts provider place new raw contacts
        // of this account in it.
        groupValues.put("sourceid", "auto");
        groupValues.put("title", "auto");
        groupValues.put("group_visible", Boolean.valueOf(true));
        groupValues.put("auto_add", Integer.valueOf(1));
        groupValues.put("favorites", Integer.valueOf(0));
        Uri groupsUri = ContactsContract.Groups.CONTENT_URI.buildUpon()
            .appendQueryParameter("account_name", wearContactsAccount.name)
            .appendQueryParameter("account_type", wearContactsAccount.type)
            .build();
        boolean groupExists;
        try (Cursor groupCursor =
            ((DefaultContactDatabaseWrapper) contactDatabase).contentResolver.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[] {"_id"},
                "account_name=? AND account_type=? AND sourceid=? AND deleted=0",
                new String[] {wearContactsAccount.name, wearContactsAccount.type, "auto"},
                null)) {
          // A null cursor counts as no group, which leads to an insert.
          groupExists = groupCursor != null && groupCursor.getCount() > 0;
        }
        if (!groupExists) {
          ((DefaultContactDatabaseWrapper) contactDatabase).contentResolver.insert(
              groupsUri, groupValues);
        }
        // Recorded only after account and group setup finished without throwing, so a failed setup
        // is tried again for the next contact.
        accountNamesSeen.add(accountName);
      }

      builder =
          new ContactDatabaseWrapper$RawContactOperationBuilder(
              ContactDatabaseWrapper$OpType.INSERT_);
      Preconditions.checkState(builder.opType_ == ContactDatabaseWrapper$OpType.INSERT_);
      builder.accountType = "clockwork.accounts";
      Preconditions.checkState(builder.opType_ == ContactDatabaseWrapper$OpType.INSERT_);
      Preconditions.checkNotNull(accountName);
      builder.accountName = accountName;
    }

    Preconditions.checkNotNull(sourceId);
    builder.sourceId = sourceId;
    // Fields written for both insert and update, including the source version that the next sync
    // compares.
    builder.sourceVersion = contact.sourceVersion_;
    builder.starred = contact.starred_;
    builder.timeLastContacted = contact.lastTimeContacted_;
    builder.timesContacted = contact.timesContacted_;

    List<ContactDatabaseReader$DatabaseDataRow> existingDataRows;
    // A new raw contact has no rows to compare against, so every data row is written and none is
    // deleted.
    if (oldRawContact == null) {
      existingDataRows = ImmutableList.of();
    } else {
      long oldRawContactId = oldRawContact.rawContactId;
      existingDataRows = new ArrayList<>();
      ContactDatabaseReader contactDatabaseReader =
          ((DefaultContactDatabaseWrapper) contactDatabase).contactDatabaseReader;
      // The reader queries the raw contact's entity directory and wraps the cursor.
      Releaseable dataRowCursor = contactDatabaseReader.fetchDataRowsForRawContact(oldRawContactId);
      // Releasing in finally frees the cursor even if reading a row throws.
      try {
        for (int i = 0; i < dataRowCursor.getCount(); i++) {
          existingDataRows.add((ContactDatabaseReader$DatabaseDataRow) dataRowCursor.getRow(i));
        }
      } finally {
        dataRowCursor.release();
      }
    }

    DataRow[] datarowsArray = contact.dataRows_.toArray(new DataRow[0]);
    if (datarowsArray == null) {
      datarowsArray = new DataRow[0];
    }

    Map<String, DataApiReader$GettableAsset> assets = dataItem.assets;

    Set<Long> existingDataIdsMarkedForRefresh = new HashSet<>();
    int dataRowsLength = datarowsArray.length;
    // Each incoming row is paired with the first existing row that has the same source id as a
    // string, and that row's dataId is marked as kept.
    for (int i = 0; i < dataRowsLength; i++) {
      DataRow row = datarowsArray[i];
      String dataRowSourceId = String.valueOf(row.sourceId_);
      ContactDatabaseReader$DatabaseDataRow existingRow = null;
      Iterator<ContactDatabaseReader$DatabaseDataRow> iterator =
          existingDataRows.iterator();
      while (true) {
        if (iterator.hasNext()) {
          ContactDatabaseReader$DatabaseDataRow tempRow = iterator.next();
          if (dataRowSourceId.equals(tempRow.sourceId)) {
            existingRow = tempRow;
            existingDataIdsMarkedForRefresh.add(tempRow.dataId);
            break;
          }
        } else {
          break;
        }
      }

      String newSourceVersion = String.valueOf(row.sourceVersion_);

      // A matching source version means the row is unchanged; it is skipped but stays marked, so
      // it is not deleted below.
      if (existingRow != null && newSourceVersion.equals(existingRow.sourceVersion)) {
        LogUtil.logD(
            "NewHomeContactSyncCon",
            "Skipping data row with source id %s as its source version matches",
            row.sourceId_);
      } else {
        ContactDatabaseWrapper$DataRowWrite dataRowWrite;
        // A value of 0 is raised to 1, so the switch sees 0 and takes the default branch.
        int rowType = DataRow$Type.forNumberAsInt(row.type_);
        if (rowType == 0) {
          rowType = 1;
        }
        // Unrecognized type numbers end up in the default branch.
        switch (rowType - 1) {
          case 1:
            // Missing sub-messages are replaced by default instances throughout, so an absent name
            // writes default field values instead of throwing.
            dataRowWrite = new ContactDatabaseWrapper$StructuredNameWrite();
            ((ContactDatabaseWrapper$StructuredNameWrite) dataRowWrite).prefix =
                (row.name_ == null ? Name.getDefaultInstance() : row.name_).prefix_;
            ((ContactDatabaseWrapper$StructuredNameWrite) dataRowWrite).displayName =
                (row.name_ == null ? Name.getDefaultInstance() : row.name_).displayName_;
            ((ContactDatabaseWrapper$StructuredNameWrite) dataRowWrite).givenName =
                (row.name_ == null ? Name.getDefaultInstance() : row.name_).firstName_;
            ((ContactDatabaseWrapper$StructuredNameWrite) dataRowWrite).middleName =
                (row.name_ == null ? Name.getDefaultInstance() : row.name_).middleName_;
            ((ContactDatabaseWrapper$StructuredNameWrite) dataRowWrite).familyName =
                (row.name_ == null ? Name.getDefaultInstance() : row.name_).lastName_;
            ((ContactDatabaseWrapper$StructuredNameWrite) dataRowWrite).suffix =
                (row.name_ == null ? Name.getDefaultInstance() : row.name_).suffix_;
            break;

          case 2:
            dataRowWrite = new ContactDatabaseWrapper$PhoneWrite();
            ((ContactDatabaseWrapper$PhoneWrite) dataRowWrite).customLabel =
                (row.phone_ == null ? Phone.getDefaultInstance() : row.phone_).label_;
            ((ContactDatabaseWrapper$PhoneWrite) dataRowWrite).normalizedNumber =
                (row.phone_ == null ? Phone.getDefaultInstance() : row.phone_).normalizedNumber_;
            ((ContactDatabaseWrapper$PhoneWrite) dataRowWrite).phoneType =
                (row.phone_ == null ? Phone.getDefaultInstance() : row.phone_).type_;
            ((ContactDatabaseWrapper$PhoneWrite) dataRowWrite).phoneNumber =
                (row.phone_ == null ? Phone.getDefaultInstance() : row.phone_).number_;
            break;
          case 3:
            dataRowWrite = new ContactDatabaseWrapper$EmailWrite();
            ((ContactDatabaseWrapper$EmailWrite) dataRowWrite).emailAddress =
                (row.email_ == null ? Email.getDefaultInstance() : row.email_).address_;
            ((ContactDatabaseWrapper$EmailWrite) dataRowWrite).customLabel =
                (row.email_ == null ? Email.getDefaultInstance() : row.email_).label_;
            ((ContactDatabaseWrapper$EmailWrite) dataRowWrite).emailType =
                (row.email_ == null ? Email.getDefaultInstance() : row.email_).type_;
            break;
          // Tries the display photo first, then the thumbnail. Asset positions count from 1, with
          // 0 meaning none: a displayPhotoAssetPosition of 3 looks up asset key 2.
          case 5:
            dataRowWrite = null;
            Photo photo = row.photo_ == null ? Photo.getDefaultInstance() : row.photo_;
            if (photo.displayPhotoAssetPosition_ > 0) {
              Photo photo2 = row.photo_ == null ? Photo.getDefaultInstance() : row.photo_;
              int assetPosition = photo2.displayPhotoAssetPosition_ - 1;
              dataRowWrite = tryToGetPhotoAssetHelper(assets, assetPosition, true);
            }
            // Reached when there is no display photo position, or its asset was missing or
            // unreadable.
            if (dataRowWrite == null) {
              Photo photo2 = row.photo_ == null ? Photo.getDefaultInstance() : row.photo_;
              if (photo2.thumbnailAssetPosition_ > 0) {
                Photo photo3 = row.photo_ == null ? Photo.getDefaultInstance() : row.photo_;
                int assetPosition = photo3.thumbnailAssetPosition_ - 1;
                dataRowWrite = tryToGetPhotoAssetHelper(assets, assetPosition, false);
              }
            }
            // Neither asset could be loaded, so no photo row is written for this data row.
            if (dataRowWrite == null) {
              Photo photo2 = row.photo_ == null ? Photo.getDefaultInstance() : row.photo_;
              int displayPhotoAssetPosition = photo2.displayPhotoAssetPosition_;
              Photo photo3 = row.photo_ == null ? Photo.getDefaultInstance() : row.photo_;
              int thumbnailAssetPosition = photo3.thumbnailAssetPosition_;
              String assetsDescription = String.valueOf(assets.keySet());
              LogUtil.logI("NewHomeContactSyncCon", new StringBuilder(
                  96 + String.valueOf(assetsDescription).length()).append(
                  "Couldn't find assets for the photo. AssetPositions: ").append(
                  displayPhotoAssetPosition).append(" and ").append(
                  thumbnailAssetPosition).append(", Actual Assets: ").append(
                  assetsDescription).toString());
            }
            break;
          case 4:
            dataRowWrite = new ContactDatabaseWrapper$NicknameWrite();
            ((ContactDatabaseWrapper$NicknameWrite) dataRowWrite).nickName =
                (row.nickname_ == null ? Nickname.getDefaultInstance() : row.nickname_).name_;
            break;
          case 6:
            // Chat fields are turned from null into empty strings, unlike the other row types.
            dataRowWrite = new ContactDatabaseWrapper$ChatWrite();
            ((ContactDatabaseWrapper$ChatWrite) dataRowWrite).userId =
                Strings.nullToEmpty(
                    (row.chat_ == null ? Chat.getDefaultInstance() : row.chat_).userId_);
            ((ContactDatabaseWrapper$ChatWrite) dataRowWrite).label =
                Strings.nullToEmpty(
                    (row.chat_ == null ? Chat.getDefaultInstance() : row.chat_)
                        .label_);
            ((ContactDatabaseWrapper$ChatWrite) dataRowWrite).mimeType =
                Strings.nullToEmpty(
                    (row.chat_ == null ? Chat.getDefaultInstance() : row.chat_)
                        .mimeType_);
            break;
          // Rows of an unhandled type produce no write; if such a row matched an existing row,
          // that row stays marked and is kept unchanged.
          default: {
            int unexpectedType = DataRow$Type.forNumberAsInt(row.type_);
            if (unexpectedType == 0) {
              unexpectedType = 1;
            }
            LogUtil.logW("NewHomeContactSyncCon",
                new StringBuilder(37).append("Unexpected data row type: ")
                    .append(unexpectedType - 1).toString());
            dataRowWrite = null;
            break;
          }
        }

        // Carries the matched row's dataId when one was found, and stores the row's source id and
        // version for the next sync to compare.
        if (dataRowWrite != null) {
          if (existingRow != null) {
            dataRowWrite.existingDataId = existingRow.dataId;
          }
          dataRowWrite.sourceId = String.valueOf(row.sourceId_);
          dataRowWrite.sourceVersion = String.valueOf(row.sourceVersion_);

          builder.dataRows.add(dataRowWrite);
        }
      }
    }

    // Existing rows that no incoming row matched are deleted. Only the update path can have
    // existing rows here, because the insert path starts with an empty list; the checkState relies
    // on that.
    for (ContactDatabaseReader$DatabaseDataRow existingRow : existingDataRows) {
      if (!existingDataIdsMarkedForRefresh.contains(existingRow.dataId)) {
        long dataId = existingRow.dataId;
        Preconditions.checkState(builder.opType_ == ContactDatabaseWrapper$OpType.UPDATE_);
        builder.dataRowDeleteIds.add(Long.valueOf(dataId));
      }
    }

    return new ContactDatabaseWrapper$RawContactOperation(builder);
  }

  /**
   * Acquires the wake lock once and posts at most one pending sync run, delayed by 2000 ms on the
   * handler together with the executor. Calls made while a run is pending add nothing, so changes
   * within that window are handled by one run.
   */
  public final void scheduleSync() {
    if (!wakelockHeld) {
      DefaultWakeLock lock = wakeLock;
      // An existing lock object is only logged and kept. Otherwise a partial wake lock is created
      // that expires after 500000 ms even if never released, and because it is not
      // reference-counted, one release frees it.
      if (lock.wakeLock != null) {
        String wakeLockTag = lock.wakeLockTag;
        Log.e("DefaultWakeLock", new StringBuilder(wakeLockTag.length() + 26)
            .append("Wakelock ").append(wakeLockTag).append(" already acquired").toString());
      } else {
        lock.wakeLock = lock.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lock.wakeLockTag);
        lock.wakeLock.setReferenceCounted(false);
        lock.wakeLock.acquire(500000L);
      }
      // Set even when the lock object already existed, so later calls skip acquiring until a
      // finishing run clears this flag.
      wakelockHeld = true;
    }

    if (!syncAlreadyScheduled) {
      NewHomeContactSyncController$$ExternalSyntheticLambda2 runnable = new NewHomeContactSyncController$$ExternalSyntheticLambda2(this);

      NewHomeContactSyncExecutorHolder backgroundExecutor = this.backgroundExecutor;
      DefaultMinimalHandler handler = backgroundExecutor.handler;
      Executor executor = backgroundExecutor.executor;
      NewHomeContactSync$$ExternalSyntheticLambda4 lambda =
          new NewHomeContactSync$$ExternalSyntheticLambda4(executor, runnable);

      handler.postDelayed(lambda, 2000L);
      // The run clears this under dirtyLock when it takes its snapshot; after that, a new call
      // posts another run.
      syncAlreadyScheduled = true;
    }
  }
}
