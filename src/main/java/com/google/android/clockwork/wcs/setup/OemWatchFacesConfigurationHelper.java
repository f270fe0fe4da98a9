package com.google.android.clockwork.wcs.setup;

import android.content.ComponentName;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Simple interface to allow injecting specific helper types to set WF favorites. */
public interface OemWatchFacesConfigurationHelper {

    /** Adds the default and the given watch faces as favorites and switches to the default one. */
    ListenableFuture<Void> configureInitialFavorites(List<ComponentName> updatableWatchFaces,
            ComponentName updatabledDefaultWatchFace);
}
