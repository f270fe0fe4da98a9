// Stand-in for the androidx wear complications library's DefaultComplicationProviderPolicy (not served by any registry).
package androidx.wear.complications;

import android.content.ComponentName;

/**
 * Which provider a complication slot starts with: the primary provider if installed, else the
 * secondary, else the system provider numbered systemProviderFallback.
 */
public class DefaultComplicationProviderPolicy {
  public final ComponentName primaryProvider;
  public final ComponentName secondaryProvider;
  public final int systemProviderFallback;

  public DefaultComplicationProviderPolicy() {
    this(null, null, -1);
  }

  public DefaultComplicationProviderPolicy(int systemProviderFallback) {
    this(null, null, systemProviderFallback);
  }

  public DefaultComplicationProviderPolicy(ComponentName primaryProvider, int systemProviderFallback) {
    this(primaryProvider, null, systemProviderFallback);
  }

  public DefaultComplicationProviderPolicy(
      ComponentName primaryProvider, ComponentName secondaryProvider, int systemProviderFallback) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.systemProviderFallback = systemProviderFallback;
  }

  public boolean isEmpty() {
    return primaryProvider == null && systemProviderFallback == -1;
  }
}
