/*
 * Packs many unrelated deferred jobs into one Runnable. Each constructor stores its arguments in
 * the primary, secondary and tertiary slots and records a kind. run() switches on kind, casts the
 * slots back to their real types and performs that job. The jobs include loading a content-URI
 * image into a future, running a task under a wake lock, adding or removing wearable listeners,
 * handling setup-service connection callbacks, rebuilding launcher history and pinned order,
 * removing an ongoing chip view, storing a sync string, delivering a bitmap and reconciling tiles.
 * Instances share no state: each run reads only its own final slots, and the scheduling code
 * chooses the thread.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;
import com.google.android.gms.wearable.internal.MessageEventParcelable;

import com.google.android.clockwork.home.contacts.photo.PhotoFetcher$BitmapCallback;

import com.google.android.clockwork.common.concurrent.ThreadUtils;


import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import com.google.android.clockwork.common.system.connection.ConnectionInfo;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Runnable whose behaviour is selected by {@code kind}; the three slots hold the captured arguments.
 */
public final class DispatchRunnable implements Runnable{


    /**
     * First of three untyped argument slots. What each slot holds depends on the constructor: for
     * the SetupService task constructor it is the controller, while for the connection-info
     * constructor it is the ConnectionInfo. Read the constructor that matches a kind before
     * changing a case.
     */
    public final java.lang.Object primary;
    /**
     * Selects the branch of run(). The values the project constructs have their own case (the
     * others are in DispatchRunnableOrphans; the watch-face picker's view setup is
     * WatchFacePickerInflateTask). Each constructor puts its arguments in different slots, so
     * run() only works when kind matches the constructor used. A mismatch fails with
     * ClassCastException at the first cast.
     */
    private final int kind;
    /**
     * Third argument slot. Which object lands here also depends on the constructor, for example
     * the wake lock, the chip manager or the result future.
     */
    public final java.lang.Object tertiary;
    /**
     * Second argument slot, filled by each constructor in its own way, for example the task to
     * run, the listener or the tile controller.
     */
    public final java.lang.Object secondary;

