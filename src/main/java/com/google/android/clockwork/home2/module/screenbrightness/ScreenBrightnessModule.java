/*
 * Keeps a cached copy of the system screen brightness setting and publishes it on the ModuleBus.
 * initialize registers with the bus, installs a settings observer on the main looper, optionally
 * writes a fixed brightness in retail mode, and starts a first fetch. Each fetch reads the setting
 * in the background and, on completion, stores and emits an event only when the value differs from
 * the cache. Observer notifications trigger the same fetch, and destroy removes the observer.
 */
package com.google.android.clockwork.home2.module.screenbrightness;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Listens for changes to the screen brightness setting and
 * broadcasts them on the {@link ModuleBus}.
 */
public final class ScreenBrightnessModule implements BasicModule, ModuleBus$Registrant {
    public final Context mContext;
    // Used during initialization to change the Screen Brightness setting in retail mode.
    public final boolean mRetailMode;

    /**
     * Starts at 0, the same default getInt returns when the setting is absent, so a first reading
     * of 0 emits nothing; a reading of 191 differs, is stored and emitted, and a later 191 emits
     * nothing.
     */
    public int mScreenBrightnessSetting = 0;

    /**
     * Set in initialize and used by fetch completions, so no fetch may run before initialize; both
     * callers of fetchCurrentBrightness only exist after it.
     */
    public ModuleBus mModuleBus;
    public ScreenBrightnessSettingObserver mSettingObserver;

    public ScreenBrightnessModule(final Context context, final boolean retailMode) {
        mContext = context;
        mRetailMode = retailMode;
    }

    @Override
    public void initialize(final ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mModuleBus.register(this);

        // The main-looper Handler makes onChange run on the main thread; false for
        // notifyForDescendants limits it to the exact brightness URI.
        mSettingObserver = new ScreenBrightnessSettingObserver(new Handler(Looper.getMainLooper()));
        mContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                false, mSettingObserver);

        // The observer is registered before this write, so the write's change notification reaches
        // it and triggers a fetch even if the fetch below runs first.
        if (mRetailMode) {
            final Context context = mContext;
            // Runs asynchronously on the user executor, so the write may land before or after the
            // initial fetch.
            Executors.INSTANCE.get(context).getUserExecutor().submit(new AbstractCwRunnable("writeScreenBrightness") {
                    public final void run() {
                        Settings.System.putInt(context.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS, 191);
                    }
                });
        }

        fetchCurrentBrightness();
    }

    @Override
    public void destroy() {
        mContext.getContentResolver().unregisterContentObserver(mSettingObserver);
    }

    /**
     * Builds a new event from the cached value on every call; fetch uses it to emit changes.
     */
    @Produce
    public ScreenBrightnessStateEvent produceEvent() {
        return new ScreenBrightnessStateEvent(mScreenBrightnessSetting);
    }

    final void fetchCurrentBrightness() {
        new CwAsyncTask<Void, Void, Integer>("ScreenBrightnessModule") {
            @Override
            protected Integer doInBackground(final Void... params) {
                return Settings.System.getInt(mContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 0);
            }

            @Override
            protected void onPostExecute(final Integer result) {
                // result is unboxed for the comparison, so values are compared, not Integer
                // references.
                if (result != mScreenBrightnessSetting) {
                    mScreenBrightnessSetting = result;
                    mModuleBus.emit(produceEvent());
                }
            }
        }.submitOrderedBackground();
    }

    /**
     * Prints only the cached brightness; the verbose flag does not change the output.
     */
    @Override
    public void dumpState(final IndentingPrintWriter indentingPrintWriter,
            final boolean verbose) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mScreenBrightnessSetting", mScreenBrightnessSetting);
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }

    final class ScreenBrightnessSettingObserver extends ContentObserver {
        public ScreenBrightnessSettingObserver(final Handler handler) {
            super(handler);
        }

        @Override
        public final void onChange(final boolean selfChange, final Uri uri) {
            fetchCurrentBrightness();
        }
    }
}
