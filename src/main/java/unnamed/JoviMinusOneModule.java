/*
 * Feeds home events into the minus-one tray view inherited from MinusOneTrayModule. Account,
 * network, intent-data and focus events reach the view only while it is non-null. A focus event
 * also updates the lifecycle holder's visibility and dispatches its state, whether or not a view
 * exists. The ambient and screen-off overrides add the subscriber annotation and otherwise defer
 * to the base class.
 */
package unnamed;

import android.app.Activity;

import com.google.android.clockwork.home.events.AccountsUpdateEvent;
import com.google.android.clockwork.home.events.ActiveNetworkEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.HomeActivityFocusEvent;
import com.google.android.clockwork.sysui.events.IntentDataCapabilityEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

public final class JoviMinusOneModule extends MinusOneTrayModule
{
    @Subscriber
    public void onAccountsUpdateEvent(final AccountsUpdateEvent accountsUpdateEvent) {
        // Each handler checks view for null, so events that arrive before a view exists are
        // dropped rather than queued.
        if (this.view != null) {
            this.view.setDisplayModel(accountsUpdateEvent.accounts);
        }
    }
    
    @Subscriber
    public void onActiveNetworkEvent(final ActiveNetworkEvent activeNetworkEvent) {
        if (this.view != null) {
            this.view.setScreenMode(activeNetworkEvent.getActiveNetwork());
        }
    }
    
    @Subscriber
    public void onIntentDataCapabilityEvent(final IntentDataCapabilityEvent intentDataCapabilityEvent) {
        if (this.view != null) {
            this.view.setAmbientMode(intentDataCapabilityEvent.hasIntentDataCapability);
        }
    }
    
    @Override
    public final void attachUiModeController(final UiModeController uiModeController, final HomeRootView homeRootView) {
        // Wraps the base attach in a trace section; endSection runs in finally even if the base
        // call throws.
        final TraceSection beginSection = Trace2.beginSection("JoviMinusOneModule.initialize");
        try {
            super.attachUiModeController(uiModeController, homeRootView);
        }
        finally {
            Trace2.endSection(beginSection);
        }
    }
    
    @Subscriber
    public void onWindowFocusEvent(final HomeActivityFocusEvent homeActivityFocusEvent) {
        // Visibility is updated and dispatched before the view check, so the lifecycle follows
        // focus even without a view.
        this.lifecycleHolder.isVisible = homeActivityFocusEvent.hasFocus;
        this.lifecycleHolder.dispatchState();
        if (this.view != null) {
            // Swiping is enabled only while the home activity has window focus.
            this.view.setSwipeEnabled(homeActivityFocusEvent.hasFocus);
        }
    }
    
    public JoviMinusOneModule(final Activity activity, final TileWrapper tileWrapper, final boolean b, final Provider3 provider3, final Provider2 provider4, final ModeLayout modeLayout) {
        super(activity, tileWrapper, b, provider3, provider4, modeLayout);
    }

    @Override
    @Subscriber
    public void onAmbientModeEvent(final AmbientEvent ambientEvent) {
        super.onAmbientModeEvent(ambientEvent);
    }

    @Override
    @Subscriber
    public void onScreenOffEvent(final ScreenOffEvent screenOffEvent) {
        super.onScreenOffEvent(screenOffEvent);
    }
}