    /**
     * Runs the job selected by kind on the calling thread. A kind with no case falls out of the
     * switch and does nothing.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object loader = this.primary;
                Object message = this.secondary;
                Object callback = this.tertiary;
                // Any Exception thrown from here to the decode, including the
                // IllegalArgumentException built below, is caught at the end and passed to
                // callback.setException. The future is therefore completed with either a drawable
                // or an error.
                try {
                    // The URI text comes from the message's value_. Uri.parse does not validate
                    // it, so a malformed string only fails the scheme and authority checks below.
                    Uri uri = Uri.parse(((StringValueMessage) message).value_);
                    Object providerHolder = ((ProviderHolder) loader).parent;
                    String scheme = uri.getScheme();
                    String authority = uri.getAuthority();
                    checkProvider:
                    {
                        // Only content URIs with an authority are considered. Any other scheme,
                        // such as file, falls through to the IllegalArgumentException.
                        if (scheme != null && scheme.equals("content") && authority != null) {
                            PackageManager packageManager2 = (PackageManager) ((ProviderHolder) providerHolder).platformService;
                            ProviderInfo resolveContentProvider = packageManager2.resolveContentProvider(authority, 0);
                            if (resolveContentProvider == null) {
                                // Retry with the part of the authority after a "user@" prefix
                                int lastIndexOf = authority.lastIndexOf("@");
                                if (lastIndexOf != -1) {
                                    PackageManager packageManager = (PackageManager) ((ProviderHolder) providerHolder).platformService;
                                    resolveContentProvider = packageManager.resolveContentProvider(authority.substring(lastIndexOf + 1), 0);
                                }
                                if (resolveContentProvider == null) {
                                    break checkProvider;
                                }
                            }
                            // Three conditions must all hold before the stream is opened: the
                            // provider is exported, this process has read access to the URI, and
                            // the provider's package equals providerHolder.packageName.
                            if (resolveContentProvider.exported) {
                                Object controller = ((ProviderHolder) providerHolder).parent;
                                int myPid = android.os.Process.myPid();
                                int myUid = android.os.Process.myUid();
                                MultiTargetHolder ambientController2 = (MultiTargetHolder) controller;
                                // Mode 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION and a result of
                                // 0 is PackageManager.PERMISSION_GRANTED. The check uses this
                                // process's own pid and uid, so it asks whether this app may read
                                // the URI.
                                if (((Context) ((ProviderHolder) ambientController2.a).contentAccess).checkUriPermission(uri, myPid, myUid, 1) == 0
                                        && resolveContentProvider.packageName.equals(((ProviderHolder) providerHolder).packageName)) {
                                    BitmapDrawable bitmapDrawable;
                                    try {
                                        ContentResolver contentResolver = (ContentResolver) ((ProviderHolder) loader).contentAccess;
                                        InputStream openInputStream = contentResolver.openInputStream(uri);
                                        try {
                                            // openInputStream can return null instead of throwing.
                                            // That case is turned into an ImageLoadException
                                            // carrying "Cannot read from URI " followed by the URI
                                            // text.
                                            if (openInputStream == null) {
                                                throw new ImageLoadException(MessageFormatter.prependString(((StringValueMessage) message).value_, "Cannot read from URI "));
                                            }
                                            Object resources = ((ProviderHolder) loader).platformService;
                                            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                                            // The drawable is built with the loader's Resources,
                                            // so it is scaled for the loader's display metrics.
                                            bitmapDrawable = new BitmapDrawable((Resources) resources, decodeStream);
                                        } catch (Throwable th) {
                                            // On failure the stream is closed before the throwable
                                            // is rethrown. An error from close is attached as a
                                            // suppressed exception, so the first error is the one
                                            // reported, as try-with-resources would do.
                                            if (openInputStream != null) {
                                                try {
                                                    openInputStream.close();
                                                } catch (Throwable th2) {
                                                    AnimatorResources.addSuppressedException(th, th2);
                                                }
                                            }
                                            throw th;
                                        }
                                        // Closes the stream on the success path. An IOException
                                        // from close is handled by the catch below and fails the
                                        // load.
                                        openInputStream.close();
                                    } catch (FileNotFoundException e) {
                                        // FileNotFoundException is a subclass of IOException, so
                                        // it must be caught first to get the more specific
                                        // message.
                                        throw new ImageLoadException(("Cannot open file for URI " + String.valueOf(((StringValueMessage) message).value_)), e);
                                    } catch (IOException e2) {
                                        throw new ImageLoadException(("Error while reading URI " + String.valueOf(((StringValueMessage) message).value_)), e2);
                                    }
                                    ((SettableFuture) callback).set(bitmapDrawable);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached for a non-content scheme, a missing authority, an unresolved
                    // provider, a provider that is not exported, denied read permission or a
                    // package mismatch. The outer catch delivers it to the future instead of the
                    // caller.
                    throw new IllegalArgumentException("Provided content URI " + ((StringValueMessage) message).value_ + " cannot be opened");
                } catch (Exception e3) {
                    ((SettableFuture) callback).setException(e3);
                    return;
                }
            }
            // Runs the task in the secondary slot under the wake lock in tertiary. The tag in
            // primary names the job in the warnings.
            case 3: {
                Object lockObject = this.tertiary;
                Object tag = this.primary;
                Object task = this.secondary;
                final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockObject;
                // Finding the lock already released means its timeout expired before this task
                // began. That is only logged, and the task still runs.
                if (!wakeLock.isHeld()) {
                    Log.w("WakefulCwExecutor", MessageFormatter.concatAroundFirst((String) tag, "Wake lock timed out before runnable ", " started"));
                }
                try {
                    ((Runnable) task).run();
                } catch (Throwable th3) {
                    // On failure the lock is released only if it is still held, so release is
                    // never called on a lock that has already timed out. The throwable is then
                    // rethrown unchanged.
                    if (!wakeLock.isHeld()) {
                        Log.w("WakefulCwExecutor", MessageFormatter.concatAroundFirst((String) tag, "Wake lock timed out during runnable ", " execution"));
                    } else {
                        wakeLock.release();
                    }
                    throw th3;
                }
                // The success path uses the same rule: release if still held, otherwise log that
                // the timeout expired mid-run.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                    return;
                }
                Log.w("WakefulCwExecutor", MessageFormatter.concatAroundFirst((String) tag, "Wake lock timed out during runnable ", " execution"));
                return;
            }
            // Registers the listener in secondary with the CloudSyncModule behind the shim, under
            // the feature key in primary. The eSIM constructor fixes that key to "esim".
            case 4: {
                Object shim = this.tertiary;
                Object feature = this.primary;
                Object listener = this.secondary;
                CloudSyncModule cloudSyncModule = (CloudSyncModule) ((Shim) shim).delegate;
                cloudSyncModule.registerMessageListener((String) feature, (MessageListener) listener);
                return;
            }
            // Removes a data listener for a feature from the WearableHost behind the shim's
            // module.
            case 5: {
                Shim shim = (Shim) this.tertiary;
                Object feature = this.primary;
                Object listener = this.secondary;
                Object module = shim.delegate;
                // The message is only built when that level is loggable for
                // the tag.
                if (Log.isLoggable("WearableHost", Log.DEBUG)) {
                    Log.d("WearableHost", MessageFormatter.concatObjectBetween(listener, (String) feature, "removeDataListenerForFeature:", " "));
                }
                WearableHost wearableHost = ((CloudSyncModule) module).wearableHost;
                // Removal runs while holding wearableHost.lock, so it cannot interleave with other
                // code that locks the same object around dataListeners.
                synchronized (wearableHost.lock) {
                    Map map = wearableHost.dataListeners;
                    WearableHost.removeListener((String) feature, listener, map);
                    return;
                }
            }
            // Handles connection info for the SetupService inside the controller.
            case 6: {
                Object controllerObject = this.secondary;
                Object connection = this.tertiary;
                Object info = this.primary;
                MultiTargetHolder ambientController = (MultiTargetHolder) controllerObject;
                // This is an identity comparison. A callback from any connection other than the
                // service's current one is dropped, so a stale connection cannot overwrite the
                // stored values.
                if (((SetupService) ambientController.a).connection != connection) {
                    LogUtil.debug("SetupService", "onConnectionInfo from other connection. ignoring");
                    return;
                }
                LogUtil.debugFormat("SetupService", "Got connection info: %s", info);
                // Nothing is written when the info or its cellular part is null, so an earlier
                // stored value stays.
                if (info != null) {
                    CellularInfo cellularInfo = ((ConnectionInfo) info).cellularInfo;
                    if (cellularInfo != null) {
                        ContentResolver contentResolver2 = ((SetupService) ambientController.a).getContentResolver();
                        StringBuilder mccMnc = new StringBuilder();
                        mccMnc.append(cellularInfo.mcc);
                        // MCC and MNC are appended with no separator. An MCC of 310 and an MNC of
                        // 260 are stored as "310260".
                        mccMnc.append(cellularInfo.mnc);
                        Settings.Global.putString(contentResolver2, "cw_companion_mccmnc", mccMnc.toString());
                    }
                }
                return;
            }
            // Stores the enrollment intent string for the current setup connection.
            case 7: {
                Object controllerObject = this.secondary;
                Object connection = this.tertiary;
                Object enrollmentIntent = this.primary;
                MultiTargetHolder ambientController = (MultiTargetHolder) controllerObject;
                if (((SetupService) ambientController.a).connection != connection) {
                    LogUtil.debug("SetupService", "onEnrollmentInfo from other connection. ignoring");
                    return;
                }
                // The debug line logs the connection object, not the intent.
                LogUtil.debugFormat("SetupService", "onEnrollmentInfo: %s", connection);
                ContentValues contentValues = new ContentValues();
                contentValues.put("enrollment_intent", (String) enrollmentIntent);
                ((SetupService) ambientController.a).getContentResolver().update(SetupUris.ENROLLMENT_INFO_URI, contentValues, null, null);
                return;
            }
            // Records a completed setup task and, if it is the task the command handler is waiting
            // on, moves the handler forward.
            case 8: {
                Object controllerObject = this.primary;
                Object connection = this.tertiary;
                Object task = this.secondary;
                MultiTargetHolder ambientController = (MultiTargetHolder) controllerObject;
                if (((SetupService) ambientController.a).connection != connection) {
                    LogUtil.debug("SetupService", "onTaskCompleted from other connection. ignoring");
                    return;
                }
                LogUtil.debug("SetupService", "onTaskCompleted: ".concat(task.toString()));
                ((SetupService) ambientController.a).completedTasks.add(task);
                MediaInteractionController commandHandler = ((SetupService) ambientController.a).commandHandler;
                if (commandHandler != null) {
                    LogUtil.debugFormat("CommandHandler", "onTaskComplete: %s", task);
                    // An identity check: only the exact task object the handler is waiting on
                    // advances it.
                    if (task == commandHandler.currentTask) {
                        LogUtil.debug("CommandHandler", "onTaskComplete: matches current");
                        // currentItem is read into a local before processQueue runs, so the posted
                        // TaggedRunnable (kind 14) gets the item that was current when this task
                        // completed.
                        Object handlerController = commandHandler.controller;
                        Object currentItem = commandHandler.currentItem;
                        MultiTargetHolder ambientController7 = (MultiTargetHolder) handlerController;
                        Handler handler = ((SetupService) ambientController7.a).handler;
                        StatusRecord statusRecord = (StatusRecord) currentItem;
                        handler.post(new TaggedRunnable(ambientController7, statusRecord, 14));
                        // The TaggedRunnable is posted to the service handler and runs later.
                        // processQueue(true) runs immediately on this thread.
                        commandHandler.processQueue(true);
                    }
                }
                return;
            }
            // Runs after launcher items load. It merges loaded recents into history, prunes
            // uninstalled launchers, rebuilds pinned order and refreshes the view.
            case 10: {
                Object loadTask = this.secondary;
                Object recents = this.tertiary;
                Object controllerObject = this.primary;
                LauncherItemLoadTask launcherItemLoadTask = (LauncherItemLoadTask) loadTask;
                // recents is null when nothing was loaded. In that case history is not merged, but
                // pruning and reordering still run.
                if (recents != null) {
                    LauncherHistoryManager launcherHistoryManager = (LauncherHistoryManager) launcherItemLoadTask.host.metricDispatcher;
                    List history = launcherHistoryManager.history;
                    Object loadedEntries = ((Shim) recents).delegate;
                    // Each in-memory entry, from last to first, is passed to moveToFront against
                    // the loaded list. The loaded list then replaces history completely.
                    for (int i = history.size() - 1; i >= 0; i--) {
                        launcherHistoryManager.moveToFront((RecentEntry) history.get(i), (List) loadedEntries);
                    }
                    history.clear();
                    history.addAll((Collection) loadedEntries);
                    // persistImmediately is set before the dirty check, so later changes are saved
                    // at once. Pending changes are written now and dirty is cleared.
                    launcherHistoryManager.persistImmediately = true;
                    if (launcherHistoryManager.dirty) {
                        launcherHistoryManager.persistHistory();
                        launcherHistoryManager.dirty = false;
                    }
                }
                LauncherHistoryManager launcherHistoryManager2 = (LauncherHistoryManager) launcherItemLoadTask.host.metricDispatcher;
                List launchers = launcherHistoryManager2.launcherInfo.getLaunchers();
                // Drop history entries whose launcher is no longer installed
                for (int j = launcherHistoryManager2.history.size() - 1; j >= 0; j--) {
                    LauncherItem historyItem = ((RecentEntry) launcherHistoryManager2.history.get(j)).item;
                    int m = launchers.size();
                    int i2 = 0;
                    // The inner loop scans the installed launchers for one with the same
                    // component. A match breaks without change. Running out of launchers removes
                    // the entry and saves state before breaking, so each unmatched entry causes
                    // its own save.
                    while (true) {
                        if (i2 < m) {
                            if (!((LauncherItem) launchers.get(i2)).sameComponent(historyItem)) {
                                i2++;
                                continue;
                            }
                        } else {
                            launcherHistoryManager2.history.remove(j);
                            launcherHistoryManager2.saveState();
                        }
                        break;
                    }
                }
                DefaultLauncherCtrl defaultLauncherCtrl = (DefaultLauncherCtrl) ((MultiTargetHolder) controllerObject).a;
                LauncherDataSet launcherDataSet = defaultLauncherCtrl.recentsModel;
                LauncherInfoStore launcherInfoStore = defaultLauncherCtrl.appCache;
                // The pinned order is stored as one string with one launcher per line. The limit
                // of -1 keeps trailing empty strings. "a\nb" gives two entries, while an empty
                // stored string gives [""] and pins nothing because of the isEmpty check below.
                String[] split = ((String) launcherDataSet.orderStore.get()).split("\n", -1);
                // pinnedItems is rebuilt from scratch each time. Lines that parseLauncher cannot
                // map return null and are skipped.
                launcherDataSet.pinnedItems.clear();
                int length = split.length;
                if (length > 0 && !split[0].isEmpty()) {
                    for (int i3 = 0; i3 < length; i3++) {
                        String str = split[i3];
                        LauncherItem parseLauncher2 = launcherInfoStore.parseLauncher(str);
                        if (parseLauncher2 != null) {
                            launcherDataSet.pinnedItems.add(parseLauncher2);
                        }
                    }
                }
                LauncherDataSet launcherDataSet2 = defaultLauncherCtrl.recentsModel;
                List allLaunchers = defaultLauncherCtrl.appCache.getLaunchers();
                int size = allLaunchers.size();
                // The list is sized to the number of installed launchers. Pinned items come first,
                // then every launcher not already pinned, so each item appears once if pinnedItems
                // holds no duplicates.
                launcherDataSet2.filteredRecents = new ArrayList(size);
                launcherDataSet2.filteredRecents.addAll(launcherDataSet2.pinnedItems);
                for (LauncherItem launcherItem : (List<LauncherItem>) allLaunchers) {
                    if (!launcherDataSet2.pinnedItems.contains(launcherItem)) {
                        launcherDataSet2.filteredRecents.add(launcherItem);
                    }
                }
                // sortItems runs after the list is built. The adapter is notified only when a
                // launcher view exists, since the data may load before the view is created.
                defaultLauncherCtrl.recentsModel.sortItems();
                LauncherScrollController launcherScrollController = defaultLauncherCtrl.launcherView;
                if (launcherScrollController != null) {
                    launcherScrollController.notifyAdapter();
                    return;
                }
                return;
            }
            // Removes an ongoing chip identified by the pair (group key, chip key) from the
            // manager and, if a controller is attached, from the UI.
            case 16: {
                OngoingChipManager ongoingChipManager = (OngoingChipManager) this.tertiary;
                String chipKey = (String) this.primary;
                String groupKey = (String) this.secondary;
                // The pair is built as (secondary, primary), which is the constructor's second
                // then third argument. Both chips and chipsById are keyed by this same pair.
                StringPair stringPair = new StringPair(groupKey, chipKey);
                ongoingChipManager.chips.remove(stringPair);
                MultiTargetHolder ambientController11 = ongoingChipManager.controller;
                if (ambientController11 != null) {
                    // The UI part must run on the main thread. checkOnMainThread is called before
                    // any view map or view is touched.
                    ThreadUtils.checkOnMainThread();
                    OngoingChipViewHolder chipView = (OngoingChipViewHolder) ((AmbientChipManager) ambientController11.a).chipsById.get(stringPair);
                    ((AmbientChipManager) ambientController11.a).chipsById.remove(stringPair);
                    // A chip with no view is only logged. The empty check below still runs, so the
                    // container can still be hidden.
                    if (chipView != null) {
                        OngoingChipListUi chipStyle = ((AmbientChipManager) ambientController11.a).chipStyle;
                        ThreadUtils.checkOnMainThread();
                        Object container = chipStyle.group;
                        ViewGroup root = chipView.root;
                        ((ViewGroup) container).removeView(root);
                    } else {
                        LogUtil.warn("OngoingChipController", "Attempting to remove non-existent UI for chip ".concat(stringPair.toString()));
                    }
                    // The container is hidden once the last chip is gone.
                    if (((AmbientChipManager) ambientController11.a).chipsById.isEmpty()) {
                        OngoingChipListUi chipStyle = ((AmbientChipManager) ambientController11.a).chipStyle;
                        ThreadUtils.checkOnMainThread();
                        ((ViewGroup) chipStyle.group).setVisibility(View.GONE);
                        return;
                    }
                }
                return;
            }
            // Passes the constructor's second and third arguments to putSyncString in that order.
            // Because they were stored as secondary and primary, the call reads them back in that
            // order.
            case 17:
                ((HomeUpdateNotifController) this.tertiary).putSyncString((String) this.secondary, (String) this.primary);
                return;
            // Hands the bitmap to the photo callback on whatever thread runs this runnable.
            case 18: {
                Object request = this.secondary;
                Object callback = this.primary;
                Object bitmap = this.tertiary;
                ((PhotoFetcher$BitmapCallback) callback).onBitmapLoaded((Bitmap) bitmap);
                return;
            }
            // Reconciles a new tile list with the tiles already held, creating only the ones that
            // changed, then runs the callback.
            case 19: {
                Object controllerObject = this.secondary;
                Object tiles = this.primary;
                Object callback = this.tertiary;
                CommonTilesDataController tilesController = (CommonTilesDataController) controllerObject;
                TileStateHandler tileStateHandler = tilesController.tileStore;
                ExecutorProvider executorProvider = tilesController.config;
                // The per-tile lines are built only when debug logging is enabled. Their numbering
                // starts at 1, so the first tile is logged as "Tile 1".
                if (LogUtil.shouldLogDebug("TileStateHandler")) {
                    ImmutableList tileList = (ImmutableList) tiles;
                    LogUtil.debugFormat("TileStateHandler", "Tiles are updated. Count: %d", Integer.valueOf(tileList.size()));
                    for (int index = 0; index < tileList.size(); index++) {
                        LogUtil.debugFormat("TileStateHandler", "Tile %d: %s", Integer.valueOf(index + 1), ((TileListEntry) tileList.get(index)).providerInfo.componentName.flattenToShortString());
                    }
                }
                SparseArray sparseArray = new SparseArray();
                List newEntries = new ArrayList();
                // The lookup runs under tileStateHandler.lock so that tilesById cannot change
                // while it is read. Tiles that match keep their existing object in sparseArray,
                // keyed by tile id. All others are queued in newEntries for creation.
                synchronized (tileStateHandler.lock) {
                    Iterator iterator = ((ImmutableList) tiles).listIterator();
                    while (iterator.hasNext()) {
                        TileListEntry entry = (TileListEntry) iterator.next();
                        Tile tile2 = (Tile) tileStateHandler.tilesById.get(entry.id);
                        if (TileStateHandler.matches(tile2, entry)) {
                            sparseArray.put(tile2.id, tile2);
                            continue;
                        }
                        // An entry that needs creating must carry providerInfo. A null one ends
                        // the pass with a NullPointerException before any work is submitted.
                        if (entry.providerInfo == null) {
                            throw null;
                        }
                        newEntries.add(entry);
                    }
                }
                // Creation runs on the background executor, outside the lock. Its result is then
                // merged with the kept tiles and the full list by a ChainedTask, also on a
                // background thread.
                ListenableFuture submit = executorProvider.getBackgroundExecutor().submit(new TileCreationTask(tileStateHandler, newEntries));
                // TileStateHandler.mergeNewTiles
                com.google.common.util.concurrent.Futures.transformAsync(submit, new ChainedTask(tileStateHandler, sparseArray, (ImmutableList) tiles, 1), executorProvider.getBackgroundExecutor()).addListener((Runnable) callback, tilesController.executor);
                return;
            }
        }
    }

    /**
     * Fits case 3. The tag is fixed to "CalendarEventReceiver" and appears in every wake-lock
     * timeout warning.
     */
    public DispatchRunnable(PowerManager.WakeLock wakeLock, Runnable runnable, int kind) {
        this.kind = kind;
        this.tertiary = wakeLock;
        this.primary = "CalendarEventReceiver";
        this.secondary = runnable;
    }

