/*
 * Bundles many small, unrelated helpers over one pair of untyped fields. Each constructor stores a
 * different pair of objects in primary and secondary, and each instance method casts them back to
 * the types it expects, so a method works only on an instance built by the constructor that stores
 * those types. Card builders fill a CardData builder with titles, content lines and suggestion
 * chips trimmed by a CardSelector. A string-keyed registry keeps an ordered key list beside a map
 * of entry lists, and other methods cover reference-counted lock release, settings reads, cached
 * location names, object pools, broadcasts and future-based data reads. Methods marked
 * synchronized share this instance's monitor.
 */
package unnamed;

import com.google.android.clockwork.home.stream.StreamActivityStarter;
import com.google.android.clockwork.home.smartreply.tfl.TflPredictor;
import androidx.lifecycle.MutableLiveData;
import androidx.collection.ArrayMap;

import com.google.protobuf.Timestamp;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.gcore.wearable.TaskFutures;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.util.concurrent.Futures;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItemAsset;

import com.google.common.base.Optional;

import javax.inject.Provider;

import androidx.activity.ComponentActivity;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.LruCache;
import androidx.core.util.Pools;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.widget.drawer.WearableDrawerLayout;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.clockwork.common.accountsync.Constants;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.TransferOptions;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.gms.wearable.Channel;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

public final class HomeHelper {

    /**
     * Meaning depends on the constructor, for example a Map from key to entry lists, a
     * ModelLoaderRegistry, SharedPreferences, a CardSelector or a Context; a method that casts it
     * to any other type throws ClassCastException.
     */
    public final Object primary;
    /**
     * Second slot, likewise set per constructor, such as the ordered key list, a Context, a
     * Geocoder or a Shim; both fields are final, so a helper is never rebound to other objects
     * after construction.
     */
    public final Object secondary;

    public HomeHelper() {
        this.primary = new StringBuilder();
        this.secondary = new StringBuilder();
    }

