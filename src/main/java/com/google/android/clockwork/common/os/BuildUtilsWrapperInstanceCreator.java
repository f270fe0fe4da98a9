/*
 * Factory handed to BuildUtilsWrapper.INSTANCE; it ignores the Context it receives and returns a
 * new DefaultBuildUtilsWrapper on each call.
 */
package com.google.android.clockwork.common.os;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class BuildUtilsWrapperInstanceCreator implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        return new BuildUtilsWrapper$DefaultBuildUtilsWrapper();
    }
}
