/*
 * Holds the Context that StemButtonToActionMapper passes to WearableButtons.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;

public final class WearableButtonsWrapper {
    public final Context context;

    WearableButtonsWrapper(Context context) {
        this.context = context;
    }
}
