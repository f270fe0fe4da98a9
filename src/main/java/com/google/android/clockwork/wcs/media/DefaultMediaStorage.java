/*
 * Stores images for media sessions as files in a "media-session-files/" directory and hands back
 * each file's name as a token. The name is a name-based UUID of the image bytes, so identical
 * content maps to one file. Each getTokenFor method computes the name and then calls
 * getTokenInternal. That method writes the file only when the name is not yet in tokenUriMap,
 * grants read access to its content URI, and records the name under the session's MediaItemId. The
 * session-removal callbacks run on the background executor and delete files that no remaining
 * session lists, or every file when all sessions are deleted.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import com.google.android.clockwork.common.io.CwFilesDir;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.pm.Packages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores media images as files in a private directory and hands out tokens (the file names) that
 * map to content URIs; a session's files are deleted when no remaining session lists them or all
 * sessions go away.
 */
public final class DefaultMediaStorage implements MediaStorage, ActiveMediaSessionChangedCallback {
    /**
     * Format each bitmap is written in; getTokenForBitmap and getTokenForResource always compress
     * at quality 100.
     */
    public final Bitmap.CompressFormat compressionFormat;
    private final Context context;
    private final ThirdPartyMediaControlsEnabler thirdPartyMediaControlsEnabler;
    /**
     * Maps each MediaItemId to the file names used by it, so removing a session deletes those
     * files that no other session still lists.
     */
    public final ConcurrentHashMap mediaSessionToTokensMap = new ConcurrentHashMap();
    /**
     * File name to FileProvider content URI. A key is added only after its file was written and
     * its URI obtained, so a present key lets getTokenInternal skip writing the file again.
     */
    public final Map tokenUriMap = new ConcurrentHashMap();
    private final IExecutors executorService;

    /** Writes media content to the stream it is given. */
    interface Consumer {
        /**
         * Receives the FileOutputStream opened on the target file; an IOException thrown here
         * leaves the token without a URI.
         */
        void consume(Object stream) throws IOException;
    }

    public DefaultMediaStorage(MediaControlManager mediaControlManager, Context context, IExecutors executorService, Bitmap.CompressFormat compressionFormat, ThirdPartyMediaControlsEnabler thirdPartyMediaControlsEnabler) {
        this.context = context;
        this.executorService = executorService;
        this.compressionFormat = compressionFormat;
        this.thirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler;
        // Registration is posted to the UI executor rather than done inline, so session callbacks
        // can only begin once that task has run.
        executorService.getUiExecutor().execute(new WrappedCwRunnable("DefaultMediaStorage.RegisterForSessionStateTask", () -> mediaControlManager.addActiveMediaSessionChangedCallback(this)));
    }

    /**
     * On a first-seen name it writes and publishes the file. If writing throws IOException, uri is
     * null and nothing is recorded, so the caller still returns the name but getUriFromToken
     * yields null for it. On a known name it only adds the name to this session's list, skipping
     * duplicates.
     */
    private final void getTokenInternal(Consumer writer, MediaItemId mediaItemId, String filename) {
        Uri uri;
        if (!this.tokenUriMap.containsKey(filename)) {
            try {
                String packageName = mediaItemId.packageName;
                CwFilesDir directory = getMediaSessionDirectory();
                // Despite its name this is the target file inside the media directory, named by
                // the token.
                File mediaDirectory = directory.getFile(filename);
                LogUtil.logI("DefaultMediaStorage", String.valueOf(filename).concat(" is being written into storage"));
                try (FileOutputStream fileOutputStream = new FileOutputStream(mediaDirectory)) {
                    writer.consume(fileOutputStream);
                }
                uri = FileProvider.getUriForFile(this.context, "com.google.android.wearable.provider", mediaDirectory);
                Context context = this.context;
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so system UI can read the image
                // but not write it; the session's own package gets the same grant only when
                // third-party controls are enabled.
                context.grantUriPermission(Packages.getSysUiPackageName(context), uri, 1);
                if (this.thirdPartyMediaControlsEnabler.isEnabled()) {
                    this.context.grantUriPermission(packageName, uri, 1);
                }
            } catch (IOException e) {
                LogUtil.logE("DefaultMediaStorage", "Could not write file");
                uri = null;
            }
            if (uri != null) {
                this.tokenUriMap.put(filename, uri);
                // putIfAbsent followed by get makes concurrent callers for the same session append
                // to one shared list instead of replacing it.
                this.mediaSessionToTokensMap.putIfAbsent(mediaItemId, new ArrayList());
                List tokens = (List) this.mediaSessionToTokensMap.get(mediaItemId);
                tokens.add(filename);
            }
        } else {
            this.mediaSessionToTokensMap.putIfAbsent(mediaItemId, new ArrayList());
            List tokens = (List) this.mediaSessionToTokensMap.get(mediaItemId);
            if (!tokens.contains(filename)) {
                tokens.add(filename);
            }
        }
    }

    /**
     * Scans every session's token list. The removal task removes the departing session from the
     * map before calling this, so only other sessions are checked.
     */
    private boolean isTokenInUse(String token) {
        for (Object tokens : this.mediaSessionToTokensMap.values()) {
            if (((List) tokens).contains(token)) {
                return true;
            }
        }
        return false;
    }