    /**
     * Registers key in the ordered key list held by secondary the first time it is seen, and
     * creates its empty entry list in the primary map on demand. The returned list is the live one
     * stored in the map, so callers add to it in place. Example: the first call with "a" appends
     * "a" to the order and maps "a" to a new list; a second call returns that same list and leaves
     * the order alone.
     */
    private synchronized List listForKey(String key) {
        if (!((List) this.secondary).contains(key)) {
            ((List) this.secondary).add(key);
        }

        List list = (List) ((Map) this.primary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.primary).put(key, list);
        }
        return list;
    }

    /**
     * Expects a Context in primary and a CardSelector in secondary, the order the (Context,
     * CardSelector, short[]) constructor stores. Each nested message that is null is replaced by
     * its default instance before a field is read, so a partly filled handle yields default fields
     * rather than a NullPointerException.
     */
    public final CardData buildEventCard(Handle handle, int availableSpace) {
        CardDataBuilder builder = CardData.newBuilder();

        ShipmentInfo headlineText = handle.shipment;
        if (headlineText == null) {
            headlineText = ShipmentInfo.defaultInstance;
        }
        builder.setTitle1(headlineText.title);
        ItemInfo info = handle.info;
        if (info == null) {
            info = ItemInfo.DEFAULT_INSTANCE;
        }
        ItemText text = info.text;
        if (text == null) {
            text = ItemText.DEFAULT;
        }
        builder.setContent1(text.value);

        // Stays empty unless both the start and end texts are present, so content2 is blank for an
        // event lacking either side.
        String dateRange = "";
        Object context2 = this.primary;
        if (CompanionUtil.hasSecondaryText(handle) && CompanionUtil.hasPrimaryText(handle)) {
            Envelope5 eventTime = handle.primary;
            if (eventTime == null) {
                eventTime = Envelope5.DEFAULT_INSTANCE;
            }

            Item startTime = eventTime.item;
            if (startTime == null) {
                startTime = Item.DEFAULT_INSTANCE;
            }

            Timestamp startTimedetail = startTime.detail;
            if (startTimedetail == null) {
                startTimedetail = Timestamp.DEFAULT_INSTANCE;
            }
            Date startTimedateFromCompanion = CompanionUtil.toDate(startTimedetail);

            Envelope5 envelope2 = handle.secondary;
            if (envelope2 == null) {
                envelope2 = Envelope5.DEFAULT_INSTANCE;
            }

            Item endTime = envelope2.item;
            if (endTime == null) {
                endTime = Item.DEFAULT_INSTANCE;
            }

            Timestamp endTimedetail = endTime.detail;
            if (endTimedetail == null) {
                endTimedetail = Timestamp.DEFAULT_INSTANCE;
            }

            Date endTimedateFromCompanion = CompanionUtil.toDate(endTimedetail);
            // The zone comes from the start entry's item only; the end entry's zone is not
            // consulted. TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
            Envelope5 envelope3 = handle.primary;
            if (envelope3 == null) {
                envelope3 = Envelope5.DEFAULT_INSTANCE;
            }

            Item item = envelope3.item;
            if (item == null) {
                item = Item.DEFAULT_INSTANCE;
            }

            String timezoneId = item.timeZoneId;
            TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
            dateRange = CardTextUtil.formatDateRange((Context) context2, startTimedateFromCompanion, endTimedateFromCompanion, timeZone, 524304);
        }

        builder.setContent2(dateRange);
        builder.setContent3(CompanionUtil.getFirstPlainText(handle));

        CardSelector selector = (CardSelector) this.secondary;
        ShipmentInfo summary = handle.shipment;
        if (summary == null) {
            summary = ShipmentInfo.defaultInstance;
        }
        // The selector receives the whole suggestion list along with availableSpace, and only what
        // it returns becomes the card's chips.
        builder.setSuggestionChips(selector.takeFirst(AccountSuggestionsBuilder.buildSuggestions(summary), availableSpace));
        return builder.build();
    }

    /**
     * Needs Resources in primary and an AccountOracle in secondary. With an account present, its
     * name fills the string resource's format argument and the view is shown; without one the view
     * is set to GONE, so it takes no layout space, and its old text is left in place.
     */
    public final void showAccountName(TextView textView)
    {
        Object accountOracle = this.secondary;
        Optional optional = ((AccountOracle) accountOracle).getAccount();
        if(optional.isPresent())
        {
            Resources resources = (Resources) this.primary;
            Account account = (Account) optional.get();
            String accountName = account.name;
            Object[] formatArgs = {accountName};
            String text = resources.getString(2132018221, formatArgs);
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
        else
        {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses a record from the pool in primary when one is free; acquire returns null on an empty
     * pool, and a new record is made instead. Both fields are overwritten on every call, so
     * nothing from a record's earlier use survives. The pool from the byte[] constructor keeps at
     * most 40 released records.
     */
    public final StreamItemKey obtainStreamItemRecord(StreamItemIdAndRevision streamItemIdAndRevision)
    {
        StreamItemKey streamItemKey = (StreamItemKey) ((Pools.SynchronizedPool) this.primary).acquire();
        if(streamItemKey == null)
        {
            streamItemKey = new StreamItemKey();
        }

        streamItemKey.idAndRevision = streamItemIdAndRevision;
        streamItemKey.revision = streamItemIdAndRevision.revision;
        return streamItemKey;
    }

    /**
     * Reads the version name of the package named in secondary, this app's own when built by
     * create(Context). The checked NameNotFoundException is rethrown as IllegalStateException with
     * the cause attached, so callers need no try block.
     */
    public final String getOwnVersionName()
    {
        try
        {
            Object packageManager = this.primary;
            String packageName = (String) this.secondary;
            return ((PackageManager) packageManager).getPackageInfo(packageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException exception)
        {
            throw new IllegalStateException("Failed to get own package info.", exception);
        }
    }

    /**
     * Asks the DataClient in secondary for a file descriptor of the asset in primary, turns the
     * Task into a ListenableFuture and chains ASSET_FILE as an async step. The direct executor
     * runs that step on whichever thread completes the request; a failed request fails the
     * returned future without calling the mapper.
     */
    public final ListenableFuture getFirstResult()
    {
        Object result = this.secondary;
        Object savedNodeInfo = this.primary;
        return Futures.transformAsync(TaskFutures.toListenableFuture(((DataClient) result).getFdForAsset((DataItemAsset) savedNodeInfo)), ResultMapper.ASSET_FILE, MoreExecutors.directExecutor());
    }

    /**
     * Same request as getFirstResult, but the result goes through the synchronous
     * ProtoSerializer.INSTANCE_18 function instead of an async mapper.
     */
    public final ListenableFuture getSecondResult()
    {
        Object result = this.secondary;
        Object savedNodeInfo = this.primary;
        return Futures.transform(TaskFutures.toListenableFuture(((DataClient) result).getFdForAsset((DataItemAsset) savedNodeInfo)), ProtoSerializer.INSTANCE_18, MoreExecutors.directExecutor());
    }

    /**
     * Walks keys in the order held by secondary, so results come out grouped by key in that order
     * and by insertion order within a key. Keys with no entry list are skipped, and the same
     * primaryDependency can appear more than once. Example: order [a, b], with a holding
     * compatible X and b holding compatible Y, gives [X, Y]; after updateOrder([b]) it gives [Y,
     * X].
     */
    public final synchronized List getMatchingListeners(Class modelClass, Class dataClass)
    {
        ArrayList watchFaces = new ArrayList();
        List repo = (List) this.secondary;
        for (Iterator keys = repo.iterator(); keys.hasNext(); ) {
            String key = (String) keys.next();
            List entries = (List) ((Map) this.primary).get(key);
            if (entries != null) {
                for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
                    WatchFaceSupport service = (WatchFaceSupport) iterator.next();
                    if (service.isCompatibleType(modelClass, dataClass)) {
                        watchFaces.add(service.primaryDependency);
                    }
                }
            }
        }
        return watchFaces;
    }

    /**
     * Same walk as getMatchingListeners, but collects tertiaryDependency and skips any value
     * already gathered, keeping the position of its first occurrence. The contains check scans the
     * result list, so cost grows with the square of the result count.
     */
    public final synchronized List getDistinctListeners(Class modelClass, Class dataClass)
    {
        ArrayList watchFaces = new ArrayList();
        List repo = (List) this.secondary;
        for (Iterator keys = repo.iterator(); keys.hasNext(); ) {
            String key = (String) keys.next();
            List entries = (List) ((Map) this.primary).get(key);
            if (entries != null) {
                for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
                    WatchFaceSupport service = (WatchFaceSupport) iterator.next();
                    if (service.isCompatibleType(modelClass, dataClass)
                            && !watchFaces.contains(service.tertiaryDependency)) {
                        watchFaces.add(service.tertiaryDependency);
                    }
                }
            }
        }
        return watchFaces;
    }

    /**
     * Puts the given keys first, in the given order, then appends previously known keys the new
     * order leaves out. Example: old order [a, b, c] and watchFaceOrder [c, x] give [c, x, a, b].
     * A key such as x with no entry list is kept but skipped by the lookups, and a key repeated in
     * watchFaceOrder is added once per occurrence.
     */
    public final synchronized void updateOrder(List watchFaceOrder)
    {
        List copy = new ArrayList((Collection) this.secondary);
        ((List) this.secondary).clear();
        for (Iterator resources = watchFaceOrder.iterator(); resources.hasNext(); ) {
            String transferObject = (String) resources.next();
            ((List) this.secondary).add(transferObject);
        }
        for(int i = 0, copyListSize = copy.size(); i < copyListSize; ++i) {
            // keys missing from the new order keep their previous relative order at the end
            String storedObject = (String) copy.get(i);
            if(!watchFaceOrder.contains(storedObject)) {
                ((List) this.secondary).add(storedObject);
            }
        }
    }

    /**
     * Appends the factory to the registry in primary, then empties the map held by the Shim in
     * secondary; both steps run under this instance's monitor, so no other synchronized method
     * here sees one step without the other.
     */
    public final synchronized void registerModelLoader(Class model, Class data, ModelLoaderFactory factory)
    {
        ((ModelLoaderRegistry) this.primary).append(model, data, factory);
        ((Map) ((Shim) this.secondary).delegate).clear();
    }

    /**
     * Counts holders per key in the state field of the entry held in the primary map. Each call
     * drops the count by one; at zero the entry leaves the map and is offered to the queue inside
     * the Shim, which keeps at most 10 for reuse. Example: count 2 becomes 1 and the entry stays
     * mapped; count 1 becomes 0, and the entry is removed and pooled only if the queue holds fewer
     * than 10. The underlying Lock is unlocked last.
     */
    public final void releaseLock(String safeKey)
    {
        ImageViewHelper imageViewHelper;
        synchronized (this)
        {
            imageViewHelper = (ImageViewHelper)((Map) this.primary).get(safeKey);
            // An unknown key throws NullPointerException here, before any count changes.
            Preconditions.checkNotNull(imageViewHelper);
            int interestedThreads = imageViewHelper.state;
            if (interestedThreads <= 0)
            {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + interestedThreads);
            }

            interestedThreads--;
            imageViewHelper.state = interestedThreads;
            if (interestedThreads == 0)
            {
                Map map = (Map)this.primary;
                ImageViewHelper lockFetched = (ImageViewHelper) map.remove(safeKey);
                // The entry removed must be the one whose count just reached zero; any other entry
                // under the key stops the call here, before it can be pooled.
                if (!lockFetched.equals(imageViewHelper))
                {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + imageViewHelper.toString()
                            + ", but actually removed: " + lockFetched + ", safeKey: " + safeKey);
                }

                Shim shim = (Shim) this.secondary;
                // Offers are made while holding the queue object's own monitor as well as this
                // instance's.
                synchronized (shim.delegate)
                {
                    Queue queue = (Queue) shim.delegate;
                    if (queue.size() < 10)
                    {
                        queue.offer(lockFetched);
                    }
                }
            }
        }
        // Runs outside the synchronized block, so this instance's monitor is not held while the
        // lock is released; the count and map bookkeeping are already complete by then.
        Lock target = (Lock)imageViewHelper.target;
        target.unlock();
    }

    /**
     * Packs the options into nested Bundles: the action bundle holds "transfer_options", which
     * holds the flags and, only when a target account is set, a "target_account" bundle of name,
     * type and a boolean. Needs an Executor in primary and a Context in secondary, as the
     * (Context, byte[]) constructor stores them.
     */
    public final void startTransfer(TransferOptions transferOptions, MultiTargetHolder controller)
    {
        Bundle actionBundle = new Bundle();
        Bundle transferOptionsBundle = new Bundle();

        RemoteAccount remoteAccount = transferOptions.targetAccount;
        if (remoteAccount != null)
        {
            Bundle remoteAccountBundle = new Bundle();
            remoteAccountBundle.putString("name", remoteAccount.name);
            remoteAccountBundle.putString("type", remoteAccount.type);
            remoteAccountBundle.putBoolean("needs_attention", remoteAccount.isEnabled());
            transferOptionsBundle.putBundle("target_account", remoteAccountBundle);
        }

        transferOptionsBundle.putBoolean("load_remote_accounts", transferOptions.loadRemoteAccounts);
        transferOptionsBundle.putBoolean("trigger_changes_immediately", transferOptions.triggerChangesImmediately);
        transferOptionsBundle.putBoolean("exit_after_change", transferOptions.exitAfterChange);
        transferOptionsBundle.putInt("accountSyncContext", transferOptions.accountSyncContext);
        transferOptionsBundle.putBoolean("reauth", transferOptions.reauth);

        actionBundle.putBundle("transfer_options", transferOptionsBundle);

        // With a controller, its callbacks travel as a binder that dispatches on the executor in
        // primary and the intent carries the callback bundle; the early return keeps the plain
        // intent below from being sent as well.
        if (controller != null)
        {
            Bundle callbackBundle = new Bundle();
            callbackBundle.putBinder("callbackBinderKey", new CompanionRelayCallbackDispatcher((Executor) this.primary, controller));

            Object context = this.secondary;
            Intent intent = CompanionRelayIntents.buildRpcIntentWithCallback(Constants.START_HOST_ACTIVITY_MESSAGE_PATH, actionBundle, callbackBundle);
            ((Context) context).startService(intent);
            return;
        }
        Object context = this.secondary;
        Intent intent = CompanionRelayIntents.buildRpcIntent(Constants.START_HOST_ACTIVITY_MESSAGE_PATH, actionBundle);
        ((Context) context).startService(intent);
    }

    /**
     * On Android P and below the values come through the SettingsReader wrapper in primary; on
     * newer releases they are read from Settings.Global through the ContentResolver in secondary,
     * with 0 when a key is missing. The (ContentResolver) constructor fills both fields from one
     * resolver.
     */
    public final SystemInfo getSystemInfo()
    {
        long androidWearVersion = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? ((SettingsReader) this.primary).getLong(ChannelContract.GLOBAL_SETTINGS, "android_wear_version")
                : Settings.Global.getLong((ContentResolver) this.secondary, "android_wear_version", 0L);
        long systemCapabilities = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? ((SettingsReader) this.primary).getLong(ChannelContract.GLOBAL_SETTINGS, "system_capabilities")
                : Settings.Global.getLong((ContentResolver) this.secondary, "system_capabilities", 0L);
        int androidWearSystemEdition = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? ((SettingsReader) this.primary).getInt(ChannelContract.GLOBAL_SETTINGS, "android_wear_system_edition", 0)
                : Settings.Global.getInt((ContentResolver) this.secondary, "android_wear_system_edition", 0);
        int wearPlatformMrNumber = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? ((SettingsReader) this.primary).getInt(ChannelContract.GLOBAL_SETTINGS, "wear_platform_mr_number", 0)
                : Settings.Global.getInt((ContentResolver) this.secondary, "wear_platform_mr_number", 0);
        int sdkVersion = Build.VERSION.SDK_INT;

        // capability n is supported when bit n - 1 of the capability mask is set
        ArrayList capabilities = new ArrayList();
        // Only capabilities 1 to 7, bits 0 to 6, are examined, and higher bits are ignored.
        // Example: a mask of 5, binary 101, yields [1, 3].
        for (int capability = 1; capability < 8; capability++)
        {
            long bit = 1L << capability - 1;
            if (bit == (systemCapabilities & bit))
            {
                capabilities.add(Integer.valueOf(capability));
            }
        }

        ArrayList otherCapabilities = new ArrayList();
        for (int capability = 1; capability < 8; capability++)
        {
            if (1L << capability - 1 == 0L)
            {
                otherCapabilities.add(Integer.valueOf(capability));
            }
        }

        return new SystemInfo(androidWearVersion, capabilities, androidWearSystemEdition, wearPlatformMrNumber, sdkVersion, 0, otherCapabilities);
    }

    /**
     * Every complication source is asked for fresh data before any tile update is broadcast.
     */
    public final void stopProviders()
    {
        // Requests run one after another on the calling thread in list order; both lists are the
        // fixed-size lists built by the (Context) constructor.
        List sources = (List)this.primary;
        for (Iterator iterator = sources.iterator(); iterator.hasNext(); )
        {
            ((androidx.wear.complications.ProviderUpdateRequester) iterator.next()).requestUpdateAll();
        }

        List tileHelpers = (List)this.secondary;
        for (Iterator iterator = tileHelpers.iterator(); iterator.hasNext(); )
        {
            ((WearableHelper) iterator.next()).requestUpdateAll();
        }

    }

    /**
     * Keeps one cached place in SharedPreferences and reuses its name when the requested point
     * lies within 500 m of it; otherwise asks the Geocoder for one address and caches its
     * locality, or its sub-admin area when locality is missing. Returns null when geocoding yields
     * nothing usable or throws. Example: a cached point 300 m away returns the cached name without
     * geocoding; one 800 m away triggers a new lookup.
     */
    public final String lookupLocationName(ComplicationStyle keyInfo)
    {
        SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
        // A cached entry counts only when the name key exists; the coordinate reads then fall back
        // to 0 if either is missing.
        LocationInfo locationInfo = (sharedPreferences.contains("location_name") ? new LocationInfo(((SharedPreferences) this.primary).getFloat("latitude", 0.0f), ((SharedPreferences) this.primary).getFloat("longitude", 0.0f), ((SharedPreferences) this.primary).getString("location_name", "")) : null);

        if (locationInfo != null)
        {
            float[] distance = new float[1];
            Location.distanceBetween(locationInfo.latitude, locationInfo.longitude, keyInfo.latitude, keyInfo.longitude, distance);
            if (distance[0] < 500.0f)
            {
                return locationInfo.name;
            }
        }
        try
        {
            Geocoder geocoder = (Geocoder) this.secondary;
            double latitude = keyInfo.latitude;
            double longitude = keyInfo.longitude;
            // Asks for at most one address, on the caller's thread.
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);

            if (list != null && !list.isEmpty())
            {
                Address address = list.get(0);
                String localityName = address.getLocality();

                if (localityName == null)
                {
                    localityName = address.getSubAdminArea();
                }

                if (localityName != null)
                {
                    float storedLatitude = keyInfo.latitude;
                    float storedLongitude = keyInfo.longitude;

                    ((SharedPreferences) this.primary).edit().putFloat("latitude", storedLatitude).putFloat("longitude", storedLongitude).putString("location_name", localityName).apply();

                    return localityName;
                }
                LogUtil.warn("LocationNameProvider", "No location name could be determined.");
            }
        } catch (IllegalArgumentException | IOException e)
        {
            LogUtil.warn("LocationNameProvider", "Unable to get the cityView name ".concat(String.valueOf(e.getMessage())));
        }
        return null;
    }

    /**
     * Resolves the calling UID to a package name and grants it URI permission through the Context
     * in secondary; when the UID has no package name, the failure is logged and no grant is made.
     */
    public final void grantUriAccess(int callingUid, Uri uri)
    {
        PackageManager packageManager = ((Context) this.secondary).getPackageManager();
        String packageName = packageManager.getNameForUid(callingUid);

        if(packageName == null)
        {
            LogUtil.error("TSCacheHandler", MessageFormatter.concat(callingUid, "Failed to get package for "));
            return;
        }

        ((Context) this.secondary).grantUriPermission(packageName, uri, 1);
    }

    /**
     * Logs the message with the current attempt count from the state in secondary, then appends a
     * timestamped pair to the history queue in primary. Trimming happens before the add and only
     * when the size exceeds 50, so the queue settles at 51 entries: a size of 51 polls to 50 and
     * then grows back to 51.
     */
    public final void recordRevive(String revive)
    {
        LogUtil.debugLoggable("NotifCollectorMonitor", revive + " [" + ((CollectorMonitorState) this.secondary).reviveAttempts + " revives attempted]");

        if(((Queue) this.primary).size() > 50)
        {
            ((Queue) this.primary).poll();
        }

        ((Queue) this.primary).add(Pair.create(System.currentTimeMillis(), revive));
    }

    /**
     * Must run on the main thread. Starters are keyed by the activity's identity hash, not by
     * equals, and kept in the HashMap in secondary, so repeated calls for one activity instance
     * return the starter made on its first call; no method in this class removes an entry.
     */
    public final StreamActivityStarter getStreamActivityStarter(ComponentActivity activity)
    {
        ThreadUtils.checkOnMainThread();
        int systemHash = System.identityHashCode(activity);
        Integer key = systemHash;
        StreamActivityStarter streamActivityStarter = (StreamActivityStarter) ((Map) this.secondary).get(key);

        if(streamActivityStarter != null) {
            LogUtil.verbose("StreamActivityStarterManager", "StreamActivityStarter already created for activity: ".concat(String.valueOf(activity)));
            return streamActivityStarter;
        }

        LogUtil.verbose("StreamActivityStarterManager", "Creating StreamActivityStarter for activity: ".concat(String.valueOf(activity)));

        // The launcher's starter takes only the activity; the kept callbacks have no member it could call.
        StreamActivityStarter created = new StreamActivityStarter(activity);
        ((Map) this.secondary).put(key, created);
        return created;
    }

    /**
     * Returns null when silent mode is on or no pattern applies. A pattern equal to the channel
     * default is swapped for the value held by the controller's AtomicReference, which may itself
     * be null and then also yields null. Example: an item with a custom pattern keeps it; an item
     * with the default pattern and no stored override gets null.
     */
    public final VibrationPattern getVibrationPattern(StreamAlertInfo streamAlertInfo, boolean silentModeActive)
    {
        if (silentModeActive)
        {
            return null;
        }

        long[] pattern = streamAlertInfo.vibrationPattern;
        StreamItem streamItem = streamAlertInfo.item;

        if (Arrays.equals(pattern, CwChannels.DEFAULT_VIBRATION_PATTERN))
        {
            pattern = (long[]) ((AtomicReference) ((HomeUpdateNotifController) this.primary).helper).get();
        }

        LogUtil.debugFormat("StreamPatternLoader", "hasVibrationPattern: %b", pattern != null);
        LogUtil.debugFormat("StreamPatternLoader", "vibratePattern: %s", Arrays.toString(pattern));
        if (pattern == null)
        {
            return null;
        }
        String originalPackageName = streamItem.getData().getOriginalPackageName();
        StreamItemIdAndRevision id = streamAlertInfo.item.getId();
        return new VibrationPattern(this, originalPackageName, pattern, id);
    }

    /**
     * An empty input returns an empty list at once without calling the predictor in primary;
     * either way the list is mapped by WRAP_LIST on the background executor from the
     * ExecutorProvider in secondary.
     */
    public final ListenableFuture getPredictions(CharSequence[] sequences) {
        Object predictor = this.primary;
        ListenableFuture predictions;

        if (sequences.length == 0) {
            predictions = CommonUtils.immediateFuture(ImmutableList.of());
        }
        else {
            // The predictor runs the prediction on its own executor.
            predictions = ((TflPredictor) predictor).getPredictions(sequences);
        }

        return Futures.transform(predictions, ResultMapper3.WRAP_LIST, ((ExecutorProvider) this.secondary).getBackgroundExecutor());
    }

    /**
     * Stamps the reading from the ElapsedTimes in primary into the intent and targets
     * LauncherLoggingReceiver explicitly, so the broadcast goes only to that class in the given
     * context's package. The open and close broadcasts pass the Context from secondary.
     */
    public final void sendLoggingBroadcast(Context context, Intent intent)
    {
        intent.putExtra("elapsed_real_time_ms", ((ElapsedTimes) this.primary).getUpdatedAt());
        intent.setClass(context, LauncherLoggingReceiver.class);
        context.sendBroadcast(intent);
    }

    /**
     * Each listener is wrapped once in a MultiTargetHolder, and the wrapper is kept in the map in
     * primary so unsubscribeListener can hand the very same wrapper back to the AmbientListener2
     * in secondary. A repeat subscription is logged and ignored.
     */
    public final void subscribeListener(ConnectionInfoCallback listener)
    {
        if(((ConcurrentHashMap) this.primary).containsKey(listener))
        {
            LogUtil.debugLoggable("DefaultConnStatusBackend", "This listener has already been subscribed.");
            return;
        }
        MultiTargetHolder controller = new MultiTargetHolder(listener);
        ConcurrentHashMap listenerHashMap = (ConcurrentHashMap) this.primary;
        listenerHashMap.put(listener, controller);
        ((AmbientListener2) this.secondary).subscribe(controller);
    }

    /**
     * An unknown listener is logged and ignored; otherwise the stored wrapper is removed and
     * unsubscribed, which lets the listener subscribe again later.
     */
    public final void unsubscribeListener(ConnectionInfoCallback listener)
    {
        if(!((ConcurrentHashMap) this.primary).containsKey(listener))
        {
            LogUtil.debugLoggable("DefaultConnStatusBackend", "This listener has not been subscribed.");
            return;
        }
        ConcurrentHashMap listenerHashMap = (ConcurrentHashMap) this.primary;
        MultiTargetHolder controller = (MultiTargetHolder)listenerHashMap.remove(listener);
        ((AmbientListener2) this.secondary).unsubscribe(controller);
    }

    /**
     * A null memoryInfo throws before anything is posted. The fixed tag and id 0 make each call
     * replace the earlier notification rather than add another, and the event is recorded only
     * when the notification service is available.
     */
    public final void showHighMemoryNotification(String memoryInfo)
    {
        Preconditions.checkNotNull(memoryInfo);
        Context context = (Context) this.secondary;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");

        if(notificationManager != null)
        {
            Notification notification = new Notification.Builder(context, "DEFAULT_CHANNEL_ID")
                    .setContentTitle(context.getString(2132017802)).setContentText(memoryInfo).setSmallIcon(2131231608)
                    .build();
            notificationManager.notify("HomeHighMemoryUsage", 0, notification);

            TileWrapper tileWrapper = (TileWrapper) this.primary;
            IconEvent event = IconEvent.WEAR_HOME_HIGH_MEMORY_USAGE_NOTIFICATION;
            tileWrapper.addItem(event);
        }
    }

    /**
     * Needs a Context in secondary and a CardSelector in primary, the (Context, CardSelector)
     * order; buildEventCard needs the swapped order. Both parts of the first content line use the
     * device's default time zone, and createdAt supplies both the first route key and the
     * departure line.
     */
    public final CardData buildCalendarCard(Document document, int availableSpace) {
        Timestamp detail = document.owner;
        if (detail == null) {
            detail = Timestamp.DEFAULT_INSTANCE;
        }

        Date date = CompanionUtil.toDate(detail);
        CardDataBuilder cardDataBuilder = CardData.newBuilder();
        Context context = (Context) this.secondary;

        Object[] titleArgs = { document.author, document.summary };
        cardDataBuilder.setTitle1(context.getString(2132018330, titleArgs));

        KeyValueMessage origin = document.createdAt;
        if (origin == null) {
            origin = KeyValueMessage.DEFAULT_INSTANCE;
        }

        KeyValueMessage destination = document.updatedAt;
        if (destination == null) {
            destination = KeyValueMessage.DEFAULT_INSTANCE;
        }

        Object[] routeArgs = { origin.key, destination.key };
        cardDataBuilder.setTitle2(context.getString(2132018331, routeArgs));

        Object[] timeArgs = { CardTextUtil.formatDateAndTime(context, date, TimeZone.getDefault()), CardTextUtil.formatTimeOnly(context, date, TimeZone.getDefault()) };
        cardDataBuilder.setContent1(context.getString(2132018328, timeArgs));

        KeyValueMessage departureStop = document.createdAt;
        if (departureStop == null) {
            departureStop = KeyValueMessage.DEFAULT_INSTANCE;
        }

        Object[] params = { departureStop.key };
        cardDataBuilder.setContent2(context.getString(2132018329, params));

        CardSelector toFind = (CardSelector) this.primary;
        cardDataBuilder.setSuggestionChips(toFind.takeFirst(TransportationDetailRows.createRows(document), availableSpace));
        return cardDataBuilder.build();
    }

    /**
     * Only the first attachment is read, and its detail's description fills content2; with no
     * attachments content2 is empty. Uses the same field order as buildCalendarCard.
     */
    public final CardData buildWeatherCard(Section section, int availableSpace) {
        CardDataBuilder cardDataBuilder = CardData.newBuilder();

        cardDataBuilder.setTitle1(section.title);

        Context context2 = (Context) this.secondary;
        cardDataBuilder.setContent1(CompanionUtil.formatEventTime(context2, section));

        String description = "";
        if (CompanionUtil.hasAttachments(section)) {
            SectionItem sectionItem = (SectionItem) section.attachments.get(0);

            SectionDetail sectionDetail = sectionItem.detail;
            if (sectionDetail == null) {
                sectionDetail = SectionDetail.DEFAULT;
            }

            description = sectionDetail.description;
        }
        cardDataBuilder.setContent2(description);
        CardSelector toFind = (CardSelector) this.primary;
        cardDataBuilder.setSuggestionChips(toFind.takeFirst(SocialEventActions.buildActions(section), availableSpace));
        return cardDataBuilder.build();
    }

    /**
     * Builds a fresh Formatter in the first locale of the current configuration on each call, so
     * the text follows the user's locale; 32 is only the starting buffer size. timeZone is a zone
     * ID handed straight to DateUtils.
     */
    public final String formatDateRange(long startMillis, long endMillis, String timeZone, int flags) {
        Object context = this.secondary;
        Formatter formatter = new Formatter(new StringBuilder(32),
                ((Context) this.secondary).getResources().getConfiguration().getLocales().get(0));
        return DateUtils.formatDateRange((Context) context, formatter, startMillis, endMillis, flags, timeZone).toString();
    }

    /**
     * The time zone ID is read from the item's name field and the date from its detail timestamp;
     * missing messages fall back to default instances as in the other builders. Suggestion chips
     * come from RestaurantActions built on the summary.
     */
    public final CardData buildAlarmCard(Bundle2 event, int availableSpace)
    {
        CardDataBuilder builder = CardData.newBuilder();

        ShipmentInfo summary = event.shipment;
        if(summary == null)
        {
            summary = ShipmentInfo.defaultInstance;
        }

        builder.setTitle1(summary.title);

        Context context = (Context) this.secondary;
        Item item = event.item;
        if(item == null)
        {
            item = Item.DEFAULT_INSTANCE;
        }
        Timestamp itemDetail = item.detail;
        if(itemDetail == null) {
            itemDetail = Timestamp.DEFAULT_INSTANCE;
        }

        Date date = CompanionUtil.toDate(itemDetail);
        Item item2 = event.item;
        if(item2 == null)
        {
            item2 = Item.DEFAULT_INSTANCE;
        }

        TimeZone timezone = TimeZone.getTimeZone(item2.name);
        builder.setContent1(CardTextUtil.formatDateAndTimeAbbrev(context, date, timezone));

        CardSelector selector = (CardSelector) this.primary;
        ShipmentInfo cardSummary = event.shipment;
        if(cardSummary == null)
        {
            cardSummary = ShipmentInfo.defaultInstance;
        }

        builder.setSuggestionChips(selector.takeFirst(RestaurantActions.buildActions(cardSummary), availableSpace));

        return builder.build();
    }

    /**
     * Formats a range only when both the start and end items are set; the range goes through the
     * HomeHelper in secondary, which needs a Context in its own secondary for formatDateRange.
     * Example: start 0 ms and end 3,600,000 ms give a one-hour range in the zone named by the
     * start item.
     */
    public final CardData buildTimeCard(ItemMessage message, int availableSpace) {
        CardDataBuilder cardDataBuilder = CardData.newBuilder();
        cardDataBuilder.setTitle1(message.name);

        String dateRange;
        Item start = message.primary;
        if (start != null && message.secondary != null) {
            HomeHelper dateFormatter = (HomeHelper) this.secondary;

            Timestamp startDetail = start.detail;
            if (startDetail == null) {
                startDetail = Timestamp.DEFAULT_INSTANCE;
            }

            long startMillis = CompanionUtil.toMillis(startDetail);
            Item end = message.secondary;
            if (end == null) {
                end = Item.DEFAULT_INSTANCE;
            }

            Timestamp endDetail = end.detail;
            if (endDetail == null) {
                endDetail = Timestamp.DEFAULT_INSTANCE;
            }

            long endMillis = CompanionUtil.toMillis(endDetail);
            Item timeItem = message.primary;
            if (timeItem == null) {
                timeItem = Item.DEFAULT_INSTANCE;
            }

            dateRange = dateFormatter.formatDateRange(startMillis, endMillis, timeItem.name, 524304);
        } else {
            dateRange = "";
        }

        cardDataBuilder.setContent1(dateRange);
        cardDataBuilder.setContent2(message.description);
        CardSelector selector = (CardSelector) this.primary;
        cardDataBuilder.setSuggestionChips(selector.takeFirst(HotelDetailRows.buildRows(message), availableSpace));
        return cardDataBuilder.build();
    }

    /**
     * Pairs a ModelLoaderRegistry with a Shim for registerModelLoader.
     */
    public HomeHelper(Pools.Pool poolProvider) {
        super();
        ModelLoaderRegistry registry = new ModelLoaderRegistry(poolProvider);
        this.secondary = new Shim((short[]) null, (byte[]) null);
        this.primary = registry;
    }

    /**
     * Both settings paths in getSystemInfo read through this one resolver.
     */
    public HomeHelper(ContentResolver contentResolver) {
        super();
        this.primary = new ContentResolverSettings(contentResolver);

        this.secondary = contentResolver;
    }

    /**
     * Targets the weather and UV complication and tile services for stopProviders.
     */
    public HomeHelper(Context context) {
        super();
        List sources = Arrays.asList(new androidx.wear.complications.ProviderUpdateRequester[]{WatchFaceUtilKt.createComplicationSource(context, new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherProviderService")), WatchFaceUtilKt.createComplicationSource(context, new ComponentName(context, "com.google.android.clockwork.home.weather.UvProviderService"))});
        List tileHelpers = Arrays.asList(new WearableHelper[]{new WearableHelper(context, new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherTileProviderService")), new WearableHelper(context, new ComponentName(context, "com.google.android.clockwork.home.weather.UvTileProviderService"))});
        this.primary = sources;
        this.secondary = tileHelpers;
    }

    /**
     * The preference file holds the single cached place used by lookupLocationName and is private
     * to this app.
     */
    public HomeHelper(Context context, Geocoder geocoder) {
        super();
        this.secondary = geocoder;

        this.primary = context.getSharedPreferences("location_name_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Null arguments fail here rather than later inside showHighMemoryNotification.
     */
    public HomeHelper(Context context, TileWrapper tileWrapper) {
        super();
        Preconditions.checkNotNull(context);

        this.secondary = context;

        Preconditions.checkNotNull(tileWrapper);
        this.primary = tileWrapper;
    }

    /**
     * Keeps the application context, so the helper does not hold on to a shorter-lived context
     * passed in, and the shared background executor used for startTransfer callbacks.
     */
    public HomeHelper(Context context, byte[] bytearray) {
        super();
        ListeningExecutorService executor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getBackgroundExecutor();

        this.secondary = context.getApplicationContext();
        this.primary = executor;
    }

    /**
     * Reached through create(Context); both arguments are null-checked.
     */
    private HomeHelper(PackageManager packageManager, String packageName)
    {
        super();
        Preconditions.checkNotNull(packageManager);
        this.primary = packageManager;

        Preconditions.checkNotNull(packageName);
        this.secondary = packageName;
    }

    public HomeHelper(WearableDrawerLayout wearableDrawerLayout)
    {
        super();
        this.primary = new WeakHashMap();
        this.secondary = wearableDrawerLayout;
    }

    /**
     * The EvictingQueue of capacity 20 drops its oldest element when a 21st is added.
     */
    public HomeHelper(ElapsedTimes elapsedTimes)
    {
        super();
        this.primary = com.google.common.collect.EvictingQueue.create(20);

        this.secondary = elapsedTimes;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, byte[] bytearray) {
        super();
        this.primary = elapsedTimes;

        this.secondary = new MutableLiveData();
    }

    public HomeHelper(SurfaceContentModelBase model) {
        super();
        this.primary = model;

        this.secondary = ImmutableSet.of();
    }

    public HomeHelper(CollectorMonitorState state)
    {
        super();
        this.primary = new ArrayDeque();
        this.secondary = state;
    }

    public HomeHelper(HomeUpdateNotifController controller) {
        super();
        this.secondary = new MutableLiveData();

        this.primary = controller;
    }

    /**
     * Supplies the Function that isFlagEnabled applies.
     */
    public HomeHelper(HomeUpdateNotifController controller, ToggleState toggleState) {
        super();
        this.primary = controller;

        // The flag check is the kind 2 function: a CardSurface in, a Boolean out.
        this.secondary = new ActionFunction(toggleState, controller, 2);
    }

    /**
     * Listener wrappers live in a ConcurrentHashMap; subscribeListener and unsubscribeListener
     * take no monitor of their own.
     */
    public HomeHelper(AmbientListener2 listener)
    {
        super();
        this.secondary = listener;
        this.primary = new ConcurrentHashMap();
    }

    /**
     * Stores the frozen asset from nodeInfo for both result methods.
     */
    public HomeHelper(DataClient dataClient, DataItemAsset nodeInfo) {
        super();
        this.secondary = dataClient;
        this.primary = nodeInfo.freeze();
    }

    public HomeHelper(GoogleApiClient apiClient)
    {
        super();
        this.secondary = apiClient;
        // The data items under the friendly app names path, on any node.
        this.primary = new Uri.Builder().scheme("wear").path(getFriendlyAppName("")).build();
    }

    /**
     * Wires the stream card to the layout: a scroll listener and a tray listener both receive this
     * helper, and the click listener works on the layout.
     */
    public HomeHelper(ImageCache imageCache, boolean enabled, Context context, ViewGroup group, CompactStreamLayout layout, WearableHelper helper)
    {
        super();
        this.primary = layout;

        this.secondary = new StreamCard(context, 2131624217, 1, imageCache, group, null, null, enabled);
        // The card hides 1800 ms (1.8 s) after it is shown; set before its view is added to the
        // group.
        StreamCard card = (StreamCard) this.secondary;
        ((StreamCard) this.secondary).timestamp = 1800L;

        group.addView(((StreamCard) this.secondary).itemView);

        layout.addOnScrollListener(new StreamCardHidingScrollListener(this));

        helper.addTrayListener(new MultiStateCallback(this, 0));

        ActionClickListener actionClickListener = new ActionClickListener(layout, 16);
        ((StreamCard) this.secondary).setClickListener(actionClickListener);
    }

    /**
     * Holds the identity-hash map used by getStreamActivityStarter.
     */
    public HomeHelper(ActivityCallbacks callbacks)
    {
        super();
        this.secondary = new HashMap();
        this.primary = callbacks;
    }

    /**
     * getClass on evaluator throws NullPointerException when it is null; provider gets no such
     * check.
     */
    public HomeHelper(Provider evaluator, Provider provider)
    {
        super();
        evaluator.getClass();
        this.secondary = evaluator;

        this.primary = provider;
    }

    public HomeHelper(Shim shim)
    {
        super();
        this.primary = new ArrayList();
        this.secondary = shim;
    }

    /**
     * Pool for obtainStreamItemRecord, keeping up to 40 released records; the eviction cache
     * receives this helper before primary is set.
     */
    public HomeHelper(byte[] bytearray)
    {
        super();
        this.secondary = new EntryEvictionCache(this);
        this.primary = new Pools.SynchronizedPool(40);
    }

    /**
     * Empty ordered key list and key-to-list map for the listener registry methods.
     */
    public HomeHelper(byte[] bytearray0, byte[] bytearray1) {
        super();
        this.secondary = new ArrayList();
        this.primary = new HashMap();
    }

    public HomeHelper(byte[] bytearray0, byte[] bytearray1, byte[] bytearray2) {
        super();
        this.primary = new AtomicReference();
        this.secondary = new ArrayMap();
    }

    public HomeHelper(byte[] bytearray0, byte[] bytearray1, byte[] bytearray2, byte[] bytearray3) {
        super();
        this.primary = new HashMap();
        this.secondary = new Shim((int[]) null, (byte[]) null);
    }

    public HomeHelper(long[] pattern)
    {
        super();
        this.primary = new ArrayMap();
        this.secondary = pattern;
    }

    public HomeHelper(Context context, Channel channel)
    {
        super();
        this.primary = context;
        this.secondary = channel;
    }

    public HomeHelper(Context context, ElapsedTimes elapsedTimes) {
        super();
        this.secondary = context;

        this.primary = elapsedTimes;
    }

    /**
     * Order used by buildCalendarCard, buildWeatherCard and buildAlarmCard: selector in primary,
     * Context in secondary.
     */
    public HomeHelper(Context context, CardSelector selector) {
        super();
        this.secondary = context;
        this.primary = selector;
    }

    /**
     * The short[] argument only picks this overload, which swaps the order for buildEventCard:
     * Context in primary, selector in secondary.
     */
    public HomeHelper(Context context, CardSelector selector, short[] shorts) {
        super();
        this.primary = context;

        this.secondary = selector;
    }

    public HomeHelper(Context context, com.google.android.libraries.clock.Clock recyclerAdapterHolder)
    {
        super();
        this.secondary = context;
        this.primary = recyclerAdapterHolder;
    }

    public HomeHelper(Context context, Shim shim) {
        super();
        this.secondary = context;
        this.primary = shim;
    }

    public HomeHelper(Resources resources, AccountOracle accountOracle) {
        super();
        this.primary = resources;

        this.secondary = accountOracle;
    }

    /**
     * Holds the callback that attachDrawerCallback installs later.
     */
    public HomeHelper(WearableDrawerLayout layout, WearableDrawerLayout.DrawerStateCallback drawerItem) {
        super();
        this.secondary = layout;

        this.primary = drawerItem;
    }

    /**
     * Bitmap pool for putBitmap and array pool for putBytes and getBytes.
     */
    public HomeHelper(BitmapPool bitmapProvider, ArrayPool byteArrayCache) {
        super();
        this.primary = bitmapProvider;

        this.secondary = byteArrayCache;
    }

    public HomeHelper(CardSurface surface, ElapsedTimes elapsedTimes) {
        super();
        this.secondary = elapsedTimes;

        this.primary = surface;
    }

    public HomeHelper(AsyncTaskBase asyncTask, Object... args) {
        super();
        this.secondary = asyncTask;
        this.primary = args;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, CarCardController controller) {
        super();
        this.secondary = elapsedTimes;
        this.primary = controller;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, HotelCardController controller)
    {
        super();
        this.primary = elapsedTimes;
        this.secondary = controller;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, RestaurantCardController controller)
    {
        super();
        this.secondary = elapsedTimes;
        this.primary = controller;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, SocialEventCardController controller)
    {
        super();
        this.secondary = elapsedTimes;
        this.primary = controller;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, TransportationCardController controller)
    {
        super();
        this.primary = elapsedTimes;
        this.secondary = controller;
    }

    public HomeHelper(ElapsedTimes elapsedTimes, FlightCardController rpc)
    {
        super();
        this.primary = elapsedTimes;
        this.secondary = rpc;
    }

    public HomeHelper(DataItemReader reader, LocalNodeIdProvider nodeIdProvider) {
        super();
        this.primary = reader;

        this.secondary = nodeIdProvider;
    }

    /**
     * Predictor and executor source for getPredictions and closeResources.
     */
    public HomeHelper(TflPredictor predictor, ExecutorProvider executorProvider) {
        super();
        this.primary = predictor;

        this.secondary = executorProvider;
    }

    public HomeHelper(AlertingRegulator regulator, ElapsedTimes elapsedTimes) {
        super();
        this.primary = regulator;
        this.secondary = elapsedTimes;
    }

    public HomeHelper(HomeUpdateNotifController controller, WearableHelper helper)
    {
        super();
        this.primary = controller;
        this.secondary = helper;
    }

    /**
     * A HomeHelper that can format ranges, plus the selector, for buildTimeCard.
     */
    public HomeHelper(HomeHelper primaryInstance, CardSelector selector)
    {
        super();
        this.secondary = primaryInstance;
        this.primary = selector;
    }

    public HomeHelper(CharSequence text, Integer value) {
        super();
        this.primary = text;
        this.secondary = value;
    }

    public HomeHelper(Class type, com.bumptech.glide.load.Encoder factory) {
        super();
        this.secondary = type;
        this.primary = factory;
    }

    public HomeHelper(Class type, com.bumptech.glide.load.ResourceEncoder factory) {
        super();
        this.primary = type;

        this.secondary = factory;
    }

    /**
     * The array pool sits in secondary as in the (BitmapPool, ArrayPool) form, so putBytes and
     * getBytes work on this instance too.
     */
    public HomeHelper(List galleries, ArrayPool byteArrayCache) {
        super();
        this.primary = galleries;

        this.secondary = byteArrayCache;
    }

    public HomeHelper(List galleries, Map gestureDetector)
    {
        super();
        this.secondary = galleries;
        this.primary = gestureDetector;
    }

    /**
     * Sets three of the builder's flags to true; every other field keeps the builder's own
     * default.
     */
    public static AccountRequestBuilder createDefaultOptions()
    {
        AccountRequestBuilder builder = new AccountRequestBuilder();
        builder.loadRemoteAccounts = true;

        builder.triggerChangesImmediately = true;

        builder.exitAfterChange = true;

        return builder;
    }

    /**
     * Animated WebP counts on every release, animated AVIF only from Android S. Example:
     * ANIMATED_AVIF returns false on R and true on S; any other type returns false.
     */
    public static final boolean isAnimatedType(ImageHeaderParser.ImageType type)
    {
        if(type != ImageHeaderParser.ImageType.ANIMATED_WEBP)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                if(type != ImageHeaderParser.ImageType.ANIMATED_AVIF)
                {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the helper for getOwnVersionName from the context's own package manager and package
     * name.
     */
    public static HomeHelper create(Context context)
    {
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();

        return new HomeHelper(manager, packageName);
    }

    /**
     * String.valueOf turns a null argument into the text "null", so the concat never receives
     * null.
     */
    public static final String getFriendlyAppName(String str)
    {
        return AnimatorResources.buildFeaturePath("friendlyappnames", "/".concat(String.valueOf(str)));
    }


    /**
     * Applies the Function in secondary; a null result would throw NullPointerException when
     * unboxed.
     */
    public final boolean isFlagEnabled(CardSurface flag)
    {
        return (Boolean) ((com.google.common.base.Function) this.secondary).apply(flag);
    }

    /**
     * Adds the entry under packageName and registers the key in the order list on first use;
     * calling the synchronized listForKey from here works because Java monitors are reentrant.
     */
    public final synchronized void addListener(String packageName, FunctionCallback watchFace, Class callback, Class cancellationToken)
    {
        List list = listForKey(packageName);

        list.add(new WatchFaceSupport(callback, cancellationToken, watchFace));
    }

    public final void putBitmap(Bitmap bitmap)
    {
        BitmapPool bitmapProvider = (BitmapPool) this.primary;
        bitmapProvider.put(bitmap);
    }

    public final void putBytes(byte[] data)
    {
        ArrayPool byteArrayProvider = (ArrayPool) this.secondary;
        byteArrayProvider.put(data);
    }

    /**
     * Borrows a byte array for size from the pool in secondary; putBytes hands arrays back to the
     * same pool.
     */
    public final byte[] getBytes(int size)
    {
        ArrayPool byteArrayProvider = (ArrayPool) this.secondary;
        return (byte[]) byteArrayProvider.get(size, byte[].class);
    }

    /**
     * Installs the callback stored in primary on the drawer layout in secondary; until this is
     * called, the layout keeps whatever callback it had.
     */
    public final void attachDrawerCallback()
    {
        Object layout = this.secondary;
        WearableDrawerLayout.DrawerStateCallback listener = (WearableDrawerLayout.DrawerStateCallback) this.primary;
        ((WearableDrawerLayout)layout).setDrawerStateCallback(listener);
    }

    /**
     * Needs the (Context, ElapsedTimes) field order; the four arguments pass straight to
     * UpdateScheduler.
     */
    public final UpdateScheduler createUpdateScheduler(long baseDelay, long delay, long dataUpdatedRate, ComponentName minimumDataUpdatedRate)
    {
        Object context = this.secondary;
        Object clockProvider = this.primary;
        return new UpdateScheduler((Context) context, (ElapsedTimes) clockProvider, baseDelay, delay, dataUpdatedRate, minimumDataUpdatedRate);
    }

    public final void closeResources()
    {
        TflPredictor reply = (TflPredictor) this.primary;
        reply.close();
    }

    /**
     * Close and open intents share sendLoggingBroadcast, so both carry the same elapsed-time extra
     * and explicit receiver.
     */
    public final void sendCloseBroadcast()
    {
        final Intent intent = new Intent("com.google.android.wear.home.launcher.CLOSE");
        Context context = (Context) this.secondary;
        this.sendLoggingBroadcast(context, intent);
    }

    public final void sendOpenBroadcast()
    {
        final Intent intent = new Intent("com.google.android.wear.home.launcher.OPEN");
        Context context = (Context) this.secondary;
        this.sendLoggingBroadcast(context, intent);
    }

    /**
     * Shifts both ends by the third argument and formats them in UTC, so that offset decides which
     * wall-clock times appear. Example: start 0, end 3,600,000 and an offset of 7,200,000 format
     * the span from 7,200,000 to 10,800,000 ms in UTC.
     */
    public final String formatUtcRange(long startTime, long endTime, long endTimedetail, int selectUtcTimestamp)
    {
        return this.formatDateRange(startTime + endTimedetail, endTime + endTimedetail, "UTC", selectUtcTimestamp);
    }
}
