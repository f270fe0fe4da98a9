// Stand-in for the wearable system library's ActivityViewCallbackWrapper (not served by any
// registry): told when an ActivityViewWrapper's surface can show an activity.
package com.google.android.clockwork.system.app;

public interface ActivityViewCallbackWrapper {
    void onSurfaceAvailable(ActivityViewWrapper view);
}
