/*
 * Bundles what is needed to provide notification app icons: a stream client, an executor, and an
 * AppIconRegistry created from the given context.
 */
package com.google.android.clockwork.home.ios;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.clockwork.stream.StreamClient;

import java.util.concurrent.ExecutorService;

final class AltNotificationAppIconProvider {
    public Bitmap mFallbackIconBitmap = null;
    public final AppIconRegistry mAppIconRegistry;
    public final ExecutorService mExecutor;
    public final StreamClient mStreamClient;
    
    public AltNotificationAppIconProvider(Context context, StreamClient streamClient, ExecutorService executorService) {
        this.mStreamClient = streamClient;
        // Each provider gets its own registry, which decodes the icon mask once in its
        // constructor.
        this.mAppIconRegistry = new AppIconRegistry(context);
        this.mExecutor = executorService;
    }
}
