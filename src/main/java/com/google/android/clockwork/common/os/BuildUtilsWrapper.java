/*
 * Interface for the user-build check, with a shared INSTANCE supplier whose implementation is made
 * by BuildUtilsWrapperInstanceCreator.
 */
package com.google.android.clockwork.common.os;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

public interface BuildUtilsWrapper {
    LazyContextSupplier INSTANCE = new LazyContextSupplier(new BuildUtilsWrapperInstanceCreator(), "BuildUtilsWrapper");

    boolean isUserBuild();
}
