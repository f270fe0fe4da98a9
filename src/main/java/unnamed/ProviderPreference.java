package unnamed;

import android.content.Context;

import androidx.preference.Preference;

/**
 * Preference representing a single provider option in the provider list.
 */
public final class ProviderPreference extends Preference {
  public Object providerInfo;

  public ProviderPreference(Context context) {
    super(context, null);
  }

  /**
   * The marker argument is ignored; it only selects this constructor.
   */
  public ProviderPreference(Context context, byte[] marker) {
    super(context);
  }
}
