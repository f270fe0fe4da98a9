/*
 * A value object for network metric settings: enablement, batch size and an optional metric
 * extension provider, with equality, hash and text form built from them. The one-argument
 * constructor sets enablement 2 and batch size 50; the no-argument one leaves enablement 0 and the
 * provider null.
 */
package unnamed;

import com.google.common.base.Optional;

public final class NetworkConfigurations implements ConfigurationSpec {
  private int enablement;
  private int batchSize;
  public Optional metricExtensionProvider;

  public NetworkConfigurations(Optional counter) {
    enablement = 2;
    batchSize = 50;
    metricExtensionProvider = counter;
  }

  public NetworkConfigurations() {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkConfigurations) {
      NetworkConfigurations other = (NetworkConfigurations) o;
      int ownEnablement = this.enablement;
      int otherEnablement = other.enablement;
      // A zero enablement on this side throws, because throw null raises NullPointerException.
      if (ownEnablement == 0) {
        throw null;
      }
      return ownEnablement == otherEnablement
          && batchSize == other.batchSize
          && metricExtensionProvider.equals(other.metricExtensionProvider);
    }
    return false;
  }

  @Override
  public final int getRateLimitPerMinute() {
    // Fixed values, independent of the fields: no per-minute cap and always disabled.
    return Integer.MAX_VALUE;
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final int hashCode() {
    int ownEnablement = this.enablement;
    AnimatorResources.requireNonZero(ownEnablement);
    // Only enablement and batchSize vary the hash; the rest are constants, so objects that differ
    // only in provider hash the same, which still agrees with equals.
    return (((ownEnablement ^ 0xf4243) * 1000003 ^ batchSize) * -721379959 ^ 0x4d5) * 1000003 ^ 0x79a31aac;
  }

  @Override
  public final String toString() {
    // urlSanitizer and enableUrlAutoSanitization are fixed text, not fields.
    return "NetworkConfigurations{enablement=" + EnablementFormatter.format(enablement) + ", batchSize=" + batchSize
        + ", urlSanitizer=null, enableUrlAutoSanitization=false, metricExtensionProvider="
        + metricExtensionProvider + "}";
  }
}
