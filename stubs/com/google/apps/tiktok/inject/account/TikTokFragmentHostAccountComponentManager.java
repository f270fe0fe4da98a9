// Stand-in for the account framework's fragment-host account component manager (no registry
// serves it). It keeps the creator it was given; with no signed-in account nothing is created.
package com.google.apps.tiktok.inject.account;

public final class TikTokFragmentHostAccountComponentManager {
  public final TikTokFragmentHostAccountComponentManager$ComponentCreatorModule$1 componentCreator;

  public TikTokFragmentHostAccountComponentManager(
      TikTokFragmentHostAccountComponentManager$ComponentCreatorModule$1 componentCreator) {
    this.componentCreator = componentCreator;
  }
}
