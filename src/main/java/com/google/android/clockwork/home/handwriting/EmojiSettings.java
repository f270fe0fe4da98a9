/*
 * Wraps the default CwPrefs shared preferences and reads an integer open count stored under an
 * emoji key.
 */
package com.google.android.clockwork.home.handwriting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;

public final class EmojiSettings {
    public final SharedPreferences preferences;

    public final int getNumberOfTimesOpened() {
        // Returns 0 when nothing has been stored under this key yet.
        return preferences.getInt("com.google.android.clockwork.input.handwriting.emoji_number_times_opened", 0);
    }

    public EmojiSettings(Context context) {
        this.preferences = (SharedPreferences) CwPrefs.DEFAULT.get(context);
    }
}
