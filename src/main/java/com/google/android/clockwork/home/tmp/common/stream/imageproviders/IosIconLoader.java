package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.graphics.Bitmap;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.collection.SimpleArrayMap;
import androidx.palette.graphics.ColorCutQuantizer;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.InstrumentedExecutor;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.wcs.ios.notification.icon.AppIconRegistry;
import com.google.android.clockwork.wcs.ios.notification.icon.IconNetworkCallback;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeIosCounter;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.math.MathPreconditions;
import com.google.common.util.concurrent.SettableFuture;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

/**
 * Image loader for iOS app notifications. Only the small icon and the app icon produce a bitmap,
 * and both come from the same lookup. The dominant color is taken from the Target.VIBRANT swatch
 * of the current bitmap.
 */
public final class IosIconLoader implements StreamItemImageLoader {
    private final String appId;
    private final AppIconRegistry appIconRegistry;
    private Bitmap bitmap;
    private final Bitmap fallbackIconBitmap;
    private Integer iconDominantColor;

    /**
     * The dominant color is computed at once from the supplied bitmap, if any. The background task
     * then fetches the icon, stores it and recomputes the color. The executor is cast to
     * InstrumentedExecutor, so any other ExecutorService throws ClassCastException here.
     */
    public IosIconLoader(String appId, AppIconRegistry appIconRegistry, ExecutorService executorService, Bitmap bitmap, Bitmap fallback) {
        this.appId = appId;
        this.appIconRegistry = appIconRegistry;
        this.bitmap = bitmap;
        this.fallbackIconBitmap = fallback;
        updateDominantColor();
        ((InstrumentedExecutor) executorService).submit(new AbstractCwRunnable("AltSmallIconProvider") {
            @Override // com.google.android.clockwork.common.concurrent.AbstractCwRunnable
            public final void run() {
                IosIconLoader.this.blockAndLoadSmallIcon();
            }
        });
    }

