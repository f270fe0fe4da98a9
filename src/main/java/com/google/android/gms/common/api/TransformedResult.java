/*
 * Holds two unrelated groups of code. One is a set of static stream helpers: they gzip a content
 * URI into a file, copy streams in 8192-byte chunks, close streams quietly, and read a file into a
 * byte array. The other is a small mutable holder for an interruption filter and a user-engagement
 * flag. The holder is filled from a UserSettingsManager$State or from a
 * DataItemChainedStateDecider$State, and build turns it back into a UserSettingsManager$State.
 */
package com.google.android.gms.common.api;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.clockwork.usersettings.UserSettingsManager$State;
import com.google.android.clockwork.utils.DataItemChainedStateDecider$State;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class TransformedResult implements ResultCallback {
    public int interruptionFilter;
    public boolean enableUserEngagements;

    @Override
    public final void onResult(Result result) {
        throw new NoSuchMethodError();
    }

    public static void saveUriIntoGzipFile(ContentResolver contentResolver, Uri uri, File file) throws IOException {
        InputStream openInputStream = contentResolver.openInputStream(uri);
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file)), 8192);
            copyStreams(openInputStream, bufferedOutputStream);
            // Closing inside the try makes failures while flushing or finishing the gzip stream
            // reach the caller as IOException. The quiet close in finally would swallow them.
            bufferedOutputStream.close();
        } finally {
            close(openInputStream);
            close(bufferedOutputStream);
        }
    }

    /**
     * Neither stream is closed here, so the caller still owns both.
     */
    public static void copyStreams(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            // A read into a non-empty buffer returns at least one byte or -1, so only end of
            // stream stops the loop.
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static byte[] readFileIntoByteArray(File file) throws IOException {
        return inputStreamToByteArray(new FileInputStream(file));
    }

    private static byte[] inputStreamToByteArray(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream outputStream = null;
        try {
            // available() only sets the starting capacity, and the buffer grows as more bytes
            // arrive. An estimate of 0 still works.
            outputStream = new ByteArrayOutputStream(inputStream.available());
            while (true) {
                int read = inputStream.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // Close failures are ignored; both streams are closed on success and on failure.
            try {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
        // This line is reached only when the loop ended normally, so outputStream was assigned by
        // then.
        return outputStream.toByteArray();
    }

    public TransformedResult(UserSettingsManager$State state) {
        this.interruptionFilter = state.interruptionFilter;
        this.enableUserEngagements = state.enableUserEngagements;
    }

    public TransformedResult(DataItemChainedStateDecider$State r) {
        // A missing key falls back to filter 0 and engagements enabled (true).
        this.interruptionFilter = r.value.getInt("interruption_filter", 0);
        this.enableUserEngagements = r.value.getBoolean("enable_user_engagements", true);
    }

    public final UserSettingsManager$State build() {
        return new UserSettingsManager$State(this.interruptionFilter, this.enableUserEngagements);
    }
}
