/*
 * Mirrors contact data items from the Wearable Data API into the device contacts database under
 * the clockwork account type. scheduleSync takes a wake lock and queues performSync once.
 * performSync takes and resets the dirty state under dirtyLock, then runs either a full resync
 * over every data item under the prefix or a partial resync of the dirty uris. Both paths build
 * per-contact insert or update operations with createOpToSyncRawContactToDataItem, execute them in
 * batches of 100 and delete raw contacts whose data items are gone. When the info data item
 * reports version 6 or higher, they then join raw contacts that share a phone-side contact id.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.api.common.contacts.nano.Contact;
import com.google.android.clockwork.api.common.contacts.nano.DataRow;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.contacts.ContactDatabaseReader$DatabaseDataRow;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.common.collect.Iterables;
import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.flogger.GoogleLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.google.common.base.Preconditions;

import com.google.common.collect.Iterators;

/** Class which syncs home contacts from data items into contacts database. */
public final class NewHomeContactSyncController {
  // Max amount of ops to execute in one batch when syncing contacts
  static final int MAX_IN_BATCH_OPERATIONS = 100;

  /**
   * Account type given to every account this code creates, and the filter used whenever raw
   * contacts are read back from the database.
   */
  private static final String CLOCKWORK_ACCOUNT_TYPE = "clockwork.accounts";
  /**
   * Account name used when a contact's account field is null or empty.
   */
  private static final String DEFAULT_ACCOUNT_NAME = "default_wear_account";

  public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();
  public final NewHomeContactSyncController$Permissions permissions;
  /**
   * Path prefix of contact data items; the rest of each path, in the form "a/b", is the source id,
   * whose first segment parses as a long contact id.
   */
  public final String contactDataItemsPrefix;
  /**
   * Path of the info data item whose version decides aggregation; partial resync skips uris with
   * this path.
   */
  public final String infoDataItemPath;
  private final NewHomeContactSyncController$DelayedExecutor backgroundExecutor;
  public final DataApiReader dataApiReader;
  public final ContactDatabaseWrapper contactDatabase;
  private final NewHomeContactSyncController$AccountAdder accountAdder;
  /**
   * performSync reads and resets allDirty, dirtyDataItemsUris and syncAlreadyScheduled under this
   * lock, and checks syncAlreadyScheduled under it before releasing the wake lock.
   */
  public final Object dirtyLock = new Object();
  /**
   * Account names already created by this controller, so account creation and auto-add group setup
   * run once per name.
   */
  private final Set<String> accountNamesSeen = new CopyOnWriteArraySet<>();
  public final NewHomeContactSyncController$CounterLogging counterLogging;
  public final NewHomeContactSyncController$DurationLogging durationLogging;
  public final WakeLock wakeLock;

  /**
   * True from when scheduleSync queues performSync until performSync snapshots the dirty state;
   * scheduleSync calls in that window queue nothing, and the pending run picks up their changes.
   */
  public boolean syncAlreadyScheduled;

  /**
   * When true, the next performSync does a full resync and drops the dirty uri snapshot for that
   * pass.
   */
  public boolean allDirty;

  /**
   * Uris changed since the last snapshot; performSync swaps in a new set rather than clearing, so
   * it keeps sole use of the old set after leaving the lock.
   */
  public Set<Uri> dirtyDataItemsUris = new HashSet<>();

  /**
   * Records that this controller holds the wake lock, so repeated scheduleSync calls do not
   * acquire it again; performSync resets it when no further run is pending.
   */
  public boolean wakelockHeld;

