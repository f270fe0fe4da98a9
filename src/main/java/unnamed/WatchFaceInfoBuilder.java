/*
 * Collects WatchFaceInfo properties and builds an AutoValue_WatchFaceInfo only when every required
 * one is set. The required references, component and name, are checked for null. The three
 * required primitives are tracked as bits in initBits, because their default values look the same
 * as set values. intent and subtitle are optional public fields.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.clockwork.home.watchfaces.AutoValue_WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

/** Builder for {@link WatchFaceInfo}. */

public final class WatchFaceInfoBuilder {
    private ComponentName component;
    private boolean decomposable;
    public Intent intent;
    private boolean availableInRetailMode;
    private String name;
    public String subtitle;
    private int previewResId;
    
    /**
     * Bit 1 marks previewResId, bit 2 availableInRetailMode and bit 4 decomposable. 7 means all
     * three have been set, in any order and any number of times.
     */
    private byte initBits;

    public final WatchFaceInfo build() {
        if (this.initBits == 7 && this.component != null && this.name != null) {
            return new AutoValue_WatchFaceInfo(this.component, this.intent, this.name, this.previewResId, this.availableInRetailMode, this.subtitle, this.decomposable);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (component == null) {
            stringBuilder.append(" component");
        }
        if (name == null) {
            stringBuilder.append(" name");
        }
        if ((this.initBits & 1) == 0) {
            stringBuilder.append(" previewResId");
        }
        if ((this.initBits & 2) == 0) {
            stringBuilder.append(" isAvailableInRetailMode");
        }
        if ((this.initBits & 4) == 0) {
            stringBuilder.append(" decomposable");
        }
        // Example: calling only setName, setComponent and setPreviewResId gives initBits 1, so the
        // message reads "Missing required properties: isAvailableInRetailMode decomposable".
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }

    public final void setComponent(ComponentName componentName) {
        // A null argument throws immediately, so component and name can only be missing when their
        // setters were never called.
        if (componentName == null) {
            throw new NullPointerException("Null component");
        }
        this.component = componentName;
    }

    public final void setDecomposable(boolean decomposable) {
        this.decomposable = decomposable;
        this.initBits = (byte) (this.initBits | 4);
    }

    public final void setAvailableInRetailMode(boolean availableInRetailMode) {
        this.availableInRetailMode = availableInRetailMode;
        this.initBits = (byte) (this.initBits | 2);
    }

    public final void setName(String name) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    public final void setPreviewResId(int previewResId) {
        this.previewResId = previewResId;
        this.initBits = (byte) (this.initBits | 1);
    }
}
