/*
 * Store contract that adds reading and writing one slot's config for a watch face favorite, keyed
 * by component, favorite id and slot id.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.complications.ComplicationStore;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

public interface AndroidxCompatComplicationStore extends ComplicationStore {

  public abstract ComplicationConfig getOrCreateComplicationConfigForFavorite(ComponentName component, int favoriteId, int slotId);

  /**
   * Returns whether the write succeeded; SetConfigActionPendingFalseRunnable stops on false.
   */
  boolean setComplicationConfigForFavorite(ComponentName component, int favoriteId, int slotId, ComponentName provider, int type, boolean useDefault);
}
