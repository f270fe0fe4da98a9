package com.google.android.clockwork.home.module.oobe;

/**
 * Simple service for the Retail flow.
 */
public class RetailOobeService extends OobeServiceBase {
  /**
   * The retail flow always uses RetailOobeRecipe, whatever the tutorial type.
   */
  @Override
  protected final OobeRecipe createOobeRecipe(OobeEngine.TutorialType tutorialType) {
    return new RetailOobeRecipe(this);
  }
}