    final CwFilesDir getMediaSessionDirectory() {
        // Creates the directory on demand, so both the writer and the delete tasks can resolve
        // files in it even before the first write.
        CwFilesDir directory = new CwFilesDir(this.context, "media-session-files/");
        File mediaSessionDirectory = directory.directory;
        if (!mediaSessionDirectory.exists()) {
            mediaSessionDirectory.mkdirs();
        }
        return directory;
    }

    @Override
    public final String getName() {
        return "DefaultMediaStorage";
    }

    @Override
    public final String getTokenForAssetReference(DataApiReader$DataItem dataEvent, SimpleDataMap$AssetReference assetReference, MediaItemId mediaItemId) {
        // Any missing input yields a null token rather than an exception.
        if (assetReference == null || dataEvent == null || dataEvent.assets == null) {
            return null;
        }
        // The asset is looked up by the reference's string key; a missing entry logs a warning and
        // returns null.
        DataApiReader$GettableAsset asset = (DataApiReader$GettableAsset) dataEvent.assets.get(assetReference.asStringKey());

        if (asset != null) {
            try {
                byte[] assetBytes = asset.get();
                // The same asset bytes always give the same UUID string, so two sessions sending
                // identical artwork share one file, and the second call only adds the name to its
                // session's list.
                String filename = DefaultMediaStorage.generateFilenameFromByte(assetBytes);
                getTokenInternal(stream -> ((FileOutputStream) stream).write(assetBytes), mediaItemId, filename);
                return filename;
            } catch (IOException e) {
                String valueOf = String.valueOf(e.getLocalizedMessage());
                LogUtil.logW("DefaultMediaStorage", valueOf.length() != 0 ? "Unable to read data from asset: ".concat(valueOf) : new String("Unable to read data from asset: "));
                return null;
            }
        } else {
            LogUtil.logW("DefaultMediaStorage", "Asset icon missing");
            return null;
        }
    }

    @Override
    public final String getTokenForBitmap(Bitmap bitmap, MediaItemId mediaItemId) {
        if (bitmap == null) {
            return null;
        }
        // The name comes from the raw pixel bytes while the file holds the compressed output, so
        // bitmaps with equal pixel data reuse one token without re-encoding.
        String filename = generateFilenameFromByte(convertBitmapToBytes(bitmap));
        getTokenInternal(stream -> bitmap.compress(this.compressionFormat, 100, (OutputStream) stream), mediaItemId, filename);
        return filename;
    }

    @Override
    public final String getTokenForResource(int resourceId, MediaItemId mediaItemId) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), resourceId);
        String filename = generateFilenameFromByte(convertBitmapToBytes(bitmap));
        getTokenInternal(stream -> bitmap.compress(this.compressionFormat, 100, (OutputStream) stream), mediaItemId, filename);
        return filename;
    }

    private static byte[] convertBitmapToBytes(Bitmap bitmap) {
        // Buffer size equals the bitmap's byte count; for example, a 100x100 ARGB_8888 bitmap
        // gives 100*100*4 = 40000 bytes.
        ByteBuffer dst = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(dst);
        return dst.array();
    }

    private static String generateFilenameFromByte(byte[] bytes) {
        // UUID.nameUUIDFromBytes gives a deterministic MD5-based (version 3) UUID, rendered as a
        // 36-character string that is used directly as the file name.
        return UUID.nameUUIDFromBytes(bytes).toString();
    }

    @Override
    public final Uri getUriFromToken(String token) {
        // Returns null for null tokens, for tokens whose write failed, and for tokens whose files
        // were already removed.
        if (token == null || !this.tokenUriMap.containsKey(token)) {
            return null;
        }
        return (Uri) this.tokenUriMap.get(token);
    }

    @Override
    public final void onActiveMediaSessionChanged(MediaItemData mediaItem) {}

    @Override
    public final void onAllSessionsDeleted() {
        this.executorService.getBackgroundExecutor().execute(new WrappedCwRunnable("MediaDeleteFilesTask", () -> {
            // Both maps are cleared before the files are deleted, so getUriFromToken stops
            // returning URIs for files that are about to vanish.
            this.tokenUriMap.clear();
            this.mediaSessionToTokensMap.clear();
            // listFiles returns null if the directory cannot be listed; in that case no file is
            // deleted, though the maps are already empty.
            File[] files = getMediaSessionDirectory().directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }));
    }

    @Override
    public final void onMediaSessionsRemoved(List mediaSessionItemIds) {
        this.executorService.getBackgroundExecutor().execute(new WrappedCwRunnable("MediaDeleteFilesTask", () -> {
            for (MediaItemId mediaItemId : (List<MediaItemId>) mediaSessionItemIds) {
                // The session is removed first, so isTokenInUse below sees only the lists of the
                // sessions that remain.
                List tokens = (List) this.mediaSessionToTokensMap.remove(mediaItemId);
                if (tokens != null) {
                    for (String token : (List<String>) tokens) {
                        if (isTokenInUse(token)) {
                            continue;
                        }
                        File file = getMediaSessionDirectory().getFile(token);
                        if (file.exists()) {
                            file.delete();
                        }
                        // A URI is dropped only for tokens whose file was deleted; shared tokens
                        // keep their mapping for the sessions still using them.
                        this.tokenUriMap.remove(token);
                    }
                }
            }
        }));
    }
}
