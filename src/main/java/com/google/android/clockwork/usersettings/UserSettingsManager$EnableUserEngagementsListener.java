/*
 * Holds the Context given at construction in a public final field and has no behavior of its own.
 */
package com.google.android.clockwork.usersettings;

import android.content.Context;

public final class UserSettingsManager$EnableUserEngagementsListener {

    public final Context context;

    public UserSettingsManager$EnableUserEngagementsListener(Context context) {
        this.context = context;
    }
}
