package com.google.android.clockwork.home2.module.oobe;

/** Interface providing access to the {@link OobeServiceBase.OobeServiceConnection}. */
public interface OobeServiceConnectionBinder {
    /**
     * Returns the OobeServiceBase.OobeServiceConnection the implementer provides.
     */
    OobeServiceBase.OobeServiceConnection bindOobeServiceConnection();
}
