package com.google.android.clockwork.home.module.oobe;

import android.content.Context;

import com.google.android.clockwork.home.flags.FeatureFlags;

/**
 * Main service implementing the OOBE flow.
 */
public class OobeService extends OobeServiceBase {
  /**
   * With the version 3 tutorial enabled, the railroad or the exploratory version 3 recipe by type;
   * otherwise the what's-new recipe for upgrading users, else the new user recipe. The choice is
   * read whenever an engine is built.
   */
  public static OobeRecipe createOobeRecipeInternal(Context context, OobeEngine.TutorialType tutorialType) {
    if (FeatureFlags.INSTANCE.get(context).isSysui3TutorialEnabled()) {
      return tutorialType == OobeEngine.TutorialType.RAILROAD
          ? new NewSysUI3RailroadOobeRecipe(context)
          : new NewSysUI3OobeRecipe(context);
    }
    return ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context)).didUserUpgrade()
        ? new UpgradingUserOobeRecipe(context)
        : new NewUserOobeRecipe(context);
  }

  @Override
  protected final OobeRecipe createOobeRecipe(OobeEngine.TutorialType tutorialType) {
    return createOobeRecipeInternal(this, tutorialType);
  }
}
