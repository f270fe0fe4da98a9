/*
 * Bundles a target object with an integer kind so that many different small callbacks can be
 * posted as one Runnable type, and run() switches on kind and casts target to the type that branch
 * expects. The constructors differ only in the declared type of target, so nothing ties the kind
 * to the target, and a mismatched pair fails with a ClassCastException when run() executes. Kinds
 * 0–2 block on a future and log any failure, and kinds 3–13 forward to tile, scheduler and
 * drawable objects. Kinds 14 and 15 drive an animated drawable's restart, 16–19 reverse a launch
 * transition or act on a controller taken from a receiver, and every other kind hides a
 * contact-loading indicator.
 */
package unnamed;

import android.view.View;
import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable;


import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collection;
import java.util.List;

public final class DispatchRunnable5 implements Runnable {

    /**
     * Selects the branch in run(). The caller must pair it with a target of the type that branch
     * casts to, for example 9 with a TileLoader or 3 with a Collection.
     */
    private final int kind;
    /**
     * The single object every branch acts on, cast in run() according to kind.
     */
    public final Object target;

    public DispatchRunnable5(LaunchTransitionDrawable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(ProtoTilesManagerImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(ProtoTileRenderer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(TileLoader target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(UpdateScheduler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(ChangeListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(TileDrawer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(AnimatedVectorDrawableHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(AnimatedVectorDrawableHost host, int kind, char[] extra) {
        this.kind = kind;
        this.target = host;
    }

    public DispatchRunnable5(EventDetailsTimeTickReceiver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(AgendaTimeTickReceiver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(AgendaTimeZoneReceiver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(ContactMethodsDrawer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(WearableHelper target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(List target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable5(ListenableFuture target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Object target = this.target;
                int defaultId = ProtoTilesConnection.DEFAULT_ID;
                // get() blocks the running thread until the future completes. Its result is
                // discarded, so only success or failure matters here, and a failure is only
                // logged.
                try {
                    ((ListenableFuture) target).get();
                } catch (InterruptedException e) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again here so that code later on this thread can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                    LogUtil.errorWithThrowable("ProtoTilesConnection", e, "Interrupted while sending tile enter event");
                } catch (Exception e2) {
                    // Any other failure is logged and swallowed so run() returns normally,
                    // including the ExecutionException that wraps the future's own error.
                    LogUtil.errorWithThrowable("ProtoTilesConnection", e2, "Error when sending tile enter event");
                }
                break;
            case 1:
                Object target2 = this.target;
                long timeoutMillis = ProtoTilesConnection.SHORT_TIMEOUT_MILLIS;
                try {
                    ((ListenableFuture) target2).get();
                } catch (InterruptedException e3) {
                    LogUtil.errorWithThrowable("ProtoTilesConnection", e3, "Future interrupted...");
                    // Here the error is logged before the interrupt flag is restored, and the end
                    // state is the same as in kind 0.
                    Thread.currentThread().interrupt();
                } catch (Exception e4) {
                    LogUtil.errorWithThrowable("ProtoTilesConnection", e4, "Exception in future");
                }
                break;
            case 2:
                Object target3 = this.target;
                int defaultId2 = ProtoTilesConnection.DEFAULT_ID;
                try {
                    ((ListenableFuture) target3).get();
                } catch (InterruptedException e5) {
                    Thread.currentThread().interrupt();
                    LogUtil.errorWithThrowable("ProtoTilesConnection", e5, "Interrupted while sending tile leave event");
                } catch (Exception e6) {
                    LogUtil.errorWithThrowable("ProtoTilesConnection", e6, "Error when sending tile leave event");
                }
                break;
            case 3:
                Object target4 = this.target;
                int maxTiles = ProtoTilesManagerImpl.MAX_TILES;
                ((Collection) target4).forEach(SwitchConsumer.action12);
                break;
            case 4:
                (((ProtoTilesManagerImpl) this.target).getAllTileInstances()).forEach(SwitchConsumer.action11);
                break;
            case 5:
                Object target5 = this.target;
                // Defers kind 4 to the main thread. ProtoTilesManagerImpl hands a kind-5 instance
                // to its PackageThemeResolver.
                MainThread.runOnMainThread(new DispatchRunnable5((ProtoTilesManagerImpl) target5, 4));
                break;
            case 6:
                ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) this.target;
                // Cleared before the state change, so by the time setVisibilityState(0) runs the
                // renderer no longer holds this already-running task as pending.
                protoTileRenderer.pendingVisibilityTask = null;
                protoTileRenderer.setVisibilityState(0);
                break;
            case 7:
                ProtoTileRenderer protoTileRenderer2 = (ProtoTileRenderer) this.target;
                // Same pattern as kind 6: the pending updates task is dropped before timers are
                // turned back on.
                protoTileRenderer2.pendingUpdatesTask = null;
                protoTileRenderer2.setTimersActive(true);
                break;
            case 8:
                ((UpdateScheduler) this.target).onUpdateTriggered();
                break;
            case 9:
                ((TileLoader) this.target).load();
                break;
            case 10:
                ((ChangeListener) this.target).onChanged();
                break;
            case 11:
                ((TileDrawer) this.target).draw();
                break;
            case 12:
                ((AnimatedVectorDrawableHost) this.target).scheduleStart();
                break;
            case 13:
                ((WearableHelper) this.target).retractIfOpen(false);
                break;
            case 14:
                AnimatedVectorDrawableHost animatedVectorDrawableHost = (AnimatedVectorDrawableHost) this.target;
                // The drawable is reset and endPending cleared before deciding whether the
                // animation restarts now or waits.
                animatedVectorDrawableHost.drawable.reset();
                animatedVectorDrawableHost.endPending = false;
                // With a restart pending, the view is hidden, and neither the
                // listeners nor start run.
                if (animatedVectorDrawableHost.restartPending) {
                    animatedVectorDrawableHost.view.setVisibility(View.GONE);
                    break;
                } else {
                    // Listeners are notified before the start is made or posted.
                    for (HostListener onHostEvent : (List<HostListener>) animatedVectorDrawableHost.listeners) {
                        onHostEvent.onHostEvent();
                    }
                    // A non-zero startDelay posts startRunnable on the handler, for example 300
                    // delays the start by 300 ms, while zero starts the drawable at once on this
                    // thread.
                    if (animatedVectorDrawableHost.startDelay != 0) {
                        animatedVectorDrawableHost.handler.postDelayed(animatedVectorDrawableHost.startRunnable, animatedVectorDrawableHost.startDelay);
                        break;
                    } else {
                        animatedVectorDrawableHost.drawable.start();
                        break;
                    }
                }
            case 15:
                AnimatedVectorDrawableHost animatedVectorDrawableHost2 = (AnimatedVectorDrawableHost) this.target;
                // Does nothing while a restart is pending or once currentState has counted down to
                // zero.
                if (animatedVectorDrawableHost2.restartPending || animatedVectorDrawableHost2.currentState == 0) {
                    return;
                }
                animatedVectorDrawableHost2.view.setVisibility(View.VISIBLE);
                AnimatedVectorDrawableHost animatedVectorDrawableHost3 = (AnimatedVectorDrawableHost) this.target;
                animatedVectorDrawableHost3.restartPending = false;
                // currentState counts remaining runs: from 2 it drops to 1 with no fade, while
                // from 1 it drops to 0 and the view fades to alpha 0 over 600 ms as the drawable
                // starts again.
                int i = animatedVectorDrawableHost3.currentState;
                if (i > 0) {
                    int i2 = i - 1;
                    animatedVectorDrawableHost3.currentState = i2;
                    if (i2 == 0) {
                        animatedVectorDrawableHost3.view.animate().alpha(0.0f).setStartDelay(0).setDuration(600).withLayer();
                    }
                }
                ((AnimatedVectorDrawableHost) this.target).drawable.start();
                break;
            case 16:
                // The drawable's timeout reverses the transition with no end callback.
                ((LaunchTransitionDrawable) this.target).reverse(null);
                break;
            case 17:
                // Acts only while the receiver's reference still yields a controller. When get()
                // returns null, the runnable returns with no effect.
                EventDetailsController eventDetailsController = (EventDetailsController) ((EventDetailsTimeTickReceiver) this.target).controllerRef.get();
                if (eventDetailsController != null) {
                    eventDetailsController.release();
                    break;
                } else {
                    return;
                }
            case 18:
                // Same null check as kind 17, and a time tick refreshes the agenda view.
                AgendaController agendaController = (AgendaController) ((AgendaTimeTickReceiver) this.target).controllerRef.get();
                if (agendaController != null) {
                    agendaController.refreshView();
                    break;
                } else {
                    return;
                }
            case 19:
                // A time-zone change refreshes the agenda the same way a tick does.
                AgendaController agendaController2 = (AgendaController) ((AgendaTimeZoneReceiver) this.target).controllerRef.get();
                if (agendaController2 != null) {
                    agendaController2.refreshView();
                    break;
                } else {
                    return;
                }
            default:
                // Reached by any kind not listed above, so only a ContactMethodsDrawer target is
                // valid here.
                ContactMethodsDrawer contactMethodsDrawer = (ContactMethodsDrawer) this.target;
                // The indicator is hidden and the load trace ended in the same
                // step.
                contactMethodsDrawer.host.progressView.setVisibility(View.GONE);
                contactMethodsDrawer.host.appComponent.unregisterListener("HomeContactDetailsLoadJank");
                break;
        }
    }

}
