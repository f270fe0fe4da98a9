package com.google.android.clockwork.prototiles.renderer;

import android.content.ComponentName;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Picks the theme a provider component's tiles are styled with. */
public interface ProtoTilesThemeResolver extends VersionedApi {
  ProtoTilesTheme resolveTheme(ComponentName componentName);
}
