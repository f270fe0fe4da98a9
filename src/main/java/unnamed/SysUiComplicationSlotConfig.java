/*
 * A value object that ties a complication id to a watch face, a slot on that face, an optional
 * provider component and a slot type. Equality and hashing cover all five fields. Only
 * complicationId is public; the other fields are set only by the constructor.
 */
package unnamed;

import android.content.ComponentName;
import com.google.android.clockwork.wcs.complications.WatchFaceId;

public final class SysUiComplicationSlotConfig {
    public int complicationId;
    /**
     * equals and hashCode dereference this field without a null check, so it must be set before
     * either is used. The no-arg constructor leaves it null.
     */
    private WatchFaceId watchFaceId;
    private int watchFaceSlotId;
    private ComponentName provider;
    private int slotType;

    public SysUiComplicationSlotConfig() {
    }

    public SysUiComplicationSlotConfig(int complicationId, WatchFaceId watchFaceId, int watchFaceSlotId, ComponentName provider, int slotType) {
        this.complicationId = complicationId;
        this.watchFaceId = watchFaceId;
        this.watchFaceSlotId = watchFaceSlotId;
        this.provider = provider;
        this.slotType = slotType;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SysUiComplicationSlotConfig) {
            SysUiComplicationSlotConfig sysUiComplicationSlotConfig = (SysUiComplicationSlotConfig) obj;
            // The provider is the only field compared with a null check, so two configs with no
            // provider can still be equal.
            if (this.complicationId == sysUiComplicationSlotConfig.complicationId && this.watchFaceId.equals(sysUiComplicationSlotConfig.watchFaceId) && this.watchFaceSlotId == sysUiComplicationSlotConfig.watchFaceSlotId && (this.provider != null ? this.provider.equals(sysUiComplicationSlotConfig.provider) : sysUiComplicationSlotConfig.provider == null)) {
                return this.slotType == sysUiComplicationSlotConfig.slotType;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int complicationId = this.complicationId;
        int hashCode = this.watchFaceId.hashCode();
        int i = this.watchFaceSlotId;
        ComponentName componentName = this.provider;
        // The fields are mixed in declaration order with the multiplier 1000003. A null provider
        // counts as 0, and slotType is XORed in last.
        return this.slotType ^ ((((((((complicationId ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ i) * 1000003) ^ (componentName == null ? 0 : componentName.hashCode())) * 1000003);
    }

    public final String toString() {
        // The output labels complicationId as "id" and slotType as "type".
        return "SysUiComplicationSlotConfig{id=" + this.complicationId + ", watchFaceId=" + this.watchFaceId + ", watchFaceSlotId=" + this.watchFaceSlotId + ", provider=" + this.provider + ", type=" + this.slotType + "}";
    }
}
