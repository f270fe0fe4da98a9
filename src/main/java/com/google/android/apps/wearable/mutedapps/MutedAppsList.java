/*
 * Keeps a set of muted package names in step between items in the Wearable data layer and a string
 * set cached in shared preferences. Mute and unmute requests go into a queue and are sent one at a
 * time; each acknowledgement updates the cache, starts the next operation and notifies listeners.
 * Reads take the cached set and apply the still-queued operations on top, so callers see their own
 * requests at once. Data-layer change events and the first load of the lazily built shared
 * instance write to the cache directly.
 */
package com.google.android.apps.wearable.mutedapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataApi.DataListener;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Keeps the list of muted apps in sync with the data layer and caches it in shared preferences.
 *
 * Clients should listen for changes to the list or simply poll via {@link #getMutedApps}
 * any time a notification needs to be processed.
 */
public final class MutedAppsList implements SingleDataEventListener, DataListener {

  /**
   * Listener for changes to the underlying data.  Clients will be notified whenever new
   * data arrives.  They can respond by querying the data directly, see {@link #getMutedApps}.
   */
  public interface Listener {
    void onMutedAppsListInvalidated();
  }

  /**
   * Prefix URI under which every muted-app item lives; used with FILTER_PREFIX to fetch all of
   * them at once.
   */
  public static final Uri QUERY_URI = WearableHostUtil.pathToWearUri(
      WearableHostUtil.pathWithFeature("mutedapps", "/"));

  private static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public Object createNewInstance(Context context) {
          // Building the instance also starts an asynchronous read of every existing item, so the
          // cache may be stale until that result arrives.
          final MutedAppsList list = new MutedAppsList(context,
              WearableHost.getLegacySharedClient("27199150"));

          // Load the muted apps currently in the data layer into the local cache.
          WearableHost.setCallback(
              Wearable.DataApi.getDataItems(list.client,
              MutedAppsList.QUERY_URI,
                  DataApi.FILTER_PREFIX),
              new ResultCallback<DataItemBuffer>() {
                @Override public void onResult(DataItemBuffer result) {
                  try {
                    if (!result.getStatus().isSuccess()) {
                      Log.e("MutedApps", "Error initializing cache: " + result.getStatus());
                      return;
                    }

                    Set<String> mutedApps = new HashSet<String>();

                    // Holding the lock keeps queued operations and the cache from changing between
                    // the comparison and the write.
                    synchronized (list.lock) {
                      for (DataItem item : result) {
                        mutedApps.add(getPackageName(item));
                      }

                      // The comparison uses the overlaid view, so if the items give {a, b} and the
                      // cache plus pending operations also give {a, b}, nothing is written and no
                      // listener is pinged.
                      if (mutedApps.equals(list.getMutedApps())) {
                        return;
                      }

                      list.prefs.edit().putStringSet("key_muted_apps", mutedApps)
                          .apply();
                    }

                    list.pingListeners();
                  } finally {
                    // The buffer is released on every path, including the early returns.
                    result.release();
                  }
                }
              });
          return list;
        }
      }, "MutedApps");

  /**
   * A pending mute (type 1) or unmute (type 2) operation waiting to be synced to the data layer.
   */
  static final class Operation {
    /**
     * 1 means mute and 2 means unmute; the switches and branches that read it do nothing for any
     * other value.
     */
    public final int type;
    public final String packageName;
    public final ResultCallback putCallback;
    public final ResultCallback deleteCallback;

    /**
     * This constructor is the only one and always leaves deleteCallback null.
     */
    Operation(int type, String packageName, ResultCallback callback) {
      this.type = type;
      this.packageName = packageName;
      this.putCallback = callback;
      this.deleteCallback = null;
    }

    @Override public final String toString() {
      return "Operation{type:" + type
          + ", packageName:" + packageName
          + "}";
    }
  }

  public static MutedAppsList getInstance(Context context) {
    return (MutedAppsList) INSTANCE.get(context);
  }

  /**
   * Guards the queue, syncInProgress, the listener set and every read-modify-write of the cached
   * preference sets.
   */
  public final Object lock = new Object();

  /**
   * When true, canMuteApp rejects every package, so muteApp does nothing, but unmuteApp still
   * runs.
   */
  public boolean mutingDisabled;

  /**
   * Optional; both callers copy it to a local and skip the work when it is null.
   */
  public FriendlyAppNameMap friendlyAppNameMap;

  public final GoogleApiClient client;
  public final SharedPreferences prefs;

  private final Set listeners = new HashSet();

  // Sync queue -- operations are synced one at a time.
  private final LinkedList ops = new LinkedList();

  /**
   * Set when the head operation is sent and cleared in opAcked, so only one operation is ever in
   * flight.
   */
  private boolean syncInProgress;

  MutedAppsList(Context context, GoogleApiClient client) {
    this.client = client;
    prefs = CwPrefs.wrap(context, "muted_apps");
  }

  /**
   * Returns whether the given package may be muted.
   */
  public final boolean canMuteApp(String packageName) {
    // For example, with mutingDisabled false, a package in UNMUTABLE_PACKAGES gives false and any
    // other package gives true.
    return !mutingDisabled && !MutedAppsConstants.UNMUTABLE_PACKAGES.contains(packageName);
  }

  /**
   * Request that the given package be muted.  Packages that cannot be muted are ignored.
   * @throws IllegalArgumentException if packageName is null.
   */
  public final void muteApp(String packageName, ResultCallback callback) {
    if (packageName == null) {
      throw new IllegalArgumentException("packageName must not be null");
    }
    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
      Log.d("MutedApps", "muteApp: " + packageName);
    }

    if (!canMuteApp(packageName)) {
      return;
    }

    synchronized (lock) {
      // syncOps sends this operation at once only if the queue was empty and nothing was in
      // flight; otherwise it waits its turn.
      ops.addLast(new Operation(1, packageName, callback));
      syncOps();
    }

    // Reading the field once means a concurrent change to null cannot slip between the check and
    // the call.
    FriendlyAppNameMap nameMap = friendlyAppNameMap;
    if (nameMap != null) {
      nameMap.putIfPackageInstalled(packageName);
    }
  }

  /**
   * Unlike muteApp, this does not check canMuteApp and takes no result callback.
   */
  public final void unmuteApp(String packageName) {
    if (packageName == null) {
      throw new IllegalArgumentException("packageName must not be null");
    }
    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
      Log.d("MutedApps", "unmuteApp: " + packageName);
    }

    synchronized (lock) {
      ops.addLast(new Operation(2, packageName, null));
      syncOps();
    }

    FriendlyAppNameMap nameMap = friendlyAppNameMap;
    if (nameMap != null) {
      nameMap.garbageCollect();
    }

    synchronized (lock) {
      // The set from SharedPreferences is copied because that set must not be modified in place.
      Set<String> autoMutedApps = new HashSet<String>(
          prefs.getStringSet("auto_muted_apps2", ImmutableSet.<String>of()));
      autoMutedApps.remove(packageName);
      prefs.edit().putStringSet("auto_muted_apps2", autoMutedApps).apply();
    }
  }

  public final boolean isMutedApp(String packageName) {
    synchronized (lock) {
      // Find the persistent "answer" and then update it with the pending ops
      boolean result = prefs.getStringSet(
          "key_muted_apps", ImmutableSet.<String>of()).contains(packageName);
      // Queued operations are applied in order, so the last one for the package wins: cached {a}
      // with queue [unmute a, mute a] gives true.
      if (!ops.isEmpty()) {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
          Log.d("MutedApps", "isMutedApp overlaying ops, count:" + ops.size());
        }
        for (Operation op : (LinkedList<Operation>) ops) {
          if (op.packageName.equals(packageName)) {
            switch (op.type) {
              case 1:
                result = true;
                break;
              case 2:
                result = false;
                break;
              default:
            }
          }
        }
      }
      return result;
    }
  }

  /**
   * Returns the set of muted apps.
   */
  public final Set<String> getMutedApps() {
    synchronized (lock) {
      // Find the persistent "answer" and then update it with the pending ops
      if (!ops.isEmpty()) {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
          Log.d("MutedApps", "getMutedApps overlaying ops, count:" + ops.size());
        }

        Set<String> result = new HashSet<String>(
            prefs.getStringSet("key_muted_apps", ImmutableSet.<String>of()));
        for (Operation op : (LinkedList<Operation>) ops) {
          switch (op.type) {
            case 1:
              result.add(op.packageName);
              break;
            case 2:
              result.remove(op.packageName);
              break;
            default:
          }
        }
        return result;
      } else {
        return prefs.getStringSet("key_muted_apps", ImmutableSet.<String>of());
      }
    }
  }

  /**
   * Registers a listener.
   */
  public final void registerListener(Listener listener) {
    synchronized (lock) {
      listeners.add(listener);
    }
  }

  final void pingListeners() {
    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
      Log.d("MutedApps", "pingListeners");
    }
    // Listeners are copied under the lock and called outside it, so a listener can call back into
    // this class without running while the lock is held.
    Set<Listener> localListeners = new HashSet<Listener>();
    synchronized (lock) {
      localListeners.addAll(listeners);
    }
    for (Listener listener : localListeners) {
      listener.onMutedAppsListInvalidated();
    }
  }

  /**
   * Sends only the head of the queue; it stays queued until acknowledged, so reads keep overlaying
   * it during the round trip.
   */
  private final void syncOps() {
    synchronized (lock) {
      if (ops.isEmpty()) {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
          Log.d("MutedApps", "no ops to sync");
        }
        return;
      }

      if (syncInProgress) {
        if (Log.isLoggable("MutedApps", Log.DEBUG)) {
          Log.d("MutedApps", "sync already in progress");
        }
        return;
      }

      final Operation first = (Operation) ops.getFirst();
      if (Log.isLoggable("MutedApps", Log.DEBUG)) {
        Log.d("MutedApps", "sync op: " + first);
      }
      syncInProgress = true;
      String path = WearableHostUtil.pathWithFeature("mutedapps",
          "/" + first.packageName);

      if (first.type == 1) {
        // A mute is an item with no payload at the package's path; its existence alone marks the
        // package as muted.
        PutDataRequest req = PutDataRequest.create(path);
        req.setUrgent();
        WearableHost.setCallback(Wearable.DataApi.putDataItem(client, req),
            new ResultCallback() {
              @Override public void onResult(Result result) {
                opAcked(result);
                // The caller's callback runs after opAcked has updated the cache and possibly sent
                // the next operation.
                if (first.putCallback != null) {
                  first.putCallback.onResult(result);
                }
              }
            });
      } else {
        if (first.type == 2) {
          Uri uri = WearableHostUtil.pathToWearUri(path);
          // FILTER_LITERAL deletes only the exact path, so unmuting "com.a" leaves an item for
          // "com.ab" alone.
          WearableHost.setCallback(Wearable.DataApi.deleteDataItems(client, uri, DataApi.FILTER_LITERAL),
              new ResultCallback() {
                @Override public void onResult(Result result) {
                  opAcked(result);
                }
              });
        }
      }
    }
  }

  final void opAcked(Result result) {
    boolean sendNotification = false;
    synchronized (lock) {
      // Cleared before syncOps below so the next queued operation can be sent.
      syncInProgress = false;
      final Operation first = (Operation) ops.removeFirst();
      if (Log.isLoggable("MutedApps", Log.DEBUG)) {
        Log.d("MutedApps", "opAcked: " + first);
      }
      if (result.getStatus().isSuccess()) {
        // On failure the operation is dropped without touching the cache, so reads fall back to
        // the cached state for that package.
        applyToCache(first);
        sendNotification = true;
      } else {
        Log.e("MutedApps", "Error syncing op " + first + ": " + result.getStatus());
      }
      syncOps();
    }
    // Listeners are pinged after the lock is released, and only when the cache changed.
    if (sendNotification) {
      pingListeners();
    }
  }

  /**
   * Watch for changes to muted apps in the data layer.
   */
  @Override public final void onDataChanged(DataEventBuffer dataEvents) {
    try {
      for (DataEvent dataEvent : dataEvents) {
        String eventPath = dataEvent.getDataItem().getUri().getPath();

        // Events for other paths are ignored; the buffer is released either way.
        if (eventPath.startsWith("/mutedapps/")) {
          onDataChanged(dataEvent);
        }
      }
    } finally {
      dataEvents.release();
    }
  }

  @Override public final void onDataChanged(DataEvent event) {
    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
      Log.d("MutedApps", "onDataChanged: " + event);
    }

    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
      Log.d("MutedApps", "data event type:" + event.getType());
    }

    // A changed item marks its package as muted and a deleted item marks it as unmuted; any other
    // event type throws.
    if (event.getType() == DataEvent.TYPE_CHANGED) {
      handleDataEvent(event, 1);
    } else if (event.getType() == DataEvent.TYPE_DELETED) {
      handleDataEvent(event, 2);
    } else {
      throw new IllegalArgumentException("Unrecognized data event type.");
    }
  }

  private final void handleDataEvent(DataEvent event, int opType) {
    // Remote changes skip the queue and go straight into the cache, then listeners are pinged even
    // if the set did not change.
    applyToCache(new Operation(opType, getPackageName(event.getDataItem()), null));
    pingListeners();
  }

  static String getPackageName(DataItem dataItem) {
    Uri uri = dataItem.getUri();
    // The package is the last path segment, so a path ending in "/mutedapps/com.example.app"
    // yields "com.example.app".
    String packageName = uri.getLastPathSegment();
    if (Log.isLoggable("MutedApps", Log.DEBUG)) {
      String path = uri.getPath();
      Log.d("MutedApps", "got package name " + packageName + " from uri path " + path);
    }
    return packageName;
  }

  private final void applyToCache(Operation op) {
    synchronized (lock) {
      // Find the persistent "answer" and then update it with the op
      Set<String> result = new HashSet<String>(
          prefs.getStringSet("key_muted_apps", ImmutableSet.<String>of()));
      switch (op.type) {
        case 1:
          result.add(op.packageName);
          break;
        case 2:
          result.remove(op.packageName);
          break;
        default:
      }
      prefs.edit().putStringSet("key_muted_apps", result).apply();
    }
  }
}
