/*
 * Wraps the CarrierConfigManager obtained from Context.CARRIER_CONFIG_SERVICE. INSTANCE gives
 * LazyContextSupplier a factory that does this lookup, together with a label.
 */
package com.google.android.clockwork.home.module.cellularstatus;

import android.content.Context;
import android.telephony.CarrierConfigManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Wrapper around CarrierConfigManager.
 */
public final class CarrierConfigManagerWrapper {
    public final CarrierConfigManager carrierConfigManager;

    /**
     * The factory casts the system service result directly, so the wrapper may hold null where
     * getSystemService returns none for this service.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    (context) ->
                            new CarrierConfigManagerWrapper(
                                    (CarrierConfigManager) context
                                            .getSystemService(Context.CARRIER_CONFIG_SERVICE)),
                    "CarrierConfigManager");

    public CarrierConfigManagerWrapper(CarrierConfigManager carrierConfigManager) {
        this.carrierConfigManager = carrierConfigManager;
    }
}