    /**
     * Fits case 7. The string is the enrollment intent and is stored in primary.
     */
    public DispatchRunnable(MultiTargetHolder ambientController, Connection connectionHolder, String str, int kind) {
        this.kind = kind;
        this.secondary = ambientController;
        this.tertiary = connectionHolder;
        this.primary = str;
    }

    /**
     * Fits case 6. It uses the same layout as the enrollment constructor, with the ConnectionInfo
     * in primary.
     */
    public DispatchRunnable(MultiTargetHolder ambientController, Connection connectionHolder, ConnectionInfo connectionInfo, int kind) {
        this.kind = kind;
        this.secondary = ambientController;
        this.tertiary = connectionHolder;
        this.primary = connectionInfo;
    }

    /**
     * Fits case 8. Unlike the other setup constructors, the controller goes to primary and the
     * task to secondary.
     */
    public DispatchRunnable(MultiTargetHolder ambientController, Connection connectionHolder, Task taskHolder, int kind) {
        this.kind = kind;
        this.primary = ambientController;
        this.tertiary = connectionHolder;
        this.secondary = taskHolder;
    }

    /**
     * Fits case 0. The future passed here is the one completed with the drawable or the error.
     */
    public DispatchRunnable(ProviderHolder providerHolder, StringValueMessage stringValueMessage, SettableFuture resultCallback8, int kind) {
        this.kind = kind;
        this.primary = providerHolder;
        this.secondary = stringValueMessage;
        this.tertiary = resultCallback8;
    }

