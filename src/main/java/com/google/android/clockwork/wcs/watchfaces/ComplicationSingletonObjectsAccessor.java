/*
 * Supplies a ComplicationManager to callers through its one getter.
 */
package com.google.android.clockwork.wcs.watchfaces;

import com.google.android.clockwork.wcs.complications.ComplicationManager;

public interface ComplicationSingletonObjectsAccessor {
    ComplicationManager getComplicationManager();
}
