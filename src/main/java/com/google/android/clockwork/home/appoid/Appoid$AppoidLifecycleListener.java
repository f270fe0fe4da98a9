package com.google.android.clockwork.home.appoid;

import android.app.Activity;
import android.os.Handler;

public final class Appoid$AppoidLifecycleListener {
    /** The activity hosting the appoid (AppoidActivity). */
    public final Activity this$0;

    /**
     * Posts the completion with the given code to the activity's main thread: the code becomes
     * the activity's result and the activity finishes.
     */
    public final void onComplete(int completionCode) {
        // This can be called from any thread. The completion is always delivered later on the
        // activity's main looper, never inline.
        new Handler(this.this$0.getMainLooper()).post(() -> {
            this$0.setResult(completionCode);
            this$0.finish();
        });
    }

    Appoid$AppoidLifecycleListener(Activity appoidActivity) {
        this.this$0 = appoidActivity;
    }
}
