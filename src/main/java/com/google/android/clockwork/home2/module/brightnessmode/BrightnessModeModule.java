/*
 * Mirrors the system screen_brightness_mode setting into mScreenBrightnessMode and publishes it on
 * the module bus as a BrightnessModeStateEvent. initialize stores the bus and registers with it,
 * watches the setting's URI with a ContentObserver, then does a first read; each later change
 * reaches readBrightnessMode through the observer. A read submits a task to a
 * BrightnessReadWriter's userExecutor and passes the resulting int to a callback on its
 * uiExecutor. That callback updates the field and emits only when the value differs, and
 * produceEvent builds an event from the current field.
 */
package com.google.android.clockwork.home2.module.brightnessmode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter$1;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter$2;
import com.google.android.clockwork.home.screenbrightness.BrightnessReadWriter$ScreenBrightnessModeCallback;
import com.google.common.util.concurrent.Futures;

public final class BrightnessModeModule implements BasicModule, ModuleBus$Registrant {
    public final Context mContext;
    public final ContentResolver mContentResolver;
    public final ContentObserver mObserver;
    /**
     * Starts at 0, so a first read that also yields 0 changes nothing and emits no event.
     */
    public int mScreenBrightnessMode = 0;
    public ModuleBus mModuleBus;

    public BrightnessModeModule(Context context) {
        mContext = context;
        mContentResolver = mContext.getContentResolver();
        // new Handler() binds to the constructing thread's Looper, so onChange runs on that
        // thread; self notifications are accepted so changes made from this process also trigger a
        // re-read.
        mObserver = new ContentObserver(new Handler()) {
            @Override // android.database.ContentObserver
            public boolean deliverSelfNotifications() {
                return true;
            }

            @Override // android.database.ContentObserver
            public void onChange(boolean selfChange) {
                readBrightnessMode();
            }
        };
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mModuleBus.register(this);
        // Passing false watches only this exact URI; the observer reports only later changes,
        // hence the explicit read right after registering.
        mContentResolver.registerContentObserver(
                Settings.System.getUriFor("screen_brightness_mode"), false, mObserver);
        readBrightnessMode();
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public void destroy() {
        mContentResolver.unregisterContentObserver(mObserver);
    }

    @Produce
    public BrightnessModeStateEvent produceEvent() {
        return new BrightnessModeStateEvent(mScreenBrightnessMode);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    }

    void readBrightnessMode() {
        // A fresh read-writer is built for every read, wired to the ordered background executor
        // and the UI executor.
        BrightnessReadWriter brightnessReadWriter = new BrightnessReadWriter(mContext
                .getContentResolver(), Executors.INSTANCE.get(mContext)
                .getOrderedBackgroundExecutor(), Executors.INSTANCE.get(mContext)
                .getUiExecutor());
        Futures.addCallback(brightnessReadWriter.userExecutor.submit(
                new BrightnessReadWriter$1(brightnessReadWriter)),
                new BrightnessReadWriter$2(new BrightnessReadWriter$ScreenBrightnessModeCallback() {

                    @Override
                    public void onScreenBrightnessMode(int screenBrightnessMode) {
                        // Example: field 0 and result 1 sets the field to 1 and emits one event,
                        // while a later result of 1 emits nothing. Emitting needs mModuleBus,
                        // which initialize assigns before its first read.
                        if (mScreenBrightnessMode != screenBrightnessMode) {
                            mScreenBrightnessMode = screenBrightnessMode;
                            mModuleBus.emit(produceEvent());
                        }
                    }
                }), brightnessReadWriter.uiExecutor);
    }
}
