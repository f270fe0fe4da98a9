/*
 * Runs one captured task chosen by taskType. Cases 0 to 5 drive an ExecutorDataRequester's
 * delegate with activation, deactivation, focus, finish, cancel and blur notices. The focus and
 * blur cases reach straight into the DataRequester's connection manager. Case 6 drops a provider
 * binding that never received its binder, and 7 to 10 act on media sessions, media storage and
 * watch-face support. Case 14 runs a task on an executor, and 15 publishes a storage report to the
 * wearable data layer. There is no default case, so any other taskType does nothing.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import javax.inject.Provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.storage.AppStorageEntry;
import com.google.android.clockwork.storage.AppStorageInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

import com.google.common.base.Preconditions;
import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One runnable shared by unrelated tasks. Constructors differ in whether the first argument lands
 * in target or payload. taskType must match the case that casts those objects, else run() throws
 * ClassCastException. (Kinds 11 and 12, the notification media delegate's, are
 * MediaItemDelegateTask.)
 */
public final class TaskRunnable4 implements Runnable {
   /**
    * Holds the first constructor argument for most constructors. It holds the second for those
    * taking a ComponentName, Message, MediaItemCallback or Runnable.
    */
   public final Object target;
   private final int taskType;
   /**
    * Holds the other constructor argument; each case casts it to what that case expects.
    */
   public final Object payload;

