package com.google.android.libraries.wear.wcs.client.ongoingactivity;

import com.google.common.collect.ImmutableList;


/**
 * OngoingActivity client listener for when there are updates to the ongoing activities
 * in WCS side.
 */

public interface OngoingActivityClientListener {
    /**
     * Receives the full list of ongoing activity items after each change.
     */
    void onOngoingActivityChanged(ImmutableList itemList);
}
