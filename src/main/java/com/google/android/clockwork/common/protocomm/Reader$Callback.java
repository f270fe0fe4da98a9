package com.google.android.clockwork.common.protocomm;

/** Callback through which the reader hands complete messages to its controller */
public final class Reader$Callback {
    public final BaseController controller;

    /**
     * Package-private. The controller gets every message Reader parses.
     */
    Reader$Callback(BaseController controller) {
        this.controller = controller;
    }
}
