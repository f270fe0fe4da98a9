/*
 * Drives the all-watch-faces picker: setUi gives a Ui its callbacks, fetches faces from the
 * repository and shows them with the position of requestedStartComponent. It then asks the remote
 * store for store packages and enables the get-more button only if there is at least one. Choosing
 * a face submits it to the current-watch-face manager and hides the Ui. Every callback re-checks
 * the shared ui field, so setUi(null) keeps later results off a detached screen.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.ComponentName;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.List;

import com.google.common.base.Preconditions;

public final class WatchFacePickerAllFacesController {
    public final CurrentWatchFaceManager currentWatchFaceManager;
    /**
     * Face to place the list at; when null or not in the list, setWatchFaces receives -1.
     */
    public ComponentName requestedStartComponent;
    // The index of the category the all-faces screen was asked to open at, -1 for none.
    public int category = -1;
    public final RemoteWatchFaceStore remoteStore;
    private final WatchFaceRepository repository;
    public Ui ui;

    public interface Ui {
        void hide();

        void setCallbacks(UiCallbacks callbacks);

        void setGetMoreWatchFacesButtonAvailable(boolean z);

        void setWatchFaces(List<WatchFaceInfo> list, int i);

        void updatePlayStoreIcon(String str);
    }

    public final class UiCallbacks {
        UiCallbacks() {
        }

        public final void onWatchFaceSelected(WatchFaceInfo watchFace) {
            // Selections arriving after the UI is detached are ignored; the picker closes once the
            // new face is submitted.
            if (ui != null) {
                currentWatchFaceManager.configureCurrentWatchFace(watchFace.getComponentName())
                        .suppressExternalIntent().submit();
                ui.hide();
            }
        }

        public final void onGetMoreWatchFacesClicked() {
            remoteStore.startRemoteStore();
        }
    }

    public WatchFacePickerAllFacesController(WatchFaceRepository repository, CurrentWatchFaceManager watchFaceManager, RemoteWatchFaceStore remoteStore) {
        this.repository = (WatchFaceRepository) Preconditions.checkNotNull(repository, "repository");
        this.currentWatchFaceManager = (CurrentWatchFaceManager) Preconditions.checkNotNull(watchFaceManager, "watchFaceManager");
        this.remoteStore = (RemoteWatchFaceStore) Preconditions.checkNotNull(remoteStore, "remoteStore");
    }

    /**
     * A null Ui only detaches the screen; a non-null Ui gets new callbacks and starts one fetch.
     */
    public final void setUi(Ui ui) {
        this.ui = ui;
        if (ui != null) {
            this.ui.setCallbacks(new UiCallbacks());
            this.repository.fetchWatchFaces((watchFaces, currentWatchFaceStatus) -> {
                // Index of the last watch face matching the requested start component, or -1
                int i = -1;
                // The loop keeps going after a match, so for faces [A, B, A] with A requested, i
                // ends as 2.
                for (int i2 = 0; i2 < watchFaces.size(); i2++) {
                    if (((WatchFaceInfo) watchFaces.get(i2)).getComponentName().equals(this.requestedStartComponent)) {
                        i = i2;
                    }
                }
                // setUi may have cleared or replaced ui before this callback runs, so it is read
                // again here.
                if (this.ui != null) {
                    this.ui.setWatchFaces(watchFaces, i);
                    this.remoteStore.checkRemoteStoreAvailable(storePackages -> {
                        if (this.ui != null) {
                            this.ui.setGetMoreWatchFacesButtonAvailable(!storePackages.isEmpty());
                            // With packages [x, y] and no com.android.vending among them, x goes
                            // to updatePlayStoreIcon; an empty list only disables the button.
                            if (storePackages.size() > 0 && !storePackages.contains("com.android.vending")) {
                                this.ui.updatePlayStoreIcon((String) storePackages.get(0));
                            }
                        }
                    });
                }
            });
        }
    }
}
