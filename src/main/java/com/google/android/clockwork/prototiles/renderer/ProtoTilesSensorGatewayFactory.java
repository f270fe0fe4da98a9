package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Supplied by hosts that let tiles read sensors; the renderer gets it from its config. */
public interface ProtoTilesSensorGatewayFactory extends VersionedApi {}
