/*
 * Holds the card preview mode state that its listener class drives: the application context, the
 * observer and handler, the cached mode and the single listener to notify. getCardPreviewMode
 * reads card_preview_mode from the settings provider, falling back to 1.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public final class CardPreviewModeConfig {
    public final Context context;
    public ContentObserver observer = null;
    public Handler handler = null;
    public CardPreviewModeConfig$CardPreviewModeConfigListener cardPreviewModeConfigListener = null;
    public int cardPreviewMode;

    public CardPreviewModeConfig(Context context) {
        // Keeps the application context because the observer registered on it outlives short-lived
        // callers.
        this.context = context.getApplicationContext();
    }

    public static int getCardPreviewMode(Context context) {
        int returnValue = SettingsContract.getIntValueForKey(context.getContentResolver(),
                SettingsContract.CARD_PREVIEW_MODE_URI, "card_preview_mode", 1);
        // A -1 result is only logged; it is still returned, and the observer treats it as a real
        // mode.
        if (returnValue == -1) {
            Log.e("CardPreviewConfig", "Error retrieving card preview mode state.");
        }
        return returnValue;
    }
}