    /**
     * Lookup order: the bitmap already held, then the fallback for ids starting with "com.apple.",
     * then the registry fetch, then the fallback if the fetch yields null or fails.
     */
    private final Bitmap blockAndLoadSmallIconInternal() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap;
        }
        if (this.appId.startsWith("com.apple.")) {
            return this.fallbackIconBitmap;
        }
        AppIconRegistry appIconRegistry = this.appIconRegistry;
        String appId = this.appId;
        LogUtil.logDOrNotUser("AppIconRegistry", "Getting icon for %s", appId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SettableFuture newFuture = SettableFuture.create();
        // putIfAbsent makes concurrent callers for one appId share one future. Only the caller
        // that inserted it issues the network request.
        SettableFuture existingFuture = (SettableFuture) appIconRegistry.currentBitmapFuturesMap.putIfAbsent(appId, newFuture);
        SettableFuture future = (SettableFuture) MoreObjects.firstNonNull(existingFuture, newFuture);
        if (existingFuture == null) {
            LogUtil.logDOrNotUser("AppIconRegistry", "Requesting a network");
            NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(12).build();
            appIconRegistry.connectivityManager.requestNetwork(networkRequest, new IconNetworkCallback(appIconRegistry, appId, future, networkRequest));
        }
        Bitmap bitmap2;
        try {
            // Blocks the calling thread with no timeout until the registry callback completes the
            // future.
            bitmap2 = (Bitmap) future.get();
            long latency = SystemClock.elapsedRealtime() - elapsedRealtime;
            CwEventLogger cwEventLogger = appIconRegistry.cwLogger;
            HistogramCounter histogramCounter = HistogramCounter.WEAR_IOS_ICON_LATENCY;
            // The latency is bucketed by its base-2 logarithm, rounded down.
            int latencyBucket = 0;
            // With latency 0 the bucket stays 0. The mode is always FLOOR, so only the DOWN/FLOOR
            // branch runs. For example, 1000 ms has 54 leading zeros, giving bucket 63 - 54 = 9,
            // and 1 ms gives bucket 0.
            if (latency != 0) {
                RoundingMode mode = RoundingMode.FLOOR;
                // elapsedRealtime is monotonic, so a negative difference is not expected. If one
                // occurs, it throws instead of being logged.
                if (latency <= 0) {
                    throw new IllegalArgumentException(new StringBuilder(36).append("x").append(" (").append(latency).append(") must be > 0").toString());
                }
                switch (mode) {
                    case UNNECESSARY:
                        MathPreconditions.checkRoundingUnnecessary(latency > 0 & (latency & (latency - 1)) == 0);
                        latencyBucket = 63 - Long.numberOfLeadingZeros(latency);
                        break;
                    case DOWN:
                    case FLOOR:
                        latencyBucket = 63 - Long.numberOfLeadingZeros(latency);
                        break;
                    case UP:
                    case CEILING:
                        latencyBucket = 64 - Long.numberOfLeadingZeros(latency - 1);
                        break;
                    case HALF_DOWN:
                    case HALF_UP:
                    case HALF_EVEN: {
                        int numberOfLeadingZeros = Long.numberOfLeadingZeros(latency);
                        latencyBucket = 63 - numberOfLeadingZeros
                                + (int) ((-5402926248376769404L >>> numberOfLeadingZeros) - latency >>> 63);
                        break;
                    }
                    default:
                        throw new AssertionError("impossible");
                }
            }
            cwEventLogger.incrementHistogram(histogramCounter, latencyBucket, 1);
            LogUtil.logDOrNotUser("AppIconRegistry", "Retrieving icon took %d ms", Long.valueOf(latency));
            // A null result is counted separately from a failure, and both end in the fallback.
            if (bitmap2 == null) {
                LogUtil.logDOrNotUser("AppIconRegistry", "(icon was null)");
                appIconRegistry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_FETCHER_NO_ICON_AVAILABLE);
            } else {
                LogUtil.logDOrNotUser("AppIconRegistry", "Got icon from IconFetcher");
                appIconRegistry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_FETCHER_ICON_RECEIVED);
            }
        } catch (InterruptedException | ExecutionException e) {
            Exception exception = e;
            LogUtil.logE("AppIconRegistry", exception, exception.getMessage());
            appIconRegistry.wcsLogger.incrementCounter(HomeIosCounter.WEAR_HOME_IOS_APP_ICON_FETCHER_EXCEPTION);
            bitmap2 = null;
        }
        if (bitmap2 != null) {
            return bitmap2;
        }
        Bitmap bitmap3 = this.fallbackIconBitmap;
        if (Log.isLoggable("AltSmallIconProvider", 3)) {
            String appId2 = this.appId;
            Log.d("AltSmallIconProvider", new StringBuilder(appId2.length() + 39).append("Couldn't load icon for ").append(appId2).append("; using fallback").toString());
        }
        return bitmap3;
    }

    /**
     * Does nothing when there is no bitmap. If no swatch qualifies for VIBRANT, the previous color
     * is kept. A recycled bitmap throws IllegalArgumentException.
     */
    private final void updateDominantColor() {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            ArrayList<Target> targets = new ArrayList<>();
            ArrayList<Palette.Filter> filters = new ArrayList<>();
            if (bitmap2.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            filters.add(Palette.DEFAULT_FILTER);
            targets.add(Target.LIGHT_VIBRANT);
            targets.add(Target.VIBRANT);
            targets.add(Target.DARK_VIBRANT);
            targets.add(Target.LIGHT_MUTED);
            targets.add(Target.MUTED);
            targets.add(Target.DARK_MUTED);
            // Scale the bitmap down so that its area is at most 12544 pixels.
            int area = bitmap2.getWidth() * bitmap2.getHeight();
            // -1 marks "no scaling". For example, 200x200 = 40000 > 12544 gives scale sqrt(0.3136)
            // = 0.56, so the bitmap becomes ceil(112) x ceil(112) = 12544 pixels.
            double scale = area > 12544 ? Math.sqrt(12544.0d / area) : -1.0d;
            Bitmap bitmap;
            if (scale <= 0.0d) {
                bitmap = bitmap2;
            } else {
                int scaledWidth = (int) Math.ceil(bitmap2.getWidth() * scale);
                bitmap = Bitmap.createScaledBitmap(bitmap2, scaledWidth, (int) Math.ceil(bitmap2.getHeight() * scale), false);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Palette.Filter[] filterArr = filters.isEmpty() ? null : filters.toArray(new Palette.Filter[filters.size()]);
            ColorCutQuantizer colorCutQuantizer = new ColorCutQuantizer(pixels, filterArr);
            // Only the scaled copy is recycled. The original is still the icon this loader
            // returns.
            if (bitmap != bitmap2) {
                bitmap.recycle();
            }
            List<Palette.Swatch> swatches = colorCutQuantizer.mQuantizedColors;
            SparseBooleanArray usedColors = new SparseBooleanArray();
            SimpleArrayMap<Target, Palette.Swatch> selectedSwatches = new SimpleArrayMap<>();
            int size = swatches.size();
            int maxPopulation = Integer.MIN_VALUE;
            Palette.Swatch dominantSwatch = null;
            // The dominant swatch is the one with the largest population. On a tie the earlier
            // swatch wins because the comparison is strict.
            for (int i = 0; i < size; i++) {
                Palette.Swatch swatch = swatches.get(i);
                if (swatch.getPopulation() > maxPopulation) {
                    dominantSwatch = swatch;
                }
                if (swatch.getPopulation() > maxPopulation) {
                    maxPopulation = swatch.getPopulation();
                }
            }
            // Targets are taken in list order, and each chosen color goes into usedColors. As a
            // result, VIBRANT cannot take a color already chosen for LIGHT_VIBRANT.
            int targetCount = targets.size();
            for (int i = 0; i < targetCount; i++) {
                Target target = targets.get(i);
                // Normalize the positive weights of the target so that they sum to 1.
                float weightSum = 0.0f;
                for (int j = 0; j < 3; j++) {
                    float weight = target.mWeights[j];
                    if (weight > 0.0f) {
                        weightSum += weight;
                    }
                }
                if (weightSum != 0.0f) {
                    for (int j = 0; j < 3; j++) {
                        float weight = target.mWeights[j];
                        if (weight > 0.0f) {
                            target.mWeights[j] = weight / weightSum;
                        }
                    }
                }
                int swatchCount = swatches.size();
                float bestScore = 0.0f;
                Palette.Swatch bestSwatch = null;
                for (int j = 0; j < swatchCount; j++) {
                    Palette.Swatch swatch = swatches.get(j);
                    float[] hsl = swatch.getHsl();
                    float saturation = hsl[1];
                    float[] saturationTargets = target.mSaturationTargets;
                    // Index 0 and index 2 are the accepted minimum and maximum. Index 1 is the
                    // ideal value used in scoring.
                    if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2]) {
                        float lightness = hsl[2];
                        float[] lightnessTargets = target.mLightnessTargets;
                        if (lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2] && !usedColors.get(swatch.getRgb())) {
                            float[] hsl2 = swatch.getHsl();
                            int dominantPopulation = dominantSwatch != null ? dominantSwatch.getPopulation() : 1;
                            // Each term is closeness to the ideal times its weight. For example,
                            // saturation 0.8 against an ideal of 1.0 contributes 0.8 times the
                            // saturation weight.
                            float saturationWeight = target.getSaturationWeight() > 0.0f ? target.getSaturationWeight() * (1.0f - Math.abs(hsl2[1] - target.mSaturationTargets[1])) : 0.0f;
                            float lightnessWeight = target.getLightnessWeight() > 0.0f ? target.getLightnessWeight() * (1.0f - Math.abs(hsl2[2] - target.mLightnessTargets[1])) : 0.0f;
                            // Population is scored relative to the dominant swatch, so that swatch
                            // earns the full population weight.
                            float populationWeight = target.getPopulationWeight() > 0.0f ? target.getPopulationWeight() * ((float) swatch.getPopulation() / dominantPopulation) : 0.0f;
                            float score = saturationWeight + lightnessWeight + populationWeight;
                            // The first eligible swatch is taken even with score 0. Later swatches
                            // replace it only with a strictly higher score.
                            if (bestSwatch == null || score > bestScore) {
                                bestScore = score;
                                bestSwatch = swatch;
                            }
                        }
                    }
                }
                if (bestSwatch != null) {
                    usedColors.append(bestSwatch.getRgb(), true);
                }
                // A null swatch is stored when nothing falls in the target's ranges.
                selectedSwatches.put(target, bestSwatch);
            }
            usedColors.clear();
            Palette.Swatch vibrantSwatch = selectedSwatches.get(Target.VIBRANT);
            if (vibrantSwatch != null) {
                this.iconDominantColor = Integer.valueOf(vibrantSwatch.getRgb());
            }
        }
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadAppIcon() {
        return blockAndLoadSmallIconInternal();
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadBigPicture() {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadLargeIcon() {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSmallIcon() {
        // Stored before updateDominantColor, which reads this.bitmap. Later lookups then return
        // this bitmap without fetching again.
        this.bitmap = blockAndLoadSmallIconInternal();
        updateDominantColor();
        return this.bitmap;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Bitmap blockAndLoadSupplementalBitmap(String key) {
        return null;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final void dump(IndentingPrintWriter indentingPrintWriter) {
        indentingPrintWriter.println("iOS small icon:");
        indentingPrintWriter.println(this.appId);
        if (this.bitmap != null) {
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            indentingPrintWriter.println(new StringBuilder(30).append("bitmap ").append(width).append("x").append(height).toString());
            return;
        }
        indentingPrintWriter.println("no icon");
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final ImmutableSet getSupplementalBitmapKeys() {
        return ImmutableSet.of();
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final Integer getIconDominantColor() {
        return this.iconDominantColor;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasAppIcon() {
        return true;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasBigPicture() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean hasLargeIcon() {
        return false;
    }

    @Override // com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader
    public final boolean isSmallIconTintable() {
        return false;
    }
}
