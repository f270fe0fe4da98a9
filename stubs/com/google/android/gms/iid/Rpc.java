// Stand-in for the Play services instance-id client's Rpc: the channel token requests go through.
// Callers only create it; with no Play services on the machine it holds the context and sends nothing.
package com.google.android.gms.iid;

import android.content.Context;

public class Rpc {
    private final Context context;

    public Rpc(Context context) {
        this.context = context.getApplicationContext();
    }
}