  NewHomeContactSyncController(
      NewHomeContactSyncController$Permissions permissions,
      String contactDataItemsPrefix,
      String infoDataItemPath,
      NewHomeContactSyncController$DelayedExecutor backgroundExecutor,
      DataApiReader dataApiReader,
      ContactDatabaseWrapper contactDatabase,
      NewHomeContactSyncController$AccountAdder accountAdder,
      NewHomeContactSyncController$CounterLogging counterLogging,
      NewHomeContactSyncController$DurationLogging durationLogging,
      WakeLock wakeLock) {
    // Every dependency is required; a null argument throws NullPointerException here.
    this.permissions =
        (NewHomeContactSyncController$Permissions) Preconditions.checkNotNull(permissions);
    this.contactDataItemsPrefix = (String) Preconditions.checkNotNull(contactDataItemsPrefix);
    this.infoDataItemPath = (String) Preconditions.checkNotNull(infoDataItemPath);
    this.backgroundExecutor =
        (NewHomeContactSyncController$DelayedExecutor) Preconditions.checkNotNull(backgroundExecutor);
    this.dataApiReader = (DataApiReader) Preconditions.checkNotNull(dataApiReader);
    this.contactDatabase = (ContactDatabaseWrapper) Preconditions.checkNotNull(contactDatabase);
    this.accountAdder =
        (NewHomeContactSyncController$AccountAdder) Preconditions.checkNotNull(accountAdder);
    this.counterLogging =
        (NewHomeContactSyncController$CounterLogging) Preconditions.checkNotNull(counterLogging);
    this.durationLogging =
        (NewHomeContactSyncController$DurationLogging) Preconditions.checkNotNull(durationLogging);
    this.wakeLock = (WakeLock) Preconditions.checkNotNull(wakeLock);
  }

