package com.google.android.libraries.wear.wcs.client.ongoingactivity;

import unnamed.jdt;

/**
 * OngoingActivity client listener for when there are updates to the ongoing activities
 * in WCS side.
 */

public interface OngoingActivityClientListener {
    /**
     * Receives the full list of ongoing activity items after each change.
     */
    void onOngoingActivityChanged(jdt itemList);
}
