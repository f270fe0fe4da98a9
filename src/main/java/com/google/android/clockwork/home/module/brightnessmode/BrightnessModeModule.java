/*
 * Tracks the system screen brightness mode setting and offers it on the module bus as a
 * BrightnessModeStateEvent. initialize stores and registers with the bus, watches the brightness
 * mode settings URI through a BrightnessModeObserver, then starts a first read. The observer calls
 * readBrightnessMode again on every change. Each read is submitted through a BrightnessReadWriter,
 * and its result goes to a callback built around this module. produceEvent wraps whatever value
 * screenBrightnessMode holds when it is called.
 */
package com.google.android.clockwork.home.module.brightnessmode;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.BrightnessModeStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter$1;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter$2;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter$ScreenBrightnessModeCallback;
import com.google.common.util.concurrent.ListenableFuture;

public final class BrightnessModeModule implements BasicModule, ModuleBus$Registrant {
    private final Context context;
    private final ContentResolver contentResolver;
    private final ContentObserver observer;
    public ModuleBus moduleBus;

    /**
     * Defaults to manual, so produceEvent reports manual until some other code stores the mode
     * that was read.
     */
    public int screenBrightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;

    public BrightnessModeModule(Context context) {
        this.context = context;
        this.contentResolver = this.context.getContentResolver();
        // The Handler binds to the looper of the thread running this constructor, so onChange runs
        // on that thread; building the module on a thread without a looper throws.
        this.observer = new BrightnessModeObserver(this, new Handler());
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        // The bus field is set and registered before the observer is added, so it is already in
        // place when the first change callback or read result arrives.
        this.moduleBus.register(this);
        // Passing false limits notifications to this exact settings URI, not to URIs beneath it.
        this.contentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
                false,
                this.observer);

        // Pull out initial data ASAP.
        readBrightnessMode();
    }

    @Override
    public void destroy() {
        // This only stops further change callbacks; a read that was already submitted still runs
        // and delivers its result.
        contentResolver.unregisterContentObserver(this.observer);
    }

    @Produce
    public BrightnessModeStateEvent produceEvent() {
        // Builds a new event on every call from the current field value, with no caching.
        return new BrightnessModeStateEvent(screenBrightnessMode);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    }

    // Reads the brightness mode in the background and reports it back on the UI executor.
    void readBrightnessMode() {
        // Every call builds a fresh callback and read-writer, so nothing carries over from one
        // read to the next.
        BrightnessReadWriter$ScreenBrightnessModeCallback callback =
                new BrightnessReadWriter$ScreenBrightnessModeCallback(this);
        BrightnessReadWriter readWriter = new BrightnessReadWriter(
                context.getContentResolver(),
                ((IExecutors) Executors.INSTANCE.get(context)).getOrderedBackgroundExecutor(),
                ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor());
        // The listener wraps the future and the callback and runs on uiExecutor once the future
        // completes, even when it finished before addListener was called.
        ListenableFuture future = readWriter.userExecutor.submit(new BrightnessReadWriter$1(readWriter));
        future.addListener(
                new BrightnessReadWriter$2("ReadScreenBrightnessMode.Listener", future, callback),
                readWriter.uiExecutor);
    }
}
