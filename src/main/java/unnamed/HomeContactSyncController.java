/*
 * Keeps the device's contacts provider in step with contact data items read through a data layer,
 * writing raw contacts under the clockwork.accounts account type. scheduleSync and
 * acquireWakeLockAndSchedule record under stateLock what kind of sync is owed and post a delayed
 * run, holding a wake lock until the work ends. performSync snapshots that state and runs either a
 * full resync over every contact item or an incremental pass over changed URIs. Both paths turn
 * each item into an insert or update via buildContactUpdate, delete raw contacts whose items are
 * gone, write through ContactsStore in batches, may re-aggregate contacts, and report metrics
 * built by buildSyncEvent.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Splitter;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.Protobuf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.ContactsContract;

import com.google.android.clockwork.wcs.service.contacts.sync.DefaultWakeLock;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.module.watchfacepicker.WatchFaceRepository;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.protobuf.GeneratedMessageLite;
import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * pending, syncType and changedUris form the requested-sync state and are swapped or reset only
 * under stateLock within this class. syncScheduled and wakeLockHeld record whether a run is posted
 * and whether the wake lock is held. acquireWakeLockAndSchedule writes them without taking the
 * lock itself; scheduleSync calls it while holding stateLock.
 */
public final class HomeContactSyncController {
    /**
     * buildSyncEvent refuses a type of 0, so a real sync type must be in place before any event is
     * built for a run.
     */
    public static final int SYNC_TYPE_NONE = 0;
    /**
     * Upper bound on the wait in isPeriodicFullSyncSupported; when it expires, that method reports
     * no support.
     */
    private static final Duration CAPABILITY_TIMEOUT = Duration.ofSeconds(5);
    public final MultiTargetHolder ambientSink;
    public final ElapsedTimes clock;
    public final ContactsStore contactsStore;
    public final String contactsPath;
    /**
     * Like the other feature booleans below, true only when the constructor argument is true and
     * the platform is API 30 or newer.
     */
    public final boolean supportsRawContactFlag;
    private final boolean photoSyncEnabled;
    /**
     * Chooses the lookup strategy in performSync and buildContactUpdate. When true, stored raw
     * contacts are loaded together with their data rows per source id. When false, only raw
     * contact info per source id is loaded, and data rows are queried per contact when an update
     * needs them.
     */
    public final boolean partialResync;
    /**
     * Monitor guarding pending, syncType, changedUris, syncScheduled and the wake lock release at
     * the end of performSync.
     */
    public final Object stateLock;
    public final MultiTargetHolder metricsLogger;
    public final String fullSyncContactPath;
    /**
     * Set by scheduleSync. performSync takes the full-resync path when this was true at its
     * snapshot, and the incremental path otherwise.
     */
    public boolean pending;
    /**
     * Sync kind carried in metrics. 4 and 5 count as full sync types and 3 as incremental.
     * performSync resets it to 1 after taking its snapshot.
     */
    public int syncType;
    /**
     * Data item URIs awaiting an incremental pass. performSync swaps in a fresh set, and
     * scheduleSync clears it because a full resync re-reads everything.
     */
    public Set changedUris;
    /**
     * Read once from feature flags. The incremental pass flushes pending updates to the store each
     * time this many have built up.
     */
    final int batchSize;
    /**
     * Delay in milliseconds, read once from feature flags, before a posted run starts. While
     * syncScheduled is set, further calls to acquireWakeLockAndSchedule post nothing new.
     */
    final int delayMs;
    private final String infoPath;
    private final DataItemReader dataClient;
    private final DataItemWriter dataItemSender;
    private final ChangeCallback executorHolder;
    /**
     * Number of incremental passes in progress. performSync raises and lowers it and notifies
     * waiters on this object when it drops to zero. scheduleSync(4) waits on it.
     */
    private final AtomicInteger activeSyncCount;
    private final MultiTargetHolder accountManagerHolder;
    private final MultiTargetHolder latencyLogger;
    private final WearableHelper wearableHelper;
    private final DefaultWakeLock wakeLockDelegate;
    private final Shim wearableClient;
    private final boolean supportsGroups;
    private final boolean cacheGroupIds;
    private final boolean syncDisabled;
    /**
     * Account names already passed to AccountManager by this instance, so account creation and its
     * group lookup run once per name.
     */
    private final Set createdAccounts;
    /**
     * Auto-add group id per account name. It is filled only when cacheGroupIds is set, and it lets
     * buildContactUpdate skip the provider query.
     */
    private final Map groupIdsByAccount;
    /**
     * True from posting a delayed run until performSync starts. The wake lock is released only if
     * this is still false when a run ends.
     */
    private boolean syncScheduled;
    /**
     * Set once the wake lock path has run, so repeated scheduling does not reach the acquire path
     * again until performSync releases the lock.
     */
    private boolean wakeLockHeld;

    /**
     * Creates the lock and shared collections first, then stores the collaborators. batchSize and
     * delayMs are read from feature flags here and stay fixed for the instance's life. Every
     * feature boolean is forced off below API 30. On API 30 or newer, two capabilities are
     * advertised through gearheadClient: periodic full sync always, and the V2 photo capability
     * following photoSyncEnabled.
     */
    public HomeContactSyncController(
            MultiTargetHolder ambientSink,
            String contactsPath,
            String infoPath,
            String fullSyncContactPath,
            ChangeCallback executorHolder,

            DataItemWriter dataItemSender,
            DataItemReader dataClient,
            ContactsStore contactsStore,
            MultiTargetHolder accountManagerHolder,
            MultiTargetHolder metricsLogger,
            MultiTargetHolder latencyLogger,
            WearableHelper wearableHelper,
            ElapsedTimes clock,
            WearUtils wearUtils,
            DefaultWakeLock wakeLockDelegate,
            Shim gearheadClient,
            Shim wearableClient,

            boolean supportsRawContactFlag,
            boolean photoSyncEnabled,
            boolean cacheGroupIds,
            boolean syncDisabled,
            boolean partialResync) {
        this.stateLock = new Object();
        this.activeSyncCount = new AtomicInteger(0);
        this.createdAccounts = new CopyOnWriteArraySet();
        this.groupIdsByAccount = new ConcurrentHashMap();
        this.changedUris = new HashSet();
        this.ambientSink = ambientSink;
        this.contactsPath = contactsPath;
        this.infoPath = infoPath;
        this.fullSyncContactPath = fullSyncContactPath;
        this.executorHolder = executorHolder;
        this.dataItemSender = dataItemSender;
        this.dataClient = dataClient;
        this.contactsStore = contactsStore;
        this.accountManagerHolder = accountManagerHolder;
        this.metricsLogger = metricsLogger;
        this.latencyLogger = latencyLogger;
        this.wearableHelper = wearableHelper;
        this.wakeLockDelegate = wakeLockDelegate;
        Preconditions.checkNotNull(clock);
        this.clock = clock;
        // buildContactUpdate writes group membership rows only when this is true.
        this.supportsGroups = Build.VERSION.SDK_INT >= 30;
        batchSize = (int) ContactSyncFeature.FLAGS.get().batchSize();
        delayMs = (int) ContactSyncFeature.FLAGS.get().syncDelayMs();
        Preconditions.checkNotNull(wearUtils);
        Preconditions.checkNotNull(wearableClient);
        this.wearableClient = wearableClient;
        this.supportsRawContactFlag = Build.VERSION.SDK_INT >= 30 && supportsRawContactFlag;
        this.photoSyncEnabled = Build.VERSION.SDK_INT >= 30 && photoSyncEnabled;
        this.cacheGroupIds = Build.VERSION.SDK_INT >= 30 && cacheGroupIds;
        this.syncDisabled = Build.VERSION.SDK_INT >= 30 && syncDisabled;
        this.partialResync = Build.VERSION.SDK_INT >= 30 && partialResync;
        if (Build.VERSION.SDK_INT >= 30) {
            gearheadClient.setCapabilityAsync(PeriodicFullSyncCapabilities.periodicFullSyncCapability.name, true);
            gearheadClient.setCapabilityAsync(PhotoSyncCapabilities.syncAllContactsV2Capability.name, photoSyncEnabled);
        }
    }

