package com.google.android.clockwork.home.complications.providers;

import java.util.List;

/** Controller holding the state of the World Clock provider configuration. */
public final class WorldClockProviderConfigController {

  /** The complication ID that this Activity configures. */
  public int complicationId;

  /** The mechanism by which this app persists preference for other app widgets. */
  public ComplicationProviderSettings store;

  /** The list of all currently existing continents. */
  public List continents;

  /** The ContinentItem that was last clicked by the user in ContinentConfigUi. */
  public ContinentItem lastSelectedContinentItem;

  /** Wrapper around this controller's Activity. */
  public WorldClockProviderConfigController$Ui ui;

  /** Wrapper around the continent configuration Fragment. */
  public WorldClockProviderConfigController$ContinentConfigUi continentsUi;

  /**
   * The continent list is the getter's list object itself, taken once. ui and continentsUi start
   * unset and must be assigned before the fragments use them.
   */
  public WorldClockProviderConfigController(
      int complicationId, TimeZoneDataGetter timeZoneGetter, ComplicationProviderSettings store) {
    this.complicationId = complicationId;
    this.store = store;
    continents = timeZoneGetter.continentItems;
  }
}
