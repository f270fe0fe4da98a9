/*
 * Supplies a notification's small icon for an app identified by a package name, loading it through
 * AppIconRegistry when no usable bitmap was given. The constructor reads a color from the initial
 * icon and queues a SmallIconLoadTask. That task calls blockAndLoadSmallIcon on the executor,
 * which runs fetchIcon, recomputes the color and stores the bitmap in the icon field. fetchIcon
 * shares one pending future per package through the registry, blocks on it, records the latency,
 * and falls back to fallbackIcon on any failure. The other image loaders report no content.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.SettableFuture;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.graphics.Bitmap;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.util.SparseBooleanArray;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

public final class IosSmallIconProvider implements StreamItemImageLoader {
   /**
    * Cached small icon; each blockAndLoadSmallIcon call replaces it, and it is set to null when
    * that call finds nothing usable.
    */
   private Bitmap icon;
   private final Bitmap fallbackIcon;
   private final String packageName;
   private final AppIconRegistry registry;
   /**
    * Null until a swatch is chosen for apa.b; a later run that finds none keeps the earlier value.
    */
   private Integer dominantColor;

   public IosSmallIconProvider(String packageName, AppIconRegistry registry, ExecutorService executor, Bitmap icon, Bitmap fallbackIcon) {
      this.packageName = packageName;
      this.registry = registry;
      this.icon = icon;
      this.fallbackIcon = fallbackIcon;
      // Runs on the caller's thread, so a large initial icon costs a scale and quantize pass here.
      // The executor must be an AppExecutorService, or the cast that follows throws
      // ClassCastException.
      this.extractDominantColor(icon);
      ((AppExecutorService) executor).submit(new SmallIconLoadTask(this));
   }

   /**
    * Returns the cached icon, fallbackIcon, or a fetched bitmap; it blocks with no timeout while a
    * fetch for the package is in flight.
    */
   private final Bitmap fetchIcon() {
      Bitmap current = this.icon;
      // A recycled bitmap can't be drawn, so it counts as missing and leads to a new lookup.
      if (current != null && !current.isRecycled()) {
         return current;
      }

      // Packages whose names start with com.apple. never reach the network and get the fallback.
      if (this.packageName.startsWith("com.apple.")) {
         return this.fallbackIcon;
      }

      AppIconRegistry registry = this.registry;
      String pkg = this.packageName;
      LogUtil.debugFormat("AppIconRegistry", "Getting icon for %s", pkg);
      long t = SystemClock.elapsedRealtime();
      SettableFuture newFuture = SettableFuture.create();
      // putIfAbsent returns the future another caller already registered for this package. So only
      // the first caller requests a network, and every caller waits on the same future.
      SettableFuture existingFuture = (SettableFuture)registry.pendingRequests.putIfAbsent(pkg, newFuture);
      SettableFuture future = (SettableFuture)MoreObjects.firstNonNull(existingFuture, newFuture);
      if (existingFuture == null) {
         LogUtil.debug("AppIconRegistry", "Requesting a network");
         // The future is handed to AppIconNetworkCallback with the package, and this method learns
         // the outcome only through that future.
         NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(12).build();
         registry.connectivityManager.requestNetwork(networkRequest, new AppIconNetworkCallback(registry, pkg, future, networkRequest));
      }

      Bitmap bitmap;
      try {
         // Waits with no timeout; a null result is logged as no icon being available.
         bitmap = (Bitmap)future.get();
         long latencyMs = SystemClock.elapsedRealtime() - t;
         // The latency is recorded as floor(log2(ms)).
         int latencyLog2;
         // 0 ms is handled separately because log2 of 0 is undefined.
         if (latencyMs == 0L) {
            latencyLog2 = 0;
         } else {
            RoundingMode mode = RoundingMode.FLOOR;
            if (latencyMs <= 0L) {
               throw new IllegalArgumentException("x (" + latencyMs + ") must be > 0");
            }

            switch (mode) {
               case UNNECESSARY:
                  igx.W((latencyMs - 1L & latencyMs) == 0L);
                  latencyLog2 = 63 - Long.numberOfLeadingZeros(latencyMs);
                  break;
               case DOWN:
               case FLOOR:
                  // Example: 1500 ms has 53 leading zeros in a long, giving 63 - 53 = 10, since
                  // 1024 <= 1500 < 2048.
                  latencyLog2 = 63 - Long.numberOfLeadingZeros(latencyMs);
                  break;
               case UP:
               case CEILING:
                  latencyLog2 = 64 - Long.numberOfLeadingZeros(latencyMs - 1L);
                  break;
               case HALF_DOWN:
               case HALF_UP:
               case HALF_EVEN: {
                  int leadingZeros = Long.numberOfLeadingZeros(latencyMs);
                  latencyLog2 = 63 - leadingZeros
                        + (int) ((-5402926248376769404L >>> leadingZeros) - latencyMs >>> 63);
                  break;
               }
               default:
                  throw new AssertionError("impossible");
            }
         }

         // The histogram gets the bucket index, while the debug log keeps the raw milliseconds.
         registry.cacheDir.dispatchEvent(WearHistogram.WEAR_IOS_ICON_LATENCY, latencyLog2);
         LogUtil.debugFormat("AppIconRegistry", "Retrieving icon took %d ms", latencyMs);
         if (bitmap == null) {
            LogUtil.debug("AppIconRegistry", "(icon was null)");
            registry.eventLogger.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_FETCHER_NO_ICON_AVAILABLE);
         } else {
            LogUtil.debug("AppIconRegistry", "Got icon from IconFetcher");
            registry.eventLogger.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_FETCHER_ICON_RECEIVED);
         }
      } catch (InterruptedException | ExecutionException failure) {
         if (failure instanceof InterruptedException) {
            // Restores the interrupt flag, which is cleared when InterruptedException is thrown,
            // so the caller's thread still sees the interruption.
            Thread.currentThread().interrupt();
         }
         Exception e = failure;
         LogUtil.errorWithThrowable("AppIconRegistry", e, e.getMessage());
         registry.eventLogger.addItem(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_FETCHER_EXCEPTION);
         bitmap = null;
      }

      // Covers both a null future result and a failed wait.
      if (bitmap == null) {
         bitmap = this.fallbackIcon;
         if (LogUtil.isDebuggable("AltSmallIconProvider")) {
            StringBuilder message = new StringBuilder("Couldn't load icon for ");
            message.append(this.packageName);
            message.append("; using fallback");
            LogUtil.debugLoggable("AltSmallIconProvider", message.toString());
         }
      }

      return bitmap;
   }

   /**
    * Samples about 12544 pixels of the bitmap and builds an aox from them. Six apa targets then
    * pick swatches in turn, and the swatch chosen for apa.b becomes dominantColor. A null or
    * recycled bitmap leaves dominantColor unchanged.
    */
   private final void extractDominantColor(Bitmap bitmap) {
      Bitmap scaled = bitmap;
      if (bitmap != null && !bitmap.isRecycled()) {
         ArrayList targets = new ArrayList();
         ArrayList filters = new ArrayList();
         if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
         }

         filters.add(aoz.a);
         targets.add(apa.a);
         targets.add(apa.b);
         targets.add(apa.c);
         targets.add(apa.d);
         targets.add(apa.e);
         targets.add(apa.f);

         // Large bitmaps are scaled down to about 12544 pixels before quantizing.
         int area = bitmap.getWidth() * bitmap.getHeight();
         double scale;
         // Example: a 224x224 icon has area 50176, so scale is sqrt(0.25) = 0.5 and it is sampled
         // at 112x112. An area of 12544 or less gets scale -1, which skips scaling.
         if (area > 12544) {
            double areaValue = (double)area;
            scale = Math.sqrt(12544.0D / areaValue);
         } else {
            scale = -1.0D;
         }

         if (!(scale <= 0.0D)) {
            double width = (double)bitmap.getWidth();
            // Rounding up keeps each side at least one pixel.
            int scaledWidth = (int)Math.ceil(width * scale);
            double height = (double)bitmap.getHeight();
            scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int)Math.ceil(height * scale), false);
         }

         int width = scaled.getWidth();
         int height = scaled.getHeight();
         int[] pixels = new int[width * height];
         // Reads the sampled bitmap row by row into one array, using its width as the row stride.
         scaled.getPixels(pixels, 0, width, 0, 0, width, height);
         aat[] filterArray;
         if (filters.isEmpty()) {
            filterArray = null;
         } else {
            // filters always holds aoz.a at this point, so this branch is the one taken.
            filterArray = (aat[])filters.toArray(new aat[filters.size()]);
         }

         aox quantizer = new aox(pixels, filterArray);
         // Only a scaled copy is recycled; the caller's bitmap stays usable.
         if (scaled != bitmap) {
            scaled.recycle();
         }

         List swatches = quantizer.c;
         SparseBooleanArray usedColors = new SparseBooleanArray();
         wk selected = new wk();
         // First pass: the swatch with the largest b value supplies the divisor for the third
         // score term.
         int maxPopulation = Integer.MIN_VALUE;
         aoy mostPopulous = null;

         for(int i = 0; i < swatches.size(); ++i) {
            aoy swatch = (aoy)swatches.get(i);
            if (swatch.b > maxPopulation) {
               maxPopulation = swatch.b;
               mostPopulous = swatch;
            }
         }

         // Targets run in list order, and a swatch picked by one is skipped by later ones, so
         // earlier targets choose first.
         for(int t = 0; t < targets.size(); ++t) {
            apa target = (apa)targets.get(t);
            float weightSum = 0.0F;

            // Positive entries of target.i are rescaled in place to sum to 1, so 2, 1, 1 become
            // 0.5, 0.25, 0.25. The targets are static objects, so the change persists; a later
            // call divides by 1 and leaves the weights as they are.
            for(int w = 0; w < 3; ++w) {
               float weight = target.i[w];
               if (weight > 0.0F) {
                  weightSum += weight;
               }
            }

            // If no entry is positive, the weights are left untouched and no division by zero
            // occurs.
            if (weightSum != 0.0F) {
               for(int w = 0; w < 3; ++w) {
                  float weight = target.i[w];
                  if (weight > 0.0F) {
                     target.i[w] = weight / weightSum;
                  }
               }
            }

            int swatchCount = swatches.size();
            aoy best = null;
            float bestScore = 0.0F;

            for(int s = 0; s < swatchCount; ++s) {
               aoy swatch = (aoy)swatches.get(s);
               float[] hsl = swatch.a();
               // A swatch is eligible only if element 1 of a() lies within target.g[0]..g[2],
               // element 2 lies within target.h[0]..h[2], and its a value has not been taken by an
               // earlier target.
               if (hsl[1] < target.g[0] || hsl[1] > target.g[2] || hsl[2] < target.h[0] || hsl[2] > target.h[2] || usedColors.get(swatch.a)) {
                  continue;
               }

               float[] swatchHsl = swatch.a();
               int populationMax = mostPopulous != null ? mostPopulous.b : 1;

               float saturationScore;
               if (target.c() > 0.0F) {
                  saturationScore = target.c() * (1.0F - Math.abs(swatchHsl[1] - target.g[1]));
               } else {
                  saturationScore = 0.0F;
               }

               float lightnessScore;
               if (target.a() > 0.0F) {
                  lightnessScore = target.a() * (1.0F - Math.abs(swatchHsl[2] - target.h[1]));
               } else {
                  lightnessScore = 0.0F;
               }

               float populationScore;
               if (target.b() > 0.0F) {
                  populationScore = target.b() * ((float)swatch.b / populationMax);
               } else {
                  populationScore = 0.0F;
               }

               // Each term counts only when target.c(), a() or b() respectively is positive. The
               // first two terms peak when the value equals g[1] or h[1]: a factor of 0.5 at a
               // distance of 0.2 gives 0.5 * 0.8 = 0.4.
               float score = saturationScore + lightnessScore + populationScore;
               // Ties keep the earlier swatch, because only a strictly higher score replaces best.
               if (best == null || score > bestScore) {
                  best = swatch;
                  bestScore = score;
               }
            }

            if (best != null) {
               boolean exclusive = target.j;
               // Marks the winner's a value as used, so no later target can pick it.
               usedColors.append(best.a, true);
            }

            // A target with no eligible swatch is stored with null.
            selected.put(target, best);
         }

         usedColors.clear();
         aoy vibrant = (aoy)selected.get(apa.b);
         if (vibrant != null) {
            // apa.b is second in the target list, so only apa.a can have claimed a swatch before
            // it.
            this.dominantColor = vibrant.a;
         }
      }
   }

   /**
    * Runs fetchIcon, recomputes the color from the result, and stores the bitmap in icon. Because
    * the fallback can be stored too, later fetchIcon calls return it without another lookup.
    */
   @Override
   public final CwImage blockAndLoadSmallIcon() {
      Bitmap iosIcon = this.fetchIcon();
      this.extractDominantColor(iosIcon);
      if (iosIcon != null && !iosIcon.isRecycled()) {
         this.icon = iosIcon;
         return CwImage.createWithBitmap(iosIcon);
      }
      this.icon = null;
      return null;
   }

   @Override
   public final Bitmap blockAndLoadSupplementalBitmap(String key) {
      // Always null, whatever the key.
      return null;
   }

   @Override
   public final CwImage blockAndLoadBigPicture() {
      return null;
   }

   @Override
   public final CwImage blockAndLoadLargeIcon() {
      return null;
   }

   @Override
   public final ImmutableSet getSupplementalBitmapKeys() {
      return jga.a;
   }

   @Override
   public final void dump(IndentingPrinter printer) {
      printer.println("iOS small icon:");
      printer.println(this.packageName);
      StringBuilder line;
      // Reports only the cached icon's size, not whether a fetch is pending.
      if (this.icon != null) {
         line = new StringBuilder("bitmap ");
         line.append(this.icon.getWidth());
         line.append("x");
         line.append(this.icon.getHeight());
         printer.println(line.toString());
      } else {
         printer.println("no icon");
      }
   }

   @Override
   public final boolean hasAppIcon() {
      // True even before any icon has loaded.
      return true;
   }

   @Override
   public final boolean hasBigPicture() {
      return false;
   }

   @Override
   public final boolean hasAnimatedBigPicture() {
      return false;
   }

   @Override
   public final boolean hasLargeIcon() {
      return false;
   }

   @Override
   public final boolean isSmallIconTintable() {
      return false;
   }

   @Override
   public final Integer getIconDominantColor() {
      // Null until extractDominantColor selects a swatch for apa.b.
      return this.dominantColor;
   }

   @Override
   public final Bitmap blockAndLoadAppIcon() {
      // Unlike blockAndLoadSmallIcon, this neither stores the result nor updates the color.
      return this.fetchIcon();
   }

   @Override
   public final ListenableFuture openBigPictureAsset(ListeningExecutorService executor) {
      // Completes at once with null, since this provider has no big picture.
      return Futures.immediateFuture(null);
   }
}
