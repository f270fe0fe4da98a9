/*
 * Loads every known watch face and reports it to a callback together with the position of the
 * current face. doInBackground asks the repository's resolver for the full list. onPostExecute
 * receives that list, reads the current component from the repository's manager and scans the list
 * for it.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.ComponentName;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.List;

final class PersistedWatchFaceRepository$FetchWatchFacesTask extends CwAsyncTask {
    public final WatchFaceRepository$WatchFacesAvailableCallback mCallback;
    public final PersistedWatchFaceRepository repository;

    public PersistedWatchFaceRepository$FetchWatchFacesTask(PersistedWatchFaceRepository repository, WatchFaceRepository$WatchFacesAvailableCallback callback) {
        super("WatchFaceRepository.FetchWatchFacesTask");
        this.repository = repository;
        this.mCallback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] voidArr) {
        // The callback later receives this same list object, unfiltered and in the resolver's
        // order.
        return this.repository.mWatchFaceInfoResolver.getAllWatchFaces();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List<WatchFaceInfo> infos = (List) obj;
        WatchFaceRepository$WatchFacesAvailableCallback callback = this.mCallback;
        ComponentName currentWatchFaceComponent = this.repository.mCurrentWatchFaceManager.getCurrentWatchFaceComponent();
        // Position of the current watch face in the list, or -1 if it is not there.
        int i = 0;
        // Components are compared with equals and the first match wins. With faces [A, B, C] and
        // current B the result is 1; with current D the loop runs past the end and yields -1.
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
