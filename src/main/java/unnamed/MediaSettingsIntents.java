package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens the media settings of this app, in the same way as the media
 * controls intent (an action limited to this package).
 */
public final class MediaSettingsIntents {
    private MediaSettingsIntents() {}

    public static Intent create(Context context) {
        return new Intent("com.google.android.wearable.action.MEDIA_SETTINGS")
                .setPackage(context.getPackageName());
    }
}
