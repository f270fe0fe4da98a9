// Stand-in for the Play services instance-id client's Rpc: the channel token requests go through.
// With no Play services on the machine no instance-id service is found and nothing is sent.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.io.IOException;
import java.security.KeyPair;
import java.util.List;

public class Rpc {
    private final Context context;

    public Rpc(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Package of the service that takes instance-id requests (it handles the c2dm register
     * action), or null when no such service is installed.
     */
    public static String findIidPackage(Context context) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent("com.google.android.c2dm.intent.REGISTER"), 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
            return null;
        }
        return services.get(0).serviceInfo.packageName;
    }

    /** Sends a request to the instance-id service and returns its reply; there is no service here. */
    public Intent sendRequest(Bundle data, KeyPair keyPair) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
