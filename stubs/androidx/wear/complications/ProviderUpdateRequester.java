// Stand-in for the androidx wear complications library's ProviderUpdateRequester (not served by any registry).
package androidx.wear.complications;

import android.content.ComponentName;
import android.content.Context;

/** Asks the system to request fresh data from a provider; sent as the support library does. */
public class ProviderUpdateRequester {
  private final android.support.wearable.complications.ProviderUpdateRequester requester;

  public ProviderUpdateRequester(Context context, ComponentName providerComponent) {
    this.requester = new android.support.wearable.complications.ProviderUpdateRequester(context, providerComponent);
  }

  public void requestUpdateAll() {
    requester.requestUpdateAll();
  }

  public void requestUpdate(int... complicationInstanceIds) {
    requester.requestUpdate(complicationInstanceIds);
  }
}
