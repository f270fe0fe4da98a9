/*
 * Callback type that the reader hands parsed configurations to. It declares no methods.
 */
package com.google.android.clockwork.wcs.tiles.config;

public interface TileConfigurationDataItemReader$TileConfigDataListener {
    }
