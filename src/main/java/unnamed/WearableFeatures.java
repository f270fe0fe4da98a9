package unnamed;

import com.google.android.gms.common.Feature;

/** Wearable service features a call can require; the second argument is the feature version. */
public final class WearableFeatures {

  public static final Feature CANCEL_CONFIG = new Feature("cancel_config", 1);
  public static final Feature CONSENT = new Feature("consent", 1);
}
