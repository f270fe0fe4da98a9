/*
 * Creates per-URI subscriptions backed by a content-resolver wrapper and a handler. The supplier's
 * creator builds a handler on the application's main looper and wraps the context's content
 * resolver. Subscribe then pairs each new UriSubscription with a resolver subscription that
 * reports changes back to it.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

public final class DefaultSettingsCache implements SettingsCache {
    private static final String TAG = DefaultSettingsCache.class.getSimpleName();
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
            @Override
            public final Object createNewInstance(Context context) {
                return new DefaultSettingsCache(new MinimalHandler(new Handler(context.getMainLooper())), new SettingsContentResolver(context
                        .getContentResolver()));
            }
    }, TAG);
    private final MinimalHandler handler;
    public final SettingsContentResolver settings;

    public DefaultSettingsCache(MinimalHandler minimalHandler, SettingsContentResolver settingsContentResolver) {
        // Both collaborators are required; checkNotNull throws NullPointerException on null.
        handler = (MinimalHandler) Preconditions.checkNotNull(minimalHandler);
        settings = (SettingsContentResolver) Preconditions.checkNotNull(settingsContentResolver);
    }

    @Override
    public final SettingsCache$UriSubscription subscribe(Uri uri) {
        // A fresh UriSubscription is made on every call; nothing here shares subscriptions between
        // callers asking for the same URI.
        SettingsCache$UriSubscription uriSubscription = new SettingsCache$UriSubscription(this, uri);
        synchronized (uriSubscription.lock) {
            if (uriSubscription.subscription == null) {
                DefaultSettingsCache defaultSettingsCache = uriSubscription.settingsCache;
                // The UriSubscription itself is passed as the change listener, so resolver change
                // callbacks reach its onContentsChanged; the cache's handler is passed along with
                // it.
                uriSubscription.subscription = defaultSettingsCache.settings.subscribe(uriSubscription.uri, uriSubscription, defaultSettingsCache.handler);
            }
        }
        return uriSubscription;
    }

}