  /**
   * Acquires the wake lock if it is not held yet and schedules a sync on the background executor
   * unless one is already scheduled.
   */
  public final void scheduleSync() {
    if (!wakelockHeld) {
      // A non-null inner wake lock means one is already acquired; the code logs an error and still
      // marks it held.
      if (wakeLock.wakeLock != null) {
        Log.e("DefaultWakeLock", "Wakelock " + wakeLock.wakeLockTag + " already acquired");
      } else {
        wakeLock.wakeLock =
            wakeLock.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLock.wakeLockTag);
        // Non-reference-counted, so one release undoes it however often acquire ran; the timeout
        // lets the system drop it if stop is never reached.
        wakeLock.wakeLock.setReferenceCounted(false);
        wakeLock.wakeLock.acquire(wakeLock.wakelockTimeoutMs);
      }
      wakelockHeld = true;
    }
    if (!syncAlreadyScheduled) {
      Runnable syncRunnable = this::performSync;
      NewHomeContactSync._lambda$new$2$NewHomeContactSync$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2URRJ5T6MIRJ9DLGMOI31DPI6OPBI7D66KOBMC4NNAT39DGNM6RRECDQN4SJ5DPQ2UHBOCLHNAT3FE8TKOQJ1EPGIUR31DPJIUKJLDPN62OJCCKTKKAAM0(
          backgroundExecutor.handler, backgroundExecutor.executor, syncRunnable);
      // performSync clears this under dirtyLock when it snapshots, so a change arriving during a
      // running sync queues another run.
      syncAlreadyScheduled = true;
    }
  }

  /**
   * Performs the necessary work to sync all data item changes.
   *
   * <p>This should be run in a background thread.
   */
  private void performSync() {
    boolean willPerformFullResync;
    Set<Uri> dirtyDataItemsCopy;
    // Snapshot and reset happen together under the lock, so changes recorded after this point go
    // into the fresh set and belong to the next run.
    synchronized (dirtyLock) {
      willPerformFullResync = allDirty;
      dirtyDataItemsCopy = dirtyDataItemsUris;
      // Take the dirty state and clear it for the next round.
      allDirty = false;
      dirtyDataItemsUris = new HashSet<Uri>();
      // Cleared at the start rather than the end, so a scheduleSync during this sync queues
      // another pass instead of being lost.
      syncAlreadyScheduled = false;
    }
    try {
      // A full resync covers every data item, so the dirty uri snapshot is not needed in that
      // case.
      if (willPerformFullResync) {
        logger.atConfig().log("Performing full sync");
        counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_START);
        performFullResync();
      } else {
        logger.atConfig().log("Performing incremental sync");
        counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_START);
        performPartialResync(dirtyDataItemsCopy);
      }
    } catch (Exception e) {
      logger.atSevere().withCause(e).log("Exception syncing contacts");
    } finally {
      synchronized (dirtyLock) {
        // The wake lock is released only when no new run was queued meanwhile; otherwise the
        // queued run keeps it and releases it when it finishes.
        if (!syncAlreadyScheduled) {
          wakeLock.stop();
          wakelockHeld = false;
        }
      }
    }
    logger.atConfig().log("Finished contact syncing work");
  }

  /** Checks the data item version which triggers new version codepaths on the phone. */
  final boolean supportsAggregation() {
    try {
      // Only the first info data item returned is used; when there is none, the method returns
      // false.
      List<DataApiReader$DataItem> dataItems = dataApiReader.dataItemsWithPath(infoDataItemPath).getAsList();
      DataApiReader$DataItem dataItem =
          (DataApiReader$DataItem)
              Iterables.getFirst(
                  dataItems, null);
      if (dataItem != null) {
        SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.payload);
        // A missing version key reads as 0. For example, version 5 returns false and version 6
        // returns true.
        return dataMap.getInt("version", 0) >= 6;
      }
    } catch (Exception e) {
      logger.atSevere().withCause(e).log("Hit exception fetching info data item");
    }
    return false;
  }

  /**
   * @param prefix authority (node id) of the contact data items to read
   * @param sourceIds that have changed
   */
  final void applyPhoneAggregationForSourceIds(String prefix, Collection<String> sourceIds)
      throws IOException {
    // Read fresh here, after the sync's inserts and deletes have run, so the map reflects the raw
    // contacts now in the database.
    ImmutableMultimap<String, ContactDatabaseWrapper$RawContactMinimal> sourceIdToRawContactMap =
        contactDatabase.getSourceIdToRawContactMap(CLOCKWORK_ACCOUNT_TYPE);

    logger.atConfig().log("Loading list of data item uris for calculating what should be aggregated");
    List<String> currDataItems = new ArrayList<>();
    // Lists every contact data item on the given node and keeps only each item's path.
    dataApiReader
        .dataItemsFromNodeWithPrefix(prefix, contactDataItemsPrefix)
        .forEach((dataItem) -> currDataItems.add(((DataApiReader$DataItem) dataItem).uri.getPath()));

    logger.atConfig().log("Calculating which contacts should be aggregated");
    // Figure out which contacts are changing.
    Set<Long> changingContactIds = new HashSet<>();
    // Source ids look like "contactId/rest", so "42/7" marks contact 42 as changing; a non-numeric
    // first segment throws NumberFormatException and aborts aggregation.
    for (String changedSourceId : sourceIds) {
      changingContactIds.add(Long.parseLong(changedSourceId.split("/")[0]));
    }

    Multimap<Long, String> sourceIdsForContactId = HashMultimap.create();

    // Find all data cards whose raw contact IDs are changing.
    for (int i = 0, incomingDataCardSize = currDataItems.size(); i < incomingDataCardSize; ++i) {
      String dataCardPath = currDataItems.get(i);
      if (dataCardPath.startsWith(contactDataItemsPrefix)) {
        String sourceId = sourceIdFromDataItemPath(dataCardPath);
        long contactId = Long.parseLong(sourceId.split("/")[0]);
        if (changingContactIds.contains(contactId)) {
          sourceIdsForContactId.put(contactId, sourceId);
        }
      }
    }

    // For each changing contact, collect the raw contact ids that should be aggregated together.
    List<List<Long>> dataCardsToOrAggregate = new ArrayList<>();
    for (long contactId : changingContactIds) {
      List<String> correctSourceIds = new ArrayList<>();
      correctSourceIds.addAll(sourceIdsForContactId.get(contactId));

      List<ContactDatabaseWrapper$RawContactMinimal> rawContacts = new ArrayList<>();
      for (int i = 0, size = correctSourceIds.size(); i < size; ++i) {
        rawContacts.addAll(sourceIdToRawContactMap.get(correctSourceIds.get(i)));
      }

      // With no raw contacts the list is immutable and empty; the block below, which adds to it,
      // is then skipped.
      List<Long> rawContactIdsToAggregate =
          rawContacts.isEmpty() ? ImmutableList.of() : new ArrayList<Long>();
      if (!rawContacts.isEmpty()) {
        // The first raw contact is always kept, and each later one only when it sits in a
        // different database contact. Example: raw 10 and raw 11 in contact 5 plus raw 12 in
        // contact 8 give [10, 12].
        rawContactIdsToAggregate.add(rawContacts.get(0).rawContactId);
        long contactIdFirst = rawContacts.get(0).contactId;
        for (int i = 1; i < rawContacts.size(); i++) {
          ContactDatabaseWrapper$RawContactMinimal raw = rawContacts.get(i);
          if (raw.contactId != contactIdFirst) {
            rawContactIdsToAggregate.add(raw.rawContactId);
          }
        }
      }

      // A single id means everything already sits in one database contact, so there is nothing to
      // join.
      if (rawContactIdsToAggregate.size() > 1) {
        dataCardsToOrAggregate.add(rawContactIdsToAggregate);
      }
    }

    logger.atConfig().log("Aggregating these raw contact ids: %s", dataCardsToOrAggregate);
    // All groups go in a single call, and the list may be empty.
    contactDatabase.aggregateRawContacts(dataCardsToOrAggregate);
  }

  /**
   * Performs full resync of contacts data items to contacts database. This will override all synced
   * contacts or create them as needed. Any contacts which are no longer listed in data items will be
   * deleted.
   */
  private void performFullResync() throws IOException {
    // The timer is stopped only on success; on failure the catch below counts it and rethrows to
    // performSync.
    NewHomeContactSyncController$DurationLogging$DurationTimer timer = durationLogging.startTimer();
    try {
      logger.atInfo().log("Performing a full resync");
      Set<String> syncedSourceIds = new HashSet<>();
      ImmutableMultimap<String, ContactDatabaseWrapper$RawContactMinimal>
          currentSourceIdToRawContactMap;
      // Build up a map of current source ids for all contacts in the contacts database
      currentSourceIdToRawContactMap =
          contactDatabase.getSourceIdToRawContactMap(CLOCKWORK_ACCOUNT_TYPE);
      List<ContactDatabaseWrapper$RawContactOperation> contactInsertAndUpdateOps = new ArrayList<>();
      // Keep track of the uri (sans path) of one of the data items to determine the authority to
      // compute aggregation info for.
      final NewHomeContactSyncController$MutableReference dataItemUri =
          new NewHomeContactSyncController$MutableReference();
      dataApiReader
          .dataItemsWithPrefix(contactDataItemsPrefix)
          .forEach(item -> {
            DataApiReader$DataItem dataItem = (DataApiReader$DataItem) item;
            // Recorded before the try, so even an item that fails to process still supplies the
            // authority.
            dataItemUri.value = dataItem.uri.getAuthority();
            try {
              logger.atFinest().log("Processing data item %s", dataItem.uri);
              counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_STARTED);
              String sourceId = sourceIdFromDataItemPath(dataItem.uri.getPath());
              ContactDatabaseWrapper$RawContactOperation op = createOpToSyncRawContactToDataItem(
                  sourceId,
                  dataItem,
                  currentSourceIdToRawContactMap
              );
              if (op != null) {
                contactInsertAndUpdateOps.add(op);
              }

              // Flushes once 100 operations have accumulated. The finally clears the list even
              // when execute throws, so the next batch starts empty, and the exception is counted
              // below as this item's failure.
              if (contactInsertAndUpdateOps.size() >= MAX_IN_BATCH_OPERATIONS) {
                // Execute the batch of raw contact insert/update ops
                try {
                  contactDatabase.execute(contactInsertAndUpdateOps);
                } finally {
                  contactInsertAndUpdateOps.clear();
                }
              }

              // Keep track of the current source ids we've synced.
              syncedSourceIds.add(sourceId);
            } catch (Exception e) {
              counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_FAILURE);
              logger.atSevere().log("Error while performing full resync");
            }
          });

      // Flushes the final batch, which holds fewer than 100 operations.
      if (!contactInsertAndUpdateOps.isEmpty()) {
        // Perform the last remaining batch of contact insert/update ops
        contactDatabase.execute(contactInsertAndUpdateOps);
      }

      // Now delete any stale contacts that didn't appear in the list of data items.
      logger.atInfo().log("Deleting contacts not in %s", syncedSourceIds);
      List<Long> rawContactsIdsToDelete = new ArrayList<>();
      // Entries cover every raw contact, so a source id that maps to several raw contacts
      // contributes all of their ids.
      for (Map.Entry<String, ContactDatabaseWrapper$RawContactMinimal> rawContactEntry :
          currentSourceIdToRawContactMap.entries()) {
        String sourceId = rawContactEntry.getKey();
        if (!syncedSourceIds.contains(sourceId)) {
          long rawContactIdToDelete = rawContactEntry.getValue().rawContactId;
          rawContactsIdsToDelete.add(rawContactIdToDelete);
        }
      }

      // The list may be empty here.
      contactDatabase.deleteRawContactsWithIds(rawContactsIdsToDelete);

      // Aggregate all contacts based on the sync data info.
      if (dataItemUri.value != null && supportsAggregation()) {
        applyPhoneAggregationForSourceIds((String) dataItemUri.value, syncedSourceIds);
      }

      timer.stop(PrimesEvents.HOME_CONTACTS_FULL_RESYNC);
      counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_FINISH);
    } catch (Throwable e) {
      counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_FAILURE);
      // Throwable is rethrown unchanged; Java's precise rethrow lets the method still declare only
      // IOException.
      throw e;
    }
  }

  /**
   * Performs partial resync of data items listed by data item uris to contacts database. If the
   * source ids for a given data item do not have a corresponding contact, it will be created.
   *
   * @param dataItemUris data item uris to resync.
   */
  void performPartialResync(Set<Uri> dataItemUris) throws IOException {
    // As in the full resync, the timer is stopped only on success.
    NewHomeContactSyncController$DurationLogging$DurationTimer timer = durationLogging.startTimer();
    try {
      logger.atInfo().log("Performing a partial resync: %s", dataItemUris);
      List<String> dataItemsChanged = new ArrayList<>();
      ImmutableMultimap<String, ContactDatabaseWrapper$RawContactMinimal> sourceIdToRawContactMap =
          contactDatabase.getSourceIdToRawContactMap(CLOCKWORK_ACCOUNT_TYPE);
      String authority = null;

      List<ContactDatabaseWrapper$RawContactOperation> contactInsertAndUpdateOps = new ArrayList<>();
      List<Long> rawContactsIdsToDelete = new ArrayList<>();
      // Each uri names one data item: its authority is the node to read from, and its path is the
      // item's path on that node.
      for (Uri rawContactDataItemUri : dataItemUris) {
        // Process data item
        authority = rawContactDataItemUri.getAuthority();
        List<DataApiReader$DataItem> dataItems =
            dataApiReader
                .dataItemsFromNodeWithPath(authority, rawContactDataItemUri.getPath())
                .getAsList();
        Iterator<DataApiReader$DataItem> dataItemsIterator = dataItems.iterator();
        // Iterators.getOnlyElement throws when the node returns more than one item for the path.
        // That happens outside the per-uri try, so it fails the whole partial resync.
        DataApiReader$DataItem dataItem =
            dataItemsIterator.hasNext()
                ? (DataApiReader$DataItem) Iterators.getOnlyElement(dataItemsIterator)
                : null;

        // The info data item holds no contact, so it is not synced; any change to it still reaches
        // the aggregation check below through dataItemUris.
        if (!rawContactDataItemUri.getPath().equals(infoDataItemPath)) {
          try {
            counterLogging.incrementCounter(
                Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_STARTED);
            String sourceId = sourceIdFromDataItemPath(rawContactDataItemUri.getPath());
            // A present item is upserted; an absent one means the data item is gone, so its raw
            // contacts are queued for deletion.
            if (dataItem != null) {
              dataItemsChanged.add(sourceId);
              logger.atFinest().log("Sync contact with source id %s", sourceId);
              ContactDatabaseWrapper$RawContactOperation op = createOpToSyncRawContactToDataItem(
                  sourceId,
                  dataItem,
                  sourceIdToRawContactMap
              );
              if (op != null) {
                contactInsertAndUpdateOps.add(op);
              }

              // The list is cleared only after execute succeeds. If execute throws, the operations
              // stay in the list and are executed again by the final execute below.
              if (contactInsertAndUpdateOps.size() >= MAX_IN_BATCH_OPERATIONS) {
                // Execute the batch of raw contact insert/update ops
                contactDatabase.execute(contactInsertAndUpdateOps);
                contactInsertAndUpdateOps.clear();
              }
            } else {
              // Every raw contact under the source id is queued, including duplicates.
              Collection<ContactDatabaseWrapper$RawContactMinimal> existingContacts =
                  sourceIdToRawContactMap.get(sourceId);
              for (ContactDatabaseWrapper$RawContactMinimal existingContact : existingContacts) {
                logger.atConfig().log("Deleting contact with id %s", existingContact.rawContactId);
                rawContactsIdsToDelete.add(existingContact.rawContactId);
              }
            }
          } catch (Exception e) {
            counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_FAILURE);
            logger.atSevere().withCause(e).log("Error while syncing incrementally");
          }
        }
      }
      // Deletes run before the final upsert batch; a delete failure is counted but does not stop
      // the upserts.
      try {
        logger.atConfig().log("Deleting %s raw contacts as a batch", rawContactsIdsToDelete.size());
        contactDatabase.deleteRawContactsWithIds(rawContactsIdsToDelete);
      } catch (Exception e) {
        counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_DELETE_BATCH_FAILURE);
        logger.atSevere().withCause(e).log("Error while deleting contacts");
      }
      // Execute the batch of contact insert and update ops
      contactDatabase.execute(contactInsertAndUpdateOps);

      // Aggregate all contacts based on the sync data info.
      if (!dataItemUris.isEmpty() && supportsAggregation()) {
        applyPhoneAggregationForSourceIds(dataItemUris.iterator().next().getAuthority(), dataItemsChanged);
      }

      timer.stop(PrimesEvents.HOME_CONTACTS_INCREMENTAL_RESYNC);
      counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FINISH);
    } catch (Throwable e) {
      counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FAILURE);
      throw e;
    }
  }

  /**
   * Checks for an existing raw contact with the given source id and returns the upsert operation
   * needed to sync it to the given raw contact data item, or null if it is already up to date.
   */
  final ContactDatabaseWrapper$RawContactOperation createOpToSyncRawContactToDataItem(
      String sourceId,
      DataApiReader$DataItem rawContactDataItem,
      ImmutableMultimap<String, ContactDatabaseWrapper$RawContactMinimal> sourceIdToRawContactMap)
      throws IOException {
    ContactDatabaseWrapper$RawContactOperationBuilder rawContactOp;
    Collection<ContactDatabaseWrapper$RawContactMinimal> existingContacts = sourceIdToRawContactMap.get(sourceId);
    // -1 marks an insert, and the data-row diff below then starts from an empty existing list.
    long rawContactIdToUpdate = -1;
    Contact update = CalendarFilter.fromBytes(rawContactDataItem.payload);
    if (existingContacts.size() == 1) {
      ContactDatabaseWrapper$RawContactMinimal existingContact =
          (ContactDatabaseWrapper$RawContactMinimal) Iterators.getOnlyElement(existingContacts.iterator());
      // Equal contact-level source versions skip the whole contact, including its data rows and
      // photo assets.
      if (existingContact.sourceVersion == update.sourceVersion) {
        logger.atFinest().log(
            "Existing raw contact is up to date for uri %s", rawContactDataItem.uri);
        // No need to update the contact.
        return null;
      } else {
        logger.atFinest().log(
            "Existing raw contact is not up-to-date for uri %s", rawContactDataItem.uri);
      }
      // Update contact.
      rawContactIdToUpdate = existingContact.rawContactId;
      rawContactOp =
          new ContactDatabaseWrapper$RawContactOperationBuilder(ContactDatabaseWrapper$OpType.UPDATE_);
      Preconditions.checkState(rawContactOp.opType_ == ContactDatabaseWrapper$OpType.UPDATE_);
      Preconditions.checkArgument(rawContactIdToUpdate >= 0L);
      rawContactOp.existingRawContactId = rawContactIdToUpdate;
    } else {
      // Multiple raw contacts for the same source id indicate an inconsistent state.
      if (existingContacts.size() > 1) {
        logger.atWarning().log(
            "Inconsistent state. Multiple (%s) raw contacts already exist for same uri",
            existingContacts.size());
        contactDatabase.deleteRawContactsForAccountWithSourceId(CLOCKWORK_ACCOUNT_TYPE, sourceId);
      } else {
        logger.atFinest().log("No existing raw contact for uri %s", rawContactDataItem.uri);
      }
      // Insert contact.
      String accountName;
      if (!TextUtils.isEmpty(update.account)) {
        accountName = update.account;
      } else {
        accountName = DEFAULT_ACCOUNT_NAME;
      }
      // Each account name is set up once per controller. If creation throws, the name is not
      // recorded, and the next contact with that name tries again.
      if (!accountNamesSeen.contains(accountName)) {
        logger.atFinest().log("Creating account %s if it doesn't already exist", accountName);
        // Account not seen yet.
        Account account =
            new Account$Builder().setName(accountName).setType(CLOCKWORK_ACCOUNT_TYPE).build();
        NewHomeContactSync._lambda$new$3$NewHomeContactSync(accountAdder.accountManager, account);
        contactDatabase.createAutoAddGroup(account);
        accountNamesSeen.add(accountName);
      }
      rawContactOp =
          new ContactDatabaseWrapper$RawContactOperationBuilder(ContactDatabaseWrapper$OpType.INSERT_);
      Preconditions.checkState(rawContactOp.opType_ == ContactDatabaseWrapper$OpType.INSERT_);
      // The checkState calls confirm the builder is an insert, because accountType and accountName
      // apply only to inserts.
      rawContactOp.accountType = (String) Preconditions.checkNotNull(CLOCKWORK_ACCOUNT_TYPE);
      Preconditions.checkState(rawContactOp.opType_ == ContactDatabaseWrapper$OpType.INSERT_);
      rawContactOp.accountName = (String) Preconditions.checkNotNull(accountName);
    }

    // Copy contact-level fields.
    rawContactOp.sourceId = (String) Preconditions.checkNotNull(sourceId);
    rawContactOp.sourceVersion = update.sourceVersion;
    rawContactOp.starred = update.starred;
    rawContactOp.timeLastContacted = update.lastTimeContacted;
    rawContactOp.timesContacted = update.timesContacted;
    rawContactOp.sourceVersion = update.sourceVersion;

    // Diff data items.
    List<ContactDatabaseReader$DatabaseDataRow> existingDataItems =
        rawContactIdToUpdate == -1
            ? ImmutableList.of()
            : contactDatabase.getDataRowsForRawContactId(rawContactIdToUpdate);

    DataRow[] phoneRows = update.dataRows;
    // A null row array counts as no rows, which for an update marks every existing data row for
    // deletion.
    if (phoneRows == null) {
      phoneRows = new DataRow[0];
    }

    // Figure out deletes, inserts, and updates.
    Map<String, DataApiReader$GettableAsset> assets = rawContactDataItem.assets;
    Set<Long> processedDatabaseDataIds = new HashSet<>();
    // Incoming rows are matched to database rows by source id compared as strings. A matched row
    // is marked processed even when its version is unchanged, so it is kept.
    for (DataRow row : phoneRows) {
      String sourceIdForRow = String.valueOf(row.sourceId);
      ContactDatabaseReader$DatabaseDataRow dataItemForRawContactId = null;
      for (ContactDatabaseReader$DatabaseDataRow dataRowExisting : existingDataItems) {
        if (sourceIdForRow.equals(dataRowExisting.sourceId)) {
          dataItemForRawContactId = dataRowExisting;
          processedDatabaseDataIds.add(dataRowExisting.dataId);
          break;
        }
      }
      String sourceVersionForRow = String.valueOf(row.sourceVersion);
      // Example: an incoming row with sourceId 7 and version 3 matching a database row with "7"
      // and "3" is skipped; a database version of "2" would instead give an update write carrying
      // that row's data id.
      if (dataItemForRawContactId != null
          && sourceVersionForRow.equals(dataItemForRawContactId.sourceVersion)) {
        // The existing contact has the same source version. No need to upsert.
        logger.atFinest().log("Skipping data row with source id %s as its source version matches",
            row.sourceId);
        continue;
      }
      ContactDatabaseWrapper$DataRowWrite dataRowWrite = null;
      // Unknown types produce no write, yet a database row they matched stays marked as processed
      // and is not deleted.
      switch (row.type) {
        case 1: // structured name
          ContactDatabaseWrapper$StructuredNameWrite nameWrite =
              new ContactDatabaseWrapper$StructuredNameWrite();
          dataRowWrite = nameWrite;
          nameWrite.prefix = row.name.prefix;
          nameWrite.displayName = row.name.displayName;
          nameWrite.givenName = row.name.firstName;
          nameWrite.middleName = row.name.middleName;
          nameWrite.familyName = row.name.lastName;
          nameWrite.suffix = row.name.suffix;
          break;
        case 2: // phone
          ContactDatabaseWrapper$PhoneWrite phoneWrite = new ContactDatabaseWrapper$PhoneWrite();
          dataRowWrite = phoneWrite;
          phoneWrite.customLabel = row.phone.label;
          phoneWrite.normalizedNumber = row.phone.normalizedNumber;
          phoneWrite.phoneType = row.phone.type;
          phoneWrite.phoneNumber = row.phone.number;
          break;
        case 3: // email
          ContactDatabaseWrapper$EmailWrite emailWrite = new ContactDatabaseWrapper$EmailWrite();
          dataRowWrite = emailWrite;
          // Email and chat fields turn null into an empty string; name, phone and nickname fields
          // are copied as they are.
          emailWrite.emailAddress = Strings.nullToEmpty(row.email.address);
          emailWrite.customLabel = Strings.nullToEmpty(row.email.label);
          emailWrite.emailType = row.email.type;
          break;
        case 4: // nickname
          ContactDatabaseWrapper$NicknameWrite nicknameWrite =
              new ContactDatabaseWrapper$NicknameWrite();
          dataRowWrite = nicknameWrite;
          nicknameWrite.nickName = row.nickname.name;
          break;
        case 5: // photo
          ContactDatabaseWrapper$PhotoWrite photoWrite = new ContactDatabaseWrapper$PhotoWrite();
          String key = null;
          boolean isPhoto = true;
          // Asset positions are 1-based, with 0 meaning none, and the display photo wins over the
          // thumbnail. Example: displayPhotoAssetPosition 3 looks up asset key "2".
          if (row.photo.displayPhotoAssetPosition > 0) {
            key = Integer.toString(row.photo.displayPhotoAssetPosition - 1);
          } else if (row.photo.thumbnailAssetPosition > 0) {
            key = Integer.toString(row.photo.thumbnailAssetPosition - 1);
            isPhoto = false;
          }
          // With neither asset position set, nothing is written, and a matched existing photo row
          // is kept.
          if (key == null) {
            break;
          }

          // A missing or unreadable asset leaves dataRowWrite null, so nothing is written for this
          // row in this pass.
          if (assets.containsKey(key)) {
            try {
              byte[] bytes = assets.get(key).get();
              if (isPhoto) {
                photoWrite.photoBytes = bytes;
              } else {
                photoWrite.thumbnailBytes = bytes;
              }
              dataRowWrite = photoWrite;
            } catch (IOException e) {
              logger.atWarning().withCause(e).log("Failed to load photo asset");
            }
          } else {
            logger.atInfo().log("%s asset missing", isPhoto ? "Display photo" : "Thumbnail");
            logger.atFinest().log("Missing asset key: %s", key);
          }
          break;
        case 6: // chat
          ContactDatabaseWrapper$ChatWrite chatWrite = new ContactDatabaseWrapper$ChatWrite();
          dataRowWrite = chatWrite;
          chatWrite.userId = Strings.nullToEmpty(row.chat.userId);
          chatWrite.label = Strings.nullToEmpty(row.chat.label);
          chatWrite.mimeType = Strings.nullToEmpty(row.chat.mimeType);
          break;
        default:
          logger.atWarning().log("Unexpected data row type: %s", row.type);
          break;
      }
      if (dataRowWrite != null) {
        // Setting the existing data id makes this an update of that row; without it the row is
        // inserted.
        if (dataItemForRawContactId != null) {
          // Update data item.
          dataRowWrite.existingDataId = dataItemForRawContactId.dataId;
        }
        dataRowWrite.sourceId = String.valueOf(row.sourceId);
        dataRowWrite.sourceVersion = String.valueOf(row.sourceVersion);
        logger.atFinest().log("Building data row write %s", dataRowWrite);
        rawContactOp.dataRows.add(dataRowWrite);
      }
    }

    // Delete extra unprocessed items.
    for (ContactDatabaseReader$DatabaseDataRow dataItem : existingDataItems) {
      if (!processedDatabaseDataIds.contains(dataItem.dataId)) {
        // Data item is no longer pointed to. Delete.
        Preconditions.checkState(rawContactOp.opType_ == ContactDatabaseWrapper$OpType.UPDATE_);
        rawContactOp.dataRowDeleteIds.add(Long.valueOf(dataItem.dataId));
      }
    }
    return new ContactDatabaseWrapper$RawContactOperation(rawContactOp);
  }

  /**
   * @return the part of the data item path after {@code contactDataItemsPrefix}, which must
   *     consist of two segments separated by "/"
   */
  final String sourceIdFromDataItemPath(String path) {
    // A path outside the prefix throws IllegalArgumentException.
    Preconditions.checkArgument(path.startsWith(contactDataItemsPrefix));
    String sourceId = path.substring(contactDataItemsPrefix.length());
    // Example with prefix "/contacts/": "/contacts/42/7" gives "42/7", while "/contacts/42" and
    // "/contacts/42/7/1" throw.
    if (sourceId.split("/").length != 2) {
      throw new IllegalArgumentException("Incorrect path format for contact data item: " + path);
    }
    return sourceId;
  }
}
