package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * The assistant cards' settings: the two item lists left after the flag filters, the shared item
 * set, and the settings source they are read against.
 */
public final class SettingsConfig {
  public final ImmutableList firstItems;
  public final ImmutableList secondItems;
  public final ImmutableSet itemSet;
  public final ModeSource settings;

  public SettingsConfig(
      ImmutableList firstItems, ImmutableList secondItems, ImmutableSet itemSet, ModeSource settings) {
    this.firstItems = firstItems;
    this.secondItems = secondItems;
    this.itemSet = itemSet;
    this.settings = settings;
  }
}
