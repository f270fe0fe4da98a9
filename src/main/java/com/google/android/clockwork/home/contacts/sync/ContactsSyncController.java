/*
 * Mirrors contact DataItems from the Wearable Data Layer into the device's contacts provider under
 * the clockwork.accounts account type. syncAllContacts fetches every contact item, queues frozen
 * copies in the shared queue, schedules handler message 1, and deletes raw contacts whose source
 * id is no longer present. updateMoreContacts drains up to 50 queued items and turns each into
 * insert, update and delete operations through prepareToUpdateRawContact and the per-type
 * DataRowOperationCreators. It applies them in one batch, then runs PostCreateActions against the
 * new raw contact ids and sends frequency feedback. The data row cache, selection array and
 * updater live in fields reused between calls, so calls must not overlap.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Profile;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.contact.ContactUtil;
import com.google.android.clockwork.contacts.nano.Contact;
import com.google.android.clockwork.contacts.nano.DataRow;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class ContactsSyncController {
    /**
     * Delay before a scheduled batch runs; maybeScheduleUpdate posts message 1 this far ahead, so
     * a burst of queued items is gathered into one round.
     */
    public static final long UPDATE_CONTACTS_DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    /**
     * Read per matching raw contact in prepareToUpdateRawContact. sync1 holds the sourceVersion
     * written at the last sync and is compared to skip unchanged contacts. starred and contact_id
     * decide whether the contact currently counts as frequent.
     */
    public static final String[] RAW_CONTACT_TO_UPDATE_PROJECTION = {
        "_id",
        "contact_id",
        "starred",
        "sync1",
    };
    /**
     * Read by deleteNonexistentRawContacts, which needs the account type to limit deletions to raw
     * contacts of this sync's own account type.
     */
    public static final String[] RAW_CONTACTS_TO_DELETE_PROJECTION = {
        "sourceid",
        "account_type",
    };
    public static final String[] RAW_CONTACT_ID_PROJECTION = {
        "_id"
    };
    /**
     * Read from a raw contact's entity view. data_sync1 and data_sync2 carry the source id and
     * source version stamped on each data row when it was written, and data_id is the row to
     * update or delete.
     */
    public static final String[] DATA_ROW_PROJECTION = {
        "data_id",
        "data_sync1",
        "data_sync2",
    };
    public final ContactsSyncService$UpdateHandler mHandler;
    /**
     * Pending contact DataItems, supplied by the caller and shared with it; updateMoreContacts
     * polls up to 50 per round and puts a round's items back when applyBatch returns no results.
     */
    public final Queue mContactsToUpdateGlobalVariable;
    /**
     * Account names already added through AccountManager by this controller, so each is created at
     * most once per instance.
     */
    public final Set mCreatedAccounts;
    /**
     * DataRowOperationCreators keyed by the DataRow type value; a type with no entry is skipped.
     */
    public final ArrayMap mDataRowOperationCreators;
    /**
     * DataItems taken in the current round whose operations went into the batch; cleared at the
     * start and end of each round.
     */
    public final List mUpdateList = new ArrayList(50);
    /**
     * Number of valid leading entries in mDataRowInfoCache for the raw contact being prepared;
     * entries beyond it are leftovers from earlier contacts and must not be read.
     */
    public int mDataRowCount = 0;
    /**
     * Reused across contacts and grown only when a raw contact has more data rows than the array
     * holds.
     */
    public DataRowInfo[] mDataRowInfoCache;
    public final String[] mSelectionArg = {""};
    public final Context mContext;
    /**
     * Non-null only while syncAllContacts holds its own connected client; getClient falls back to
     * the shared client otherwise.
     */
    public GoogleApiClient mClient;
    /**
     * Recreated each round, so frequency updates collected for one batch never carry into the
     * next.
     */
    public FrequentContactsUpdater mFrequentContactsUpdater;
    /**
     * Ids of aggregate contacts in the strequent list, refreshed at the start of each round.
     */
    public Set mStrequentContactIds;
    /**
     * Chat MIME types read once from the info DataItem and then kept for the life of the
     * controller.
     */
    public Set mChatMimeTypes;

    ContactsSyncController(Context context, ContactsSyncService$UpdateHandler handler,
            Queue queue) {
        // Each argument goes through Preconditions, so a null throws NullPointerException here
        // instead of failing later.
        this.mContext = (Context) Preconditions.checkNotNull(context);
        this.mHandler = (ContactsSyncService$UpdateHandler) Preconditions.checkNotNull(handler);
        this.mContactsToUpdateGlobalVariable = (Queue) Preconditions.checkNotNull(queue);
        this.mCreatedAccounts = new ArraySet();
        this.mDataRowOperationCreators = new ArrayMap();
        // Each creator fixes a MIME type and copies one DataRow payload into data columns; when
        // the payload is null, the builder keeps only the columns prepareToUpdateRawContact
        // already set.
        this.mDataRowOperationCreators.put(1, new DataRowOperationCreator(
                "vnd.android.cursor.item/name") {
            protected final ContentProviderOperation.Builder addValuesToBuilder(
                    ContentProviderOperation.Builder builder, DataRow dataRow, DataItem dataItem,
                    long rawContactId, int index, List actions) {
                if (dataRow.name != null) {
                    builder.withValue("data1", dataRow.name.displayName)
                        .withValue("data2", dataRow.name.firstName)
                        .withValue("data5", dataRow.name.middleName)
                        .withValue("data3", dataRow.name.lastName)
                        .withValue("data4", dataRow.name.prefix)
                        .withValue("data6", dataRow.name.suffix);
                }
                return builder;
            }
        });
        this.mDataRowOperationCreators.put(3, new DataRowOperationCreator(
                "vnd.android.cursor.item/email_v2") {
            protected final ContentProviderOperation.Builder addValuesToBuilder(
                    ContentProviderOperation.Builder builder, DataRow dataRow, DataItem dataItem,
                    long rawContactId, int index, List actions) {
                if (dataRow.email != null) {
                    builder.withValue("data1", dataRow.email.address)
                        .withValue("data2", Integer.valueOf(dataRow.email.type))
                        .withValue("data3", dataRow.email.label);
                }
                return builder;
            }
        });
        this.mDataRowOperationCreators.put(2, new DataRowOperationCreator(
                "vnd.android.cursor.item/phone_v2") {
            protected final ContentProviderOperation.Builder addValuesToBuilder(
                    ContentProviderOperation.Builder builder, DataRow dataRow, DataItem dataItem,
                    long rawContactId, int index, List actions) {
                if (dataRow.phone != null) {
                    builder.withValue("data1", dataRow.phone.number)
                        .withValue("data4", dataRow.phone.normalizedNumber)
                        .withValue("data2", Integer.valueOf(dataRow.phone.type))
                        .withValue("data3", dataRow.phone.label);
                }
                return builder;
            }
        });
        this.mDataRowOperationCreators.put(4, new DataRowOperationCreator(
                "vnd.android.cursor.item/nickname") {
            protected final ContentProviderOperation.Builder addValuesToBuilder(
                    ContentProviderOperation.Builder builder, DataRow dataRow, DataItem dataItem,
                    long rawContactId, int index, List actions) {
                if (dataRow.nickname != null) {
                    builder.withValue("data1", dataRow.nickname.name);
                }
                return builder;
            }
        });
        // Chat rows take their MIME type from the row itself rather than the fixed string, and an
        // empty userId or label leaves that column unset.
        this.mDataRowOperationCreators.put(6, new DataRowOperationCreator("chat") {
            protected final String getMimeType(DataRow dataRow) {
                return dataRow.chat.mimeType;
            }

            protected final ContentProviderOperation.Builder addValuesToBuilder(
                    ContentProviderOperation.Builder builder, DataRow dataRow, DataItem dataItem,
                    long rawContactId, int index, List actions) {
                if (dataRow.chat != null) {
                    if (!TextUtils.isEmpty(dataRow.chat.userId)) {
                        builder.withValue("data1", dataRow.chat.userId);
                    }
                    if (!TextUtils.isEmpty(dataRow.chat.label)) {
                        builder.withValue("data3", dataRow.chat.label);
                    }
                }
                return builder;
            }
        });
        this.mDataRowOperationCreators.put(5, new DataRowOperationCreator(
                "vnd.android.cursor.item/photo") {
            protected final ContentProviderOperation.Builder addValuesToBuilder(
                    ContentProviderOperation.Builder builder, DataRow dataRow, DataItem dataItem,
                    long rawContactId, int index, List actions) {
                if (dataRow.photo != null) {
                    // Asset positions are stored one-based, so subtracting one gives the asset key
                    // index; for example displayPhotoAssetPosition 2 reads asset "1", while 0
                    // gives -1 and falls through to the thumbnail.
                    int assetPosition = dataRow.photo.displayPhotoAssetPosition - 1;
                    if (assetPosition < 0 || assetPosition >= dataItem.getAssets().size()) {
                        // Without a usable display photo, the thumbnail bytes go inline into
                        // data15 of the same operation; if neither position is in range, no photo
                        // value is set.
                        assetPosition = dataRow.photo.thumbnailAssetPosition - 1;
                        if (assetPosition >= 0 && assetPosition < dataItem.getAssets().size()) {
                            builder.withValue("data15", AssetUtil.loadBytesFromAsset(getClient(),
                                    ContactsSyncController.getAssetAtIndex(dataItem, assetPosition)));
                        }
                    } else if (rawContactId != -1) {
                        ContactsSyncController.writeAssetAsDisplayPhoto(
                                ContactsSyncController.this.mContext, rawContactId,
                                ContactsSyncController.getAssetAtIndex(dataItem, assetPosition));
                    } else {
                        // The raw contact id is only known once the batch has been applied.
                        actions.add(new WriteDisplayPhotoAction(index,
                                ContactsSyncController.getAssetAtIndex(dataItem, assetPosition)));
                    }
                }
                return builder;
            }
        });
    }

    /**
     * Looks up the first non-deleted raw contact whose sourceid matches and deletes it by _id; an
     * empty or null sourceId is logged and ignored.
     */
    final void deleteRawContactWithSourceId(String sourceId) {
        if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
            String tag = "ContactsSyncService";
            String sourceIdText = String.valueOf(sourceId);
            Log.d(tag, sourceIdText.length() != 0 ? "deleteRawContactWithSourceId, sourceId=" + sourceIdText
                    : new String("deleteRawContactWithSourceId, sourceId="));
        }
        if (TextUtils.isEmpty(sourceId)) {
            Log.w("ContactsSyncService", "Attempted delete of contact with no sourceId.");
            return;
        }
        ContentResolver contentResolver = this.mContext.getContentResolver();
        Cursor query = contentResolver.query(RawContacts.CONTENT_URI, RAW_CONTACT_ID_PROJECTION,
                "DELETED=0 AND sourceid=?", createSelectionArg(sourceId), null);
        try {
            if (query.moveToNext()) {
                long rawContactId = query.getLong(query.getColumnIndex("_id"));
                contentResolver.delete(RawContacts.CONTENT_URI, "_id=?",
                        createSelectionArg(rawContactId));
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Runs one round: polls at most 50 queued DataItems, builds all their operations into a single
     * diffs list and applies it as one batch to the contacts authority. PostCreateActions hold
     * operation indexes into that batch, so they run only after a non-empty result. Frequency
     * feedback goes last because both direct updates and post-create actions feed the same
     * updater; the round then reschedules itself while items remain.
     */
    final void updateMoreContacts() {
        if (!this.mContactsToUpdateGlobalVariable.isEmpty()) {
            this.mUpdateList.clear();
            // Refreshed before any item is prepared, since prepareToUpdateRawContact reads it to
            // derive wasFrequent.
            this.mStrequentContactIds = fetchStrequentContactIds();
            this.mFrequentContactsUpdater = new FrequentContactsUpdater();
            ArrayList diffs = new ArrayList();
            ArrayList postCreateActions = new ArrayList();
            for (int i = 0; i < 50; i++) {
                DataItem dataItem = (DataItem) this.mContactsToUpdateGlobalVariable.poll();
                if (dataItem == null) {
                    break;
                } else if (prepareToUpdateRawContact(dataItem, diffs, postCreateActions)) {
                    this.mUpdateList.add(dataItem);
                }
            }
            if (!diffs.isEmpty()) {
                try {
                    ContentProviderResult[] results = this.mContext.getContentResolver()
                            .applyBatch("com.android.contacts", diffs);
                    if (results.length > 0) {
                        Iterator it = postCreateActions.iterator();
                        while (it.hasNext()) {
                            PostCreateAction postCreateAction = (PostCreateAction) it.next();
                            Context context = this.mContext;
                            // The action's back reference is the index of its raw contact insert
                            // in diffs, so the matching result's uri carries the new raw contact
                            // id that parseId extracts.
                            ContentProviderResult contentProviderResult = results[postCreateAction.mBackReference];
                            if (contentProviderResult == null || contentProviderResult.uri == null) {
                                Log.e("ContactsSyncService",
                                        "Couldn't perform action: op result has no uri");
                            } else {
                                postCreateAction.performAction(context, ContentUris.parseId(contentProviderResult.uri));
                            }
                        }
                    } else {
                        // An empty result array is treated as a failed batch: every tracked item
                        // of this round goes back on the queue for a later attempt.
                        Log.e("ContactsSyncService", "applyBatch failed, returning ids to queue");
                        this.mContactsToUpdateGlobalVariable.addAll(this.mUpdateList);
                    }
                } catch (RemoteException | OperationApplicationException e) {
                    Log.e("ContactsSyncService", "Couldn't apply contacts updates.", e);
                }
            }
            FrequentContactsUpdater frequentContactsUpdater = this.mFrequentContactsUpdater;
            Context context = this.mContext;
            // Fetched lazily here, where getClient can reach either the sync client or the shared
            // client.
            if (this.mChatMimeTypes == null) {
                this.mChatMimeTypes = createChatMimeTypesSet(fetchChatMimeTypesFromInfoDataItem());
            }
            frequentContactsUpdater.updateFrequentContacts(context, this.mChatMimeTypes);
            this.mUpdateList.clear();
            // Schedules another round after the delay if the queue still holds items, which is how
            // a queue longer than 50 gets fully drained.
            maybeScheduleUpdate();
        }
    }

    /**
     * Posts handler message 1 only when none is pending and work is queued, so repeated calls, one
     * per item in syncAllContacts, collapse into one scheduled round.
     */
    final void maybeScheduleUpdate() {
        if (!this.mHandler.hasMessages(1) && !this.mContactsToUpdateGlobalVariable.isEmpty()) {
            if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                Log.d("ContactsSyncService", "scheduling update in " +
                        UPDATE_CONTACTS_DELAY_MS + " milliseconds");
            }
            this.mHandler.sendEmptyMessageDelayed(1, UPDATE_CONTACTS_DELAY_MS);
        }
    }

    /**
     * Full resync: removes the android_wear account, connects a Wearable client synchronously and
     * queues every contact DataItem found under the contacts data path. The client sits in mClient
     * only while items are fetched and is returned to WearableHost on every path. Stale raw
     * contacts are pruned only after a successful fetch; a failed connect or failed status returns
     * before pruning, so a bad fetch deletes no local contacts.
     */
    final void syncAllContacts() {
        AccountManager.get(this.mContext).removeAccountExplicitly(
                new Account("android_wear", "clockwork.accounts"));
        GoogleApiClient client = WearableHost.getInstance(this.mContext)
                .createDefaultClient(
                        this.mContext);
        ConnectionResult connectionResult = client.blockingConnect();
        if (connectionResult.isSuccess()) {
            ArraySet arraySet;
            this.mClient = client;
            DataItemBuffer dataItemBuffer = null;
            try {
                Uri uri = new Uri.Builder().scheme("wear")
                        .path(ContactsSyncService.getContactsDataPathPrefix(this.mContext))
                        .build();
                dataItemBuffer = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(client, uri, 1));
                if (dataItemBuffer.getStatus().isSuccess()) {
                    int count = dataItemBuffer.getCount();
                    Log.i("ContactsSyncService", new StringBuilder(29).append("Syncing ")
                            .append(count).append(" contacts.").toString());
                    arraySet = new ArraySet(dataItemBuffer.getCount());
                    Iterator it = dataItemBuffer.iterator();
                    while (it.hasNext()) {
                        DataItem dataItem = (DataItem) it.next();
                        // Source ids are collected as the set of contacts that still exist
                        // remotely, used later by deleteNonexistentRawContacts.
                        arraySet.add(getSourceIdForContactDataItem(dataItem));
                        // The buffer is released in the finally block, so the queue gets a frozen
                        // copy that stays valid after release.
                        DataItem frozenDataItem = (DataItem) dataItem.freeze();
                        if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                            String tag = "ContactsSyncService";
                            String message = "adding contact to update list: ";
                            String uriText = String.valueOf(frozenDataItem.getUri());
                            Log.d(tag, uriText.length() != 0 ? message.concat(uriText) : new String(message));
                        }
                        this.mContactsToUpdateGlobalVariable.add(frozenDataItem);
                        maybeScheduleUpdate();
                    }
                } else {
                    String status = String.valueOf(dataItemBuffer.getStatus());
                    Log.e("ContactsSyncService", new StringBuilder(
                            String.valueOf(status).length() + 36).append(
                                    "Unable to fetch contacts DataItems: ").append(status).toString());
                    return;
                }
            } finally {
                if (dataItemBuffer != null) {
                    dataItemBuffer.release();
                }
                WearableHost.getInstance(this.mContext).returnClient(client);
                this.mClient = null;
            }
            // Runs after the client is returned; this point is reached only on the success path,
            // where arraySet was assigned.
            deleteNonexistentRawContacts(arraySet);
        } else {
            String result = String.valueOf(connectionResult);
            Log.e("ContactsSyncService", new StringBuilder(String.valueOf(result).length() + 45)
                    .append("Failed to connect to GoogleApiClient, result=")
                    .append(result).toString());
            WearableHost.getInstance(this.mContext).returnClient(client);
        }
    }

    /**
     * Walks every non-deleted raw contact and deletes those of type clockwork.accounts whose
     * sourceid is absent from the fetched set; raw contacts of other account types are left alone.
     */
    private final void deleteNonexistentRawContacts(ArraySet arraySet) {
        Cursor query = this.mContext.getContentResolver().query(RawContacts.CONTENT_URI,
                RAW_CONTACTS_TO_DELETE_PROJECTION, "DELETED=0", null, null);
        if (query != null) {
            try {
                if (query.getCount() != 0) {
                    int sourceIdIndex = query.getColumnIndex("sourceid");
                    int accountTypeIndex = query.getColumnIndex("account_type");
                    while (query.moveToNext()) {
                        if ("clockwork.accounts".equals(query.getString(accountTypeIndex))) {
                            String sourceId = query.getString(sourceIdIndex);
                            if (!arraySet.contains(sourceId)) {
                                deleteRawContactWithSourceId(sourceId);
                            }
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Adds to diffs the operations that bring one raw contact in line with the Contact decoded
     * from the DataItem, and returns false only when the kept raw contact's sync1 already equals
     * sourceVersion. The raw contact with the lowest _id for the source id is kept and any others
     * are queued for deletion. An existing contact gets an update plus per-row updates, inserts
     * and deletes; a new one gets an insert whose index in diffs is the back reference for its
     * data rows and post-create actions.
     */
    private final boolean prepareToUpdateRawContact(DataItem dataItem,
            ArrayList diffs, List actions) {
        String sourceIdForContactDataItem = getSourceIdForContactDataItem(dataItem);
        Contact contactFromBytes = ContactUtil.contactFromBytes(dataItem.getData());
        if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
            long sourceVersion = contactFromBytes.sourceVersion;
            Log.d("ContactsSyncService", new StringBuilder(
                    String.valueOf(sourceIdForContactDataItem).length() + 72).append(
                            "prepareToUpdateRawContact, sourceId=").append(sourceIdForContactDataItem)
                    .append(", sourceVersion=").append(sourceVersion).toString());
        }
        // Queries the profile raw contacts table or the regular one depending on the id inside the
        // source id; ordering by _id ASC makes the first row the one kept.
        Cursor query = this.mContext.getContentResolver().query(
                getRawContactUriForSourceId(sourceIdForContactDataItem),
                RAW_CONTACT_TO_UPDATE_PROJECTION, "DELETED=0 AND sourceid=?",
                createSelectionArg(sourceIdForContactDataItem), "_id ASC");
        long rawContactId;
        boolean upToDate;
        boolean wasFrequent;
        try {
            if (query.moveToNext()) {
                // A matching version means nothing changed since the last sync, so rawContactId
                // stays -1 and the method returns false below.
                if (query.getLong(query.getColumnIndex("sync1")) == contactFromBytes.sourceVersion) {
                    if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                        Log.d("ContactsSyncService", "Contact up to date.");
                    }
                    upToDate = true;
                    wasFrequent = false;
                    rawContactId = -1;
                } else {
                    rawContactId = query.getLong(query.getColumnIndex("_id"));
                    boolean starred;
                    if (query.getInt(query.getColumnIndex("starred")) == 1) {
                        starred = true;
                    } else {
                        starred = false;
                    }
                    long contactId = query.getLong(query.getColumnIndex("contact_id"));
                    // The strequent list holds starred and frequently contacted contacts, so a
                    // contact in it that is not starred is treated as already frequent.
                    wasFrequent = !starred && this.mStrequentContactIds.contains(Long.valueOf(contactId));
                    upToDate = false;
                }
            } else {
                rawContactId = -1;
                upToDate = false;
                wasFrequent = false;
            }
            // Any further row is a duplicate for the same source id; its delete is queued even
            // when the kept row is up to date.
            while (query.moveToNext()) {
                long duplicateId = query.getLong(query.getColumnIndex("_id"));
                Log.w("ContactsSyncService",
                        new StringBuilder(64).append("Found duplicate raw contact (id=")
                                .append(duplicateId).append("); deleting.").toString());
                diffs.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(
                        RawContacts.CONTENT_URI, duplicateId)).build());
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        if (upToDate) {
            return false;
        }
        boolean existingContact;
        if (rawContactId != -1) {
            existingContact = true;
        } else {
            existingContact = false;
        }
        ContentProviderOperation.Builder rawContactBuilder;
        if (existingContact) {
            if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                Log.d("ContactsSyncService",
                        new StringBuilder(60).append("Updating existing contact, rawContactId=")
                                .append(rawContactId).toString());
            }
            // Loads the contact's current data rows with used cleared, so the loop below can mark
            // matches and deleteUnusedDataRows can drop the rest.
            initializeDataRowInfoCache(rawContactId);
            rawContactBuilder = ContentProviderOperation.newUpdate(RawContacts.CONTENT_URI)
                    .withSelection("_id=?", createSelectionArg(rawContactId));
        } else {
            String account;
            if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                Log.d("ContactsSyncService", "Inserting new contact");
            }
            // Resetting the count makes findDataRowInfo ignore cache entries left from an earlier
            // contact, so every row of a new contact becomes an insert.
            this.mDataRowCount = 0;
            // An empty account in the Contact falls back to default_wear_account.
            if (TextUtils.isEmpty(contactFromBytes.account)) {
                account = "default_wear_account";
            } else {
                account = contactFromBytes.account;
            }
            if (!this.mCreatedAccounts.contains(account)) {
                AccountManager.get(this.mContext)
                        .addAccountExplicitly(
                                new Account(account, "clockwork.accounts"), null, null);
                this.mCreatedAccounts.add(account);
            }
            rawContactBuilder = ContentProviderOperation.newInsert(
                    getRawContactUriForSourceId(sourceIdForContactDataItem))
                    .withValue("account_type", "clockwork.accounts")
                    .withValue("account_name", account)
                    .withValue("sourceid", sourceIdForContactDataItem);
        }
        // Index the raw contact operation will take in diffs; for example with two duplicate
        // deletes already queued it is 2. Data inserts and post-create actions use it to reach
        // that operation's result.
        int backReference = diffs.size();
        diffs.add(rawContactBuilder.withValue("starred",
                Integer.valueOf(contactFromBytes.starred ? 1 : 0))
                .withValue("last_time_contacted", Long.valueOf(contactFromBytes.lastTimeContacted))
                .withValue("times_contacted", Integer.valueOf(contactFromBytes.timesContacted))
                .withValue("sync1", Long.valueOf(contactFromBytes.sourceVersion))
                .build());
        DataRow[] dataRows = contactFromBytes.dataRows;
        if (dataRows != null) {
            int lastIndex = dataRows.length - 1;
            for (int i = 0; i <= lastIndex; i++) {
                DataRow dataRow = dataRows[i];
                int type = dataRow.type;
                long rowSourceId = dataRow.sourceId;
                if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                    Log.d("ContactsSyncService",
                            new StringBuilder(57).append(
                                    "Processing one data row, rowSourceId=").append(rowSourceId)
                                    .toString());
                }
                // Matching is by the row's sourceId against data_sync1; a matched row is marked
                // used even if its type is unknown, so it is not deleted.
                DataRowInfo rowInfo = findDataRowInfo(rowSourceId);
                if (rowInfo != null) {
                    rowInfo.used = true;
                }
                DataRowOperationCreator dataRowOperationCreator = (DataRowOperationCreator) this.mDataRowOperationCreators.get(type);
                if (dataRowOperationCreator == null) {
                    if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                        Log.d("ContactsSyncService", new StringBuilder(29).append(
                                "Unknown row type: ").append(type).toString());
                    }
                } else {
                    ContentProviderOperation.Builder dataBuilder;
                    if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                        String tag = "ContactsSyncService";
                        String message = "Creating Builder for type: ";
                        String mimeType = String.valueOf(dataRowOperationCreator.getMimeType(dataRow));
                        Log.d(tag, mimeType.length() != 0 ? message.concat(mimeType) : new String(message));
                    }
                    if (rowInfo != null) {
                        if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                            long phoneSourceVersion = dataRow.sourceVersion;
                            long rowInfoSourceVersion = rowInfo.sourceVersion;
                            Log.d("ContactsSyncService", new StringBuilder(92).append(
                                    "updating, phoneSourceVersion=").append(phoneSourceVersion).append(
                                            ", rowInfoSourceVersion=").append(rowInfoSourceVersion).toString());
                        }
                        // Only a changed source version produces an update; equal versions leave
                        // the stored row untouched and dataBuilder null.
                        if (dataRow.sourceVersion != rowInfo.sourceVersion) {
                            if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                                long dataId = rowInfo.dataId;
                                Log.d("ContactsSyncService", new StringBuilder(57).append(
                                        "version mismatch, updating (dataId: ").append(dataId)
                                        .append(")").toString());
                            }
                            dataBuilder = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(
                                    Data.CONTENT_URI, rowInfo.dataId));
                        } else {
                            dataBuilder = null;
                        }
                    } else {
                        boolean hasRawContact;
                        if (rawContactId != -1) {
                            hasRawContact = true;
                        } else {
                            hasRawContact = false;
                        }
                        if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                            Log.d("ContactsSyncService", new StringBuilder(67).append(
                                    "inserting, existingContact=").append(hasRawContact).append(
                                    ", rawContactId=").append(rawContactId).toString());
                        }
                        dataBuilder = ContentProviderOperation.newInsert(Data.CONTENT_URI)
                                .withValue("mimetype", dataRowOperationCreator.getMimeType(dataRow));
                        // An existing raw contact is referenced by id; a new one through the back
                        // reference, which the provider resolves to the id produced by the insert
                        // at that index.
                        if (hasRawContact) {
                            dataBuilder.withValue("raw_contact_id", Long.valueOf(rawContactId));
                        } else {
                            dataBuilder.withValueBackReference("raw_contact_id", backReference);
                        }
                    }
                    if (dataBuilder != null) {
                        // data_sync1 and data_sync2 record the row's source id and version for
                        // matching on the next sync; the photo creator may also append a
                        // WriteDisplayPhotoAction to actions.
                        dataBuilder = dataRowOperationCreator.addValuesToBuilder(dataBuilder
                                .withValue("data_sync1", Long.valueOf(dataRow.sourceId))
                                .withValue("data_sync2", Long.valueOf(dataRow.sourceVersion)),
                                dataRow, dataItem, rawContactId, backReference, actions);
                        if (dataBuilder != null) {
                            // Allowing a yield after each contact's last data operation lets the
                            // provider yield its transaction between contacts in a large batch; it
                            // is set only when that last row actually produced an operation.
                            if (i == lastIndex) {
                                dataBuilder.withYieldAllowed(true);
                            }
                            diffs.add(dataBuilder.build());
                        }
                    }
                }
            }
        }
        // Frequency feedback is sent only when the remote frequent flag differs from the local
        // state; a new raw contact's id is known only after the batch, so it goes through a
        // FrequentlyContactedAction.
        if (contactFromBytes.frequent != wasFrequent) {
            if (existingContact) {
                this.mFrequentContactsUpdater.addToUpdateList(rawContactId);
            } else {
                actions.add(new FrequentlyContactedAction(backReference, this.mFrequentContactsUpdater));
            }
        }
        // Only existing contacts have a loaded cache; any of their stored rows not matched above
        // are deleted.
        if (rawContactId != -1) {
            deleteUnusedDataRows(diffs);
        }
        return true;
    }

    /**
     * Reads the data rows of one raw contact through its entity view into mDataRowInfoCache,
     * reusing DataRowInfo objects and resetting used to false; mDataRowCount becomes the cursor's
     * row count.
     */
    private final void initializeDataRowInfoCache(long rawContactId) {
        Uri uri = Uri.withAppendedPath(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId),
                "entity");
        Cursor query = this.mContext.getContentResolver().query(uri, DATA_ROW_PROJECTION, null, null, null);
        try {
            int sourceIdIndex = query.getColumnIndex("data_sync1");
            int sourceVersionIndex = query.getColumnIndex("data_sync2");
            int dataIdIndex = query.getColumnIndex("data_id");
            this.mDataRowCount = query.getCount();
            if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                Log.d("ContactsSyncService",
                        new StringBuilder(59).append("Initializing data row info cache, mDataRowCount=")
                                .append(this.mDataRowCount).toString());
            }
            // The array grows only when too small; a larger array from an earlier contact is kept,
            // and mDataRowCount bounds the part that is valid.
            if (this.mDataRowInfoCache == null || this.mDataRowInfoCache.length < this.mDataRowCount) {
                this.mDataRowInfoCache = new DataRowInfo[this.mDataRowCount];
            }
            int i = 0;
            while (query.moveToNext()) {
                if (this.mDataRowInfoCache[i] == null) {
                    this.mDataRowInfoCache[i] = new DataRowInfo();
                }
                DataRowInfo info = this.mDataRowInfoCache[i];
                long sourceId = query.getLong(sourceIdIndex);
                long sourceVersion = query.getLong(sourceVersionIndex);
                long dataId = query.getLong(dataIdIndex);
                info.sourceId = sourceId;
                info.sourceVersion = sourceVersion;
                info.dataId = dataId;
                info.used = false;
                if (Log.isLoggable("ContactsSyncService", Log.DEBUG)) {
                    String infoText = String.valueOf(this.mDataRowInfoCache[i]);
                    Log.d("ContactsSyncService",
                            new StringBuilder(String.valueOf(infoText).length() + 30)
                                    .append("    DataRowInfo[").append(i).append("]: ").append(infoText)
                                    .toString());
                }
                i++;
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Queues a delete for every cached row of the current raw contact not marked used during the
     * data row loop, meaning its source id no longer appears in the Contact.
     */
    private final void deleteUnusedDataRows(ArrayList diffs) {
        int i = 0;
        while (i < this.mDataRowCount) {
            if (!this.mDataRowInfoCache[i].used) {
                diffs.add(ContentProviderOperation.newDelete(Data.CONTENT_URI)
                        .withSelection("_id=?", createSelectionArg(this.mDataRowInfoCache[i].dataId))
                        .build());
            }
            i++;
        }
    }

    /**
     * Prefers the client held during syncAllContacts; otherwise the shared client, which must be
     * non-null or Preconditions throws.
     */
    final GoogleApiClient getClient() {
        return this.mClient != null ? this.mClient
                : (GoogleApiClient) Preconditions.checkNotNull(WearableHost.getSharedClient());
    }

    // Reuses a single shared array for selection arguments.
    private final String[] createSelectionArg(String value) {
        this.mSelectionArg[0] = value;
        return this.mSelectionArg;
    }

    private final String[] createSelectionArg(long value) {
        return createSelectionArg(String.valueOf(value));
    }

    /**
     * Collects ids of contacts in the strequent list; a null cursor yields an empty set, so no
     * contact is treated as already frequent.
     */
    private final Set fetchStrequentContactIds() {
        Set arraySet = new ArraySet();
        Cursor query = this.mContext.getContentResolver().query(
                Contacts.CONTENT_STREQUENT_URI, new String[]{"_id"}, null, null, null);
        if (query != null) {
            int columnIndex = query.getColumnIndex("_id");
            try {
                while (query.moveToNext()) {
                    arraySet.add(Long.valueOf(query.getLong(columnIndex)));
                }
            } finally {
                query.close();
            }
        }
        return arraySet;
    }

    /**
     * Linear search over the first mDataRowCount cache entries; returns null when none has that
     * source id, which makes the row an insert.
     */
    private final DataRowInfo findDataRowInfo(long sourceId) {
        for (int i = 0; i < this.mDataRowCount; i++) {
            if (this.mDataRowInfoCache[i].sourceId == sourceId) {
                return this.mDataRowInfoCache[i];
            }
        }
        return null;
    }

    /**
     * Reads the comma-separated chat_mime_types string from the first contacts info DataItem;
     * returns an empty string when the fetch fails or no item exists, and releases the buffer in
     * every case.
     */
    private final String fetchChatMimeTypesFromInfoDataItem() {
        Uri uri = new Uri.Builder().scheme("wear")
                .path(ContactsSyncService.getContactsInfoDataPath(this.mContext)).build();
        DataItemBuffer dataItemBuffer = (DataItemBuffer) WearableHost.await(
                Wearable.DataApi.getDataItems(getClient(), uri));
        try {
            if (dataItemBuffer.getStatus().isSuccess() && dataItemBuffer.getCount() > 0) {
                return DataMapItem.fromDataItem((DataItem) dataItemBuffer.get(0))
                        .getDataMap().getString("chat_mime_types");
            }
            return "";
        } finally {
            dataItemBuffer.release();
        }
    }

    /**
     * Splits on commas, so "a,b" gives {a, b}; a null or empty string gives an empty set, and then
     * no MIME type counts as chat.
     */
    static Set createChatMimeTypesSet(String str) {
        Set arraySet = new ArraySet();
        if (!TextUtils.isEmpty(str)) {
            Collections.addAll(arraySet, str.split(","));
        }
        return arraySet;
    }

    /**
     * Loads the asset's bytes through the shared client and writes them to the raw contact's
     * display_photo stream opened read-write; null bytes skip the write, and an IOException is
     * logged rather than thrown.
     */
    static void writeAssetAsDisplayPhoto(Context context, long rawContactId, Asset asset) {
        byte[] photoBytes = AssetUtil.loadBytesFromAsset(
                WearableHost.getSharedClient(), asset);
        if (photoBytes != null) {
            Uri photoUri = Uri.withAppendedPath(
                    ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId),
                    "display_photo");
            try {
                AssetFileDescriptor descriptor = context.getContentResolver()
                        .openAssetFileDescriptor(photoUri, "rw");
                if (descriptor == null) {
                    Log.e("ContactsSyncService", "Couldn't write display photo");
                    return;
                }
                try (OutputStream outputStream = descriptor.createOutputStream()) {
                    outputStream.write(photoBytes);
                }
            } catch (IOException e) {
                Log.e("ContactsSyncService", "Couldn't write display photo", e);
            }
        }
    }

    /**
     * Builds the source id from the last two path segments joined by a slash, so segments ending
     * in "7", "15" give "7/15"; fewer than two segments throws IllegalArgumentException.
     */
    private static String getSourceIdForContactDataItem(DataItem dataItem) {
        List pathSegments = dataItem.getUri().getPathSegments();
        int size = pathSegments.size();
        if (size >= 2) {
            String parentSegment = (String) pathSegments.get(size - 2);
            String lastSegment = (String) pathSegments.get(size - 1);
            return new StringBuilder((String.valueOf(parentSegment).length() + 1) + String.valueOf(lastSegment).length())
                    .append(parentSegment).append("/").append(lastSegment).toString();
        }
        String message = "Incorrect path format for contact DataItem: ";
        String uriText = String.valueOf(dataItem.getUri());
        throw new IllegalArgumentException(uriText.length() != 0 ? message.concat(uriText) : new String(message));
    }

    /**
     * Parses the text after the last slash as a long and picks the profile raw contacts URI when
     * ContactsContract reports that id as a profile id; for "7/15" it parses 15. Non-numeric text
     * throws NumberFormatException.
     */
    private static Uri getRawContactUriForSourceId(String sourceId) {
        return ContactsContract.isProfileId(Long.parseLong(sourceId.substring(sourceId.lastIndexOf(47) + 1)))
                ? Profile.CONTENT_RAW_CONTACTS_URI : RawContacts.CONTENT_URI;
    }

    /**
     * Assets are keyed by the decimal index as a string, so index 0 reads key "0"; the asset is
     * recreated from that entry's id.
     */
    static Asset getAssetAtIndex(DataItem dataItem, int i) {
        return Asset.createFromRef(
                ((DataItemAsset) dataItem.getAssets().get(Integer.toString(i))).getId());
    }
}
