package com.google.android.clockwork.home.appoid;

import android.os.Handler;

public final class Appoid$AppoidLifecycleListener {
    public final AppoidActivity this$0;

    /**
     * Posts the completion with the given code to the activity's main thread.
     */
    public final void onComplete(int completionCode) {
        // This can be called from any thread. The completion is always delivered later on the
        // activity's main looper, never inline.
        new Handler(this.this$0.getMainLooper()).post(new AppoidActivity$2$$Lambda$1(this, completionCode));
    }

    Appoid$AppoidLifecycleListener(AppoidActivity appoidActivity) {
        this.this$0 = appoidActivity;
    }
}
