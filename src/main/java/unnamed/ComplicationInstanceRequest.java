/*
 * Value key for one complication instance, made of the provider component, the watch-face
 * component, a slot id and a type. Its equality and hash code both use all four fields, so it can
 * serve as a map key.
 */
package unnamed;

import android.content.ComponentName;

/** Identifies a complication instance by provider, watch face, slot and type. */
public final class ComplicationInstanceRequest {

    public ComponentName providerComponent;

    public ComponentName watchFaceComponent;

    public int slotId;

    public int type;

    /**
     * Leaves both components null, so hashCode, equals and toString throw NullPointerException
     * until the fields are assigned.
     */
    public ComplicationInstanceRequest() {
    }

    public ComplicationInstanceRequest(ComponentName providerComponent, ComponentName watchFaceComponent, int slotId, int type) {
        this.providerComponent = providerComponent;
        this.watchFaceComponent = watchFaceComponent;
        this.slotId = slotId;
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Starts from the provider hash, then for each later field multiplies by 1000003 and XORs
        // in the next value: watch face, then slotId, then type. Two requests that are equal under
        // equals therefore always hash alike.
        return ((((((providerComponent.hashCode() ^ 1000003) * 1000003) ^ watchFaceComponent.hashCode()) * 1000003) ^ slotId) * 1000003) ^ type;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ComplicationInstanceRequest)) {
            return false;
        } else {
            ComplicationInstanceRequest complicationInstanceRequest = (ComplicationInstanceRequest) object;
            // Compares the same four fields that hashCode mixes, keeping the hash and equality
            // rules in step.
            return providerComponent.equals(complicationInstanceRequest.providerComponent) && watchFaceComponent.equals(complicationInstanceRequest.watchFaceComponent) && slotId == complicationInstanceRequest.slotId && type == complicationInstanceRequest.type;
        }
    }

    @Override
    public String toString() {
        return "ComplicationInstanceRequest{providerComponent=" + providerComponent.toString() + ", watchFaceComponent=" + watchFaceComponent.toString() + ", slotId=" + slotId + ", type=" + type + "}";
    }
}
