/*
 * Handles replies from the storage stats service on the given looper. A message with what 3
 * carries a list of AppStorageInfo. Each item is paired with its app icon as an Asset, and the
 * list is published as an urgent data item under the storage stats path. Other message kinds go to
 * Handler's default handling.
 */
package com.google.android.clockwork.home.storage;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.storage.AppStorageEntry;
import com.google.android.clockwork.storage.AppStorageInfo;
import com.google.android.clockwork.storage.Constants;
import com.google.android.clockwork.utils.AssetUtil;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;

final class StorageStatusListener$IncomingHandler extends Handler {
    public final StorageStatusListener mListener;

    StorageStatusListener$IncomingHandler(StorageStatusListener storageStatusListener, Looper looper) {
        // The looper must be non-null; it decides which thread runs handleMessage.
        super((Looper) Preconditions.checkNotNull(looper));
        this.mListener = storageStatusListener;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 3:
                StorageStatusListener storageStatusListener = this.mListener;
                Bundle data = message.getData();
                // The class loader has to be set before the list is read, or the bundle cannot
                // unparcel AppStorageInfo objects.
                data.setClassLoader(AppStorageInfo.class.getClassLoader());
                // The list is expected in every what-3 message; if it is absent, this returns null
                // and the iteration below throws.
                ArrayList parcelableArrayList = data.getParcelableArrayList("EXTRA_STORAGE_ENTRIES");
                ArrayList arrayList = new ArrayList();
                PackageManager packageManager = storageStatusListener.mContext.getPackageManager();
                Iterator it = parcelableArrayList.iterator();
                while (it.hasNext()) {
                    AppStorageInfo appStorageInfo = (AppStorageInfo) it.next();
                    Drawable applicationIcon;
                    try {
                        applicationIcon = packageManager.getApplicationIcon(appStorageInfo.packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        // An unknown package still gets an entry, using the launcher icon instead
                        // of its own.
                        applicationIcon = storageStatusListener.mContext.getDrawable(R.drawable.ic_launcher);
                        if (Log.isLoggable("StorageStatusListener", Log.DEBUG)) {
                            String prefix = "no icon provided with package ";
                            String valueOf = String.valueOf(appStorageInfo.packageName);
                            Log.d("StorageStatusListener", valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
                        }
                    }
                    // Each entry is flattened with AppStorageEntry.toMap so the whole list fits
                    // into one DataMap array.
                    arrayList.add(AppStorageEntry.toMap(new AppStorageEntry(appStorageInfo, AssetUtil.createAssetFromDrawable(applicationIcon))));
                }
                // setUrgent asks the data layer to deliver without batching delay.
                PutDataMapRequest urgent = PutDataMapRequest.create(Constants.PATH_STORAGE_STATS).setUrgent();
                DataMap dataMap = urgent.getDataMap();
                dataMap.putDataMapArrayList("EXTRA_STORAGE_ENTRIES", arrayList);
                // The timestamp makes each publish differ, even when the stats themselves are
                // unchanged.
                dataMap.putLong("timestamp", System.currentTimeMillis());
                storageStatusListener.mDataItemPublisher.publishDataItem(urgent);
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
