/*
 * Int constants for a module's setup stage: constructed, then initialized, then destroyed.
 */
package com.google.android.clockwork.home.module.jovi;

final class InitState {
    public static final int CONSTRUCTED_ = 1;
    public static final int INITIALIZED_ = 2;
    public static final int DESTROYED_ = 3;
    private static final int[] VALUES = {1, 2, 3};
}
