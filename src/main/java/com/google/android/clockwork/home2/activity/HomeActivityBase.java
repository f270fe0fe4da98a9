/*
 * Hosts the home screen's modules and passes activity lifecycle, ambient, configuration, input and
 * memory callbacks to them over a shared module bus. onCreate creates the bus and the key and
 * scroll handler registries once. It then inflates the root view, takes the module list from
 * buildModules and initializes each module. Only after that does it register the root view and
 * emit an initialization-complete event. Most later callbacks become synchronous bus events, while
 * key, back, home-intent and rotary input go to handlers looked up by the current UI mode.
 * onDestroy seals the bus, clears its registrations and then destroys each module.
 */
package com.google.android.clockwork.home2.activity;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.wearable.activity.WearableActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.Dumpables;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.HomeModule;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.KeyHandlerRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBusImpl;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.ScrollHandlerRegistry;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.EventBus;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.android.wearable.app.R;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.Set;

/**
 * Base class for activities which use the module API.
 */
public abstract class HomeActivityBase extends WearableActivity {

    /**
     * Created once in onCreate around a screen-dim wake lock; every module is initialized with it.
     */
    public ModuleBusImpl mModuleBus;
    /**
     * Filled by UI modules in onCreate; read by onKeyUp, onBackPressed and onNewIntent for the
     * current UI mode.
     */
    public KeyHandlerRegistry mKeyHandlerRegistry;
    /**
     * Filled by UI modules in onCreate; read by onGenericMotionEvent for rotary scroll input.
     */
    public ScrollHandlerRegistry mScrollHandlerRegistry;
    public RotaryInputReader mRotaryInputReader;
    public CwEventLogger mEventLogger;

    /** One-time init of state. */
    public boolean mInitialized = false;

    /**
     * Replaced by the subclass's list on each onCreate; also walked by onDestroy and dump.
     */
    public List mModules;
    /**
     * Its mInteracted flag is cleared on pause and on entering ambient.
     */
    public RootTouchController mTouchController;

    /** Subclasses return the list of modules used. */
    public abstract List buildModules();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bus, registries, rotary reader and logger are created only on the first onCreate of
        // this instance; views and modules are rebuilt every time.
        if (!mInitialized) {
            PowerManager powerManager =
                    (PowerManager) getSystemService(Context.POWER_SERVICE);

            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK,
                    "ModuleBus");

            ModuleBusImpl moduleBus = new ModuleBusImpl(wakeLock);
            KeyHandlerRegistry keyHandlerRegistry = new KeyHandlerRegistry();
            ScrollHandlerRegistry scrollHandlerRegistry = new ScrollHandlerRegistry();
            RotaryInputReader rotaryInputReader =
                    (RotaryInputReader) RotaryInputReader.INSTANCE.get(this);
            CwEventLogger eventLogger = CwEventLogger.getInstance(this);

