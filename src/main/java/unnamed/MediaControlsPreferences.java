package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The home preferences that the media controls and their settings screen share. */
public final class MediaControlsPreferences {
    /** Media controls launch automatically until the user turns this off. */
    public static final boolean DEFAULT_AUTO_LAUNCH = true;

    private MediaControlsPreferences() {
    }

    /** The home preferences, which hold "media_controls_auto_launch". */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.android.clockwork.home_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getPreferences(context);
    }
}
