/*
 * Contract for starting, ending and aborting watch face editing sessions identified by a token,
 * and for reading the current session's state; it is also dumpable.
 */
package com.google.android.clockwork.wcs.watchfaces.editing;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

public interface WatchFaceEditingSessionManager extends Dumpable {

    /**
     * Callers of this form supply no surface size, so the implementation decides it.
     */
    @Deprecated
    void requestNewSession(int favoriteId, boolean overrideCurrentSession,
            WatchFaceEditingSessionListener listener);

    void requestNewSessionV2(EditingSessionRequestConfig requestConfig,
            WatchFaceEditingSessionListener listener);

    /**
     * The info passed here is what gets saved as the favorite's final state when the token is
     * still current.
     */
    void endSession(String sessionToken, boolean complicationConfigurationCompleted,
            WatchFaceFavoriteInfo info);

    void abortSession(String sessionToken);

    boolean isValidToken(String sessionToken);

    WatchFaceFavoriteInfo getEditingWatchFaceFavorite();
}