   // The task type selects what is done with the two captured objects.
   @Override
   public final void run() {
      switch (this.taskType) {
         case 0:
            ExecutorDataRequester requester = (ExecutorDataRequester)this.target;
            ProviderConfig providerConfig = (ProviderConfig)this.payload;
            requester.delegate.sendActivationNotice(providerConfig);
            return;
         case 1:
            ExecutorDataRequester requester1 = (ExecutorDataRequester)this.target;
            ProviderConfig providerConfig1 = (ProviderConfig)this.payload;
            requester1.delegate.sendDeactivationNotice(providerConfig1);
            return;
         case 2:
            DataRequesterApi dataRequester = ((ExecutorDataRequester)this.target).delegate;
            TileConfig tileConfig = (TileConfig)this.payload;
            LogUtil.debugLoggableFormat("DataRequester", "sendFocusNotice %s", new Object[]{tileConfig});
            if (tileConfig.provider == null) {
               throw new IllegalArgumentException("Provider in config is null.");
            }

            // The delegate must be a DataRequester, because the connection manager is reached
            // through its getOrCreateProvider.
            DataRequester requester2 = (DataRequester)dataRequester;

            ProviderConnectionManager connectionManager = requester2.getOrCreateProvider(tileConfig.provider);
            int tileId = tileConfig.tileId;
            IBinder serviceBinder = requester2.serviceBinder;
            // Throws NullPointerException before any action is built if the delegate has no binder
            // yet.
            Preconditions.checkNotNull(serviceBinder);
            ProviderAction callbackAction = connectionManager.createCallbackAction(tileId, serviceBinder);
            // Queuing the action and setting unbindDeferred to true happen in one hold of the
            // manager's lock, so other code holding that lock sees both changes or neither.
            synchronized (connectionManager.lock) {
               if (callbackAction != null) {
                  connectionManager.enqueueAction(callbackAction);
               }

               connectionManager.unbindDeferred = true;
            }

            return;
         case 3:
            ExecutorDataRequester requester3 = (ExecutorDataRequester)this.target;
            ProviderConfig providerConfig3 = (ProviderConfig)this.payload;
            requester3.delegate.updateFinished(providerConfig3);
            return;
         case 4:
            ExecutorDataRequester requester4 = (ExecutorDataRequester)this.target;
            ProviderConfig providerConfig4 = (ProviderConfig)this.payload;
            requester4.delegate.cancelScheduledUpdates(providerConfig4);
            return;
         case 5:
            DataRequesterApi dataRequester1 = ((ExecutorDataRequester)this.target).delegate;
            TileConfig tileConfig1 = (TileConfig)this.payload;
            LogUtil.debugLoggableFormat("DataRequester", "sendBlurNotice %s", new Object[]{tileConfig1});
            if (tileConfig1.provider == null) {
               throw new IllegalArgumentException("Provider in config is null.");
            }

            ProviderConnectionManager connectionManager1 = ((DataRequester)dataRequester1).getOrCreateProvider(tileConfig1.provider);
            // Unlike the focus case, this needs no binder, and it clears unbindDeferred, undoing
            // what the focus case set.
            ProviderAction fetchAction = connectionManager1.createFetchAction(tileConfig1.tileId);
            synchronized (connectionManager1.lock) {
               if (fetchAction != null) {
                  connectionManager1.enqueueAction(fetchAction);
               }

               connectionManager1.unbindDeferred = false;
            }

            return;
         case 6:
            synchronized (((ProviderServiceBinder)this.payload).lock) {
               // Acts only when a connection exists but no binder has arrived; a bound provider,
               // or one already disconnected, is left alone. Here target holds the ComponentName
               // and is used only in the warning.
               if (((ProviderServiceBinder)this.payload).connection != null && ((ProviderServiceBinder)this.payload).binder == null) {
                  LogUtil.warn("ProviderServiceBinder", TimerEvent.appendObject(this.target, "Provider did not connect, unbinding: "));
                  ((ProviderServiceBinder)this.payload).backoff.logEvent(((ProviderServiceBinder)this.payload).createUnbindTask());
                  ((ProviderServiceBinder)this.payload).disconnect();
               }
            }

            return;
         case 7:
            MediaDataConverter mediaDataConverter = (MediaDataConverter)this.target;
            MediaItemHolder creator = (MediaItemHolder)mediaDataConverter.mediaItemFactory.get();
            // Must run on the main thread with a non-null item; both checks throw otherwise.
            ThreadUtils.checkOnMainThread();
            Preconditions.checkNotNull(this.payload);
            LogUtil.debugFormat("MediaItemDataCreator", "%s - %s", new Object[]{MediaEvent.MEDIA_CREATOR_DELETE_MEDIA_ITEM, this.payload});
            ((MediaControlManager)((Provider2)creator.source).get()).removeItem((MediaSessionId)this.payload);
            return;
         case 8:
            ((MediaControlManager)this.payload).addActiveSessionCallback((LicenseCallback)this.target);
            return;
         case 9: {
            DefaultMediaStorage storage = (DefaultMediaStorage)this.target;
            List mediaItems = (List)this.payload;
            // Items with no recorded session keys are skipped. For each key no other session still
            // lists, the file is deleted if present and the URI entry is dropped; the result of
            // delete is not checked.
            Iterator iterator = mediaItems.iterator();

            while (iterator.hasNext()) {
               MediaSessionId item = (MediaSessionId)iterator.next();
               // Removing the item's key list up front forgets the item even when it had no keys.
               List sessionKeys = (List)storage.sessionKeys.remove(item);
               if (sessionKeys != null) {
                  Iterator keyIterator = sessionKeys.iterator();

                  while (keyIterator.hasNext()) {
                     String key = (String)keyIterator.next();
                     if (storage.isKeyInUse(key)) {
                        continue;
                     }
                     File file = storage.getFileStore().resolveFile(key);
                     if (file.exists()) {
                        file.delete();
                     }

                     storage.uris.remove(key);
                  }
               }
            }

            return;
         }
         case 10:
            WatchFaceSupport watchFaceSupport = (WatchFaceSupport)this.payload;
            MediaItemCallback mediaItemCallback = (MediaItemCallback)this.target;
            // Hands the callback to the watch-face support for an immediate action.
            watchFaceSupport.performImmediateAction(mediaItemCallback);
            return;
         case 14:
            ((Executor)this.payload).execute(new NamedRunnable("HomeContactsSync", (Runnable)this.target));
            return;
         case 15:
            StorageUpdaterHandler updaterHandler = (StorageUpdaterHandler)this.payload;
            StorageDataUpdater storageDataUpdater = updaterHandler.updater;
            Message message = (Message)this.target;
            Bundle data = message.getData();
            // Must run off the main thread, since it loads icons for every entry and converts them
            // to assets.
            ThreadUtils.checkNotMainThread();
            // The class loader must be set before reading, or the AppStorageInfo parcelables in
            // the bundle can't be unmarshalled.
            data.setClassLoader(AppStorageInfo.class.getClassLoader());
            List storageEntries = data.getParcelableArrayList("EXTRA_STORAGE_ENTRIES");
            ArrayList packageStorages = new ArrayList<>();
            PackageManager pm = ((Context)storageDataUpdater.context).getPackageManager();
            // A missing entry list still publishes, with an empty list.
            if (storageEntries != null) {
               int i = 0;
               int size = storageEntries.size();

               while (i < size) {
                  AppStorageInfo storageInfo = (AppStorageInfo)storageEntries.get(i);

                  Drawable icon;
                  try {
                     icon = pm.getApplicationIcon(storageInfo.packageName);
                  } catch (PackageManager.NameNotFoundException e) {
                     // A package that can't be found gets a fallback drawable from the app's
                     // resources, so every entry still carries an icon asset.
                     icon = ((Context)storageDataUpdater.context).getDrawable(2131231328);
                     LogUtil.debugLoggableFormat("StorageDataUpdater", "no icon provided with package %s", new Object[]{storageInfo.packageName});
                  }

                  AppStorageEntry storageEntry = new AppStorageEntry(storageInfo, WearUtils2.drawableToAsset(icon));
                  // Each entry becomes a flat DataMap holding the app name, package, total, app
                  // and data sizes, and icon.
                  DataMap dataMap = new DataMap();
                  dataMap.putString("app_name", storageEntry.appInfo.appName);
                  dataMap.putString("package_name", storageEntry.appInfo.packageName);
                  dataMap.putLong("app_total_size", storageEntry.appInfo.size);
                  dataMap.putLong("app_size", storageEntry.appInfo.appSize);
                  dataMap.putLong("data_size", storageEntry.appInfo.dataSize);
                  dataMap.putAsset("app_icon", storageEntry.icon);
                  packageStorages.add(dataMap);
                  i++;
               }
            }

            WearableHelper helper1 = WearableHelper.create(StoragePaths.storageRefreshResultsPath);
            helper1.setUrgent();
            DataMap storageMap = (DataMap)helper1.primary;
            storageMap.putDataMapArrayList("EXTRA_STORAGE_ENTRIES", packageStorages);
            storageMap.putLong("timestamp", ((ElapsedTimes)storageDataUpdater.elapsedTimes).getCreatedAt());
            PutDataRequest putDataRequest = helper1.asPutDataRequest();
            WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), putDataRequest), DataItemResultHandler.UNUSED_LEVEL_11);
            return;
      }
   }

   /**
    * Serves cases 0 to 5. Cases 2 and 5 cast the config to TileConfig, so for them it must be one.
    */
   public TaskRunnable4(ExecutorDataRequester requester, ProviderConfig config, int taskType) {
      this.taskType = taskType;
      this.target = requester;
      this.payload = config;
   }

   /**
    * Serves case 6. The binder goes to payload and the component to target, the reverse of most
    * constructors.
    */
   public TaskRunnable4(ProviderServiceBinder serviceBinder, ComponentName componentName, int taskType) {
      this.taskType = taskType;
      this.payload = serviceBinder;
      this.target = componentName;
   }

   /**
    * Serves case 7: the converter supplies the media holder, and the item is the session that gets
    * removed.
    */
   public TaskRunnable4(MediaDataConverter converter, MediaSessionId item, int taskType) {
      this.taskType = taskType;
      this.target = converter;
      this.payload = item;
   }

   public TaskRunnable4(DefaultMediaStorage storage, MediaControlManager manager, int taskType) {
      this.taskType = taskType;
      this.target = storage;
      this.payload = manager;
   }

   /**
    * Serves case 9: the session items whose stored files and URIs are released.
    */
   public TaskRunnable4(DefaultMediaStorage storage, List items, int taskType) {
      this.taskType = taskType;
      this.target = storage;
      this.payload = items;
   }


   public TaskRunnable4(MediaControlsPublisher publisher, MediaControlsState state, int taskType) {
      this.taskType = taskType;
      this.target = publisher;
      this.payload = state;
   }

   /**
    * Serves case 15, which reads the storage entries from the message's bundle.
    */
   public TaskRunnable4(StorageUpdaterHandler handler, Message message, int taskType) {
      this.payload = handler;
      this.target = message;
      this.taskType = taskType;
   }

   /**
    * Serves case 10: the callback goes to target and the watch-face support to payload.
    */
   public TaskRunnable4(WatchFaceSupport watchFaceSupport, MediaItemCallback callback, int taskType) {
      this.payload = watchFaceSupport;
      this.target = callback;
      this.taskType = taskType;
   }





   /**
    * Serves case 14: the runnable goes to target and the executor to payload.
    */
   public TaskRunnable4(Executor executor, Runnable runnable, int taskType) {
      this.taskType = taskType;
      this.payload = executor;
      this.target = runnable;
   }
}
