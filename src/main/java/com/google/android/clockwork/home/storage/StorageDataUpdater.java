/*
 * Fetches per-app storage stats from the settings app's storage service over Messengers and
 * publishes them as an urgent data item. When messengerBinder connects, binderCallback stores the
 * service Messenger and sends a request whose replyTo is ownMessenger. The reply reaches
 * IncomingHandler on the main looper, which passes its Bundle to backgroundExecutor for
 * sendDataMap and unbinds. sendDataMap turns each AppStorageInfo into a DataMap with an icon
 * asset, adds a timestamp, and puts the result through WearableHost. serviceMessenger is the
 * shared connection state: it is set on connect and cleared by unbind.
 */
package com.google.android.clockwork.home.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.clockwork.common.binder.AbstractTypedBinder;
import com.google.android.clockwork.common.binder.TypedBinder;
import com.google.android.clockwork.common.binder.TypedBinder$Callback;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.storage.AppStorageEntry;
import com.google.android.clockwork.storage.AppStorageInfo;
import com.google.android.clockwork.storage.Constants;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;

public final class StorageDataUpdater {
    private static final String TAG = "StorageDataUpdater";
    /**
     * Code of the request sent to the service; the handled reply uses code 3.
     */
    private static final int GET_STORAGE_STATS_MSG = 2;
    private static final int SEND_STORAGE_STATS_MSG = 3;

    public final Context context;
    public final ListeningExecutorService backgroundExecutor;
    public final Messenger ownMessenger;
    public final MonotoneClock clock;

    /**
     * Callback for {@link #messengerBinder}.
     */
    public final TypedBinder$Callback binderCallback = new TypedBinder$Callback() {
        @Override
        public void onServiceConnected(Object binder) {
            // The connected service object is the Messenger created by MessengerBinder.
            serviceMessenger = (Messenger) binder;
            // The message has no local target; replyTo tells the service where to send its answer.
            Message msg = Message.obtain(null, GET_STORAGE_STATS_MSG);
            msg.replyTo = ownMessenger;
            try {
                LogUtil.logDOrNotUser(TAG, "sending message to Settings app");
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                // A failed send unbinds at once so the connection is not left open with no request
                // pending.
                unbind();
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected() {
            LogUtil.logD(TAG, "onServiceDisconnected");
            unbind();
        }
    };
    /**
     * Non-null only from a connection until the next unbind; unbind checks it so a second call
     * does nothing.
     */
    public Messenger serviceMessenger;
    public final AbstractTypedBinder messengerBinder;

    public StorageDataUpdater(Context context, AbstractTypedBinder messengerBinder,
            ListeningExecutorService backgroundExecutor, MonotoneClock clock) {
        Preconditions.checkNotNull(context);
        this.context = context;
        this.messengerBinder = messengerBinder;
        this.backgroundExecutor = backgroundExecutor;
        // Replies are handled on the main thread, which is why IncomingHandler moves the data work
        // onto backgroundExecutor.
        ownMessenger = new Messenger(new IncomingHandler(this, Looper.getMainLooper()));
        this.clock = clock;
    }

    static final class IncomingHandler extends Handler {
        final StorageDataUpdater updater;

        IncomingHandler(StorageDataUpdater updater, Looper looper) {
            super(looper);
            this.updater = updater;
            Preconditions.checkNotNull(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_STORAGE_STATS_MSG:
                    LogUtil.logD(TAG, "handleMessage");
                    // Extract bundle and put into data map for sending to target node.
                    // The bundle is read here since the message is recycled once this returns.
                    Bundle data = msg.getData();
                    // sendDataMap checks that it is off the main thread, so it has to run on the
                    // executor rather than inline here.
                    updater.backgroundExecutor.execute(
                            new WrappedCwRunnable(TAG, () -> updater.sendDataMap(data)));

                    // One reply is enough: the service is unbound right away while sending
                    // continues in the background.
                    updater.unbind();
                    break;
                default:
                    // Any other message code goes to Handler's default handling and is ignored.
                    super.handleMessage(msg);
            }
        }
    }

    private void sendDataMap(Bundle data) {
        ThreadUtils.checkNotMainThread();
        // Without the app's class loader the Bundle cannot rebuild the AppStorageInfo parcelables
        // it holds.
        data.setClassLoader(AppStorageInfo.class.getClassLoader());
        List<AppStorageInfo> storageInfos = data.getParcelableArrayList("EXTRA_STORAGE_ENTRIES");
        ArrayList<DataMap> entries = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        // A missing list still publishes an item, with an empty entries list and a fresh
        // timestamp.
        if (storageInfos != null) {
            for (int i = 0; i < storageInfos.size(); i++) {
                AppStorageInfo info = storageInfos.get(i);
                Drawable icon;
                try {
                    // If the package is no longer installed, the app's launcher icon stands in.
                    icon = packageManager.getApplicationIcon(info.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    icon = context.getDrawable(R.drawable.ic_launcher);
                    LogUtil.logD(TAG, "no icon provided with package %s", info.packageName);
                }
                AppStorageEntry entry =
                        new AppStorageEntry(info, AssetUtil.createAssetFromDrawable(icon));
                DataMap entryMap = new DataMap();
                entryMap.putString("app_name", entry.appInfo.appName);
                entryMap.putString("package_name", entry.appInfo.packageName);
                entryMap.putLong("app_total_size", entry.appInfo.size);
                entryMap.putLong("app_size", entry.appInfo.appSize);
                entryMap.putLong("data_size", entry.appInfo.dataSize);
                entryMap.putAsset("app_icon", entry.icon);
                entries.add(entryMap);
            }
        }
        // setUrgent asks the data layer to sync the item without the usual delay.
        PutDataMapRequest request = PutDataMapRequest.create(Constants.PATH_STORAGE_STATS);
        request.setUrgent();
        DataMap dataMap = request.getDataMap();
        dataMap.putDataMapArrayList("EXTRA_STORAGE_ENTRIES", entries);
        // The timestamp makes each published map differ from the previous one even when the
        // entries are identical.
        dataMap.putLong("timestamp", clock.getCurrentTimeMs());
        // The put is asynchronous; its outcome only reaches DataItemResultCallback, which logs it.
        WearableHost.setCallback(
                Wearable.DataApi.putDataItem(WearableHost.getSharedClient(),
                        request.asPutDataRequest()),
                DataItemResultCallback.INSTANCE);
    }

    /**
     * Both the failure paths and the reply path end here; after a disconnect serviceMessenger is
     * already null, so the call is a no-op.
     */
    public final void unbind() {
        LogUtil.logD(TAG, "unbind");
        if (serviceMessenger != null) {
            messengerBinder.unbind();
            serviceMessenger = null;
        }
    }

    /**
     * Binds to the settings app's storage stats service and wraps the raw IBinder in a Messenger,
     * which binderCallback then receives as its service object.
     */
    public static final class MessengerBinder extends AbstractTypedBinder {
        public MessengerBinder(Context context) {
            super(context);
        }

        @Override
        public final Intent createIntent() {
            return new Intent().setClassName("com.google.android.apps.wearable.settings",
                    "com.google.android.clockwork.settings.StorageStatsSettingsService");
        }

        @Override
        public final Object wrapBinder(IBinder binder) {
            return new Messenger(binder);
        }
    }
}
