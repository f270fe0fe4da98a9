// Stand-in for the androidx wear watchface client library's DefaultComplicationProviderPolicyAndType (not served by any registry).
package androidx.wear.watchface.client;

import androidx.wear.complications.DefaultComplicationProviderPolicy;
import androidx.wear.complications.data.ComplicationType;

/** A slot's default provider policy together with the complication type it starts with. */
public final class DefaultComplicationProviderPolicyAndType {
  public final DefaultComplicationProviderPolicy policy;
  public final ComplicationType type;

  public DefaultComplicationProviderPolicyAndType(DefaultComplicationProviderPolicy policy,
      ComplicationType type) {
    this.policy = policy;
    this.type = type;
  }
}
