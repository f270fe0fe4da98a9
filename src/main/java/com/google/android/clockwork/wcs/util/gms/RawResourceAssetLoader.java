/*
 * Serves a raw resource of another installed package as a readable file descriptor.
 * getParcelFileDescriptor resolves the package's Resources and opens the raw resource. It wraps
 * the stream and a new pipe in FdStreamWrapper, then submits a background task that copies the
 * stream into the pipe's write end. The read end is returned at once, so the caller reads while
 * the copy is still running and reaches end of stream once the task closes the write end.
 */
package com.google.android.clockwork.wcs.util.gms;

import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.os.ParcelFileDescriptor;
import android.os.ParcelFileDescriptor.AutoCloseOutputStream;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.InstrumentedExecutor;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

public final class RawResourceAssetLoader {
    private final ExecutorService executor;
    private final PackageManager packageManager;

    /**
     * Returns null when the package is unknown or the resource id is missing. When the pipe could
     * not be created, the copy task is still submitted and null is returned.
     */
    public final ParcelFileDescriptor getParcelFileDescriptor(String packageName, int imageId) {
        final InputStream inputStream;
        Resources resources;
        try {
            resources = this.packageManager.getResourcesForApplication(packageName);
        } catch (NameNotFoundException e) {
            String message;

            // With an empty package name, the message is just the bare prefix text.
            if(packageName.length() != 0) {
                message = "Fail to get resource for ".concat(packageName);
            } else {
                message = new String("Fail to get resource for ");
            }

            LogUtil.logE("RawResourceAssetLoader", e, message);
            return null;
        }

        try {
            inputStream = resources.openRawResource(imageId);
        } catch (NotFoundException e) {
            String message;
            if(packageName.length() != 0) {
                message = "Not able to load image from package: ".concat(packageName);
            } else {
                message = new String("Not able to load image from package: ");
            }

            LogUtil.logW("RawResourceAssetLoader", e, message);
            return null;
        }

        final FdStreamWrapper wrapper = new FdStreamWrapper(this.executor, inputStream);
        // This is the executor given to this loader's constructor, and the cast below requires it
        // to be an InstrumentedExecutor.
        ExecutorService parentExecutor = wrapper.executor;
        // Copies the resource stream into the write end of the pipe; the caller reads the other end.
        AbstractCwRunnable task = new AbstractCwRunnable("FdStreamWrapper") {
            @Override
            public final void run() {
                try {
                    // With no pipe there is nowhere to write; returning here still runs the
                    // finally block, which closes the resource stream.
                    if (wrapper.writeDescriptor == null) {
                        return;
                    }

                    int length;
                    AutoCloseOutputStream outputStream = new AutoCloseOutputStream
                                                             (wrapper.writeDescriptor);
                    // Copies in 4096-byte chunks until read returns -1; for example, a 10000-byte
                    // resource is written as 4096, 4096 and 1808 bytes.
                    byte[] buffer = new byte[4096];
                    while((length = wrapper.stream.read(buffer, 0, buffer.length)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }

                    // Closing the AutoCloseOutputStream also closes the write descriptor, which
                    // lets the reader reach end of stream.
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    LogUtil.logE("FdStreamWrapper", e, "Could not write to pipe");
                    try {
                        wrapper.writeDescriptor.close();
                    } catch (IOException closeException) {
                    }
                } finally {
                    try {
                        wrapper.stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        };

        ((InstrumentedExecutor)parentExecutor).submit(task);
        return wrapper.readDescriptor;
    }

    public RawResourceAssetLoader(ExecutorService executor, PackageManager packageManager) {
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(packageManager);
        this.executor = executor;
        this.packageManager = packageManager;
    }
}
