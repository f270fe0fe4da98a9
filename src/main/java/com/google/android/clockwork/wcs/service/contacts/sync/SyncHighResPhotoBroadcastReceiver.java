/*
 * Handles a broadcast that names a raw contact URI and, when that contact's photo row shows no
 * synced high-res photo, asks the contacts sync component for one. onReceive first injects
 * dependencies, then checks the sender identity on newer platforms and the action. It reads the
 * photo row's source id and high-res column through a lazily built PhotoSyncHelper and clears the
 * row's data_sync2 flag. It then builds a HighResPhotoSyncRequest and registers a
 * PhotoSyncCallback on a metrics timer. Each check that fails logs and returns without a request,
 * and the cursor is closed on every path.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import java.util.Objects;

import java.util.List;

import unnamed.BaseSyncReceiver;
import unnamed.ComponentProvider;
import unnamed.ContactsSyncComponent;
import unnamed.HighResPhotoSyncRequest;
import unnamed.HighResPhotoSyncRequestBuilder;
import unnamed.Injector;
import unnamed.IntProvider;
import unnamed.Log2;
import unnamed.MetricsLogger;
import unnamed.PhotoCursor;
import unnamed.PhotoSyncCallback;
import unnamed.PhotoSyncHelper;
import unnamed.PhotoSyncHelperApi;
import unnamed.PrivacyMetricEvent;
import unnamed.RemoteActionProvider;
import unnamed.RetryingResolver;
import unnamed.SyncComponent;
import unnamed.SyncRequestKeys;
import unnamed.a;
import unnamed.egu;
import unnamed.ewy;
import unnamed.exz;

/**
 * Broadcast receiver that issues a high resolution photo sync request for a raw
 * contact.
 *
 * <p>Upon receiving this broadcast, we will check to see if we have previously synced the high
 * resolution photo; if not then photo sync will be requested. The request proceeds
 * asynchronously.
 */
