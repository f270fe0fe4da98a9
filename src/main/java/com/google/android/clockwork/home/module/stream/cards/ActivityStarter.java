package com.google.android.clockwork.home.module.stream.cards;

import android.content.Intent;

import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;

/** An interface used to communicate requests for starting activities, etc. */
public interface ActivityStarter extends RemoteInputStarter {
    /**
     * Adds launching notification settings to the remote input starting it extends.
     */
    void launchNotificationSettings(Intent intent);
}
