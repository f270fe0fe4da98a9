/*
 * Picks an update interval in milliseconds: 20 minutes when the global wear_debug_app setting
 * names debugProviderPackage, otherwise the default given at construction.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

public final class UpdateInterval {
   private final ContentResolver contentResolver;
   private final String debugProviderPackage;
   private final long defaultUpdateIntervalMs;
   static final long DEBUG_UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(20L);

   public UpdateInterval(ContentResolver contentResolver, String debugProviderPackage, long defaultUpdateIntervalMs) {
      this.contentResolver = contentResolver;
      this.debugProviderPackage = debugProviderPackage;
      this.defaultUpdateIntervalMs = defaultUpdateIntervalMs;
   }

   public final long getUpdateInterval() {
      // The setting is read on every call, so a change takes effect at once. Because equals is
      // called on debugProviderPackage, an unset setting read as null gives the default.
      return this.debugProviderPackage.equals(Settings.Global.getString(this.contentResolver, "wear_debug_app")) ? DEBUG_UPDATE_INTERVAL_MS : this.defaultUpdateIntervalMs;
   }
}
