package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import java.util.function.Predicate;

/**
 * Keeps only the providers that the package checker says can supply the captured complication
 * type.
 */
public final /* synthetic */ class ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda3 implements Predicate {
    public final ComplicationSlotAndPolicyHelper helper;
    public final int type;

    public ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda3(ComplicationSlotAndPolicyHelper complicationSlotHelper, int type) {
        this.helper = complicationSlotHelper;
        this.type = type;
    }

    @Override
    public final boolean test(Object provider) {
        ComponentName componentName = (ComponentName) provider;
        return this.helper.complicationPackageChecker.canProviderSupportType(componentName, this.type);
    }
}