    /**
     * Builds the metrics envelope for one sync step. A ContactSyncEvent holds the start time, the
     * sync type and the result, with type and result each stored one lower than passed; the event
     * is then placed in the envelope with event case 9. Example: syncType 4 and syncResult 3 are
     * stored as 3 and 2. A syncType of 0 makes throw null raise a NullPointerException before any
     * type is written.
     */
    public static final Envelope4 buildSyncEvent(long startedAtMs, int syncType, int syncResult) {
        Envelope4 defaultEnvelope = Envelope4.defaultInstance;
        GeneratedMessageLite.Builder envelopeBuilder = new Envelope4Builder();
        ContactSyncEvent eventType = ContactSyncEvent.defaultInstance;
        GeneratedMessageLite.Builder businessBuilder = new ContactSyncEventBuilder();
        // copyOnWrite runs whenever the high bit of the builder instance's memoizedSerializedSize
        // is clear. The check is repeated before each group of field writes, and the instance is
        // re-read after it.
        if ((businessBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            businessBuilder.copyOnWrite();
        }
        ContactSyncEvent view = (ContactSyncEvent) businessBuilder.instance;
        // Bit 1 marks startTimeMs as present; bits 2 and 4 below do the same for syncType and
        // syncResult.
        view.bitField0 |= 1;
        view.startTimeMs = startedAtMs;
        if ((businessBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            businessBuilder.copyOnWrite();
        }
        ContactSyncEvent view1 = (ContactSyncEvent) businessBuilder.instance;
        int eventValue = syncType - 1;
        if (syncType == 0) {
            throw null;
        }
        view1.syncType = eventValue;
        view1.bitField0 |= 2;
        if ((businessBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            businessBuilder.copyOnWrite();
        }
        ContactSyncEvent view2 = (ContactSyncEvent) businessBuilder.instance;
        view2.syncResult = syncResult - 1;
        view2.bitField0 |= 4;
        if ((envelopeBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            envelopeBuilder.copyOnWrite();
        }

        Envelope4 envelope = (Envelope4) envelopeBuilder.instance;
        ContactSyncEvent business = (ContactSyncEvent) businessBuilder.build();
        // getClass serves as a null check on the built event before it is stored in the envelope.
        business.getClass();
        envelope.event = business;
        // Set together with event, so that readers of the envelope know which event field is
        // filled.
        envelope.eventCase = 9;
        return (Envelope4) envelopeBuilder.build();
    }

    /**
     * Types 4 and 5 make performSync read the full_sync_contact prefix and compare counts from the
     * full sync request. Type 5 additionally marks the pass as partial for FullSyncItemCallback.
     */
    private static boolean isFullSyncType(int syncType) {
        return syncType == 4 || syncType == 5;
    }

    /**
     * True for 3, 4 and 5, the types for which count logging runs after a sync finishes.
     */
    private static boolean isIncrementalOrFullType(int syncType) {
        return syncType == 3 || isFullSyncType(syncType);
    }

    /**
     * Strips prefix from path and returns the remainder, which must split on '/' into exactly two
     * segments. Example with prefix /contacts3/full_sync_contact/: path
     * /contacts3/full_sync_contact/12/7 yields 12/7, while .../12 or .../12/7/8 throw
     * IllegalArgumentException. String.split drops trailing empty strings, so 12/7/ passes and
     * keeps its trailing slash. A leading slash adds an empty first segment and fails. A path that
     * does not start with prefix fails checkArgument, also with IllegalArgumentException.
     */
    public static final String contactIdFromPath(String path, String prefix) {
        Preconditions.checkArgument(path.startsWith(prefix));
        String rest = path.substring(prefix.length());
        if (rest.split("/").length != 2) {
            throw new IllegalArgumentException("Incorrect path format for contact data item: ".concat(String.valueOf(path)));
        }
        return rest;
    }

    /**
     * Looks up the asset under the decimal string of index and reads its bytes into a PhotoRow,
     * either as the display photo or as the thumbnail. Returns null when the key is absent or
     * reading throws IOException, which lets the caller fall back to the thumbnail or log the gap.
     * Example: index 0 looks up key "0".
     */
    private static DataRowUpdate loadPhotoAsset(
            Map assets,
            int index,
            boolean isDisplayPhoto) {
        String key = String.valueOf(index);
        if (!assets.containsKey(key)) {
            LogUtil.info("NewHomeContactSyncCon",
                    isDisplayPhoto ? "Display photo asset missing" : "Thumbnail asset missing");
            LogUtil.debugFormat("NewHomeContactSyncCon", "Missing asset key: %s", key);
            return null;
        }
        PhotoRow photo = new PhotoRow();
        try {
            byte[] data = ((DataItemBuffer) assets.get(key)).readBytes();
            if (isDisplayPhoto) {
                photo.displayPhoto = data;
            } else {
                photo.thumbnail = data;
            }
            return photo;
        } catch (IOException e) {
            LogUtil.warnWithThrowable("NewHomeContactSyncCon", e, "Failed to load photo asset");
            return null;
        }
    }

    /**
     * Merges raw contacts that are stored under different contacts but belong to one contact id in
     * the update. Source ids look like 12/1, and the first segment groups them. Data item paths
     * under contactsPath for authority token are listed and filtered to the contact ids in
     * sourceIds, and the stored raw contacts of each group are gathered. Example: items 12/1 and
     * 12/2 stored as raw contacts 10 and 11 under contacts 100 and 101 give [10, 11]. If both sat
     * under contact 100, the list is [10] and is dropped.
     */
    private void aggregateContacts(
            String token,
            Collection sourceIds,
            String contactsPath) throws IOException {
        Map stockRawContactIdByContactId = contactsStore.getRawContactsBySourceId();
        LogUtil.debug("NewHomeContactSyncCon",
                "Loading list of data item uris for calculating what should be aggregated");
        List itemPaths = new ArrayList();
        DataItemReader reader = dataClient;
        DataItemReader.checkAuthority(token);
        DataItemReader.checkPathPrefix(contactsPath);
        // Fills itemPaths with the paths of data items under contactsPath for this authority; the
        // loop below reads them as strings.
        new DataItemBuffer(reader, new DataItemQuery(reader, token, contactsPath, 0))
                .consume(new ResultCallback2(itemPaths, 2));
        LogUtil.debug("NewHomeContactSyncCon",
                "Calculating which contacts should be aggregated");
        Set contactIdsInUpdate = new HashSet();
        // Only the part before the first '/' is kept, so 12/1 and 12/2 both yield contact id 12. A
        // non-numeric first segment makes Long.parseLong throw NumberFormatException, which ends
        // the call.
        for (String sourceId : (Collection<String>) sourceIds) {
            contactIdsInUpdate.add(Long.parseLong(
                    (String) CollectionHelpers.getFirst(Splitter.on('/').splitToList(sourceId))));
        }
        ArrayMultimap rawContactIdsByContactId = ArrayMultimap.create();
        int pathCount = itemPaths.size();
        for (int i = 0; i < pathCount; i++) {
            String path = (String) itemPaths.get(i);
            // Paths outside the prefix would fail the precondition in contactIdFromPath, so they
            // are skipped before it runs.
            if (!path.startsWith(contactsPath)) {
                continue;
            }
            String contactId = contactIdFromPath(path, contactsPath);

            Long contactIdLong = Long.parseLong(
                    (String) CollectionHelpers.getFirst(Splitter.on('/').splitToList(contactId)));
            if (!contactIdsInUpdate.contains(contactIdLong)) {
                continue;
            }
            // Keyed by numeric contact id. The values are full source ids such as 12/1, used below
            // to look up stored raw contacts.
            rawContactIdsByContactId.put(contactIdLong, contactId);
        }
        List arrayList = new ArrayList();
        for (Long contactIdLong : (Set<Long>) contactIdsInUpdate) {
            List newRawContactDataItems = new ArrayList();
            newRawContactDataItems.addAll(rawContactIdsByContactId.get(contactIdLong));

            List oldRawContacts = new ArrayList();
            int itemCount = newRawContactDataItems.size();
            for (int i = 0; i < itemCount; i++) {
                // Stored raw contacts are keyed by full source id, so each data item adds the raw
                // contacts recorded under it. Source ids with nothing stored add nothing.
                List oldDataItemsForContact =
                        (List) stockRawContactIdByContactId.get((String) newRawContactDataItems.get(i));
                if (oldDataItemsForContact != null) {
                    oldRawContacts.addAll(oldDataItemsForContact);
                }
            }
            ImmutableList rawContactsDifferentToMain;
            if (oldRawContacts.isEmpty()) {
                int d = ImmutableSeq.initMarker;
                rawContactsDifferentToMain = AccountsState2.EMPTY;
            } else {
                // The first raw contact plus every raw contact that is aggregated into another contact.
                List differentRawContactIds = new ArrayList();
                differentRawContactIds.add(Long.valueOf(((RawContactInfo) oldRawContacts.get(0)).rawContactId));
                for (int i = 1; i < oldRawContacts.size(); i++) {
                    RawContactInfo rawContact = (RawContactInfo) oldRawContacts.get(i);
                    // Compared with the contact id of the first raw contact, so raw contacts
                    // already joined to it stay out of the list.
                    if (rawContact.contactId != ((RawContactInfo) oldRawContacts.get(0)).contactId) {
                        differentRawContactIds.add(Long.valueOf(rawContact.rawContactId));
                    }
                }
                rawContactsDifferentToMain = ImmutableList.copyOf(differentRawContactIds);
            }
            // A list with one id has nothing to merge with, so only lists of two or more are
            // passed on.
            if (rawContactsDifferentToMain.size() > 1) {
                arrayList.add(rawContactsDifferentToMain);
            }
        }
        LogUtil.infoFormat("NewHomeContactSyncCon", "Aggregating these raw contact ids: %s", arrayList);
        // Called even when the list is empty.
        contactsStore.aggregateRawContacts(arrayList);
    }

    /**
     * Compares the contact and raw contact totals carried in the counts message with totals from
     * the local contacts provider. Records the differences as histograms and writes one info line.
     * A null message returns at once. Each local total stays -1 when its cursor is null or has no
     * rows. A histogram is recorded only when both sides are 0 or more. Example: 120 counted
     * against 118 local contacts records 2, and a negative value means the local side holds more.
     */
    private void logOutOfSyncCounts(
            Envelope4 envelopeWithOther,
            SyncCounts fullSyncReq) {
        if (fullSyncReq == null) {
            return;
        }
        int initialContacts = fullSyncReq.contactCount;
        int initialRawContacts = fullSyncReq.rawContactCount;
        int phoneContacts = -1;
        // The _count projection is used, and the first column of the first row is read as the
        // total.
        Cursor cursor = ((ContactsProviderStore) contactsStore).resolver
                .query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_count"}, null, null, null);
        if (cursor != null) {
            // Same effect as try-with-resources. On any throwable the cursor is closed, a failure
            // while closing is attached as suppressed, and the original is rethrown. On the normal
            // path the cursor is closed after reading.
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    phoneContacts = cursor.getInt(0);
                }
            } catch (Throwable e) {
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    AnimatorResources.addSuppressedException(e, e1);
                }
                throw e;
            }
            cursor.close();
        }

        int phoneRawContacts = -1;
        Cursor rawCursor = ((ContactsProviderStore) contactsStore).resolver
                .query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"_count"}, "deleted=0", null, null);
        if (rawCursor != null) {
            try {
                if (rawCursor.getCount() > 0) {
                    rawCursor.moveToFirst();
                    phoneRawContacts = rawCursor.getInt(0);
                }
            } catch (Throwable e) {
                try {
                    rawCursor.close();
                } catch (Throwable e1) {
                    AnimatorResources.addSuppressedException(e, e1);
                }
                throw e;
            }
            rawCursor.close();
        }
        if (phoneContacts >= 0 && initialContacts >= 0) {
            int contactsAdded = initialContacts - phoneContacts;
            latencyLogger
                    .V(WearHistogram.WEAR_HOME_CONTACT_SYNC_OUT_OF_SYNC_CONTACTS_COUNT,
                            contactsAdded, envelopeWithOther);
        }
        if (phoneRawContacts >= 0 && initialRawContacts >= 0) {
            int rawContactsAdded = initialRawContacts - phoneRawContacts;
            latencyLogger
                    .V(
                            WearHistogram.WEAR_HOME_CONTACT_SYNC_OUT_OF_SYNC_RAW_CONTACTS_COUNT,
                            rawContactsAdded, envelopeWithOther);
        }
        Locale locale = Locale.getDefault();
        String message = "%d phone contacts vs %d watch contacts, %d phone raw contacts vs %d watch raw contacts";
        Object[] contactCounts = new Object[]{Integer.valueOf(initialContacts), Integer.valueOf(phoneContacts),
                Integer.valueOf(initialRawContacts), Integer.valueOf(phoneRawContacts)};
        // Logged regardless of the -1 markers, so the line shows both sides as they were read.
        LogUtil.info("NewHomeContactSyncCon", String.format(locale, message, contactCounts));
    }

    /**
     * Reads the single data item at fullSyncContactPath, parses it as SyncCounts and passes it on
     * for comparison. Nothing is logged when the item is absent. Any Exception, including a failed
     * parse, is caught and logged here and does not reach performSync.
     */
    private void logInfoCounts(Envelope4 envelopeWithOther) {
        try {
            DataItem item = (DataItem) CollectionHelpers.getOnly(
                    dataClient.getNodeDataItems(fullSyncContactPath).await());
            if (item != null) {
                byte[] serializedData = item.data;
                ExtensionRegistryLite extensions = ExtensionRegistryLite.getEmptyRegistry();
                GeneratedMessageLite fullSyncReq = GeneratedMessageLite
                        .parsePartialFrom(SyncCounts.defaultInstance, serializedData, 0, serializedData.length,
                                extensions);
                // Rejects messages whose required fields are missing.
                if (fullSyncReq != null) {
                    // dynamicMethod(1) gives the cached initialization state. A value of 1 passes,
                    // and 0 fails at once. Any other value is computed from the schema, and the
                    // result is cached through dynamicMethod(2).
                    byte memoizedIsInitialized = (Byte) fullSyncReq.dynamicMethod(1, null);
                    if (memoizedIsInitialized != 1) {
                        boolean initialized = false;
                        if (memoizedIsInitialized != 0) {
                            initialized = Protobuf.INSTANCE.schemaFor(fullSyncReq).isInitialized(fullSyncReq);
                            fullSyncReq.dynamicMethod(2, initialized ? fullSyncReq : null);
                        }
                        if (!initialized) {
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                    }
                }
                logOutOfSyncCounts(envelopeWithOther, (SyncCounts) fullSyncReq);
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Hit exception fetching info data item");
        }
    }

    /**
     * Parses the full sync request item as FullSyncRequest and compares the counts it carries. A
     * missing counts field is replaced by the default SyncCounts instance, so logOutOfSyncCounts
     * does not return early. A null item does nothing, and parse failures are caught and logged.
     */
    private void logFullSyncRequestCounts(Envelope4 envelopeWithOther) {
        DataItem item = fetchFullSyncRequest();
        if (item != null) {
            try {
                byte[] serializedData = item.data;
                ExtensionRegistryLite extensions = ExtensionRegistryLite.getEmptyRegistry();
                GeneratedMessageLite fullSyncReq = GeneratedMessageLite
                        .parsePartialFrom(FullSyncRequest.defaultInstance, serializedData, 0, serializedData.length,
                                extensions);
                if (fullSyncReq != null) {
                    // Same cached-initialization check as in logInfoCounts: 1 passes, 0 throws,
                    // and any other value is computed and stored.
                    byte memoizedIsInitialized = (Byte) fullSyncReq.dynamicMethod(1, null);
                    if (memoizedIsInitialized != 1) {
                        boolean initialized = false;
                        if (memoizedIsInitialized != 0) {
                            initialized = Protobuf.INSTANCE.schemaFor(fullSyncReq).isInitialized(fullSyncReq);
                            fullSyncReq.dynamicMethod(2, initialized ? fullSyncReq : null);
                        }
                        if (!initialized) {
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                    }
                }
                SyncCounts fullSyncReq3 = ((FullSyncRequest) fullSyncReq).counts;
                logOutOfSyncCounts(envelopeWithOther, fullSyncReq3 == null ? SyncCounts.defaultInstance : fullSyncReq3);
            } catch (Exception e) {
                LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Hit exception paring full sync request data item");
            }
        }
    }

    /**
     * Reads the data item at infoPath as a data bundle and checks that its version entry is at
     * least 6; this gates aggregation after a sync. A missing item or any exception gives false,
     * so aggregation is skipped whenever the version cannot be read.
     */
    private boolean hasSyncVersion6() {
        try {
            DataItem item = (DataItem) CollectionHelpers.getOnly(dataClient.getNodeDataItems(infoPath).await());
            if (item != null) {
                return WearUtils.parseDataBundle(item.data).getInt("version") >= 6;
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Hit exception fetching info data item");
        }
        return false;
    }

    /**
     * Fetches the data item at the fixed full sync request path. Returns null, after logging, if
     * the lookup throws.
     */
    public final DataItem fetchFullSyncRequest() {
        try {
            return (DataItem) CollectionHelpers.getOnly(
                    dataClient.getNodeDataItems("/contacts3/contacts_full_sync_request").await());
        } catch (Exception e) {
            LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Hit exception fetching full sync request data item");
            return null;
        }
    }

    /**
     * Runs one sync from a snapshot of the requested state. If pending was set, a full resync
     * reads every contact item under the chosen prefix, applies inserts and updates, and deletes
     * stored raw contacts whose source ids were not seen. Otherwise each changed URI is handled
     * alone: a missing item deletes and a present one inserts or updates. Either path may then
     * aggregate. The finally block reports result and latency, logs counts where enabled, and
     * releases the wake lock unless another run was posted.
     */
    public final void performSync() {
        int syncType;
        boolean pending;
        Set changedUris;
        // State is copied and reset under stateLock, so requests that arrive during the run build
        // up fresh state. Clearing syncScheduled lets the next request post a new run rather than
        // depend on this one.
        synchronized (this.stateLock) {
            pending = this.pending;
            syncType = this.syncType;
            changedUris = this.changedUris;
            this.pending = false;
            this.syncType = 1;
            this.changedUris = new HashSet();
            this.syncScheduled = false;
        }
        // Start time shared by every event built during this run and used for the latency
        // histogram.
        long startedAtMs = clock.getUpdatedAt();

        WearableHelper helper = this.wearableHelper;
        // Time and CPU start points, passed to logSyncDuration at the end of whichever path
        // completes.
        long startTime = ((ElapsedTimes) helper.timeSource).getUpdatedAt();
        CpuTimestamp startTimeCpuMs = ((CpuClock) helper.cpuTimeSource).now();
        // Reported result of the whole sync: 3 on success, 2 after an exception.
        int syncResult = 3;
        // Records that activeSyncCount was raised, so finally lowers it only on the incremental
        // path and only after the raise happened.
        boolean incrementalCounted = false;
        try {
            if (pending) {
                LogUtil.debug("NewHomeContactSyncCon", "Performing full sync");
                LogUtil.info("NewHomeContactSyncCon", "Performing a full resync");
                Set contactIds = new HashSet();

                Map dataItems;
                // In partial mode, raw contacts with their data rows are loaded through a null
                // filter, and the other map stays empty. Otherwise only raw contact info per
                // source id is loaded. FullSyncItemCallback receives both maps, and the deletion
                // step below reads whichever one is in use.
                if (partialResync) {
                    dataItems = new HashMap();
                } else {
                    dataItems = contactsStore.getRawContactsBySourceId();
                }
                Map rawDataIdsPerContactId;
                if (partialResync) {
                    rawDataIdsPerContactId = contactsStore.getRawContactsWithData(null);
                } else {
                    rawDataIdsPerContactId = new HashMap();
                }

                List batch = new ArrayList();
                CardStore uriNodeSet = new CardStore();
                String trace2;
                // Full sync types read the full_sync_contact copies; other types re-read the
                // regular contacts prefix.
                if (isFullSyncType(syncType)) {
                    trace2 = "/contacts3/full_sync_contact/";
                } else {
                    trace2 = this.contactsPath;
                }
                // Only type 5 is flagged as partial for the callback.
                boolean isPartial = syncType == 5;
                DataItemBuffer buffer = this.dataClient.getPrefixDataItems(trace2);

                // After consumption, the steps below read contactIds as the source ids seen, batch
                // as the updates not yet applied, and uriNodeSet.value as the data item authority.
                buffer.consume(new FullSyncItemCallback(this, uriNodeSet, trace2,
                        contactIds, dataItems, rawDataIdsPerContactId, startedAtMs, syncType, isPartial,
                        batch));

                // Applies the updates still held in batch once consumption ends.
                if (!batch.isEmpty()) {
                    contactsStore.applyUpdates(batch);
                }
                List rawDataIdsToDelete = new ArrayList();

                // One event with result 3 is reused for every delete metric on this path.
                Envelope4 envelope = buildSyncEvent(startedAtMs, syncType, 3);
                // Any stored source id not seen among the data items is stale, so every raw
                // contact under it is queued for deletion, with one delete metric each. Example:
                // with stored ids 12/1 and 12/2 and only 12/1 seen, every raw contact under 12/2
                // is queued.
                if (partialResync) {
                    for (Map.Entry rawDataEntry : (Set<Map.Entry>) rawDataIdsPerContactId.entrySet()) {
                        String sourceContactId = (String) rawDataEntry.getKey();
                        if (!contactIds.contains(sourceContactId)) {
                            for (RawContactWithData rawContactWithData
                                    : (List<RawContactWithData>) rawDataEntry.getValue()) {
                                rawDataIdsToDelete.add(Long.valueOf(rawContactWithData.rawContact.rawContactId));
                                metricsLogger.W(WearEventCode.WEAR_HOME_CONTACT_SYNC_DELETE_CONTACTS, envelope);
                            }
                        }
                    }
                } else {
                    for (Map.Entry rawContactEntry : (Set<Map.Entry>) dataItems.entrySet()) {
                        String sourceContactId = (String) rawContactEntry.getKey();
                        if (!contactIds.contains(sourceContactId)) {
                            for (RawContactInfo rawContact : (List<RawContactInfo>) rawContactEntry.getValue()) {
                                rawDataIdsToDelete.add(Long.valueOf(rawContact.rawContactId));
                                metricsLogger.W(WearEventCode.WEAR_HOME_CONTACT_SYNC_DELETE_CONTACTS, envelope);
                            }
                        }
                    }

                }

                LogUtil
                        .info("NewHomeContactSyncCon",
                        String.format(Locale.getDefault(), "Deleting %d raw contacts.",
                                Integer.valueOf(rawDataIdsToDelete.size())));

                // Runs even when the list is empty.
                contactsStore.deleteRawContacts(rawDataIdsToDelete);

                // Purges raw contacts of this account type that are already flagged deleted. The
                // sync adapter URI makes the provider remove the rows rather than flag them again.
                if (ContactSyncFeature.FLAGS.get().cleanUpDeletedRawContacts()) {

                    int deleted = ((ContactsProviderStore) contactsStore).resolver.delete(
                            ContactsProviderStore.asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, true),
                            "deleted!=0 AND account_type=?",
                            new String[]{"clockwork.accounts"});
                    latencyLogger.V(
                            WearHistogram.WEAR_HOME_CONTACT_SYNC_CLEAN_UP_DELETED_RAW_CONTACTS_COUNT,
                            deleted, envelope);
                    LogUtil
                            .info("NewHomeContactSyncCon",
                            String.format(Locale.getDefault(),
                                    "Cleaned up %d deleted raw contacts.",
                                    Integer.valueOf(deleted)));
                }

                // Only after a full sync type, and only with the flag on, a request for the
                // full_sync_contact prefix is submitted once its items have been consumed.
                if (ContactSyncFeature.FLAGS.get().deleteFullSyncContactItems() && isFullSyncType(syncType)) {
                    dataItemSender.submit(CallRequest.create().withPath("/contacts3/full_sync_contact/"));
                }
                Object authority = uriNodeSet.value;
                // Aggregation needs the authority captured during consumption and an info item
                // version of 6 or more.
                if (authority != null && hasSyncVersion6()) {
                    aggregateContacts((String) authority, contactIds, trace2);
                }
                // Reached only when the full path completes; an exception skips this duration log.
                WearUtils2.logSyncDuration(StartupTraceNames.homeContactsFullResync, helper, startTime,
                        startTimeCpuMs);
            } else {
                LogUtil.debug("NewHomeContactSyncCon", "Performing incremental sync");

                LogUtil.info("NewHomeContactSyncCon",
                        "Performing a partial resync: "
                        .concat(String.valueOf(String.valueOf(changedUris))));

                // Raised before any work starts, so scheduleSync(4) waits for this pass. The flag
                // set next tells finally to lower it.
                activeSyncCount.getAndIncrement();
                incrementalCounted = true;

                List syncedSourceIds = new ArrayList();
                Map stockRawContactIdsByContactId;
                // Partial mode loads stored data only for the contacts named by changed URIs,
                // below. Non-partial mode loads raw contact info for every source id.
                if (partialResync) {
                    stockRawContactIdsByContactId = new HashMap();
                } else {
                    stockRawContactIdsByContactId = contactsStore.getRawContactsBySourceId();
                }

                Map rawDataIdsByContactId = new HashMap();
                if (partialResync) {
                    String token = contactsPath;
                    List changedContactIds = new ArrayList();
                    // Only paths that contain contactsPath and parse with contactIdFromPath add an
                    // id. Malformed paths are skipped here and fail again in the per-URI loop,
                    // where they record result 2.
                    for (Object changedUri : changedUris) {
                        String path = ((Uri) changedUri).getPath();
                        if (path == null) {
                            continue;
                        }
                        if (!path.contains(token)) {
                            continue;
                        }
                        String contactId;
                        try {
                            contactId = contactIdFromPath(path, token);
                            if (contactId == null) {
                                continue;
                            }
                        } catch (IllegalArgumentException e) {
                            continue;
                        }
                        changedContactIds.add(contactId);
                    }
                    rawDataIdsByContactId = contactsStore.getRawContactsWithData(changedContactIds);
                }

                List dataItemsToUpdate = new ArrayList();
                List rawDataToDelete = new ArrayList();
                Iterator contactIterator = changedUris.iterator();
                boolean contactsSyncV2 = false;
                while (contactIterator.hasNext()) {
                    Uri contactUri = (Uri) contactIterator.next();
                    String path = contactUri.getPath();
                    if (path == null) {
                        continue;
                    }
                    // The info item and the full sync contact items are not contacts. The latter
                    // only set contactsSyncV2, which turns on count logging after the pass.
                    if (path.equals(this.infoPath)) {
                        continue;
                    }
                    if (path.startsWith(this.fullSyncContactPath)) {
                        contactsSyncV2 = true;
                        continue;
                    }
                    // The item is fetched under the URI's own authority and path, and an empty
                    // result means it was removed. This lookup sits outside the per-URI try, so an
                    // exception here ends the whole pass with result 2.
                    Iterator dataItemIterator =
                            this.dataClient.getDataItem(contactUri.getAuthority(), path).await().iterator();
                    DataItem item = dataItemIterator.hasNext()
                            ? (DataItem) Iterators.getOnlyElement(dataItemIterator) : null;
                    int processingResult;
                    try {
                        // Throws IllegalArgumentException for a path outside contactsPath or with
                        // the wrong segment count. The catch below records result 2 for this URI,
                        // and the loop continues.
                        String rawContactId = contactIdFromPath(path, this.contactsPath);
                        // A removed item queues every stored raw contact under its source id for
                        // deletion, with one delete metric each. Nothing is queued when none is
                        // stored.
                        if (item == null) {
                            if (this.partialResync) {
                                if (rawDataIdsByContactId.containsKey(rawContactId)) {
                                    for (RawContactWithData rawContact
                                            : (List<RawContactWithData>) rawDataIdsByContactId.get(rawContactId)) {
                                        rawDataToDelete.add(Long.valueOf(rawContact.rawContact.rawContactId));
                                        this.metricsLogger.W(
                                                WearEventCode.WEAR_HOME_CONTACT_SYNC_DELETE_CONTACTS,
                                                buildSyncEvent(startedAtMs, syncType, 3));
                                    }
                                }
                            } else {
                                List rawContacts = (List) stockRawContactIdsByContactId.get(rawContactId);
                                if (rawContacts != null) {
                                    Iterator rawIterator = rawContacts.iterator();
                                    while (rawIterator.hasNext()) {
                                        RawContactInfo rawData = (RawContactInfo) rawIterator.next();
                                        rawDataToDelete.add(Long.valueOf(rawData.rawContactId));
                                        this.metricsLogger.W(
                                                WearEventCode.WEAR_HOME_CONTACT_SYNC_DELETE_CONTACTS,
                                                buildSyncEvent(startedAtMs, syncType, 3));
                                    }
                                }
                            }
                        } else {
                            // Recorded before the update is built, so this source id is still
                            // aggregated when the update is skipped or throws.
                            syncedSourceIds.add(rawContactId);
                            LogUtil.debugFormat("NewHomeContactSyncCon",
                                    "Sync contact with source id %s", rawContactId);
                            boolean isPartial = this.partialResync;
                            int d = ImmutableSeq.initMarker;
                            // A source id with nothing stored defaults to an empty list, which
                            // makes buildContactUpdate insert a new raw contact.
                            List rawData
                                    = (List) stockRawContactIdsByContactId.getOrDefault(rawContactId, AccountsState2.EMPTY);
                            List rawDataWithRows
                                    = (List) rawDataIdsByContactId.getOrDefault(rawContactId,
                                    AccountsState2.EMPTY);

                            // contactsSyncV2 is passed as false, so an unchanged version returns
                            // null and nothing is written.
                            RawContactUpdate contactUpdate = buildContactUpdate(rawContactId, item,
                                    isPartial, rawData, rawDataWithRows,
                                    startedAtMs, syncType, false);
                            if (contactUpdate != null) {
                                dataItemsToUpdate.add(contactUpdate);
                            }
                            // Flushes when the pending list reaches batchSize. Example with
                            // batchSize 50: the fiftieth update triggers applyUpdates, and the
                            // list starts again empty.
                            if (dataItemsToUpdate.size() >= this.batchSize) {
                                this.contactsStore.applyUpdates(dataItemsToUpdate);
                                dataItemsToUpdate.clear();
                            }
                        }
                        processingResult = 3;
                    } catch (Exception e) {
                        LogUtil
                                .error("NewHomeContactSyncCon", e,
                                        "Error while syncing incrementally");
                        processingResult = 2;
                    }
                    // One processing metric per contact URI that reaches this point, carrying
                    // result 3 or 2.
                    this.metricsLogger.W(
                            WearEventCode.WEAR_HOME_CONTACT_SYNC_RAW_CONTACT_PROCESSING_FINISHED,
                            buildSyncEvent(startedAtMs, syncType, processingResult));
                }
                // Applies the remainder that stayed below batchSize.
                if (!dataItemsToUpdate.isEmpty()) {
                    this.contactsStore.applyUpdates(dataItemsToUpdate);
                }
                // Deletes go out as one batch after all updates. A failure is logged and reported
                // with result 2, but the pass goes on and can still end with result 3.
                int deleteResult = 3;
                try {
                    LogUtil
                            .debugFormat("NewHomeContactSyncCon", "Deleting %s raw contacts as a batch",
                                    rawDataToDelete.size());
                    this.contactsStore.deleteRawContacts(rawDataToDelete);
                } catch (Exception e) {
                    LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Error while deleting contacts");
                    deleteResult = 2;
                } finally {
                    this.metricsLogger.W(
                            WearEventCode.WEAR_HOME_CONTACT_SYNC_DELETE_BATCH_FINISHED,
                            buildSyncEvent(startedAtMs, syncType, deleteResult));
                }
                if (!changedUris.isEmpty() && hasSyncVersion6()) {
                    String authority = ((Uri) CollectionHelpers.getFirst(changedUris)).getAuthority();
                    if (authority != null) {
                        aggregateContacts(authority, syncedSourceIds, this.contactsPath);
                    }
                }
                // Runs only when a full sync contact URI was among the changes.
                if (ContactSyncFeature.countLoggingEnabled() && contactsSyncV2) {
                    logInfoCounts(buildSyncEvent(startedAtMs, syncType, 3));
                }
                WearUtils2
                        .logSyncDuration(StartupTraceNames.homeContactsIncrementalResync, helper,
                                startTime, startTimeCpuMs);
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Exception syncing contacts");
            syncResult = 2;
        } finally {
            // The decrement and notify run before this block takes stateLock.
            // scheduleSync waits for this count while holding stateLock, so a notify placed
            // after taking that lock would never run.
            if (incrementalCounted) {
                // notifyAll requires holding the monitor of activeSyncCount, hence the
                // synchronized block. Waiters in scheduleSync check the count again after waking.
                activeSyncCount.decrementAndGet();
                if (activeSyncCount.get() == 0) {
                    synchronized (this.activeSyncCount) {
                        this.activeSyncCount.notifyAll();
                    }
                }
            }
            // Result is 2 if either path threw, else 3. The same envelope backs the finish metric,
            // the latency histogram and count logging.
            Envelope4 envelopeWithOther1 = buildSyncEvent(startedAtMs, syncType, syncResult);
            this.metricsLogger.W(WearEventCode.WEAR_HOME_CONTACT_SYNC_FINISHED, envelopeWithOther1);
            // Latency is the clock difference since startedAtMs, narrowed to int.
            latencyLogger.V(WearHistogram.WEAR_HOME_CONTACT_SYNC_LATENCY,
                    (int) (clock.getUpdatedAt() - startedAtMs), envelopeWithOther1);
            // Type 3 compares against the counts item at fullSyncContactPath; types 4 and 5
            // compare against the counts inside the full sync request.
            if (ContactSyncFeature.countLoggingEnabled() && isIncrementalOrFullType(syncType)) {
                if (syncType == 3) {
                    logInfoCounts(envelopeWithOther1);
                } else if (isFullSyncType(syncType)) {
                    logFullSyncRequestCounts(envelopeWithOther1);
                }
            }
            // syncScheduled is true here only if a new run was posted during this one, and the
            // wake lock then stays held for it. With sync disabled, acquireWakeLockAndSchedule
            // never took the lock.
            synchronized (this.stateLock) {
                if (!this.syncScheduled && !this.syncDisabled) {
                    this.wakeLockDelegate.stop();
                    this.wakeLockHeld = false;
                }
            }
        }
        LogUtil.info("NewHomeContactSyncCon", "Finished contact syncing work");
    }

    /**
     * Takes the wake lock once unless sync is disabled, then posts one delayed run unless one is
     * already waiting. It does not lock anything itself; scheduleSync calls it with stateLock
     * held, which keeps syncScheduled and wakeLockHeld consistent with the release in performSync.
     */
    public final void acquireWakeLockAndSchedule() {
        if (!this.syncDisabled && !this.wakeLockHeld) {
            DefaultWakeLock delegate = this.wakeLockDelegate;
            // A lock object already left on the delegate is treated as held and is not acquired
            // again.
            if (delegate.wakeLock != null) {
                LogUtil
                        .verbose("DefaultWakeLock",
                                "Wakelock " + delegate.wakeLockTag
                                + " already acquired");
            } else {
                PowerManager powerManager =
                        delegate.powerManager;
                // Level flags and tag go to PowerManager.newWakeLock. With
                // setReferenceCounted(false), one release frees the lock however many acquires
                // came before.
                int levelAndFlags = 1;
                String tag = delegate.wakeLockTag;
                delegate.wakeLock = powerManager.newWakeLock(levelAndFlags, tag);
                delegate.wakeLock.setReferenceCounted(false);
                // acquire takes a timeout in milliseconds, so the lock frees itself after 500
                // seconds if it is not released sooner.
                long timeout = 500000L;
                delegate.wakeLock.acquire(timeout);
            }
            this.wakeLockHeld = true;
        }
        if (!this.syncScheduled) {
            ChangeCallback changeCallback = this.executorHolder;
            // The task wraps this controller and is bound to the executor from
            // changeCallback.second. The handler from changeCallback.first posts it after delayMs.
            MediaTaskRunnable2Orphans processSyncRunnable = new MediaTaskRunnable2Orphans(this, 4);
            long delayMs = this.delayMs;
            Object handler = changeCallback.first;
            Object executor = changeCallback.second;
            TaskRunnable4 boundRunnable = new TaskRunnable4((Executor) executor, processSyncRunnable, 14);
            ((Shim) handler).postDelayed2(boundRunnable, delayMs);
            // Blocks further posts until performSync clears it when the run starts.
            this.syncScheduled = true;
        }
    }

    /**
     * Looks up the companion periodic full sync capability through the wearable client and waits
     * up to CAPABILITY_TIMEOUT. A non-empty result means the feature is supported. Execution
     * failure, interruption or timeout are logged and return false.
     */
    public final boolean isPeriodicFullSyncSupported() {
        try {
            OpenOptions capabilityInfo = (OpenOptions) this.wearableClient
                    .fetchPrefix(PeriodicFullSyncCapabilities.companionPeriodicFullSyncCapability.name)
                    .get(CAPABILITY_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
            if (capabilityInfo.isEmpty()) {
                LogUtil.info("NewHomeContactSyncCon",
                        "Periodic full sync is not supported on companion.");
                return false;
            }
            return true;
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            LogUtil.errorWithThrowable("NewHomeContactSyncCon", e,
                    "Cannot get periodic full sync capability.");
            return false;
        }
    }

    /**
     * Turns one contact data item into an insert or update for the raw contact with source id
     * contactId. Returns null when the single stored raw contact already has the item's version.
     * edc, the number of stored raw contacts for the id, picks the path: 1 updates it, 0 inserts,
     * and more than 1 deletes every copy in the provider and inserts afresh. Data rows are matched
     * to stored rows by source id and rewritten when the source version differs. Unmatched stored
     * rows are deleted.
     */
    public final RawContactUpdate buildContactUpdate(
            String contactId,
            DataItem item,
            boolean partialResync,
            List rawContactsInDatabase,
            List contactInformationRowsInDatabase,
            long startedAtMs,
            int syncType,
            boolean contactsSyncV2) throws IOException {
        int edc;
        // The count comes from whichever list matches the mode.
        if (partialResync) {
            edc = contactInformationRowsInDatabase.size();
        } else {
            edc = rawContactsInDatabase.size();
        }
        byte[] contactData = item.data;
        ContactProto contact;
        try {
            ExtensionRegistryLite extensions = ExtensionRegistryLite.getEmptyRegistry();
            GeneratedMessageLite parsed = GeneratedMessageLite
                    .parsePartialFrom(ContactProto.defaultInstance, contactData, 0, contactData.length, extensions);
            if (parsed != null) {
                byte memoizedIsInitialized = (Byte) parsed.dynamicMethod(1, null);
                if (memoizedIsInitialized != 1) {
                    boolean initialized = false;
                    if (memoizedIsInitialized != 0) {
                        initialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                        parsed.dynamicMethod(2, initialized ? parsed : null);
                    }
                    if (!initialized) {
                        throw new UninitializedMessageException().asInvalidProtocolBufferException();
                    }
                }
            }
            contact = (ContactProto) parsed;
        } catch (InvalidProtocolBufferException e) {
            // A parse failure becomes IllegalStateException, which the per-URI catch in
            // performSync records as result 2.
            throw new IllegalStateException("Unable to parse Contact.", e);
        }
        String existingAfterId;
        // Contacts without an account name share default_wear_account. The name keys account
        // creation and the group id cache.
        if (contact.accountName.isEmpty()) {
            existingAfterId = "default_wear_account";
        } else {
            existingAfterId = contact.accountName;
        }
        AccountSpecBuilder accountBuilder = new AccountSpecBuilder();
        Preconditions.checkNotNull(existingAfterId);
        accountBuilder.name = existingAfterId;
        accountBuilder.type = "clockwork.accounts";
        AccountSpec newAfterId = new AccountSpec(accountBuilder);
        // Shared by the update, insert and payload size metrics for this contact.
        Envelope4 envelopeContactUpdateEvent = buildSyncEvent(startedAtMs, syncType, 3);
        RawContactInfo existingRawContact;

        RawContactUpdateBuilder batch;
        if (edc == 1) {
            if (partialResync) {
                existingRawContact
                        = ((RawContactWithData) CollectionHelpers.getNext(contactInformationRowsInDatabase)).rawContact;
            } else {
                existingRawContact
                        = (RawContactInfo) CollectionHelpers.getNext(rawContactsInDatabase);
            }
            // contactsSyncV2 true forces an update even when the versions match.
            if (!contactsSyncV2 && existingRawContact.version == contact.version) {
                LogUtil.infoFormat("NewHomeContactSyncCon", "Existing raw contact is up to date for uri %s",
                        item.uri);
                return null;
            }
            LogUtil.infoFormat("NewHomeContactSyncCon", "Existing raw contact is not up-to-date for uri %s",
                    item.uri);
            batch = new RawContactUpdateBuilder(ContactOperation.UPDATE);
            long rawContactIdInDatabase = existingRawContact.rawContactId;
            Preconditions.checkState(batch.operation == ContactOperation.UPDATE);
            // A negative stored raw contact id throws IllegalArgumentException here.
            Preconditions.checkArgument(rawContactIdInDatabase >= 0L);
            batch.rawContactId = rawContactIdInDatabase;
            this.metricsLogger.W(WearEventCode.WEAR_HOME_CONTACT_SYNC_UPDATE_CONTACTS, envelopeContactUpdateEvent);
        } else {
            // Duplicates are removed from the provider directly, outside the update batch, and the
            // contact is then rebuilt as one inserted raw contact.
            if (edc > 1) {
                LogUtil.warn("NewHomeContactSyncCon",
                        TimerEvent.wrapInt(edc,
                                "Inconsistent state. Multiple (", ") raw contacts already exist for same uri"));
                ContactsStore contactsStore1 = this.contactsStore;
                Cursor priorRawContactIdsCursor = ((ContactsProviderStore) contactsStore1).resolver
                        .query(ContactsContract.RawContacts.CONTENT_URI,
                                ContactsProviderStore.RAW_CONTACT_PROJECTION,
                                "DELETED=0 AND sourceid=? AND account_type=?",
                                new String[]{contactId, "clockwork.accounts"},
                                null);

                try {
                    // A null cursor throws IOException; the catch below skips closing and
                    // rethrows.
                    if (priorRawContactIdsCursor == null) {
                        throw new IOException(
                                "Failed to query raw contacts for account with ID.");
                    }
                    while (priorRawContactIdsCursor.moveToNext()) {

                        long priorRawContactId
                                = priorRawContactIdsCursor.getLong(
                                priorRawContactIdsCursor.getColumnIndexOrThrow("_id"));

                        // Each row is deleted by _id through the sync adapter URI, so it is
                        // removed outright rather than flagged as deleted.
                        String whereClause = "_id=?";
                        String[] whereArgs = new String[]{"" + priorRawContactId};
                        ((ContactsProviderStore) contactsStore1).resolver
                                .delete(
                                        ContactsProviderStore.asSyncAdapter(
                                                ContactsContract.RawContacts.CONTENT_URI, true),
                                        whereClause, whereArgs);
                    }
                } catch (Throwable e) {
                    // Same close-and-rethrow pattern as in logOutOfSyncCounts.
                    if (priorRawContactIdsCursor != null) {
                        try {
                            priorRawContactIdsCursor.close();
                        } catch (Throwable e2) {
                            AnimatorResources.addSuppressedException(e, e2);
                        }
                    }
                    throw e;
                }
                priorRawContactIdsCursor.close();
            } else {
                LogUtil.infoFormat("NewHomeContactSyncCon", "No existing raw contact for uri %s",
                        item.uri);
            }
            // Account creation and the first group lookup run once per account name per instance.
            // With cacheGroupIds on, the group cache is also filled here.
            if (!this.createdAccounts.contains(existingAfterId)) {
                LogUtil.debugFormat("NewHomeContactSyncCon",
                        "Creating account %s if it doesn't already exist", existingAfterId);
                Object accountManager = this.accountManagerHolder.a;
                Account account = new Account(newAfterId.name, newAfterId.type);
                ((AccountManager) accountManager).addAccountExplicitly(account, null, null);

                // If this throws IOException, the name is not recorded as created, so the next
                // insert for it tries again.
                long groupRowId = this.contactsStore.queryAutoAddGroupId(newAfterId);

                this.createdAccounts.add(existingAfterId);
                if (this.cacheGroupIds) {
                    this.groupIdsByAccount.put(existingAfterId, groupRowId);
                }
            }

            // An insert carries the account type and name instead of a raw contact id.
            batch = new RawContactUpdateBuilder(ContactOperation.INSERT);
            Preconditions.checkState(batch.operation == ContactOperation.INSERT);
            batch.accountType = "clockwork.accounts";
            Preconditions.checkState(batch.operation == ContactOperation.INSERT);
            Preconditions.checkNotNull(existingAfterId);
            batch.accountName = existingAfterId;
            this.metricsLogger.W(WearEventCode.WEAR_HOME_CONTACT_SYNC_INSERT_CONTACTS, envelopeContactUpdateEvent);
            // No stored raw contact means no stored data rows. The deletion loop at the end
            // therefore visits nothing for an insert, which keeps its UPDATE check from failing.
            existingRawContact = null;
        }

        Preconditions.checkNotNull(contactId);
        batch.sourceId = contactId;
        // Version, photo request, starred and pinned come straight from the item on both paths.
        batch.version = contact.version;
        batch.photoSyncRequested = contact.photoSyncRequested;
        batch.starred = contact.starred;
        batch.pinned = contact.pinned;

        List rawDataInDatabase;
        if (existingRawContact == null) {
            int d = ImmutableSeq.initMarker;
            rawDataInDatabase = AccountsState2.EMPTY;
        } else if (partialResync) {
            rawDataInDatabase
                    = ((RawContactWithData) CollectionHelpers.getNext(contactInformationRowsInDatabase)).dataRows;
        } else {
            ContactsStore contactsStore1 = this.contactsStore;
            long rawContactId = existingRawContact.rawContactId;
            rawDataInDatabase = new ArrayList();
            DataRowSource rowSource = ((ContactsProviderStore) contactsStore1).dataRowSource;
            // The entity URI returns one row per data row of that raw contact. An SQLiteException
            // or a null cursor is turned into IOException.
            Uri entityUri = Uri.withAppendedPath(
                    ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId), "entity");
            String[] projection = ContactsDataRowSource.ENTITY_PROJECTION;
            Cursor cursor;
            try {
                cursor = ((ContactsDataRowSource) rowSource).resolver.query(entityUri, projection, null, null, null);
                if (cursor == null) {
                    throw new IOException("Null cursor returned for query");
                }
            } catch (SQLiteException e) {
                throw new IOException(e);
            }
            int mimetypeColumn = cursor.getColumnIndexOrThrow("mimetype");
            int dataIdColumn = cursor.getColumnIndexOrThrow("data_id");
            int dataVersionColumn = cursor.getColumnIndexOrThrow("data_version");
            int data1Column = cursor.getColumnIndexOrThrow("data1");
            int data2Column = cursor.getColumnIndexOrThrow("data2");
            int data3Column = cursor.getColumnIndexOrThrow("data3");
            int data4Column = cursor.getColumnIndexOrThrow("data4");
            int data5Column = cursor.getColumnIndexOrThrow("data5");
            int data6Column = cursor.getColumnIndexOrThrow("data6");
            int data7Column = cursor.getColumnIndexOrThrow("data7");
            int data8Column = cursor.getColumnIndexOrThrow("data8");
            int data9Column = cursor.getColumnIndexOrThrow("data9");
            int data10Column = cursor.getColumnIndexOrThrow("data10");
            int data14Column = cursor.getColumnIndexOrThrow("data14");
            int data15Column = cursor.getColumnIndexOrThrow("data15");
            int dataSync1Column = cursor.getColumnIndexOrThrow("data_sync1");
            int dataSync2Column = cursor.getColumnIndexOrThrow("data_sync2");
            // Wraps the cursor with these column positions. Each row it returns is read below as a
            // StoredDataRow, and the wrapper is closed in finally after all rows are read.
            DataRowCursor rows = new DataRowCursor(cursor, mimetypeColumn, dataVersionColumn, dataIdColumn,
                    dataSync1Column, dataSync2Column, data1Column, data2Column,
                    data5Column, data3Column, data4Column, data6Column,
                    data7Column, data8Column, data9Column, data15Column,
                    data14Column, data10Column);
            try {
                for (int i = 0; i < rows.getCount(); i++) {
                    rawDataInDatabase.add(rows.getRow(i));
                }
            } finally {
                rows.close();
            }
        }
        // Copies the item's data rows so the loop below runs over a plain array.
        ContactDataRow[] rawsInUpdate = (ContactDataRow[]) contact.dataRows.toArray(new ContactDataRow[0]);
        if (rawsInUpdate == null) {
            rawsInUpdate = new ContactDataRow[0];
        }

        // -1 stands for no group; a membership row is added only for a positive id.
        long phoneGroupId = -1L;
        if (this.supportsGroups) {
            batch.supportsGroups = true;
            // A cached id skips the provider query. On IOException the id stays -1, and no
            // membership row is written for this contact.
            if (this.cacheGroupIds && groupIdsByAccount.containsKey(existingAfterId)) {
                phoneGroupId = (Long) this.groupIdsByAccount.get(existingAfterId);
                LogUtil.infoFormat("NewHomeContactSyncCon", "Found group id %s for accountName", phoneGroupId);
            } else {
                try {
                    phoneGroupId = this.contactsStore.queryAutoAddGroupId(newAfterId);
                    if (this.cacheGroupIds) {
                        this.groupIdsByAccount.put(existingAfterId, phoneGroupId);
                    }
                } catch (IOException ex) {
                    LogUtil.debugFormat("NewHomeContactSyncCon",
                            "IOException when querying the auto-add group for %s", existingAfterId);
                }
            }
        }
        Map assets = item.assets;
        boolean photoSyncRequested = contact.photoSyncRequested;
        // Ids of stored rows matched by source id, plus a kept group membership row. Every stored
        // row missing from this set is deleted at the end.
        Set seenRowIds = new HashSet();
        // Once set, stored photo rows are deleted even when they were matched.
        boolean removeExistingPhotos = false;
        for (ContactDataRow rawToInsert : rawsInUpdate) {
            // Matching uses the string form of the source id. The first stored row with an equal
            // sourceId wins and is marked seen before its version is compared.
            String sourceId = String.valueOf(rawToInsert.sourceId);
            Iterator it = rawDataInDatabase.iterator();
            StoredDataRow existingRawData;
            while (true) {
                if (!it.hasNext()) {
                    existingRawData = null;
                    break;
                }
                existingRawData = (StoredDataRow) it.next();
                if (sourceId.equals(existingRawData.sourceId)) {
                    seenRowIds.add(existingRawData.id);
                    break;
                }
            }
            String sourceVersion = String.valueOf(rawToInsert.sourceVersion);
            // An equal source version means the stored row is current. It stays, because it was
            // already marked seen.
            if (existingRawData != null && sourceVersion.equals(existingRawData.sourceVersion)) {
                LogUtil.debugFormat("NewHomeContactSyncCon",
                        "Skipping data row with source id %s as its source version matches",
                        rawToInsert.sourceId);
                continue;
            }
            int rowType = rawToInsert.type;
            // The mapped kind is shifted down by one for the switch, with 0 first treated as 1, so
            // mapped values 0 and 1 both reach default. Example: a mapped value of 3 selects case
            // 2.
            int kind = AmbientLifecycleObserverKt.i(rowType);
            if (kind == 0) {
                kind = 1;
            }
            DataRowUpdate row;
            switch (--kind) {
                case 1: {
                    NameRow nameRow = new NameRow();
                    row = nameRow;
                    NameData name = rawToInsert.name;
                    if (name == null) {
                        name = NameData.defaultInstance;
                    }
                    nameRow.displayName = name.displayName;
                    nameRow.givenName = name.givenName;
                    nameRow.familyName = name.familyName;
                    nameRow.prefix = name.prefix;
                    nameRow.middleName = name.middleName;
                    nameRow.suffix = name.suffix;
                    nameRow.phoneticGivenName = name.phoneticGivenName;
                    nameRow.phoneticMiddleName = name.phoneticMiddleName;
                    nameRow.phoneticFamilyName = name.phoneticFamilyName;
                    break;
                }
                case 2: {
                    PhoneRow phoneRow = new PhoneRow();
                    row = phoneRow;
                    PhoneData phone = rawToInsert.phone;
                    if (phone == null) {
                        phone = PhoneData.defaultInstance;
                    }
                    phoneRow.type = phone.type;
                    phoneRow.normalizedNumber = phone.normalizedNumber;
                    phoneRow.number = phone.number;
                    phoneRow.label = phone.label;
                    break;
                }
                case 3: {
                    EmailRow emailRow = new EmailRow();
                    row = emailRow;
                    EmailData email = rawToInsert.email;
                    if (email == null) {
                        email = EmailData.defaultInstance;
                    }
                    emailRow.label = email.label;
                    emailRow.type = email.type;
                    emailRow.address = email.address;
                    break;
                }
                case 4: {
                    NoteRow noteRow = new NoteRow();
                    row = noteRow;
                    NoteData note = rawToInsert.note;
                    if (note == null) {
                        note = NoteData.defaultInstance;
                    }
                    noteRow.note = note.note;
                    break;
                }
                case 5:
                    // Photo rows are skipped when neither the global flag nor the contact's own
                    // request allows photos. removeExistingPhotos then drops stored photo rows as
                    // well.
                    if (!this.photoSyncEnabled && !photoSyncRequested) {
                        row = null;
                        removeExistingPhotos = true;
                    } else {
                        PhotoAssetPositions positions = rawToInsert.photo;
                        if (positions == null) {
                            positions = PhotoAssetPositions.defaultInstance;
                        }
                        // Asset positions are 1-based, and 0 means none. The display photo is
                        // tried first and the thumbnail only if it yields no row. Example:
                        // displayPhotoPosition 2 reads asset key 1.
                        if (positions.displayPhotoPosition > 0) {
                            row = loadPhotoAsset(assets, positions.displayPhotoPosition - 1, true);
                        } else {
                            row = null;
                        }
                        if (row == null && positions.thumbnailPosition > 0) {
                            row = loadPhotoAsset(assets, positions.thumbnailPosition - 1, false);
                        }
                    }
                    // When no usable asset was found and both positions are 0, the contact has no
                    // photo, so stored photos are removed. Otherwise the flag stays as it was and
                    // the mismatch is logged.
                    if (row == null && !removeExistingPhotos) {
                        PhotoAssetPositions positions = rawToInsert.photo;
                        if (positions == null) {
                            positions = PhotoAssetPositions.defaultInstance;
                        }
                        if (positions.displayPhotoPosition == 0 && positions.thumbnailPosition == 0) {
                            removeExistingPhotos = true;
                            break;
                        }
                        LogUtil.info("NewHomeContactSyncCon",
                                "Couldn't find assets for the photo. AssetPositions: "
                                + positions.displayPhotoPosition + " and " + positions.thumbnailPosition
                                + ", Actual Assets: " + assets.keySet());
                    }
                    break;
                case 6: {
                    EventRow eventRow = new EventRow();
                    row = eventRow;
                    EventData event = rawToInsert.event;
                    if (event == null) {
                        event = EventData.defaultInstance;
                    }
                    eventRow.type = event.type;
                    eventRow.label = event.label;
                    eventRow.startDate = event.startDate;
                    break;
                }
                case 7:
                    // Postal rows are written only with the flag on. Otherwise the row is dropped,
                    // and a matching stored row survives only because it was marked seen.
                    if (ContactSyncFeature.FLAGS.get().postalAddressSyncEnabled()) {
                        PostalRow postalRow = new PostalRow();
                        row = postalRow;
                        PostalData postal = rawToInsert.postal;
                        if (postal == null) {
                            postal = PostalData.defaultInstance;
                        }
                        postalRow.formattedAddress = postal.formattedAddress;
                        postalRow.type = postal.type;
                        postalRow.label = postal.label;
                        postalRow.street = postal.street;
                        postalRow.city = postal.city;
                        postalRow.poBox = postal.poBox;
                        postalRow.neighborhood = postal.neighborhood;
                        postalRow.region = postal.region;
                        postalRow.postcode = postal.postcode;
                        postalRow.country = postal.country;
                        break;
                    }
                    row = null;
                    break;
                case 8: {
                    OrganizationRow organizationRow = new OrganizationRow();
                    row = organizationRow;
                    OrganizationData organization = rawToInsert.organization;
                    if (organization == null) {
                        organization = OrganizationData.defaultInstance;
                    }
                    organizationRow.company = organization.company;
                    organizationRow.type = organization.type;
                    organizationRow.label = organization.label;
                    organizationRow.title = organization.title;
                    organizationRow.department = organization.department;
                    break;
                }
                case 9: {
                    WebsiteRow websiteRow = new WebsiteRow();
                    row = websiteRow;
                    WebsiteData website = rawToInsert.website;
                    if (website == null) {
                        website = WebsiteData.defaultInstance;
                    }
                    websiteRow.url = website.url;
                    websiteRow.type = website.type;
                    websiteRow.label = website.label;
                    break;
                }
                default: {
                    // Logs the same shifted value the switch used.
                    int unexpectedType = AmbientLifecycleObserverKt.i(rowType);
                    if (unexpectedType == 0) {
                        unexpectedType = 1;
                    }
                    unexpectedType--;
                    LogUtil.warn("NewHomeContactSyncCon", "Unexpected data row type: " + unexpectedType);
                    row = null;
                    break;
                }
            }
            if (row != null) {
                // A matched stored row passes its id on, so the write updates that row instead of
                // adding a new one.
                if (existingRawData != null) {
                    row.dataId = existingRawData.id;
                }
                row.sourceId = String.valueOf(rawToInsert.sourceId);
                row.sourceVersion = String.valueOf(rawToInsert.sourceVersion);
                row.primary = rawToInsert.primary;
                row.superPrimary = rawToInsert.superPrimary;
                batch.addDataRow(row);
            }
        }

        // Keeps the contact in the account's auto-add group. A stored membership row for that
        // group is marked seen; otherwise a new one is added. Membership rows for other groups are
        // not marked, so the loop below deletes them.
        if (this.supportsGroups && phoneGroupId > 0L) {
            StoredDataRow membershipRow = null;
            Iterator iterator = rawDataInDatabase.iterator();
            while (iterator.hasNext()) {
                StoredDataRow storedRow = (StoredDataRow) iterator.next();
                if (storedRow instanceof StoredGroupMembershipRow
                        && ((StoredGroupMembershipRow) storedRow).groupId == phoneGroupId) {
                    membershipRow = storedRow;
                    break;
                }
            }
            if (membershipRow == null) {
                GroupMembershipRow groupMembership = new GroupMembershipRow();
                groupMembership.groupId = phoneGroupId;
                batch.addDataRow(groupMembership);
            } else {
                seenRowIds.add(membershipRow.id);
            }
        }
        // Deletes every stored row not seen, and with removeExistingPhotos also seen photo rows.
        // Example: stored rows 5 (source a), 6 (photo, source p) and 7 (source b); an item with a
        // and p and photos disabled deletes 7 and 6 and keeps 5.
        for (StoredDataRow rawData2 : (List<StoredDataRow>) rawDataInDatabase) {
            if (seenRowIds.contains(rawData2.id)
                    && (!removeExistingPhotos || !(rawData2 instanceof StoredPhotoRow))) {
                continue;
            }

            long rowToDelete = rawData2.id;
            Preconditions.checkState(batch.operation == ContactOperation.UPDATE);
            batch.dataIdsToDelete.add(Long.valueOf(rowToDelete));
        }
        // Payload size is the serialized length of the item in bytes.
        this.latencyLogger.V(WearHistogram.WEAR_HOME_CONTACT_SYNC_PAYLOAD_SIZE, item.data.length,
                envelopeContactUpdateEvent);
        return new RawContactUpdate(batch);
    }

    /**
     * Requests a full resync of type addedSyncType. Type 4 runs at once on the caller's thread,
     * still holding stateLock, after waiting for incremental passes to finish. Any other type
     * takes the wake lock and posts a delayed run. Because pending is set, the next performSync
     * takes the full path.
     */
    public final void scheduleSync(int addedSyncType) {
        synchronized (this.stateLock) {
            this.pending = true;
            this.syncType = addedSyncType;

            // Pending incremental URIs are dropped, since the full resync re-reads everything
            // under its prefix.
            this.changedUris.clear();
            if (addedSyncType == 4) {
                LogUtil.info("NewHomeContactSyncCon", "Periodic full sync scheduling.");
                // Loops until no incremental pass is running. The count is checked again under its
                // monitor before waiting, and a notify needs that same monitor. An interrupt is
                // logged and the wait resumes.
                while (this.activeSyncCount.get() > 0) {
                    try {
                        synchronized (this.activeSyncCount) {
                            if (this.activeSyncCount.get() > 0) {
                                this.activeSyncCount.wait();
                            }
                        }
                    } catch (InterruptedException ex) {
                        LogUtil.errorWithThrowable("NewHomeContactSyncCon", ex, "Exception waiting the incremental sync lock.");
                    }
                }
                // performSync takes stateLock again, which Java monitors allow for the thread that
                // already holds it. Other threads that need stateLock wait until this call
                // returns.
                performSync();
                return;
            }
            LogUtil.info("NewHomeContactSyncCon", "Full sync scheduling.");
            acquireWakeLockAndSchedule();
        }
    }
}
