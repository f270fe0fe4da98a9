package unnamed;

import android.content.Context;

import com.google.android.gms.wearable.Wearable;

import javax.inject.Provider;

/**
 * Providers of the consent loading, one per kind; each value is made again on every get. Kind 1
 * is the capability client of the context (owner); kinds 2, 3, 4, 7 and 8 are the switch that lets
 * a watch ask the consent API of Play services (DeviceChecks.gmsConsentFlowEnabled). Other kinds
 * have no case and throw IllegalStateException.
 */
public final class SyncFeatureSupplier implements Provider {
    private final Object owner;
    private final int kind;

    public SyncFeatureSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return Wearable.getCapabilityClient((Context) owner);
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
                return DeviceChecks.gmsConsentFlowEnabled();
            default:
                throw new IllegalStateException();
        }
    }
}
