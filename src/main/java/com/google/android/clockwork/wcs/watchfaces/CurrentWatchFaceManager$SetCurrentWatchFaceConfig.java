/*
 * Handle for a watch face change whose only operation is submit.
 */
package com.google.android.clockwork.wcs.watchfaces;

public interface CurrentWatchFaceManager$SetCurrentWatchFaceConfig {
    void submit();
}
