/*
 * Feeds the embedded all-faces picker from a repository and acts on its events. Attaching a UI
 * through setUi installs callbacks and requests the face list. When the list arrives, it goes to
 * the UI with the index of mRequestedStartComponent, and only then is the remote store queried to
 * set the more-faces button. mUi is the shared state, and each callback rechecks it, so results
 * that arrive after the UI is cleared are ignored.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.ComponentName;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * This is the controller for the embedded watch face picker with all watch faces.
 */
public final class WatchFacePickerAllFacesController {
    public final WatchFaceRepository mRepository;
    public final CurrentWatchFaceManager mCurrentWatchFaceManager;
    public final RemoteWatchFaceStore mRemoteStore;
    /**
     * Null when no UI is attached. Callbacks read this field instead of capturing the UI, so
     * detaching or replacing it affects pending results.
     */
    public WatchFacePickerAllFacesController$Ui mUi;
    /**
     * Read when the face list arrives, not when setUi is called, so it must be set before the
     * fetch completes to take effect.
     */
    public ComponentName mRequestedStartComponent;

    public WatchFacePickerAllFacesController(
            WatchFaceRepository repository,
            CurrentWatchFaceManager watchFaceManager,
            RemoteWatchFaceStore remoteStore) {
        // Fails fast with NullPointerException naming the missing dependency, so later code needs
        // no null checks on these fields.
        mRepository = Preconditions.checkNotNull(repository, "repository");
        mCurrentWatchFaceManager = Preconditions.checkNotNull(watchFaceManager, "watchFaceManager");
        mRemoteStore = Preconditions.checkNotNull(remoteStore, "remoteStore");
    }

    public final void setUi(final WatchFacePickerAllFacesController$Ui ui) {
        mUi = ui;
        if (mUi != null) {
            // The callbacks object reads controller fields at event time, so it always acts on
            // whichever UI is current.
            mUi.setCallbacks(new WatchFacePickerAllFacesController$MyUiCallbacks(this));
            final WatchFaceRepository repository = mRepository;
            final WatchFaceRepository$WatchFacesAvailableCallback callback =
                    new WatchFaceRepository$WatchFacesAvailableCallback() {
                @Override
                public final void onWatchFacesAvailable(List watchFaces, int versionCode) {
                    // The last matching position wins; -1 when nothing matches.
                    int requestedStartPosition = -1;
                    for (int i = 0; i < watchFaces.size(); i++) {
                        // With faces [A, B, A] and A requested, the loop ends with position 2.
                        if (((WatchFaceInfo) watchFaces.get(i)).component.equals(mRequestedStartComponent)) {
                            requestedStartPosition = i;
                        }
                    }
                    // The UI may have been cleared while the fetch was pending; the search above
                    // still runs, but its result is discarded.
                    if (mUi == null) {
                        return;
                    }
                    mUi.setWatchFaces(watchFaces, requestedStartPosition);
                    final RemoteWatchFaceStore remoteStore = mRemoteStore;
                    // The store check starts only after the list is set, so the button state never
                    // reaches the UI before the faces.
                    final RemoteWatchFaceStore.RemoteStoreAvailableCallback callback =
                            new RemoteWatchFaceStore.RemoteStoreAvailableCallback() {
                        @Override
                        public final void onRemoteStoreAvailableReady(boolean isAvailable) {
                            // Rechecked because the UI may be cleared between the two callbacks.
                            if (mUi != null) {
                                mUi.setGetMoreWatchFacesButtonAvailable(isAvailable);
                            }
                        }
                    };
                    remoteStore.checkRemoteStoreAvailable(callback);
                }
            };
            repository.fetchWatchFaces(callback);
        }
    }
}