public class SyncHighResPhotoBroadcastReceiver extends BaseSyncReceiver implements
        RemoteActionProvider {
    private static final String TAG = "SyncHighResPhotoBR";
    private static final String ACTION =
            "com.google.android.clockwork.contacts.sync.action.SYNC_HIGH_RES_PHOTO";

    /**
     * Both providers are filled by the injection in onReceive; going by the casts below,
     * contactsSyncExecutor must yield a ContactsSyncComponent and contactsSyncMetrics a
     * MetricsLogger.
     */
    public ComponentProvider contactsSyncExecutor;
    public ComponentProvider contactsSyncMetrics;
    /**
     * Created on the first broadcast that gets past the URI check, and reused after that.
     */
    private PhotoSyncHelperApi photoSyncHelper;

    @Override
    public final BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION);
    }

    @Override
    public final String getPermission() {
        return "com.google.android.wearable.permission.REQUEST_CONTACTS_SYNC";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onUnregistered() {}

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Inject members once, on the first broadcast.
        if (!injected) {
            // The second check under the lock keeps two concurrent first broadcasts from both
            // injecting.
            synchronized (injectedLock) {
                if (!injected) {
                    ((SyncComponent) Injector.forContext(context)).injectReceiver(this);
                    injected = true;
                }
            }
        }

        // From API 34, getSentFromPackage returns null unless the sender opted in to sharing its
        // identity, so such broadcasts are dropped.
        if (Build.VERSION.SDK_INT >= 34) {
            String packageName = getSentFromPackage();
            if (packageName == null) {
                Log2.error(TAG, "Caller must call BroadcastOptions#setShareIdentityEnabled.");
                return;
            }
        }

        // Broadcasts with any other action are ignored, but only after injection has run.
        if (!Objects.equals(intent.getAction(), ACTION)) {
          return;
        }
        Log2.info(TAG, "Received high res photo sync request.");

        Uri rawContactUri = intent.getData();
        if (rawContactUri == null) {
            Log2.warn(TAG, "High res sync request with no raw contact URI.");
            return;
        }
        // The id is the URI's last path segment; this parse is outside the try block, so a failure
        // here is not caught by the handlers below.
        long rawContactId = ContentUris.parseId(rawContactUri);

        if (photoSyncHelper == null) {
            photoSyncHelper =
                    new PhotoSyncHelper(
                            context.getContentResolver(),
                            new MetricsLogger(context.getContentResolver()),
                            new RetryingResolver(
                                    context.getContentResolver(),
                                    new IntProvider(1),
                                    new IntProvider(0)));
        }

        // Declared outside the try so the finally block can close it on every return and exception
        // path.
        Cursor dataCursor = null;
        try {
            // Query the source id and the high-res photo column of the raw contact's photo row.
            dataCursor =
                    ((PhotoSyncHelper) photoSyncHelper).retryingResolver.query(
                            ContactsContract.Data.CONTENT_URI,
                            new String[] {"sourceid", "data14"},
                            ContactsContract.Data.RAW_CONTACT_ID
                                    + "="
                                    + rawContactId
                                    + " AND "
                                    + ContactsContract.Data.MIMETYPE
                                    + "='"
                                    + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                                    + "'",
                            null);
            int sourceIdColumn = dataCursor.getColumnIndexOrThrow("sourceid");
            int highResChecksumColumn = dataCursor.getColumnIndexOrThrow("data14");
            PhotoCursor photoCursor =
                    new PhotoCursor(dataCursor, sourceIdColumn, highResChecksumColumn);
            // A raw contact with no photo row ends the request.
            if (photoCursor.cursor.getCount() == 0) {
                Log2.warn(
                        TAG,
                        a.bp(
                                rawContactId, "No photo cursor found for raw contact id: "));
                return;
            }
            photoCursor.cursor.moveToPosition(0);
            // A positive value in the high-res column means that photo is already synced, so no
            // request is made; only the first row is examined.
            if (photoCursor.cursor.getLong(photoCursor.highResChecksumColumn) > 0) {
                Log2.info(
                        TAG,
                        a.bp(
                                rawContactId, "High-res photo already synced for raw contact: "));
                return;
            }

            photoCursor.cursor.moveToPosition(0);
            String rawContactSourceId = photoCursor.cursor.getString(photoCursor.sourceIdColumn);
            if (rawContactSourceId == null) {
                Log2.warn(TAG, a.bp(
                        rawContactId, "No raw contact source id found for raw contact id: "));
                return;
            }
            List<String> sourceIdPair =
                    egu.b('/').f(rawContactSourceId);
            // The source id must give exactly two parts; the second becomes the aggregate contact
            // id further down.
            if (sourceIdPair.size() != 2) {
                Log2.warn(
                        TAG,
                        a.bi(
                                rawContactSourceId, "Invalid raw contact source id: "));
                return;
            }

            // Clear the sync flag of the photo row before requesting the sync.
            ContentValues values = new ContentValues();
            // The update covers every photo row of this raw contact, not just the row read above.
            values.put("data_sync2", 0);
            ((PhotoSyncHelper) photoSyncHelper).contentResolver.update(
                    PhotoSyncHelper.toUpdateUri(ContactsContract.Data.CONTENT_URI),
                    values,
                    "raw_contact_id=? AND mimetype='vnd.android.cursor.item/photo'",
                    new String[] {String.valueOf(rawContactId)});

            ContactsSyncComponent contactsSync =
                    (ContactsSyncComponent) contactsSyncExecutor.get();
            // A non-numeric second part, e.g. "abc" instead of "42", throws NumberFormatException,
            // which is caught below with its own warning.
            long aggregateContactId =
                    Long.parseLong(sourceIdPair.get(1));

            HighResPhotoSyncRequestBuilder builder = new HighResPhotoSyncRequestBuilder();
            // Make the builder's message writable before setting a field.
            if ((builder.instance.flags & 0x80000000) == 0) {
                builder.ensureMutable();
            }
            HighResPhotoSyncRequest message = (HighResPhotoSyncRequest) builder.instance;
            // Bit 1 of presentFields is set with requestType and bit 2 with aggregateContactId, so
            // both fields are marked present in the built request.
            message.requestType = 1;
            message.presentFields = 1 | message.presentFields;
            // The mutability check is repeated before the second write.
            if ((builder.instance.flags & 0x80000000) == 0) {
                builder.ensureMutable();
            }
            HighResPhotoSyncRequest message1 = (HighResPhotoSyncRequest) builder.instance;
            message1.presentFields |= 2;
            message1.aggregateContactId = aggregateContactId;
            HighResPhotoSyncRequest request = (HighResPhotoSyncRequest) builder.build();

            String requestId = SyncRequestKeys.HIGH_RES_PHOTO_REQUEST.id;
            String resultId = SyncRequestKeys.PHOTO_RESULT.id;

            // The timer comes from the metrics logger exposed by the sync component's
            // remoteProvider and is keyed by the request id.
            exz future =
                    ((MetricsLogger) ((ComponentProvider) contactsSync.remoteProvider).get())
                            .startTimer(requestId);
            // PhotoSyncCallback gets the request, its id and the expected result id; the counter
            // below is logged as soon as the callback is registered, without waiting for the sync.
            future.c(
                    new PhotoSyncCallback(contactsSync, future, requestId, resultId, request),
                    ewy.INSTANCE);
            ((MetricsLogger) contactsSyncMetrics.get())
                    .log(PrivacyMetricEvent.WCS_CONTACTS_SYNC_HIGH_RES_PHOTO_COUNTER);
        } catch (NumberFormatException e) {
            Log2.warn(TAG, "Invalid format for raw contact sourceId. ");
        } catch (Exception e) {
            Log2.error(TAG, e, "Failed to get photo data rows for raw contact id: "
                    + rawContactUri.toString());
        } finally {
            if (dataCursor != null) {
                dataCursor.close();
            }
        }
    }
}
