package unnamed;

import java.util.concurrent.Executor;

/**
 * Joins the assistant cards' settings with the card builders (the section packer), on the
 * cards' executor.
 */
public final class BrightnessSettings {
  public final Executor executor;
  public final SettingsConfig config;
  public final SectionPacker cards;

  public BrightnessSettings(Executor executor, SettingsConfig config, SectionPacker cards) {
    this.executor = executor;
    this.config = config;
    this.cards = cards;
  }
}
