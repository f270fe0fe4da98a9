/*
 * Wraps a single consent load as a named callable. It counts its invocations and returns the
 * loaded state, or null when the load throws an IOException.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class ConsentFetchCallable extends NamedCallable {
   private int attempts = 0;
   private final ConsentDataItemFetcher fetcher;

   public ConsentFetchCallable(ConsentDataItemFetcher fetcherCompat) {
      super("ConsentFetchCallable");
      this.fetcher = fetcherCompat;
   }

   @Override
   public final Object call() {
      // The counter belongs to this instance, so it keeps growing across repeated calls.
      ++attempts;

      ConsentState consentState;
      try {
         consentState = fetcher.load();
      } catch (IOException ioe) {
         Log.w("ConsentFetchCallable", String.format("Failed to load consent after %s attempts.", attempts + 1));
         consentState = null;
      }

      return consentState;
   }
}
