// Stand-in for the Play services client library's fixed module versions (not served): a given local
// version and no remote one, to ask the policy whether the local copy may be used.
package com.google.android.gms.dynamite;

import android.content.Context;

public class DynamiteModule$FixedVersions implements DynamiteModule$VersionPolicy$IVersions {
    private final int localVersion;

    public DynamiteModule$FixedVersions(int localVersion) {
        this.localVersion = localVersion;
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        return localVersion;
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId) {
        return 0;
    }
}