    /**
     * Fits case 10. The shim holds the loaded recents and may be null.
     */
    public DispatchRunnable(LauncherItemLoadTask launcherItemLoadTask, Shim shim, MultiTargetHolder ambientController, int kind) {
        this.kind = kind;
        this.secondary = launcherItemLoadTask;
        this.tertiary = shim;
        this.primary = ambientController;
    }

    /**
     * Fits case 16. The first string becomes the group key and the second the chip key.
     */
    public DispatchRunnable(OngoingChipManager ongoingChipManager, String str, String str2, int kind) {
        this.kind = kind;
        this.tertiary = ongoingChipManager;
        this.secondary = str;
        this.primary = str2;
    }

    /**
     * Fits case 17. The two strings are passed to putSyncString in the same order as given here.
     */
    public DispatchRunnable(HomeUpdateNotifController friendlyAppNames, String str, String str2, int kind) {
        this.kind = kind;
        this.tertiary = friendlyAppNames;
        this.secondary = str;
        this.primary = str2;
    }

    /**
     * Fits case 18. The callback goes to primary and the bitmap to tertiary.
     */
    public DispatchRunnable(BaseTileService messageEventParcelable, PhotoFetcher$BitmapCallback bitmapCallback, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.secondary = messageEventParcelable;
        this.primary = bitmapCallback;
        this.tertiary = bitmap;
    }

    /**
     * Fits case 19. The callback is a Runnable that is run after the tile merge finishes.
     */
    public DispatchRunnable(CommonTilesDataController commonTilesDataController, ImmutableList tiles, Runnable callback, int kind) {
        this.kind = kind;
        this.secondary = commonTilesDataController;
        this.primary = tiles;
        this.tertiary = callback;
    }


    /**
     * Fits case 4. The feature key is fixed to "esim" and the handler is registered as the message
     * listener.
     */
    public DispatchRunnable(Shim shim, EsimRpcHandler listener, int kind) {
        this.kind = kind;
        this.tertiary = shim;
        this.primary = "esim";
        this.secondary = listener;
    }

    /**
     * Fits case 5. The string is the feature whose data listener is removed.
     */
    public DispatchRunnable(Shim shim, String str, DataListener dataListener, int kind) {
        this.kind = kind;
        this.tertiary = shim;
        this.primary = str;
        this.secondary = dataListener;
    }
}
