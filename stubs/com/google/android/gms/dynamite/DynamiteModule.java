// Stand-in for the Play services client library's DynamiteModule (modules of code that Play services
// loads into an app; not served, Play services is the maker's). Play services is not on these
// machines and this build bundles no module copy: no version is found (0), no loader is there, and
// every load ends in a LoadingException. Holds the loading state GoogleCertificates reads and sets.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class DynamiteModule {
    static final String CERTIFICATES_MODULE = "com.google.android.gms.googlecertificates";

    /** Whether Play services' second loading route is used; null while not known. */
    public static Boolean sUseV2;
    public static BaseProxy sDynamiteLoaderV2;
    public static int sDynamiteLoaderVersion;

    public static final ThreadLocal<DynamiteModule$CursorHolder> sCurrentQueryResult = new ThreadLocal<>();
    public static final ThreadLocal<Long> startTimeMs = ThreadLocal.withInitial(() -> 0L);

    /** No copy of a module is bundled; Play services alone serves modules and it is not installed here. */
    public static final DynamiteModule$VersionPolicy$IVersions DEFAULT_VERSIONS =
            new DynamiteModule$VersionPolicy$IVersions() {
                @Override
                public int getLocalVersion(Context context, String moduleId) {
                    return 0;
                }

                @Override
                public int getRemoteVersion(Context context, String moduleId) {
                    return 0;
                }
            };

    private final Context moduleContext;

    public DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static DynamiteModule loadLocal(Context context) throws DynamiteModule$LoadingException {
        throw new DynamiteModule$LoadingException("No local copy of " + CERTIFICATES_MODULE + " is bundled");
    }

    /** Play services' module loader: code of Play services, which is not on these machines. */
    public static IDynamiteLoader$Stub$Proxy getDynamiteLoader(Context context) {
        return null;
    }

    /** The module's entry binder; no module context loads here, so there is none to make. */
    public IBinder instantiate() throws DynamiteModule$LoadingException {
        throw new DynamiteModule$LoadingException("No entry point for " + CERTIFICATES_MODULE + " in " + moduleContext);
    }
}
