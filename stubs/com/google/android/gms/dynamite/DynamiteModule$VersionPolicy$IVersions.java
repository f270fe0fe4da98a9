// Stand-in for the Play services client library's source of module versions (not served): the
// version of a module bundled in the app and the one Play services offers (0: none).
package com.google.android.gms.dynamite;

import android.content.Context;

public interface DynamiteModule$VersionPolicy$IVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId);
}
