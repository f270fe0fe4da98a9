/*
 * Deferred second half of MinusOneTrayModule's attach, run on the UI executor. Unless the module's
 * lifecycle has reached DESTROYED, it gets the MinusOneView, attaches it to the tray layout under
 * the module's lifecycle owner and registers the module with the controller.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.widget.FrameLayout;

import com.google.android.clockwork.sysui.events.TrayInitializationEvent;

final class TrayInitializeTask extends NamedRunnable {
    final MinusOneTrayModule module;
    final FrameLayout layout;
    final WearableHelper host;
    final UiModeController stateCallback;



    TrayInitializeTask(MinusOneTrayModule module, FrameLayout layout, WearableHelper host, UiModeController stateCallback) {
        super("MinusOneInitialize");
        this.module = module;
        this.layout = layout;
        this.host = host;
        this.stateCallback = stateCallback;
    }

    @Override
    public final void run() {

        MinusOneTrayModule module = this.module;

        MinusOneLifecycleOwner lifecycleHolder = module.lifecycleHolder;
        FrameLayout trayLayout = this.layout;
        WearableHelper host = this.host;
        UiModeController stateCallback = this.stateCallback;

        // DESTROYED means onBusReady already ran; creating the view then would leave module.view
        // set with nothing left to release it.
        if (lifecycleHolder.lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            module.view = (MinusOneView) module.backgroundPainter.get();
            module.view.attachTo(lifecycleHolder, trayLayout, module.activity, module.showPreview, host);
            stateCallback.register(module);
        }

        // Posted in both branches, so listeners learn that tray initialization finished even when
        // no view was created.
        stateCallback.postEvent(new TrayInitializationEvent(DisplayMode.MODE_JOVI));
    }
}
