package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;
import com.google.common.util.concurrent.ListeningExecutorService;

import googledata.experiments.mobile.wear.features.AdaptiveLaunchSplashColor;
import googledata.experiments.mobile.wear.features.AdaptiveLaunchSplashColorFlags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps results of {@link SplashColorProvider#getSplashColor} in memory per component.
 */
public final class SplashColorCache {
    public final ListeningExecutorService backgroundExecutor;
    /**
     * Concurrent map, so puts from future callbacks and reads elsewhere need no extra locking.
     * SplashColorCacheListener fills it.
     */
    public final Map<ComponentName, Integer> cache;
    public final SplashColorProvider splashColorProvider;
    public final ListeningExecutorService uiExecutor;
    private final FeatureFlags featureFlags;
    /**
     * Set once at construction. Later flag changes are not seen unless a caller reassigns this
     * public field.
     */
    public boolean resolveSplashColor;

    public SplashColorCache(SplashColorProvider splashColorProvider,
            ListeningExecutorService backgroundExecutor,
            ListeningExecutorService uiExecutor, FeatureFlags featureFlags) {
        this.cache = new ConcurrentHashMap<>();
        this.splashColorProvider =
                (SplashColorProvider) BinderProvider$Initializer.checkNotNull(splashColorProvider);
        this.backgroundExecutor =
                (ListeningExecutorService) BinderProvider$Initializer.checkNotNull(backgroundExecutor);
        this.uiExecutor = (ListeningExecutorService) BinderProvider$Initializer.checkNotNull(uiExecutor);
        this.featureFlags = (FeatureFlags) BinderProvider$Initializer.checkNotNull(featureFlags);
        this.resolveSplashColor = shouldResolveSplashColor();
    }

    public final boolean shouldResolveSplashColor() {
        // The feature flag is queried, but only the experiment flag decides the result.
        this.featureFlags.isAdaptiveLaunchSplashColorEnabled();
        return ((AdaptiveLaunchSplashColorFlags) AdaptiveLaunchSplashColor.INSTANCE.get()).enabled();
    }
}
