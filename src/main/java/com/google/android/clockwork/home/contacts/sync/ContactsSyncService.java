package com.google.android.clockwork.home.contacts.sync;

import android.Manifest;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A service that handles contact {@link DataItem}s and syncs the contacts they describe.
 */
public class ContactsSyncService extends IntentService {

    private static final String TAG = "ContactsSyncService";

    /**
     * For starting the {@link ContactsSyncService}. Will be called when all contacts should be
     * synced.
     */
    private static final String ACTION_SYNC_ALL_CONTACTS =
            "com.google.android.clockwork.contacts.action.SYNC_ALL_CONTACTS";

    /**
     * For starting the {@link ContactsSyncService}. Will be called when a contact changes.
     */
    private static final String ACTION_CONTACT_DATA_ITEM_CHANGED =
            "com.google.android.clockwork.contacts.action.CONTACT_DATA_ITEM_CHANGED";

    /**
     * For starting the {@link ContactsSyncController#updateMoreContacts()}.
     */
    private static final String ACTION_UPDATE_MORE_CONTACTS =
            "com.google.android.clockwork.contacts.action.UPDATE_MORE_CONTACTS";

    /**
     * For starting the {@link ContactsSyncService}. Will be called when a contact is deleted.
     */
    private static final String ACTION_DATA_ITEM_DELETED =
            "com.google.android.clockwork.contacts.action.DATA_ITEM_DELETED";

    /**
     * For passing the ID of a contact to be deleted in an Intent; made of the last two path
     * segments of the data item, joined by "/".
     */
    private static final String EXTRA_CONTACTS_SOURCE_ID = "contacts_source_id";

    /**
     * For starting the {@link ContactsSyncService}. Will be called when the info data item changes.
     */
    private static final String ACTION_INFO_DATA_ITEM_CHANGED =
            "com.google.android.clockwork.contacts.action.INFO_DATA_ITEM_CHANGED";

    /**
     * For passing info bundle in an Intent.
     */
    private static final String EXTRA_INFO_BUNDLE = "info_bundle";

    /**
     * Static so the change events fed in by dataItemChanged reach the controller of whichever
     * service instance runs next. Concurrent because the caller's thread adds and the
     * IntentService worker thread drains.
     */
    public static final Queue<DataItem> sContactsToUpdate =
        new ConcurrentLinkedQueue<DataItem>();
    /**
     * Built once by the first onCreate and reused by later service instances.
     */
    public static ContactsSyncService$UpdateHandler sHandler;

    public ContactsSyncController mController;

    /**
     * Both READ and WRITE are required; missing either drops the request and logs a warning.
     */
    private static boolean checkPermissions(Context context) {
        boolean hasPermissions =
                context.checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED;
        if (!hasPermissions) {
            Log.w(TAG, "Contacts sync disabled due to lack of permissions.");
        }

        return hasPermissions;
    }

    /**
     * Initiates contact sync.
     */
    public static void syncContacts(Context context) {
        if (checkPermissions(context)) {
            context.startService(new Intent(context, ContactsSyncService.class)
                            .setAction(ACTION_SYNC_ALL_CONTACTS));
        }
    }

    /**
     * Handles contact {@link DataItem}s as they change.
     */
    public static void dataItemChanged(Context context, DataEvent event) {
        if (!checkPermissions(context)) {
            return;
        }
        final DataItem dataItem = event.getDataItem();
        final String path = dataItem.getUri().getPath();
        if (path.startsWith(getContactsDataPathPrefix(context))) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                // freeze() takes a stable copy that stays usable after the event is released. It
                // is queued before the start because the intent itself carries no item.
                sContactsToUpdate.add(dataItem.freeze());
                context.startService(new Intent(context, ContactsSyncService.class)
                                .setAction(ACTION_CONTACT_DATA_ITEM_CHANGED));
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Contact data item changed");
                }
            } else if (event.getType() == DataEvent.TYPE_DELETED) {
                Intent i = new Intent(context, ContactsSyncService.class)
                                .setAction(ACTION_DATA_ITEM_DELETED);
                List<String> segments = dataItem.getUri().getPathSegments();
                final int segmentCount = segments.size();
                // Fewer than two segments can't form a source ID and throws back into the caller.
                // Example: "/contacts3/contact/abc/42" gives "abc/42".
                if (segmentCount < 2) {
                    throw new IllegalArgumentException(
                            "Incorrect path format for contact DataItem: " + dataItem.getUri());
                }
                final String accountType = segments.get(segmentCount - 2);
                final String id = segments.get(segmentCount - 1);
                context.startService(i.putExtra(EXTRA_CONTACTS_SOURCE_ID, accountType + "/" + id));
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Contact data item deleted");
                }
            }
        } else if (getContactsInfoDataPath(context).equals(path)) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                // Converted to a Bundle so it can ride in the Intent as an extra. Deletions of the
                // info item are ignored.
                final DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
                context.startService(new Intent(context, ContactsSyncService.class)
                                .setAction(ACTION_INFO_DATA_ITEM_CHANGED)
                                .putExtra(EXTRA_INFO_BUNDLE, dataMap.toBundle()));
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Contacts info data item changed");
                }
            }
        }
    }

    /**
     * Gets the path prefix to the phone contacts depending on whether this is a local edition
     * device.
     */
    static String getContactsDataPathPrefix(Context context) {
        // Local edition devices use "/contacts2/", others "/contacts3/". This test must match the
        // one in getContactsInfoDataPath so both paths come from the same tree.
        return ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                ? "/contacts2/contact/"
                : "/contacts3/contact/";
    }

    /**
     * Gets the path to the phone contacts info data item depending on whether this is a local
     * edition device.
     */
    static String getContactsInfoDataPath(Context context) {
        return ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                ? "/contacts2/info"
                : "/contacts3/info";
    }

    public ContactsSyncService() {
        // The name is used for the IntentService worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (sHandler == null) {
            // Posts go to the main looper, so scheduled messages are not tied to this instance,
            // which stops once its intent queue is empty.
            sHandler = new ContactsSyncService$UpdateHandler(this, Looper.getMainLooper());
        }
        // Each service instance gets a new controller, but all share the static queue and handler.
        mController = new ContactsSyncController(this, sHandler, sContactsToUpdate);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Handling intent " + action);
        }
        // Actions not listed here are ignored.
        switch (action) {
            case ACTION_SYNC_ALL_CONTACTS:
                mController.syncAllContacts();
                break;
            case ACTION_CONTACT_DATA_ITEM_CHANGED:
                mController.maybeScheduleUpdate();
                break;
            case ACTION_UPDATE_MORE_CONTACTS:
                mController.updateMoreContacts();
                break;
            case ACTION_DATA_ITEM_DELETED:
                mController.deleteRawContactWithSourceId(
                        intent.getStringExtra(EXTRA_CONTACTS_SOURCE_ID));
                break;
            case ACTION_INFO_DATA_ITEM_CHANGED:
                // The extra is always set by dataItemChanged; if "chat_mime_types" is absent, null
                // is passed on to createChatMimeTypesSet.
                Bundle infoBundle = intent.getBundleExtra(EXTRA_INFO_BUNDLE);
                String chatMimeTypes =
                        infoBundle.getString("chat_mime_types");
                mController.mChatMimeTypes =
                        ContactsSyncController.createChatMimeTypesSet(chatMimeTypes);
                break;
        }
    }
}
