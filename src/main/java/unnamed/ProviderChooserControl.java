package unnamed;

/**
 * Holds the complication provider chooser's helper for its fragments and activity (split from
 * MultiTargetHolder, whose ProviderChooserHelper constructor it was).
 */
public final class ProviderChooserControl {
  public final Object a;

  public ProviderChooserControl(ProviderChooserHelper helper) {
    a = helper;
  }
}
