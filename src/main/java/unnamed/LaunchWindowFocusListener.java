/*
 * Watches window focus. On any change, in either direction, it reverses the launch transition
 * drawable when the helper reports a launch showing and the drawable has not started.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable;

public final class LaunchWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final LaunchTransitionHelper host;
    public final LaunchTransitionDrawable drawable;

    public LaunchWindowFocusListener(LaunchTransitionHelper provider, LaunchTransitionDrawable launchTransitionDrawable) {
        this.host = provider;
        this.drawable = launchTransitionDrawable;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        LaunchTransitionHelper provider = this.host;
        LaunchTransitionDrawable launchTransitionDrawable = this.drawable;
        // The focus flag is ignored; only these two conditions decide whether reverse is called.
        if (provider.isLaunchShowing() && !launchTransitionDrawable.isStarted()) {
            launchTransitionDrawable.reverse(null);
        }
    }
}
