// Stand-in for the account framework's process-wide account component manager (no registry serves
// it). The watch has no signed-in account here, so the manager holds no account component.
package com.google.apps.tiktok.inject.account;

public final class TikTokSingletonAccountComponentManager {
  public TikTokSingletonAccountComponentManager() {}
}
