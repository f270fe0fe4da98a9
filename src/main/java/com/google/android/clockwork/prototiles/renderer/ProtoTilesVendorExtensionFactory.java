package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

import java.util.Set;

/** Optional vendor extension of tile rendering, limited to the allowlisted providers. */
public interface ProtoTilesVendorExtensionFactory extends VersionedApi {
  VendorExtension createVendorExtension();

  VendorExtensionAllowlist getVendorExtensionAllowlist();

  /** The extension handed to the renderer of an allowed tile. */
  interface VendorExtension extends VersionedApi {}

  /** Which providers may use the extension: a package name prefix and signing certificates. */
  interface VendorExtensionAllowlist extends VersionedApi {
    String getValidPackageNamePrefix();

    Set getValidSignatures();
  }
}