            mModuleBus = moduleBus;
            mKeyHandlerRegistry = keyHandlerRegistry;
            mScrollHandlerRegistry = scrollHandlerRegistry;
            mRotaryInputReader = rotaryInputReader;
            mEventLogger = eventLogger;
            mInitialized = true;
        }

        // Times everything from here to stopTimer at the end, recorded as HomeActivity2Startup.
        TimerEvent timerEvent = Primes.primes.startTimer();

        super.onCreate(savedInstanceState);
        setTitle(R.string.home_title);
        setContentView(R.layout.w2_root_view);
        // Enables ambient mode, which is what lets the ambient callbacks below fire.
        setAmbientEnabled();

        // Set up the touch handling.
        final HomeRootView rootView = (HomeRootView) findViewById(R.id.root);
        // Built before the modules so UI modules can register gesture recognizers on it.
        final RootTouchController touchController =
                new RootTouchController(this, mModuleBus, rootView);

        // Set up the modules.
        final List modules = buildModules();
        final KeyHandlerRegistry keyHandlerRegistry = mKeyHandlerRegistry;
        final ScrollHandlerRegistry scrollHandlerRegistry = mScrollHandlerRegistry;

        mModules = modules;
        mTouchController = touchController;

        // BasicModule is checked first, so a module of both types only gets the bus. A module of
        // neither type is not initialized here, but is still destroyed and dumped.
        for (HomeModule module : (List<HomeModule>) mModules) {
            if (module instanceof BasicModule) {
                ((BasicModule) module).initialize(mModuleBus);
            } else if (module instanceof UiModule) {
                UiModule uiModule = (UiModule) module;
                uiModule.initialize(mModuleBus, rootView);
                uiModule.registerGestureRecognizers(touchController);
                uiModule.registerHandlers(keyHandlerRegistry, scrollHandlerRegistry);
            }
        }

        // After the modules are mostly initialized, register for bus events.
        mModuleBus.register(rootView);
        // Emitted only after every module is initialized and the root view is registered.
        mModuleBus.emitSync(new InitializationCompleteEvent());

        Primes.primes.stopTimer(timerEvent, "HomeActivity2Startup");
        mEventLogger.incrementCounter(Counter.WEAR_HOME_BASE_ACTIVITY_START);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the interaction flag, as onEnterAmbient also does.
        mTouchController.mInteracted = false;
        // Flushes pending counters before the activity leaves the foreground.
        mEventLogger.flushCounters();
        mModuleBus.emitSync(HomeActivityLifecycleEvent.LIFECYCLE_ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mModuleBus.emitSync(HomeActivityLifecycleEvent.LIFECYCLE_ON_STOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mModuleBus.emitSync(HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME);

    }

    @Override
    protected void onDestroy() {
        ModuleBusImpl moduleBus = mModuleBus;
        // Seal the event bus and drop all registrations.
        EventBus bus = moduleBus.bus;
        // Teardown must run on the main thread; this throws otherwise.
        ThreadUtils.enforceOnMainThread();
        // Sealing the bus and clearing its registrant, subscriber and producer maps drops every
        // registration before any module is destroyed.
        bus.sealed = true;
        bus.registrants.clear();
        bus.subscriberMap.clear();
        bus.producerMap.clear();
        moduleBus.destroyed = true;
        // Modules are destroyed after the bus is sealed and before the framework's onDestroy.
        for (HomeModule module : (List<HomeModule>) mModules) {
            module.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return this latest intent.
        setIntent(intent);
        final Set<String> categories = intent.getCategories();
        final int intentFlags = intent.getFlags();
        // Nonzero when the system brought an existing task to the front.
        final int fromLauncherFlag = intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        // Handles only home-category intents whose FROM_HOME_KEY extra is true; any other intent
        // only updates the stored intent.
        if (categories != null && categories.contains("android.intent.category.HOME")
                && intent.getBooleanExtra("android.intent.extra.FROM_HOME_KEY", false)) {

            if (fromLauncherFlag == 0) {
                // If the home intent was triggered from another activity, we'd want to go back
                // to the root state.
                mKeyHandlerRegistry.handleMainButtonPress(mModuleBus.readUiModeSync());
            } else {
                // Otherwise give the handlers a chance to react to a home focus event.
                KeyHandlerRegistry registry = mKeyHandlerRegistry;
                UiMode uiMode = mModuleBus.readUiModeSync();
                if (Log.isLoggable("KeyHandlerRegistry", Log.DEBUG)) {
                    Log.d("KeyHandlerRegistry", "handleHomeFocus, uiMode[" + uiMode + "]");
                }
                List handlers = registry.getHandlers(uiMode);
                int size = handlers.size();
                // Handlers are asked in order and stop at the first one that returns true.
                // Example: with handlers A, B and C, if B returns true, C is never asked.
                for (int i = 0; i < size; i++) {
                    if (((KeyEventHandler) handlers.get(i)).handleHomeFocus(uiMode)) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sends the new configuration to modules after the framework has applied it.
        mModuleBus.emitSync(new ConfigurationEvent(newConfig));
    }

    @Override
    public final void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        // The event type is 0 for entering, 1 for an ambient update and 2 for exiting; only the
        // enter event carries the ambient details.
        mModuleBus.emitSync(new AmbientEvent(0, ambientDetails));
        mTouchController.mInteracted = false;
    }

    @Override
    public final void onUpdateAmbient() {
        super.onUpdateAmbient();
        mModuleBus.emitSync(new AmbientEvent(1));
    }

    @Override
    public final void onExitAmbient() {
        // On exit, counters are flushed and the event is emitted before super.onExitAmbient, the
        // opposite of the enter order.
        mEventLogger.flushCounters();
        mModuleBus.emitSync(new AmbientEvent(2));
        super.onExitAmbient();
    }

    /**
     * Notifies modules when the activity window receives focus.
     * @param hasFocus true if the Home activity has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards the focus change to modules as a bus event.
        mModuleBus.emitSync(new HomeActivityFocusEvent(hasFocus));
    }

    /**
     * Handles hardware key events. The key handlers registered for the current UI mode are
     * asked in order until one of them consumes the event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // First, notify modules of the interaction.

        mModuleBus.emit(InteractivityEvent.INSTANCE);

        // Second, give modules try to handle the key events.

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never reaches key handlers; the framework's default handling can lead on to
            // onBackPressed.
            return super.onKeyUp(keyCode, event);
        } else {
            UiMode uiMode = mModuleBus.readUiModeSync();
            KeyHandlerRegistry registry = mKeyHandlerRegistry;

            if (Log.isLoggable("KeyHandlerRegistry", Log.DEBUG)) {
                Log.d("KeyHandlerRegistry", "handleKey, uiMode[" + uiMode + "] keyCode["
                        + keyCode + "] KeyEvent[" + event + "]");
            }
            // Example: if the first handler for the current mode returns true for this key, the
            // loop stops, the event is consumed and super is not called.
            boolean handled = false;
            List handlers = registry.getHandlers(uiMode);
            int size = handlers.size();
            for (int i = 0; i < size; i++) {
                if (((KeyEventHandler) handlers.get(i)).handleKeyEvent(uiMode, keyCode, event)) {
                    handled = true;
                    break;
                }
            }

            if (handled) {
                return true;
            } else {
                // A key no handler takes falls back to the framework's default handling.
                return super.onKeyUp(keyCode, event);
            }
        }
    }

    /**
     * Handles the hardware back key by treating it as a main button press in the current UI mode.
     */
    @Override
    public void onBackPressed() {
        // The back press is counted before it is handled.
        mEventLogger.incrementCounter(Counter.HOME_BACK_PRESS);
        UiMode uiMode = mModuleBus.readUiModeSync();
        // Back is handled as a main button press in the current UI mode, just like a home intent
        // from another activity.
        mKeyHandlerRegistry.handleMainButtonPress(uiMode);
    }

    /**
     * Handles rotary input events.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // A rotary event returns true at the first handler that accepts it. If none accepts, it
        // returns false and does not reach super. Other motion events go to the framework.
        if (RotaryInputReader.isRotaryScrollEvent(event)) {
            UiMode uiMode = mModuleBus.readUiModeSync();
            List handlers = mScrollHandlerRegistry.getHandlers(uiMode);

            int size = handlers.size();
            for (int i = 0; i < size; i++) {
                ScrollHandler handler = (ScrollHandler) handlers.get(i);

                if (handler.handleScrollEvent$514KOOBECHP6UQB45TR6IPBN5T6MUT39DTN4ATJ5DPQ3MAAQ0(event)) {
                    return true;
                }
            }

            return false;
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards the trim level to modules so they can release memory.
        mModuleBus.emitSync(new TrimMemoryEvent(level));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends activity results to modules, since they cannot receive them directly.
        mModuleBus.emitSync(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        new IndentingPrintWriter(writer, "  ")
                .increaseIndent();
        // Dumps the bus, then the touch controller, then each module under its simple class name.
        Dumpables.dumpDumpable(writer, args, "ModuleBus", mModuleBus);
        Dumpables.dumpDumpable(writer, args, "RootTouchController", mTouchController);
        for (HomeModule module : (List<HomeModule>) mModules) {
            Dumpables.dumpDumpable(writer, args, module.getClass().getSimpleName(), module);
        }
    }
}
