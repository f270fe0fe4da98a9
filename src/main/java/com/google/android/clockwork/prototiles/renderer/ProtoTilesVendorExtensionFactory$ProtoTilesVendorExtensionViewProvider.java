package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Provides the views of a vendor extension. */
public interface ProtoTilesVendorExtensionFactory$ProtoTilesVendorExtensionViewProvider extends VersionedApi {}
