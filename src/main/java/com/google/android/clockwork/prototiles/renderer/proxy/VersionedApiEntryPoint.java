package com.google.android.clockwork.prototiles.renderer.proxy;

/**
 * Base class for the host to extend to export entry points for the renderer to get a handle to
 * host-provided dependencies.
 */
public abstract class VersionedApiEntryPoint {
}
