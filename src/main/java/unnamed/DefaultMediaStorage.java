/*
 * Saves media artwork and data as files in a private directory and exposes each one through a
 * FileProvider content URI that the system UI and the owning app can read. It also records which
 * media session uses which file. Bitmaps, raw bytes and data-item assets all go through
 * writeAndRegister under a key built from the content and the package, so identical content from
 * one package maps to one file. Two concurrent maps are shared: uris maps each key to its URI, and
 * sessionKeys maps each MediaSessionId to the keys it references, which isKeyInUse scans. Clear
 * and load events hand their work to the background executor.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DefaultMediaStorage implements LicenseCallback {
    public final Context context;
    public final Map uris;
    private final ExecutorProvider taskExecutor;
    public final ConcurrentHashMap sessionKeys;

    public DefaultMediaStorage(MediaControlManager manager, Context context, ExecutorProvider taskExecutor) {
        this.uris = new ConcurrentHashMap();
        this.sessionKeys = new ConcurrentHashMap();
        this.context = context;
        this.taskExecutor = taskExecutor;
        // The session-state registration is handed to the UI executor instead of running inside
        // the constructor.
        taskExecutor.getUiExecutor().execute(new NamedRunnable("DefaultMediaStorage.RegisterForSessionStateTask", new TaskRunnable4(this, manager, 8)));
    }

    /**
     * The key is the prefix, a dash and a name-based UUID of the bytes, so equal bytes with an
     * equal prefix give the same key. For prefix "pkg" the result is "pkg-" followed by 36 UUID
     * characters.
     */
    public static String buildKey(byte[] bytes, String prefix) {
        return prefix + "-" + UUID.nameUUIDFromBytes(bytes);
    }

    /**
     * Returns null when the data item, its asset map, the reference or the referenced asset is
     * absent, or when reading the asset throws. Otherwise the bytes go through storeBytes and that
     * key is returned.
     */
    public final String storeAssetIcon(DataItem dataItem, SimpleDataMap$AssetReference ref, MediaSessionId data2) {
        String key;
        if (!(ref == null || dataItem == null)) {
            ImmutableMap assets = dataItem.assets;
            if (assets != null) {
                AssetLoader assetLoader = (AssetLoader) assets.get(ref.asStringKey());
                if (assetLoader != null) {
                    try {
                        key = storeBytes(assetLoader.loadBytes(), data2);
                    } catch (IOException e) {
                        LogUtil.warn("DefaultMediaStorage", "Unable to read data from asset: ".concat(String.valueOf(e.getLocalizedMessage())));
                        key = null;
                    }
                    return key;
                }
                LogUtil.warn("DefaultMediaStorage", "Asset icon missing");
                return null;
            }
        }
        return null;
    }

    public final String storeBitmap(Bitmap bitmap, MediaSessionId data2) {
        if (bitmap == null) {
            return null;
        }
        ContentWriter contentWriter = new ContentWriter(bitmap, 1);
        // The key comes from the raw pixel bytes while the file holds a PNG, so two bitmaps with
        // equal pixel data share one file.
        String key = buildKey(toPixelBytes(bitmap), data2.packageName);
        writeAndRegister(contentWriter, data2, key);
        return key;
    }

    public final void writeAndRegister(StreamWriter2 streamWriter, MediaSessionId data2, String key) {
        // A file is written only for a key not yet in uris. If writing throws IOException, the key
        // stays unregistered, so a later call with the same key tries again.
        if (!this.uris.containsKey(key)) {
            Uri uri;
            try {
                String packageName = data2.packageName;
                File file = getFileStore().resolveFile(key);
                LogUtil.info("DefaultMediaStorage", key.concat(" is being written into storage"));
                // Try-with-resources closes the stream before the URI is built and shared.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    streamWriter.writeTo(fileOutputStream);
                }
                uri = FileProvider.getUriForFile(this.context, "com.google.android.wearable.provider", file);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which grants read access to the
                // system UI package and then to the session's own package.
                this.context.grantUriPermission(WearUtils.getSysUiPackage(this.context), uri, 1);
                this.context.grantUriPermission(packageName, uri, 1);
            } catch (IOException e) {
                LogUtil.error("DefaultMediaStorage", "Could not write file");
                uri = null;
            }
            if (uri != null) {
                this.uris.put(key, uri);
                // Keys are grouped per MediaSessionId so all files of one session can be found
                // together.
                this.sessionKeys.putIfAbsent(data2, new ArrayList());
                ((List) this.sessionKeys.get(data2)).add(key);
            }
        } else {
            // A session reusing an existing file records it too, so removing another session
            // keeps it.
            this.sessionKeys.putIfAbsent(data2, new ArrayList());
            List keys = (List) this.sessionKeys.get(data2);
            if (!keys.contains(key)) {
                keys.add(key);
            }
        }
    }

    public final boolean isKeyInUse(String key) {
        // Scans every session's key list in turn and returns true as soon as any session still
        // references the key.
        for (Object keys : this.sessionKeys.values()) {
            if (((List) keys).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the pixel buffer into an array of getByteCount bytes. For example, a 100 by 100
     * ARGB_8888 bitmap at four bytes per pixel gives 40,000 bytes.
     */
    public static byte[] toPixelBytes(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    @Override // unnamed.LicenseCallback
    public final String getName() {
        return "DefaultMediaStorage";
    }

    @Override // unnamed.LicenseCallback
    public final void onUpdate(MediaItemData mediaItemData) {
    }

    @Override // unnamed.LicenseCallback
    public final void onClear() {
        // Work for a clear is posted to the background executor rather than run on the calling
        // thread.
        this.taskExecutor.getBackgroundExecutor().execute(new NamedRunnable("MediaDeleteFilesTask", new DispatchRunnable6(this, 18)));
    }

    @Override // unnamed.LicenseCallback
    public final void onLoaded(List list) {
        // The loaded list is passed to a background task, so this callback returns at once.
        this.taskExecutor.getBackgroundExecutor().execute(new NamedRunnable("MediaDeleteFilesTask", new TaskRunnable4(this, list, 9)));
    }

    public final Uri getUri(String key) {
        // The null check comes first because ConcurrentHashMap rejects null keys with
        // NullPointerException. Unknown keys also yield null.
        if (key == null || !this.uris.containsKey(key)) {
            return null;
        }
        return (Uri) this.uris.get(key);
    }

    public final String storeBytes(byte[] bytes, MediaSessionId data2) {
        String key = buildKey(bytes, data2.packageName);
        writeAndRegister(new ContentWriter(bytes, 2), data2, key);
        return key;
    }

    public final MediaItemHolder getFileStore() {
        MediaItemHolder filesDir;
        // A new holder is built on every call, and ensureFilesDir runs before each file is used.
        filesDir = new MediaItemHolder(this.context, "media-session-files/");
        filesDir.ensureFilesDir();
        return filesDir;
    }
}
