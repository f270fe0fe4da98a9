package com.google.android.clockwork.prototiles.renderer;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Entry point of the tiles renderer: one renderer per shown tile, plus the host-wide hooks. */
public interface ProtoTilesManager extends VersionedApi {
  ProtoTilesTileRenderer getTileRendererFor(int tileId, ComponentName component);

  void onConfigurationChanged(Configuration configuration);

  void onPackageStatusChanged(String packageName, String details, boolean changed);

  ProtoTilesUpdateRequester getUpdateRequester();

  ProtoTilesVersion getVersion();

  ProtoTilesViewLifecycleCallbacks getViewLifecycleCallbacks();

  ProtoTilesVisibilityEventSender getVisibilityEventSender();

  /** What the host hands the renderer: its executors, context and optional extensions. */
  interface ProtoTilesManagerConfig extends VersionedApi {
    ProtoTilesExecutors getExecutors();

    ProtoTilesFlagProvider getFlagProvider();

    ProtoTilesSensorGatewayFactory getSensorGatewayFactory();

    ProtoTilesThemeResolver getThemeResolver();

    Context getUiContext();

    ProtoTilesVendorExtensionFactory getVendorExtensionFactory();
  }
}
