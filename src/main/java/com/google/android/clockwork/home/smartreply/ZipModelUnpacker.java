/*
 * Extracts a model from a zip stream into a temporary file, checks it with a
 * PredictorModelVerifier and renames it to the model file. This class creates the model file only
 * by renaming a verified temp file. The two files double as state: an existing model file means
 * unpacked, and an existing temp file means an unpack is running or was left behind.
 */
package com.google.android.clockwork.home.smartreply;

import android.util.Log;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class ZipModelUnpacker {
    public final File mModelFile;
    public final File mTempFile;

    public ZipModelUnpacker(File modelFile, File tempFile) {
        this.mModelFile = modelFile;
        this.mTempFile = tempFile;
    }

    public final boolean isUnpacked() {
        return this.mModelFile.exists();
    }

    public final boolean isUnpacking() {
        return this.mTempFile.exists();
    }

    public final boolean unpack(InputStream inputStream, PredictorModelVerifier predictorModelVerifier) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(inputStream);
            // Only the first entry is read and later entries are ignored; with no entry the copy
            // reads nothing and writes an empty temp file for the verifier.
            zipInputStream.getNextEntry();
            copyToTargetFile(zipInputStream, this.mTempFile.getAbsolutePath());
            if (!predictorModelVerifier.verify(this.mTempFile)) {
                String tag = "ZipModelUnpacker";
                String prefix = "Model verification has failed for ";
                String valueOf = String.valueOf(this.mTempFile.getAbsolutePath());
                Log.w(tag, valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
                // Deleting the rejected temp file makes isUnpacking report false again.
                this.mTempFile.delete();
                return false;
            } else if (this.mTempFile.renameTo(this.mModelFile)) {
                return true;
            } else {
                String tag = "ZipModelUnpacker";
                String prefix = "Unable to rename unzipped model to ";
                String valueOf = String.valueOf(this.mModelFile.getAbsolutePath());
                Log.w(tag, valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
                this.mTempFile.delete();
                return false;
            }
        } catch (IOException e) {
            Log.w("ZipModelUnpacker", "Unable to unpack model: ", e);
            return false;
        } finally {
            // Closing the zip stream here also closes the caller's input stream.
            Closeables.closeQuietly(zipInputStream);
        }
    }

    /**
     * Writes the whole stream to path, overwriting any existing file; the input is closed quietly,
     * but errors from closing the output propagate, so a failed flush reaches unpack as an
     * IOException.
     */
    private void copyToTargetFile(InputStream inputStream, String path) throws IOException {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path));
            ByteStreams.copy(inputStream, bufferedOutputStream);
        } finally {
            Closeables.closeQuietly(inputStream);
            Closeables.close(bufferedOutputStream, false);
        }
    }
}
