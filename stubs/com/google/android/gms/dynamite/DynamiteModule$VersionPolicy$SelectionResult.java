// Stand-in for the Play services client library's module version selection (not served): the local
// and remote versions found and which one to load (-1 local, 1 remote, 0 none).
package com.google.android.gms.dynamite;

public class DynamiteModule$VersionPolicy$SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
