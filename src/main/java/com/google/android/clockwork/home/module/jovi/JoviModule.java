/*
 * Tray-based UI module for UiMode.MODE_JOVI. Initialize inflates jovi_main, places a JoviSurface
 * view in its jovi frame, and builds the tray around that view. It also links a TrayLifecycleOwner
 * to tray position changes and, through bus registration, to window focus events. The owner
 * follows a CONSTRUCTED_, INITIALIZED_, DESTROYED_ sequence enforced by Preconditions, so
 * initialize and destroy must each run exactly once, in that order. Each state or focus change
 * calls updateLifecycle.
 */
package com.google.android.clockwork.home.module.jovi;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.module.hotword.GoogleHotwordServiceClient$1;
import com.google.android.clockwork.home.module.jovi.surface.JoviSurface;
import com.google.android.clockwork.home.module.jovi.surface.JoviSurfaceProvider;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.wearable.app.R;

public final class JoviModule extends TrayBasedUiModule implements ModuleBus$Registrant {
    private final Activity activity;
    /**
     * Tracks the init state, window focus and tray position, and recomputes its lifecycle in
     * updateLifecycle.
     */
    private final TrayLifecycleOwner host;
    /**
     * Null before initialize and after destroy.
     */
    private JoviSurface joviSurface;

    public JoviModule(Activity activity) {
        super(UiMode.MODE_JOVI);
        this.activity = activity;
        this.host = new TrayLifecycleOwner();
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
    }

    @Override
    public final void initialize(ModuleBus moduleBus,
            RootView rootView) {
        View inflate = View.inflate(this.activity, R.layout.jovi_main, null);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.jovi);
        // The frame's current background is passed to getCustomizableBackgroundDrawable, and the
        // returned drawable replaces it.
        frameLayout.setBackground(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDrawable(this.activity, frameLayout.getBackground()));
        // The surface is created and initialized with the activity before its view is added to the
        // frame.
        this.joviSurface = JoviSurfaceProvider.createJoviSurface();
        this.joviSurface.initialize$51662RJ4E9NMIP1FC5P66Q1FDHKMCPB3F5HMOP9F9HKMCPB3F5HMOPAFETN6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEHRIDTQN0EQCC5N68SJFD5I2UOBGE0NK2ORKD5R6IT3P7CKLC___0(this.activity);
        frameLayout.addView(this.joviSurface.getView());
        TrayLifecycleOwner host = this.host;
        // A second initialize, or one after destroy, fails here with IllegalStateException.
        Preconditions.checkState(host.initState_
                == InitState.CONSTRUCTED_);
        host.initState_ = InitState.INITIALIZED_;
        host.updateLifecycle();
        // The tray needs no extra action here, so a no-op callback is passed.
        initializeUiModuleTray(this.activity,
                moduleBus, rootView, inflate, frameLayout, () -> {}, new GoogleHotwordServiceClient$1(inflate),
                DragDirection.FROM_LEFT, null, null);
        // From here on, the host receives tray position changes and can update its lifecycle from
        // them.
        createTrayProxy().addTrayPositionListener(this.host);
        // Registration comes last, so onWindowFocusEvent cannot reach the host before it is
        // INITIALIZED_.
        moduleBus.register(this);
    }

    @Override
    public final void destroy() {
        // The null check keeps destroy working when no surface exists; the field is cleared after
        // finish.
        if (this.joviSurface != null) {
            this.joviSurface.finish();
            this.joviSurface = null;
        }
        TrayLifecycleOwner host = this.host;
        // Destroy requires a prior initialize, and a second destroy throws IllegalStateException.
        Preconditions.checkState(host.initState_
                == InitState.INITIALIZED_);
        host.initState_ = InitState.DESTROYED_;
        host.updateLifecycle();
    }

    @Subscribe
    public final void onWindowFocusEvent(HomeActivityFocusEvent homeActivityFocusEvent) {
        TrayLifecycleOwner host = this.host;
        // The focus flag is copied into the host before it recomputes its lifecycle.
        host.hasFocus = homeActivityFocusEvent.hasFocus;
        host.updateLifecycle();
    }
}
