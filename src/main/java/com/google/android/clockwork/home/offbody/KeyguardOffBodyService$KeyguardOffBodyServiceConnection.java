package com.google.android.clockwork.home.offbody;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the keyguard off-body service bound; the given callback runs each time the connection
 * is established.
 */
public final class KeyguardOffBodyService$KeyguardOffBodyServiceConnection
        implements ServiceConnection {
    private final Runnable onConnected;

    public KeyguardOffBodyService$KeyguardOffBodyServiceConnection(Runnable onConnected) {
        this.onConnected = onConnected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        onConnected.run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
