/*
 * Keeps an in-memory index of dismissal ids, loaded asynchronously at construction from the local
 * node's data items under the dismissal URI path. The completion callback fills the index through
 * recordDismissals, the filterer reads it and dumpState prints it, and all three go through the
 * shared lock. Until the load finishes the index is empty, so no notification is matched as
 * dismissed.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.MoreExecutors;

import android.net.Uri;

import com.google.common.base.Preconditions;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DismissalManager implements StateDumpable {
    /**
     * Maps the key from getSourcePath to a map from URI authority to that item's set of dismissal
     * ids; guarded by lock.
     */
    public final Map dismissalsByPackage;
    public final Object lock = new Object();
    private final Shim nodeClient;
    public final DismissalWriter writer;
    public final Provider2 provider;

    public DismissalManager(DismissalWriter dismissalWriter, Shim nodeClient,
                            WearUtils wearUtils, Provider2 provider) {
        this.dismissalsByPackage = new HashMap();
        Preconditions.checkNotNull(dismissalWriter);
        this.writer = dismissalWriter;
        Preconditions.checkNotNull(nodeClient);
        this.nodeClient = nodeClient;
        Preconditions.checkNotNull(wearUtils);
        this.provider = provider;

        String prefix = DismissalPaths.DISMISSAL_URI.getPath();
        Shim.checkPrefix(prefix);
        LogUtil.debug("ListenableDataApiReader",
                "Fetching typed cursor data items with node local and prefix " + prefix);
        // Both the transform and the completion callback use the direct executor, so they run on
        // whichever thread completes the query.
        ListenableFuture mapped = Futures.transform(nodeClient.getDataItemByUri("local", prefix, 1),
                new DataItemTransform(nodeClient, 2),
                MoreExecutors.directExecutor());
        mapped.addListener(new DismissalCacheLoadCallback(this, mapped), MoreExecutors.directExecutor());
    }

    /**
     * Callers must hold lock. A later item with the same path and authority replaces the earlier
     * set rather than merging with it, and repeated ids collapse in the HashSet.
     */
    public final void recordDismissals(DataItemSnapshot request) {
        List dismissalList = WearUtils.parseDataBundle(request.data).getDataMapArrayList("dismissals");
        Set ids = new HashSet();
        int count = dismissalList.size();
        for (int i = 0; i < count; i++) {
            SimpleDataMap entry = (SimpleDataMap) dismissalList.get(i);
            String id = entry.getString("id");
            ids.add(id);
        }
        Uri uri = request.uri;
        String pkg = getSourcePath(uri);
        String authority = request.uri.getAuthority();
        Map pkgMap = (Map) this.dismissalsByPackage.get(pkg);
        if (pkgMap == null) {
            pkgMap = new HashMap();
            this.dismissalsByPackage.put(pkg, pkgMap);
        }
        pkgMap.put(authority, ids);
    }

    public static final String getSourcePath(Uri uri) {
        String path = uri.getPath();
        // The extra one skips the separator after the prefix, so a path made of the prefix, a
        // slash and abc yields abc. A path shorter than that throws
        // StringIndexOutOfBoundsException.
        int prefixLen = DismissalPaths.DISMISSAL_PREFIX.length() + 1;
        return path.substring(prefixLen);
    }

    @Override
    public final void dumpState(IndentingPrinter w, boolean verbose) {
        // Output nests package, then each source with its count, as in a line reading abc: 3
        // dismissals. Verbose mode adds the ids, comma-separated, on the next indented line.
        w.println("Dismissals per package per source:");
        w.increaseIndent();
        synchronized (this.lock) {
            Iterator pkgIter = this.dismissalsByPackage.entrySet().iterator();
            while (pkgIter.hasNext()) {
                Map.Entry pkgEntry = (Map.Entry) pkgIter.next();
                String pkg = (String) pkgEntry.getKey();
                w.println(pkg + ":");
                w.increaseIndent();
                Map srcMap = (Map) pkgEntry.getValue();
                Iterator srcIter = srcMap.entrySet().iterator();
                while (srcIter.hasNext()) {
                    Map.Entry srcEntry = (Map.Entry) srcIter.next();
                    String source = (String) srcEntry.getKey();
                    int size = ((Set) srcEntry.getValue()).size();
                    w.println(source + ": " + size + " dismissals");
                    if (verbose) {
                        w.increaseIndent();
                        boolean first = true;
                        Iterator idIter = ((Set) srcEntry.getValue()).iterator();
                        while (idIter.hasNext()) {
                            String id = (String) idIter.next();
                            if (!first) {
                                w.write(", ");
                            }
                            w.write(id);
                            first = false;
                        }
                        w.newline();
                        w.decreaseIndent();
                    }
                }
                w.decreaseIndent();
            }
        }
        w.decreaseIndent();
    }
}
