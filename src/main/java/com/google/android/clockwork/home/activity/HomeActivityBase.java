/*
 * Hosts the Wear home screen as a set of modules joined by a shared ModuleBusImpl. onCreate builds
 * the bus, the key and scroll handler registries and the root touch controller, and gets the
 * subclass's modules through buildModules. It wires each module to these, then emits
 * InitializationCompleteEvent. After that, most activity callbacks become events emitted on the
 * bus. Key presses, home intents and rotary scrolls are offered in turn to the handlers registered
 * for the current UiMode until one consumes them. onDestroy seals the bus and destroys every
 * module, so nothing is delivered after teardown.
 */
package com.google.android.clockwork.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.wearable.activity.WearableActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.ActivityResultEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ConfigurationEvent;
import com.google.android.clockwork.home.events.ExpandTopNotificationEvent;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.events.InitializationCompleteEvent;
import com.google.android.clockwork.home.events.InteractivityEvent;
import com.google.android.clockwork.home.events.TrimMemoryEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.HomeModule;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.ModuleBusImpl;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.EventBus;
import com.google.android.clockwork.home.rootview.HomeRootView;
import com.google.android.clockwork.home.rootview.RootTouchController;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.android.wearable.app.R;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Abstract base home activity class for Wear. */
public abstract class HomeActivityBase extends WearableActivity {
    /**
     * The bus every module talks through. Nearly every callback reads it, so all of them depend on
     * onCreate having run first.
     */
    private ModuleBusImpl moduleBus;
    /**
     * Recreated on each onCreate. Reset with false on pause and with true on entering ambient.
     */
    private RootTouchController touchController;
    private Registrar scrollHandlerRegistry;
    private RotaryInputReader rotaryInputReader;
    private Registrar keyHandlerRegistry;
    private CwEventLogger eventLogger;
    /**
     * Guards the one-time creation of the bus, registries, rotary reader and event logger, so a
     * repeated onCreate on the same instance would reuse them rather than rebuild them.
     */
    private boolean initialized = false;
    /**
     * Raw list from buildModules holding HomeModule instances. It is kept so onDestroy and dump
     * can reach every module.
     */
    private List modules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!this.initialized) {
            // The bus is given a partial wake lock tagged ModuleBus.
            PowerManager.WakeLock wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ModuleBus");
            ModuleBusImpl moduleBus = new ModuleBusImpl(wakeLock);
            Registrar keyHandlerRegistry = new Registrar((byte) 0);
            Registrar scrollHandlerRegistry = new Registrar('\0');
            RotaryInputReader rotaryInputReader = (RotaryInputReader) RotaryInputReader.INSTANCE.get(this);
            CwEventLogger eventLogger = CwEventLogger.getInstance(this);
            this.moduleBus = moduleBus;
            this.keyHandlerRegistry = keyHandlerRegistry;
            this.scrollHandlerRegistry = scrollHandlerRegistry;
            this.rotaryInputReader = rotaryInputReader;
            this.eventLogger = eventLogger;
            this.initialized = true;
        }
        // The timer spans super.onCreate, layout inflation and module wiring. It is stopped as the
        // startup event only after InitializationCompleteEvent has been emitted.
        TimerEvent primesTimer = Primes.get().startTimer();
        super.onCreate(savedInstanceState);
        setTitle(R.string.home_title);
        setContentView(R.layout.w2_root_view);
        // Opts into ambient mode so that the ambient callbacks further down are delivered.
        setAmbientEnabled();
        HomeRootView rootView = (HomeRootView) findViewById(R.id.root);
        RootTouchController touchController = new RootTouchController(this, this.moduleBus, rootView);
        List buildModules = buildModules();
        Registrar keyHandlerRegistry = this.keyHandlerRegistry;
        Registrar scrollHandlerRegistry = this.scrollHandlerRegistry;
        this.modules = buildModules;
        this.touchController = touchController;
        // Modules are initialized in list order. A BasicModule gets only the bus. A UiModule also
        // gets the root view and registers its gestures and its key and scroll handlers. A module
        // of neither type stays in the list, so it is still destroyed and dumped, but it is not
        // initialized here.
        for (HomeModule homeModule : (List<HomeModule>) this.modules) {
            if (homeModule instanceof BasicModule) {
                ((BasicModule) homeModule).initialize(this.moduleBus);
            } else if (homeModule instanceof UiModule) {
                UiModule uiModule = (UiModule) homeModule;
                uiModule.initialize(this.moduleBus, rootView);
                uiModule.registerGestureRecognizers(touchController);
                uiModule.registerHandlers(keyHandlerRegistry, scrollHandlerRegistry);
            }
        }
        // The root view joins the bus only after every module is initialized. The completion event
        // follows synchronously, so its receivers see all modules wired.
        this.moduleBus.register((ModuleBus$Registrant) rootView);
        this.moduleBus.emitSync(InitializationCompleteEvent.INSTANCE);
        Primes.get().stopTimer(primesTimer, PrimesEvents.HOME_ACTIVITY2_STARTUP);
        this.eventLogger.incrementCounter(Counter.WEAR_HOME_BASE_ACTIVITY_START);
    }

    public abstract List buildModules();

    @Override
    protected void onPause() {
        super.onPause();
        // Touch tracking is reset and pending counters are flushed before the pause event goes to
        // modules.
        this.touchController.reset(false);
        this.eventLogger.flushCounters();
        this.moduleBus.emitSync(HomeActivityLifecycleEvent.LIFECYCLE_ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.moduleBus.emitSync(HomeActivityLifecycleEvent.LIFECYCLE_ON_STOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.moduleBus.emitSync(HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME);
    }

    @Override
    protected void onDestroy() {
        // Teardown order matters. First confirm the main thread. Then seal the bus and clear its
        // registrants, subscribers and producers so no event reaches a module being destroyed.
        // Then mark the bus destroyed, and destroy the modules before super.onDestroy.
        ModuleBusImpl moduleBus = this.moduleBus;
        EventBus bus = moduleBus.bus;
        ThreadUtils.enforceOnMainThread();
        // Seal and empty the event bus so no further events are delivered.
        bus.sealed = true;
        bus.registrants.clear();
        bus.subscriberMap.clear();
        bus.producerMap.clear();
        moduleBus.destroyed = true;
        for (HomeModule destroy : (List<HomeModule>) this.modules) {
            destroy.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        Set categories = intent.getCategories();
        boolean isBroughtToFront = (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        // Three cases, chosen from the HOME category, the FROM_HOME_KEY extra and the
        // brought-to-front flag. An intent with category HOME, FROM_HOME_KEY true and
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT set takes the home-focus branch. The same intent without
        // that flag counts as a main button press. An intent lacking the category or the extra is
        // only checked for the expand-top-notification action.
        if (categories == null || !categories.contains("android.intent.category.HOME")
                || !intent.getBooleanExtra("android.intent.extra.FROM_HOME_KEY", false)) {
            if ("com.google.android.clockwork.home.EXPAND_TOP_NOTIFICATION".equals(intent.getAction())) {
                // This branch needs the id extra to be a StreamItemIdAndRevision, which is
                // converted to a stream item id for the event.
                this.moduleBus.emitSync(new ExpandTopNotificationEvent(
                        ((StreamItemIdAndRevision) intent.getParcelableExtra("id")).toStreamItemId()));
            }
        } else if (isBroughtToFront) {
            Registrar keyHandlerRegistry = this.keyHandlerRegistry;
            UiMode currentMode = this.moduleBus.readUiModeSync();
            CalendarFilter.logD("KeyHandlerRegistry", "handleHomeFocus, uiMode[%s]", currentMode.name());
            Iterator iHandler = keyHandlerRegistry.getHandlers(currentMode).iterator();
            // The empty loop body is deliberate. next() and handleHomeFocus run in the condition,
            // and the loop stops at the first handler that returns true.
            while (iHandler.hasNext() && !((KeyEventHandler) iHandler.next()).handleHomeFocus(currentMode)) {
            }
        } else {
            this.keyHandlerRegistry.handleMainButtonPress(this.moduleBus.readUiModeSync());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.moduleBus.emitSync(new ConfigurationEvent(newConfig));
    }

    @Override
    public final void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        Primes.get().recordBatterySnapshot(PrimesEvents.HOME_ENTER_AMBIENT);
        // Each ambient callback sends AmbientEvent with its own code: 0 on enter, 1 on update, 2
        // on exit, 3 on offload invalidation. On enter, touch state is reset with true after the
        // event.
        this.moduleBus.emitSync(new AmbientEvent(0, ambientDetails));
        this.touchController.reset(true);
    }

    @Override
    public final void onUpdateAmbient() {
        super.onUpdateAmbient();
        this.moduleBus.emitSync(new AmbientEvent(1));
    }

    @Override
    public final void onInvalidateAmbientOffload() {
        super.onInvalidateAmbientOffload();
        this.moduleBus.emitSync(new AmbientEvent(3));
    }

    @Override
    public final void onExitAmbient() {
        // Here the event is emitted before super.onExitAmbient, whereas the other ambient
        // callbacks call super first. Counters are also flushed on leaving ambient.
        Primes.get().recordBatterySnapshot(PrimesEvents.HOME_EXIT_AMBIENT);
        this.eventLogger.flushCounters();
        this.moduleBus.emitSync(new AmbientEvent(2));
        super.onExitAmbient();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.moduleBus.emitSync(new HomeActivityFocusEvent(hasFocus));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up, back included, is reported as user interaction before dispatch. Back then
        // goes straight to super, so no registered handler sees it.
        this.moduleBus.emit(InteractivityEvent.INSTANCE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        UiMode uiMode = this.moduleBus.readUiModeSync();
        Registrar keyHandlerRegistry = this.keyHandlerRegistry;
        CalendarFilter.logD("KeyHandlerRegistry", "handleKeyUp, uiMode[%s] keyCode[%d] KeyEvent[%s]",
                uiMode.name(), Integer.valueOf(keyCode), event);
        // Handlers for the current mode are tried in list order, and the first one returning true
        // consumes the key. If none does, super decides.
        Iterator iHandler = keyHandlerRegistry.getHandlers(uiMode).iterator();
        while (iHandler.hasNext()) {
            if (((KeyEventHandler) iHandler.next()).handleKeyUp(uiMode, keyCode, event)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isEventConsumed;
        // Unlike key-up and long-press, key-down emits no interactivity event and does not exempt
        // back, so handlers also receive back key-downs.
        UiMode uiMode = this.moduleBus.readUiModeSync();
        Registrar keyHandlerRegistry = this.keyHandlerRegistry;
        CalendarFilter.logD("KeyHandlerRegistry", "handleKeyDown, uiMode[%s] keyCode[%d] KeyEvent[%s]",
                uiMode.name(), Integer.valueOf(keyCode), event);
        for (Object handleKeyDown : keyHandlerRegistry.getHandlers(uiMode)) {
            if (((KeyEventHandler) handleKeyDown).handleKeyDown(uiMode, keyCode, event)) {
                isEventConsumed = true;
                return isEventConsumed;
            }
        }
        isEventConsumed = super.onKeyDown(keyCode, event);
        return isEventConsumed;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Same pattern as key-up: interaction is reported, back bypasses the handlers, and the
        // first handler returning true consumes the long press.
        this.moduleBus.emit(InteractivityEvent.INSTANCE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyLongPress(keyCode, event);
        }
        UiMode uiMode = this.moduleBus.readUiModeSync();
        Registrar keyHandlerRegistry = this.keyHandlerRegistry;
        CalendarFilter.logD("KeyHandlerRegistry", "handleKeyLongPress, uiMode[%s] keyCode[%d] KeyEvent[%s]",
                uiMode.name(), Integer.valueOf(keyCode), event);
        Iterator iHandler = keyHandlerRegistry.getHandlers(uiMode).iterator();
        while (iHandler.hasNext()) {
            if (((KeyEventHandler) iHandler.next()).handleKeyLongPress(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default finish does not happen. Back acts as
        // the main button for the current mode instead.
        this.keyHandlerRegistry.handleMainButtonPress(this.moduleBus.readUiModeSync());
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Only rotary scroll events reach scroll handlers; any other generic motion goes to super.
        if (!RotaryInputReader.isRotaryScrollEvent(event)) {
            return super.onGenericMotionEvent(event);
        }
        Registrar scrollHandlerRegistry = this.scrollHandlerRegistry;
        UiMode currentMode = this.moduleBus.readUiModeSync();
        List handlers = scrollHandlerRegistry.getHandlers(currentMode);
        int size = handlers.size();
        for (int i = 0; i < size; i++) {
            if (((ScrollHandler) handlers.get(i)).handleScrollEvent(currentMode, event)) {
                return true;
            }
        }
        // A rotary event no handler consumed returns false without being passed to super.
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        this.eventLogger.incrementCounter(Counter.WEAR_HOME_TRIM_MEMORY);
        // Modules receive the trim level and can release memory; the counter records how often
        // this happens.
        this.moduleBus.emitSync(new TrimMemoryEvent(level));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded unchanged to modules as an event.
        this.moduleBus.emitSync(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        IndentingPrintWriter pw = new IndentingPrintWriter(writer, "  ");
        pw.increaseIndent();
        // Dumps the bus, then the touch controller, then each module under its simple class name.
        CalendarFilter.dumpDumpable(writer, args, "ModuleBus", this.moduleBus);
        CalendarFilter.dumpDumpable(writer, args, "RootTouchController", this.touchController);
        for (HomeModule obj : (List<HomeModule>) this.modules) {
            CalendarFilter.dumpDumpable(writer, args, obj.getClass().getSimpleName(), obj);
        }
    }
}
