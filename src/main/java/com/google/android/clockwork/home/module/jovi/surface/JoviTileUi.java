/*
 * Adapts a given ViewGroup to the tiles controller's tile UI interface: createContainer returns
 * that same container on every call instead of making a new one.
 */
package com.google.android.clockwork.home.module.jovi.surface;

import android.view.ViewGroup;

import com.google.android.clockwork.home.tiles.TilesController;

import com.google.android.clockwork.home.tiles.TilesController$TileUi;

final class JoviTileUi implements TilesController$TileUi {
    private final ViewGroup contentContainer;

    public JoviTileUi(ViewGroup contentContainer) {
        this.contentContainer = contentContainer;
    }

    @Override
    public final ViewGroup createContainer() {
        return this.contentContainer;
    }
}
