package com.google.android.clockwork.wcs.media;

import java.util.List;

/** An interface for callbacks to return active media session updates. */
public interface ActiveMediaSessionChangedCallback {
    public void onActiveMediaSessionChanged(final MediaItemData activeSessionMediaData);

    public String getName();

    /**
     * Gets the package names of the removed sessions; onAllSessionsDeleted is the separate call
     * for clearing everything.
     */
    public void onMediaSessionsRemoved(final List packageNameList);

    public void onAllSessionsDeleted();
}
