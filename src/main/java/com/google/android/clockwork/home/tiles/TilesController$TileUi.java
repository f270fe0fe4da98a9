/*
 * Source of the view container that hosts one tile's content.
 */
package com.google.android.clockwork.home.tiles;

import android.view.ViewGroup;

public interface TilesController$TileUi {
    ViewGroup createContainer();
}
