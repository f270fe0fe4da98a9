// Stand-in for the androidx wear watchface client library's WatchFaceControlClient (not served by any registry).
package androidx.wear.watchface.client;

import android.content.ComponentName;

import java.util.Map;

/** A connection to a watch face package's control service. Closing releases it. */
public interface WatchFaceControlClient extends AutoCloseable {
  /** The default provider policy and type of each complication slot, by slot id. */
  Map<Integer, DefaultComplicationProviderPolicyAndType>
      getDefaultComplicationProviderPoliciesAndType(ComponentName watchFaceName);

  /** A headless instance of the watch face, or null when one cannot be made. */
  HeadlessWatchFaceClient createHeadlessWatchFaceClient(ComponentName watchFaceName,
      DeviceConfig deviceConfig, int surfaceWidth, int surfaceHeight);

  @Override
  void close();
}
