/*
 * Keeps the watch UI's accessibility and touch-exploration flags in step with AccessibilityManager
 * and publishes them as an A11yStateEvent through the attached UiModeController. onRelease reads
 * the current flags and registers the two manager listeners plus a PowerTestingReceiver guarded by
 * the power-testing permission. onBusReady removes those same three, so it expects onRelease to
 * have run first. Manager callbacks pass through onAccessibilityChanged and
 * onTouchExplorationChanged, which mask each flag with powerTestingMode before publishing. The
 * class also sets the activity title from the current UI mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;

import java.util.Objects;

import java.util.Map;

public final class A11yModule implements ModeChangeListener {
    private final Map modeTitles;
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;
    private AccessibilityManager.TouchExplorationStateChangeListener touchListener;
    public boolean accessibilityEnabled;
    public boolean powerTestingMode;
    private final AccessibilityManager accessibilityManager;
    private final Context context;
    private final Activity activity;
    /**
     * Null until attachModeController runs, and publishEvent drops events while it is null.
     */
    private UiModeController callbacks;
    public boolean touchExplorationEnabled;
    private final PowerTestingReceiver stateReceiver;
    private final String defaultTitle;
    public A11yModule(Activity activity, Map modeTitles) {
        super();
        this.accessibilityEnabled = false;
        this.touchExplorationEnabled = false;
        this.context = activity;
        this.accessibilityManager = activity.getSystemService(AccessibilityManager.class);
        this.stateReceiver = new PowerTestingReceiver(this);
        this.modeTitles = modeTitles;
        this.defaultTitle = activity.getString(2132017153);
        this.activity = activity;
    }

    @Override
    public final void onRelease() {
        this.context.registerReceiver(this.stateReceiver, new IntentFilter("com.google.android.clockwork.action.POWER_TESTING"), "com.google.android.clockwork.permission.POWER_TESTING", null);
        // Both flags are seeded straight from the manager without the powerTestingMode mask; only
        // later callbacks apply it.
        this.accessibilityEnabled = this.accessibilityManager.isEnabled();
        this.touchExplorationEnabled = this.accessibilityManager.isTouchExplorationEnabled();
        this.accessibilityListener = new AccessibilityStateListener(this, 0);
        this.touchListener = this::onTouchExplorationChanged;
        this.accessibilityManager.addAccessibilityStateChangeListener(this.accessibilityListener);
        this.accessibilityManager.addTouchExplorationStateChangeListener(this.touchListener);
    }

    @Subscriber
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        LogUtil.debugLoggable("A11yModule", "onUiModeChangeEvent: uiMode=" + event.uiMode);
        // A mode with no entry falls back to the watch-face title, and to defaultTitle if that
        // entry is missing as well; requireNonNull throws if this lookup still yields null.
        String title = (String) modeTitles.get(event.uiMode);
        if (title == null) {
            title = Objects.requireNonNull((String) modeTitles.getOrDefault(DisplayMode.MODE_WATCH_FACE, defaultTitle));
        }

        activity.setTitle(title);
    }

    @Override
    public void onBusReady() {
        this.accessibilityManager.removeAccessibilityStateChangeListener(this.accessibilityListener);
        this.accessibilityManager.removeTouchExplorationStateChangeListener(this.touchListener);
        this.context.unregisterReceiver(this.stateReceiver);
    }

    @Override
    public void attachModeController(UiModeController controller) {
        TraceSection section = Trace2.beginSection("A11yModule.initialize");
        try {
            this.callbacks = controller;
            // Storing the controller is what lets publishEvent post; before this call, changes are
            // recorded in the fields but not sent.
            controller.register(this);
        } finally {
            Trace2.endSection(section);
        }
    }

    public void onAccessibilityChanged(boolean enabled) {
        // Power-testing mode forces the flag off: enabled true with powerTestingMode true stores
        // false.
        boolean accessibilityEnabled = 
                enabled && !powerTestingMode;
        this.accessibilityEnabled = accessibilityEnabled;
        publishEvent();
    }

    @Producer
    public A11yStateEvent produceEvent() {
        return new A11yStateEvent(accessibilityEnabled, touchExplorationEnabled);
    }

    private void publishEvent() {
        UiModeController uiModeController = callbacks;
        if (uiModeController != null) {
            uiModeController.postEvent(produceEvent());
        }
    }

    @Override
    public void dumpState(IndentingPrinter writer, boolean args) {
        // Prints the three flags one indent level deeper, then restores the indent.
        writer.increaseIndent();
        writer.printKeyValue("isAccessibilityEnabled", accessibilityEnabled);
        writer.printKeyValue("isTouchExplorationEnabled", touchExplorationEnabled);
        writer.printKeyValue("powerTestingMode", powerTestingMode);
        writer.newline();
        writer.decreaseIndent();
    }

    public void onTouchExplorationChanged(boolean enabled) {
        // Uses the same mask as onAccessibilityChanged, and it also publishes both flags, not only
        // this one.
        boolean touchExplorationEnabled =
                enabled && !powerTestingMode;
        this.touchExplorationEnabled = touchExplorationEnabled;
        publishEvent();
    }
}
