/*
 * Builds the minus-one tray from the jovi_main layout, places a JoviSurface in its jovi frame, and
 * drives the surface's lifecycle through a TrayLifecycleOwner. initialize moves the owner from
 * CONSTRUCTED_ to INITIALIZED_, and destroy moves it from INITIALIZED_ to DESTROYED_; each step is
 * followed by updateLifecycle. Focus events and tray position updates also feed the owner. Account
 * and network events are forwarded to the surface while it exists.
 */
package com.google.android.clockwork.home.module.jovi;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.AccountsUpdateEvent;
import com.google.android.clockwork.home.events.ActiveNetworkEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.module.jovi.surface.JoviSurface;
import com.google.android.clockwork.home.module.jovi.surface.JoviSurfaceProvider;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

/**
 * The minus-one tray, dragged in from the left edge of the watch face. It hosts a JoviSurface in
 * the jovi frame; the TrayLifecycleOwner turns init state, window focus and tray position into the
 * lifecycle the surface observes.
 */
public final class MinusOneModule extends TrayBasedUiModule implements ModuleBus$Registrant {
    private final Activity activity;
    private final boolean isRetailMode;
    /**
     * Shared by the surface, as its lifecycle owner, and by the tray, as a position listener.
     */
    private final TrayLifecycleOwner host = new TrayLifecycleOwner();
    private JoviSurface joviSurface;

    public MinusOneModule(Activity activity, boolean isRetailMode) {
        super(UiMode.MODE_JOVI);
        this.activity = activity;
        this.isRetailMode = isRetailMode;
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        // Inflated with no parent; the root and its jovi frame are handed to the tray below.
        View root = View.inflate(this.activity, R.layout.jovi_main, null);
        FrameLayout frameLayout = (FrameLayout) root.findViewById(R.id.jovi);
        // Local edition devices get their own surface; the others the reflectively found one.
        this.joviSurface = JoviSurfaceProvider.createJoviSurface$51D4OOBECHP6UQB45THMURJKCLN78BQ3DTN78PBOEGTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOP9FD9NNCQ9FEDQN4PJ1CDIIUIJFEPKL6TBICPGM6P9R0(
                ((FeatureManager) FeatureManager.INSTANCE.get(this.activity)).isLocalEditionDevice());
        // The surface receives the host before the host reports INITIALIZED_, so it is attached
        // when the first lifecycle update runs.
        this.joviSurface.initialize$51662RJ4E9NMIP1FC5P66Q1FDHKMCPB3F5HMOP9F9HKMCPB3F5HMOPAFETN6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEHRIDTQN0EQCC5N68SJFD5I2UOBGE0NK2ORKD5R6IT3P7DD2ILG_0(
                this.host, frameLayout, this.activity);
        // A second initialize, or one after destroy, fails here with IllegalStateException.
        Preconditions.checkState(this.host.initState_ == InitState.CONSTRUCTED_);
        this.host.initState_ = InitState.INITIALIZED_;
        this.host.updateLifecycle();
        // The tray is dragged from the left, with a no-op runnable and a scrim UI wrapping the
        // inflated root.
        initializeUiModuleTray(this.activity, moduleBus, rootView, root, frameLayout,
                NoOpRunnable.INSTANCE, new MinusOneScrimUi(root), DragDirection.FROM_LEFT,
                null, null);
        // The host follows tray position, so opening or closing the tray feeds its lifecycle.
        createTrayProxy().addTrayPositionListener(this.host);
        // Bus registration comes last, so focus, account and network events arrive only once the
        // surface and tray are set up.
        moduleBus.register(this);
    }

    @Override
    public final void destroy() {
        // The surface is finished and cleared first, so account and network events that arrive
        // later are skipped.
        if (this.joviSurface != null) {
            this.joviSurface.finish();
            this.joviSurface = null;
        }
        // A destroy without a prior initialize, or a second destroy, fails here with
        // IllegalStateException.
        Preconditions.checkState(this.host.initState_ == InitState.INITIALIZED_);
        this.host.initState_ = InitState.DESTROYED_;
        this.host.updateLifecycle();
    }

    @Override
    @Subscribe
    public final void onAmbientModeEvent(AmbientEvent ambientEvent) {
        super.onAmbientModeEvent(ambientEvent);
    }

    @Override
    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        super.onScreenOffEvent(screenOffEvent);
    }

    @Subscribe
    public final void onWindowFocusEvent(HomeActivityFocusEvent homeActivityFocusEvent) {
        // Focus is stored on the host and the lifecycle is recomputed at once.
        this.host.hasFocus = homeActivityFocusEvent.hasFocus;
        this.host.updateLifecycle();
    }

    @Subscribe
    public final void onAccountsUpdate(AccountsUpdateEvent accountsUpdateEvent) {
        // Null before initialize and after destroy; the event's accounts are not passed to the
        // surface.
        if (this.joviSurface != null) {
            this.joviSurface.onAccountsUpdate$51666RRD5TJMURR7DHIIUORFDLMMURHFCDNMOR35CDQ2UIBDDLQN8OB2DHIKOQBJEGTIILG_0();
        }
    }

    @Subscribe
    public final void onActiveNetworkUpdate(ActiveNetworkEvent activeNetworkEvent) {
        if (this.joviSurface != null) {
            this.joviSurface.onActiveNetworkUpdate$514IILG_0();
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        // Only the retail flag is dumped.
        indentingPrintWriter.println("MinusOneModule retail=" + this.isRetailMode);
    }
}
