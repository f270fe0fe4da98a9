/*
 * Starts an activity, then resolves the intent to the component that handles it. It then sends a
 * local PUT_IN_RECENTS broadcast that carries that component as "component_name". Resolution uses
 * the injected PackageManager, and LocalBroadcastManager keeps the broadcast inside the app.
 */
package com.google.android.clockwork.home.common.content;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.content.ActivityStarter;

/** Starts activities and locally broadcasts that the started component should be put in recents. */
public final class AddToRecentsActivityStarter implements ActivityStarter {

    private final Context context;
    private final PackageManager packageManager;
    private final LocalBroadcastManager broadcastManager;

    /**
     * Takes both collaborators from the context; the three-argument constructor lets callers
     * supply them.
     */
    public AddToRecentsActivityStarter(Context context) {
        this(context, context.getPackageManager(), LocalBroadcastManager.getInstance(context));
    }

    public AddToRecentsActivityStarter(Context context, PackageManager packageManager,
                                       LocalBroadcastManager broadcastManager) {
        this.context = context;
        this.packageManager = packageManager;
        this.broadcastManager = broadcastManager;
    }

    @Override
    public final void startActivity(Intent intent) {
        context.startActivity(intent);
        // Resolution happens after the start; when no activity matches, resolveActivity returns
        // null and the broadcast carries a null component.
        ComponentName resolveActivity = intent.resolveActivity(packageManager);
        Intent intent2 = new Intent();
        intent2.setAction("com.google.android.clockwork.action.PUT_IN_RECENTS");
        intent2.putExtra("component_name", resolveActivity);
        broadcastManager.sendBroadcast(intent2);
    }
}
