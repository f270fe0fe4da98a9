/*
 * Keeps a map from Uri to AssetHandle, filled through putImage, and answers image questions for
 * messages and people from it. A lookup that misses returns a future already completed with null.
 * A hit submits a NamedCallable to the caller's executor. Message images then pass through one
 * more step on that executor, and person images through ImageTransforms.TO_ICON. People have no
 * Uri of their own, so personImageUri builds one, and putImage must be called with that same Uri
 * for the person queries to find it. Each has-image check reads the same map as the matching load,
 * so the two always agree.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;

import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AssetMessageImageProvider implements MessageImageProvider {
    /**
     * Raw map from Uri to AssetHandle, and the only state the lookups read. A second putImage for
     * the same Uri replaces the earlier asset, and dump prints the current keys.
     */
    private final Map imageByUri = new HashMap();
  public final SyncManager logSink;

    public AssetMessageImageProvider(SyncManager logSink) {
        this.logSink = logSink;
    }

    public final void putImage(Uri uri, AssetHandle asset) {
        imageByUri.put(uri, asset);
    }

    /**
     * Shared by the message and person paths. A miss completes with null at once instead of
     * failing, so callers can chain transforms onto the result without a separate failure branch.
     */
    private ListenableFuture loadImage(Uri uri, ListeningExecutorService executor) {
        AssetHandle asset = (AssetHandle) imageByUri.get(uri);
        if (asset == null) {
            return Futures.immediateFuture(null);
        }

        return executor.submit(
                new NamedCallable(
                        "DataApiWrapperAssetBasedMessageImageProvider",
                        new AssetCallable(this, asset, 4)));
    }

    @Override
    public final boolean messageHasImage(abh message) {
        // Checks the same key that getImageForMessage loads, so true here means that load will
        // find an asset.
        return imageByUri.containsKey(message.e);
    }

    @Override
    public final ListenableFuture getImageForMessage(Context context, ListeningExecutorService
                                                                        executor, abh message) {
        ListenableFuture loadedImage = loadImage(message.e, executor);
        return jtb
                .g(loadedImage, new ContextFunction(context, 16), executor);
    }

    @Override
    public final ListenableFuture openDataAssetForMessage(Context context,
                                                                                 abh message, ListeningExecutorService executor) {
        // Repeats loadImage's lookup but submits a different callable under a different name, and
        // passes the message itself along with the asset.
        AssetHandle asset = (AssetHandle) imageByUri.get(message.e);
        if (asset == null) {
            return Futures.immediateFuture(null);
        }
        return executor.submit(
                new NamedCallable(
                        "AssetMIP#openDataAssetForMessage",
                        new AssetCallable(asset, message, 3)));
    }

    public static Uri personImageUri(aci person) {
        return Uri.parse("person_image://" + person.d);
    }

    @Override
    public final boolean personHasImage(aci person) {
        return imageByUri.containsKey(personImageUri(person));
    }

    @Override
    public final ListenableFuture getImageForPerson(
            Context context, ListeningExecutorService executor, aci person) {
        ListenableFuture loadedImage = loadImage(personImageUri(person), executor);
        // The conversion to an icon runs on the same executor as the load. A null result from a
        // miss still goes through the transform.
        return Futures.transform(
                loadedImage,
                ImageTransforms.TO_ICON,
                executor);
    }

    @Override
    public final ImmutableSet getImageHashes() {
        return jga.a;
    }

    @Override
    public final void dump(IndentingPrinter writer) {
        writer.println("AssetMIP, available asset keys: ");
        writer.increaseIndent();
        // Casts the raw key set so each key prints as a Uri, one per line under the indented
        // header.
        for (Uri uri : (Set<Uri>) imageByUri.keySet()) {
            writer.printlnObject(uri);
        }
        writer.decreaseIndent();
    }
}
