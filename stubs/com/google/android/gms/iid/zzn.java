// Stand-in for the Play services instance-id client's token store (named zzn where InstanceID uses it).
// Callers only create it; it opens the preferences file the tokens are kept in.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

public class zzn {
    private final SharedPreferences preferences;

    public zzn(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
