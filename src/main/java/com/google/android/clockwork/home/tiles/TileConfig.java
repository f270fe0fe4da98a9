/*
 * Pairs a tile's integer id with its provider component and exposes both through ProviderConfig,
 * with a type that is always 0.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;

import com.google.android.clockwork.home.dataproviders.ProviderConfig;

public final class TileConfig implements ProviderConfig {

  public final int id;
  public final ComponentName componentName;

  public TileConfig(int id, ComponentName componentName) {
    this.id = id;
    this.componentName = componentName;
  }

  @Override
  public int getType() {
    return 0;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public ComponentName getProvider() {
    return componentName;
  }

  @Override
  public String toString() {
    // Gives a readable id and provider for logs.
    return "TileConfig{" + "id=" + id + ", provider=" + componentName + '}';
  }
}
