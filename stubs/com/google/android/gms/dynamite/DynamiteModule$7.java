// Stand-in for the Play services client library's module version policy used for the certificates
// module (not served): takes the remote module when it is at least as new as the local one, else
// the local one, else none.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule$7 {
    private DynamiteModule$7() {}

    public static DynamiteModule$VersionPolicy$SelectionResult selectModule(
            Context context, DynamiteModule$VersionPolicy$IVersions versions) {
        DynamiteModule$VersionPolicy$SelectionResult result = new DynamiteModule$VersionPolicy$SelectionResult();
        result.localVersion = versions.getLocalVersion(context, DynamiteModule.CERTIFICATES_MODULE);
        result.remoteVersion = versions.getRemoteVersion(context, DynamiteModule.CERTIFICATES_MODULE);
        if (result.remoteVersion != 0 && result.remoteVersion >= result.localVersion) {
            result.selection = 1;
        } else if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.selection = 0;
        }
        return result;
    }
}
