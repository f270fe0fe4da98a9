/*
 * Holds a thread-safe map from component to resolved splash color, together with the provider and
 * the two executors that callers use to fill it. SplashColorCacheListener writes each successfully
 * resolved color into the map. A flag, computed once from the experiment flags at construction,
 * records whether splash colors should be resolved at all.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.util.concurrent.ListeningExecutorService;

import googledata.experiments.mobile.wear.features.AdaptiveLaunchSplashColor;
import googledata.experiments.mobile.wear.features.AdaptiveLaunchSplashColorFlags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.common.base.Preconditions;

/**
 * Keeps results of {@link SplashColorProvider#getSplashColor} in memory per component.
 */
public final class SplashColorCache {
    public final ListeningExecutorService backgroundExecutor;
    public final Map<ComponentName, Integer> cache;
    public final SplashColorProvider splashColorProvider;
    public final ListeningExecutorService uiExecutor;
    private final FeatureFlags featureFlags;
    public boolean resolveSplashColor;

    public SplashColorCache(SplashColorProvider splashColorProvider,
            ListeningExecutorService backgroundExecutor,
            ListeningExecutorService uiExecutor, FeatureFlags featureFlags) {
        // ConcurrentHashMap lets future callbacks write entries from whatever thread completes
        // them while other threads read. It rejects null keys and values.
        this.cache = new ConcurrentHashMap<>();
        this.splashColorProvider =
                (SplashColorProvider) Preconditions.checkNotNull(splashColorProvider);
        this.backgroundExecutor =
                (ListeningExecutorService) Preconditions.checkNotNull(backgroundExecutor);
        this.uiExecutor = (ListeningExecutorService) Preconditions.checkNotNull(uiExecutor);
        this.featureFlags = (FeatureFlags) Preconditions.checkNotNull(featureFlags);
        // Read only once here, so later flag changes are seen only if this public field is set
        // again from shouldResolveSplashColor().
        this.resolveSplashColor = shouldResolveSplashColor();
    }

    public final boolean shouldResolveSplashColor() {
        // The feature flag is queried, but only the experiment flag decides the result.
        this.featureFlags.isAdaptiveLaunchSplashColorEnabled();
        return ((AdaptiveLaunchSplashColorFlags) AdaptiveLaunchSplashColor.INSTANCE.get()).enabled();
    }
}
