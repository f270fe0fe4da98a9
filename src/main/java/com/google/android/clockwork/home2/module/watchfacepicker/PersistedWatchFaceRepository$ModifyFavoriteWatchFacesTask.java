/*
 * Base for jobs that read the stored favorites, let a subclass edit them, and write them back only
 * when changed. doInBackground turns the components from repository.loadFavorites into
 * WatchFaceInfo objects through the resolver, then calls modifyList. If modifyList returns true it
 * passes the list to repository.saveFavorites. onPostExecute hands the resulting list, with the
 * index of the current face, to the callback when one was given. Which constructor a subclass uses
 * decides whether any result is reported.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

abstract class PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask extends CwAsyncTask {
    /**
     * Null only when built with the two-argument constructor; onPostExecute then reports nothing.
     */
    public final WatchFaceRepository$WatchFacesAvailableCallback mCallback;
    public final PersistedWatchFaceRepository repository;

    /**
     * Edits the list in place and returns true only if it changed it; true triggers saveFavorites,
     * false leaves storage untouched.
     */
    protected abstract boolean modifyList(List<WatchFaceInfo> list);

    PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(PersistedWatchFaceRepository repository, String debugTaskName) {
        super(debugTaskName);
        this.repository = repository;
        this.mCallback = null;
    }

    private PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(PersistedWatchFaceRepository repository, String debugTaskName, WatchFaceRepository$WatchFacesAvailableCallback callback) {
        super(debugTaskName);
        this.repository = repository;
        // A callback given through this constructor must be non-null, or checkNotNull throws
        // before the task exists.
        this.mCallback = (WatchFaceRepository$WatchFacesAvailableCallback) Preconditions.checkNotNull(callback);
    }

    // Package-visible access to the private constructor taking a callback.
    PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(PersistedWatchFaceRepository repository, String debugTaskName, WatchFaceRepository$WatchFacesAvailableCallback callback, byte unused) {
        this(repository, debugTaskName, callback);
    }

    @Override
    protected final Object doInBackground(Object[] voidArr) {
        if (Log.isLoggable("WatchFaceRepository", Log.DEBUG)) {
            Log.d("WatchFaceRepository", "ModifyFavoriteWatchFacesTask.doInBackground");
        }
        List<ComponentName> components = this.repository.loadFavorites();
        if (Log.isLoggable("WatchFaceRepository", Log.DEBUG)) {
            Log.d("WatchFaceRepository", "ModifyFavoriteWatchFacesTask.doInBackground: loaded favorites");
        }
        // Components the resolver cannot resolve are dropped from this list. Storage still keeps
        // them unless modifyList returns true and the shorter list is saved.
        List<WatchFaceInfo> favorites = new ArrayList<>(components.size());
        for (ComponentName component : components) {
            WatchFaceInfo resolved = this.repository.mWatchFaceInfoResolver.getWatchFaceInfo(component);
            if (resolved != null) {
                favorites.add(resolved);
            }
        }
        if (Log.isLoggable("WatchFaceRepository", Log.DEBUG)) {
            Log.d("WatchFaceRepository", "ModifyFavoriteWatchFacesTask.doInBackground: created WatchFaceInfos");
        }
        if (modifyList(favorites)) {
            this.repository.saveFavorites(favorites);
            if (Log.isLoggable("WatchFaceRepository", Log.DEBUG)) {
                Log.d("WatchFaceRepository", "ModifyFavoriteWatchFacesTask.doInBackground: persisted list");
            }
        }
        if (Log.isLoggable("WatchFaceRepository", Log.DEBUG)) {
            Log.d("WatchFaceRepository", new StringBuilder(String.valueOf(favorites).length() + 55).append("ModifyFavoriteWatchFacesTask.doInBackground: returning ").append(String.valueOf(favorites)).toString());
        }
        // The returned list reflects the edit but not saveFavorites' filtering, so hidden or
        // duplicate faces can appear here even though they were not written.
        return favorites;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List<WatchFaceInfo> infos = (List) obj;
        if (this.mCallback != null) {
            WatchFaceRepository$WatchFacesAvailableCallback callback = this.mCallback;
            ComponentName currentWatchFaceComponent = this.repository.mCurrentWatchFaceManager.getCurrentWatchFaceComponent();
            // Position of the current watch face in the list, or -1 if it is not there.
            int i = 0;
            // Same first-match scan as the fetch task, but over the possibly edited list. For
            // example, after promoting the current face its index is 0.
            while (true) {
                if (i >= infos.size()) {
                    i = -1;
                    break;
                } else if (infos.get(i).component.equals(currentWatchFaceComponent)) {
                    break;
                } else {
                    i++;
                }
            }
            callback.onWatchFacesAvailable(infos, i);
        }
    }
}
