/*
 * Mirrors the system "screen_brightness_mode" setting into brightnessMode and exposes it as a
 * BrightnessModeStateEvent. attachModeController registers on the bus, starts observing the
 * setting and reads it once. Each later change notification triggers another asynchronous read,
 * and onBusReady stops observing.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.events.BrightnessModeStateEvent;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class BrightnessModeModule implements ModeChangeListener {
    public UiModeController bus;
    /**
     * 0 until the first read completes; the read result reaches it through BrightnessModeListener.
     */
    public int brightnessMode = 0;
    private final ContentResolver contentResolver;
    private final ContentObserver observer;
    private final Provider2 moduleContext;

    public BrightnessModeModule(Activity activity, Provider2 provider2) {
        this.moduleContext = provider2;
        this.contentResolver = activity.getContentResolver();
        // A no-argument Handler binds to the constructing thread's Looper, which is where observer
        // callbacks are dispatched.
        this.observer = new BrightnessModeObserver(this, new Handler());
    }

    @Override // ModeChangeListener
    public final void onBusReady() {
        // Only the observer is unregistered; the bus registration is left as is.
        this.contentResolver.unregisterContentObserver(this.observer);
    }

    @Override // ModeChangeListener
    public final void onRelease() {
    }

    @Override // StateDumpable
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
    }

    @Producer
    public BrightnessModeStateEvent produceEvent() {
        return new BrightnessModeStateEvent(this.brightnessMode);
    }

    @Override // ModeChangeListener
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection beginSection = Trace2.beginSection("BrightnessModeModule.initialize");
        try {
            this.bus = uiModeController;
            this.bus.register(this);
            // notifyForDescendants is false, so only this exact settings URI triggers the
            // observer.
            this.contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), false, this.observer);
            // The initial read is needed because the observer reports only later changes.
            refreshBrightnessMode();
        } finally {
            Trace2.endSection(beginSection);
        }
    }

    public final void refreshBrightnessMode() {
        // A new holder wrapping this module is made per read so the listener can write the result
        // back into it.
        MultiTargetHolder ambientMode$AmbientController = new MultiTargetHolder(this);
        WatchFaceSupport watchFaceSupport = (WatchFaceSupport) this.moduleContext.get();
        // The setting is read on the background executor. The result is delivered through the listener
        // on the UI executor.
        ListenableFuture submit = ((ListeningExecutorService) watchFaceSupport.primaryDependency).submit(new SettingsReadTask(watchFaceSupport, 1));
        submit.addListener(new BrightnessModeListener(submit, ambientMode$AmbientController), (Executor) watchFaceSupport.tertiaryDependency);
    }
}
