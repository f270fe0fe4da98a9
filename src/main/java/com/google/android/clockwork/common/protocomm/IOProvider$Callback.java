package com.google.android.clockwork.common.protocomm;

/**
 * Client callback for connection lifecycle events.
 *
 */
public final class IOProvider$Callback {
    public final BaseController controller;

    /**
     * Holds the controller passed in; only code in this package can create one.
     */
    IOProvider$Callback(BaseController baseController) {
        this.controller = baseController;
    }
}
