/*
 * Callback that reports, as one boolean, whether a set-current-watch-face request succeeded.
 */
package com.google.android.clockwork.wcs.watchfaces;

public interface CurrentWatchFaceManager$SetCurrentWatchFaceCallback {
    void completed(boolean success);
}
