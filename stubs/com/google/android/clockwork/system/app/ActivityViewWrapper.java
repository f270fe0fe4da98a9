// Stand-in for the wearable system library's ActivityViewWrapper (not served by any registry):
// a view whose surface hosts an activity started from a PendingIntent. Here the view is a plain
// SurfaceView; the activity is started through the PendingIntent itself.
package com.google.android.clockwork.system.app;

import android.app.PendingIntent;
import android.content.Context;
import android.os.OperationCanceledException;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class ActivityViewWrapper {
    private final SurfaceView view;
    private ActivityViewCallbackWrapper callback;
    private boolean surfaceAvailable;

    public ActivityViewWrapper(Context context) {
        view = new SurfaceView(context);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                if (callback != null) {
                    callback.onSurfaceAvailable(ActivityViewWrapper.this);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
    }

    public View getView() {
        return view;
    }

    /** A callback set after the surface exists is told at once. */
    public void setActivityViewCallback(ActivityViewCallbackWrapper callback) {
        this.callback = callback;
        if (callback != null && surfaceAvailable) {
            callback.onSurfaceAvailable(this);
        }
    }

    public void startActivity(PendingIntent intent) {
        if (!surfaceAvailable) {
            throw new IllegalStateException("Surface not yet created");
        }
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new OperationCanceledException(e.getMessage());
        }
    }
}
