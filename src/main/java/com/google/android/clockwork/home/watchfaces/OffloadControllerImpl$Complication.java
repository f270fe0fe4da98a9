/*
 * Holds the state the offload controller keeps for one complication: the source component, a
 * separately configured drawable, the id used for its offloaded components, and its update task.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ComplicationComponent;

final class OffloadControllerImpl$Complication {
    public final ComplicationComponent component;
    public final ComplicationDrawable drawable;
    /**
     * Id of the rendered image component; the number and font components for this complication use
     * this id plus 1 and plus 2.
     */
    public final int componentId;
    public OffloadControllerImpl$ComplicationCallback callback;
    /**
     * Set when data or a timer changed while not offloaded; cleared once the components are
     * rebuilt.
     */
    public boolean needsDraw;
    public AmbientUpdateScheduler$Task updateTask;

    public OffloadControllerImpl$Complication(ComplicationComponent complicationComponent, ComplicationDrawable complicationDrawable, int i) {
        component = complicationComponent;
        drawable = complicationDrawable;
        componentId = i;
    }
}
