// Stand-in for the Play services client library's lifecycle callback (not served by any registry):
// the hooks a lifecycle helper replays on a callback added late, only the ones the project calls.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    /** Called with the callback's saved state (or null) once its host has been created. */
    public void d(Bundle savedState) {
    }

    /** Called once its host has started. */
    public void i() {
    }

    /** Called once its host has stopped. */
    public void j() {
    }
}
