package com.google.android.clockwork.wcs.tiles.config;

/**
 * A tile component replacer that does nothing.
 */
public final class WcsTilesConfigHiltModule$NoopTileComponentReplacer {}
