// Stand-in for the wearable support library's BridgingConfig (not served by any registry).
package android.support.wearable.notifications;

import java.util.HashSet;
import java.util.Set;

/** Whether an app's phone notifications are bridged to the watch, and the tags excluded. */
public final class BridgingConfig {
  public final String mPackageName;
  public final boolean mBridgingEnabled;
  public final Set<String> mExcludedTags;

  public BridgingConfig(String packageName, boolean bridgingEnabled, Set<String> excludedTags) {
    this.mPackageName = packageName;
    this.mBridgingEnabled = bridgingEnabled;
    this.mExcludedTags = excludedTags == null ? new HashSet<>() : new HashSet<>(excludedTags);
  }

  public String getPackageName() {
    return mPackageName;
  }

  public boolean isBridgingEnabled() {
    return mBridgingEnabled;
  }

  public Set<String> getExcludedTags() {
    return mExcludedTags;
  }

  @Override
  public String toString() {
    return "BridgingConfig{" + mPackageName + ", enabled=" + mBridgingEnabled + ", excluded=" + mExcludedTags + "}";
  }
}
