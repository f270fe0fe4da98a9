/*
 * Holds the card preview mode read from a settings provider, together with the listener and
 * observer state that CardPreviewObserver updates when the setting changes.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.settings.SettingsContract;

@Deprecated
public final class CardPreviewConfig {
    public final Context context;
    public IntSettingWatcher listener;
    public int previewMode;
    public ContentObserver observer;
    public Handler handler;

    public static int getCardPreviewMode(final Context context) {
        // 1 is passed as the lookup's default; a result of -1 marks a failed read, which is logged
        // and then still returned, so callers see -1 too.
        final int value = SettingsContract.getIntValueForKey(context.getContentResolver(), SettingsContract.CARD_PREVIEW_MODE_URI, "card_preview_mode", 1);
        if (value == -1) {
            Log.e("CardPreviewConfig", "Error retrieving card preview mode state.");
            return -1;
        }
        return value;
    }

    public CardPreviewConfig(final Context context) {
        this.observer = null;
        this.handler = null;
        // Only the application context is kept, so this object does not hold on to a shorter-lived
        // caller context.
        this.context = context.getApplicationContext();
    }
}
