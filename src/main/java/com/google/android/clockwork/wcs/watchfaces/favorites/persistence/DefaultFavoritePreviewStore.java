/*
 * Stores favorite preview images as lossless WebP files and hands them out as FileProvider content
 * URIs. There is one file per favorite id, named "<id>-preview", in a directory under the app's
 * files directory. save and remove both find the path through getFileInternal, which creates the
 * directory when needed. When the directory still does not exist, each of them logs a warning and
 * does nothing. dumpState lists each stored file with its size.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Optional;

public final class DefaultFavoritePreviewStore implements FavoritePreviewStore {
    /**
     * Used to find the files directory, to load icons into drawables and to build FileProvider
     * URIs.
     */
    private final Context context;

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.println("Favorite Preview Store:");
        indentingPrintWriter.increaseIndent();
        // Listing the previews also creates the directory as a side effect. listFiles returns null
        // when the path cannot be listed as a directory, and that case prints the same message as
        // an empty directory.
        File[] listFiles = getOrCreateDirectory().listFiles();
        if (listFiles == null || listFiles.length == 0) {
            indentingPrintWriter.println("No preview images");
        } else {
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                File file = listFiles[i];
                indentingPrintWriter.printf("File: %s, size: %d bytes", file.getName(), file.length());
                indentingPrintWriter.println();
            }
        }
        indentingPrintWriter.decreaseIndent();
    }

    @Override
    public final void remove(int favoriteId) {
        Optional<File> internal = getFileInternal(favoriteId);
        if (!internal.isPresent()) {
            LogUtil.logW("FavoritePreviewStore", "Failed to create preview directory. Ignoring the removePreview request for favoriteId=" + favoriteId);
            return;
        }
        try {
            // When no preview was ever saved, Files.delete throws NoSuchFileException, which is
            // only logged, so removing a favorite without a preview is harmless.
            Files.delete(internal.get().toPath());
        } catch (NoSuchFileException e) {
            LogUtil.logW("FavoritePreviewStore", e, "Preview file not found for favorite=" + favoriteId);
        } catch (IOException e2) {
            LogUtil.logW("FavoritePreviewStore", e2, "Could not remove the preview file for favorite=" + favoriteId);
        }
    }

    @Override
    public final Optional<Uri> save(int favoriteId, Icon icon) {
        LogUtil.logDOrNotUser("FavoritePreviewStore", "Updating preview for favoriteId=%d", Integer.valueOf(favoriteId));
        Optional<File> internal = getFileInternal(favoriteId);
        if (!internal.isPresent()) {
            LogUtil.logW("FavoritePreviewStore", "Failed to create preview directory. Can't update preview for favoriteId=" + favoriteId + ", ignoring update request");
            return Optional.empty();
        }
        // The bitmap is rendered before any file is opened, so a null bitmap returns empty and
        // leaves any existing preview unchanged.
        Bitmap createBitmapFromDrawable = Bitmaps.createBitmapFromDrawable(icon.loadDrawable(this.context));
        if (createBitmapFromDrawable == null) {
            LogUtil.logW("FavoritePreviewStore", "Could not load the preview as bitmap for favoriteId=" + favoriteId + ", ignoring update request");
            return Optional.empty();
        }
        File file = internal.get();
        if (!file.exists()) {
            LogUtil.logDOrNotUser("FavoritePreviewStore", "No existing preview, creating a new one");
        }
        // FileOutputStream truncates an existing file, so saving replaces the previous preview for
        // this id. Any IOException from opening, writing or closing returns empty.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            createBitmapFromDrawable.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 0, fileOutputStream);
        } catch (IOException e) {
            LogUtil.logE("FavoritePreviewStore", e, "Could not write preview to file for favoriteId=" + favoriteId);
            return Optional.empty();
        }
        // The authority must match a FileProvider declared for this app whose paths cover this
        // directory, otherwise getUriForFile throws IllegalArgumentException.
        return Optional.of(FileProvider.getUriForFile(this.context, "com.google.android.wearable.provider.watchface", file));
    }

    public DefaultFavoritePreviewStore(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * For example, favoriteId 42 resolves to "wf-favorite-previews/42-preview" under
     * getFilesDir(). The result is empty only when the directory could not be created; the file
     * itself need not exist.
     */
    private final Optional<File> getFileInternal(int i) {
        File orCreateDirectory = getOrCreateDirectory();
        if (!orCreateDirectory.exists()) {
            return Optional.empty();
        }
        StringBuilder sb = new StringBuilder(19);
        sb.append(i);
        sb.append("-preview");
        return Optional.of(new File(orCreateDirectory, sb.toString()));
    }

    /**
     * The result of mkdir is ignored, so callers must check exists() themselves. Only the last
     * path level is created.
     */
    private final File getOrCreateDirectory() {
        File file = new File(this.context.getFilesDir(), "wf-favorite-previews");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }
}
