/*
 * Runs timeout and deferred actions for several unrelated components. Case 7 unpauses a handler, 8
 * fails a pending channel task, 9 and 10 stop setup, 16 finishes a snap scroll, 17 refreshes a
 * slider and 18 shuts down the off-body check service. Any other switching_field value makes run()
 * do nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.slider.WearInlineSlider;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.home.CheckOffBodyService;

import androidx.wear.ambient.MultiTargetHolder;


/**
 * One Runnable that dispatches on switching_field. Each constructor stores its target untyped, and
 * run() casts it back to the type its case expects, so a target that does not match its case fails
 * with ClassCastException.
 */
public final class CheckOffBodyTimeoutTask implements Runnable {
    /**
     * Chooses the case in run(); no constructor checks that it agrees with the type of the target
     * it stores.
     */
    private final int switching_field;
    public final Object target;

    public CheckOffBodyTimeoutTask(RecyclerViewScrollState target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(CheckOffBodyService target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(WearInlineSlider target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(PausableHandler target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(ChannelIoProvider target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(MultiTargetHolder target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 7:
                ((PausableHandler) this.target).unpause();
                return;
            case 8:
                ChannelIoProvider ioProvider = (ChannelIoProvider) this.target;
                // The warning is written before the lock is taken, so a thread holding
                // ioProvider.lock cannot delay it.
                ioProvider.logWarning("timeout waiting for %s", new Object[]{ioProvider.pendingTask});
                // Closing the handler and reporting the init error both happen under the
                // provider's lock, so other code holding that lock never sees one step without the
                // other.
                synchronized (ioProvider.lock) {
                    ((ProtoCommController) ioProvider.controller.a).handler.onClosed();
                    // 36 is only the builder's starting capacity; a longer pendingTask text just
                    // makes it grow.
                    ioProvider.handleInitError(new StringBuilder(36).append("Timed out waiting for ").append(ioProvider.pendingTask).toString());
                }
                return;
            case 9:
                MultiTargetHolder setupController = (MultiTargetHolder) this.target;
                ((SetupService) setupController.a).stopSetup(false);
                return;
            case 10:
                MultiTargetHolder setupController2 = (MultiTargetHolder) this.target;
                ((SetupService) setupController2.a).stopSetup(true);
                return;
            case 16:
                RecyclerViewScrollState scrollState = (RecyclerViewScrollState) this.target;
                // Nothing happens unless a snap was scheduled and a helper, layout manager and
                // snap view all exist; pending stays unchanged on every one of these early
                // returns.
                if (scrollState.scheduled) {
                    SnapHelper helper2 = scrollState.helper;
                    if (helper2 != null) {
                        RecyclerView.LayoutManager layoutManager3 = scrollState.recyclerView.getLayoutManager();
                        if (layoutManager3 != null) {
                            View findSnapView = helper2.findSnapView(layoutManager3);
                            if (findSnapView != null) {
                                // The distance is [x, y]; for example [0, 40] scrolls 40 pixels
                                // vertically, while [0, 0] scrolls nothing but still clears
                                // pending.
                                int[] calculateDistance = scrollState.helper.calculateDistanceToFinalSnap(layoutManager3, findSnapView);
                                int i4 = calculateDistance[0];
                                if (i4 != 0) {
                                    scrollState.recyclerView.smoothScrollBy(i4, calculateDistance[1]);
                                } else if (calculateDistance[1] != 0) {
                                    scrollState.recyclerView.smoothScrollBy(0, calculateDistance[1]);
                                }
                                scrollState.pending = false;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 17:
                ((WearInlineSlider) this.target).updateSliderState();
                return;
            case 18:
                // The 5000 in the message is a fixed literal, not read from any timeout value.
                LogUtil.debugLoggableFormat("CheckOffBodyService", "No off-body signal detected in %d ms, shutting down", 5000);
                ((CheckOffBodyService) this.target).stopSelf();
                return;
        }
    }
}
