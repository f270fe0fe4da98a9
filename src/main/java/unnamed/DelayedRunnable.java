package unnamed;

import com.google.android.clockwork.home.oobe.OobeModule;

import java.util.concurrent.CountDownLatch;

/**
 * One Runnable type that callers post to a Handler, mostly with a delay. kind picks the action in
 * run() and fixes which target type it casts to. Kinds written so far: 2 and 3 dismiss an alert
 * dialog once its confirmation has shown, 4 dismisses the theater-mode fade dialog after its
 * fade-in, 0 posts the OOBE engine's timeout event, 9 counts down a latch once a stream dump is
 * done, 14 schedules a watch face change on the handler's thread, 5 closes the tray after an
 * ongoing chip's tap, 1 takes the OOBE tutorial's finish view off the root once it has faded out, 13 drops the
 * friendly app names of uninstalled packages.
 */
public final class DelayedRunnable implements Runnable {

    private final int kind;
    public final Object target;

    public DelayedRunnable(AlertDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(TheaterDialogAnimationListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(SetWatchFaceTask target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(OobeEngine target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(OngoingChipListUi target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(OobeModule target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(HomeUpdateNotifController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedRunnable(CountDownLatch target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The OOBE state's timeout has passed: the engine handles it as a timeout event.
                ((OobeEngine) this.target).postEvent(9);
                return;
            case 1: {
                OobeModule module = (OobeModule) this.target;
                module.rootView.removeView(module.finishView);
                return;
            }
            case 2:
            case 3:
                ((AlertDialogFragment) this.target).dismiss();
                return;
            case 4:
                ((TheaterDialogAnimationListener) this.target).dialog.dismiss();
                return;
            case 5:
                // A second after an ongoing chip's tap: the tray held in helper closes, animated.
                ((WearableHelper) ((OngoingChipListUi) this.target).helper).retractIfOpen(true);
                return;
            case 9:
                // The stream state dump has finished: release the thread waiting on the latch.
                ((CountDownLatch) this.target).countDown();
                return;
            case 13:
                // Friendly app names of packages no longer installed are dropped.
                ((HomeUpdateNotifController) this.target).removeUninstalledSyncStrings();
                return;
            case 14:
                ((SetWatchFaceTask) this.target).schedule();
                return;
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
