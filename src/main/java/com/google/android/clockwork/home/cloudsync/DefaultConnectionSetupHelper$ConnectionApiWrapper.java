/*
 * Holds the Context that the setup helper uses to start the connection config service.
 */
package com.google.android.clockwork.home.cloudsync;

import android.content.Context;

public final class DefaultConnectionSetupHelper$ConnectionApiWrapper {

    public final Context appContext;

    DefaultConnectionSetupHelper$ConnectionApiWrapper(Context context) {
        this.appContext = context;
    }

}
