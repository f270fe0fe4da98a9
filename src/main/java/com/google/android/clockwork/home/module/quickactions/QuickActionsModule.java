/*
 * Builds the quick settings tray for UiMode.MODE_QUICK_SETTINGS: an opaque black scrim beneath a
 * StartAtBottomScrollView holding the QuickActionsUi contents, handed to the base tray, which is
 * dragged from the top. initialize has to keep its order: bus registration, the view tree, the
 * scroll position provider, the tray setup, then the tray proxy, which QuickActions and the
 * position listener both take, and last the listener on the connection helper. registerHandlers
 * reads trayProxy, scrollPositionProvider, scrollView and quickActions, so it must run after
 * initialize. One rotary handler serves both the watch face and quick settings modes.
 */
package com.google.android.clockwork.home.module.quickactions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.cloudsync.ConnectionSetupHelper;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.QuickActions;
import com.google.android.clockwork.home.quickactions.QuickActionsScrollPositionProvider;
import com.google.android.clockwork.home.quickactions.QuickActionsTrayPositionListener;
import com.google.android.clockwork.home.quickactions.QuickActionsUi;
import com.google.android.clockwork.home.quickactions.StartAtBottomScrollView;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.ScrollPositionProvider;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.home.uimodetray.TrayOpenCloseCoordinator;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.home.uimodetray.TrayRotaryScrollHandler;

/**
 * The new quick shade: a tray dragged down from the top edge holding the quick action buttons,
 * the status icon tray and the ongoing chips. The buttons are built once the connection helper
 * knows whether the phone is an iOS phone. Rotary input opens, scrolls and closes the tray; the
 * coordinator is shared with the stream tray so a close on one does not reopen the other at once.
 */
public final class QuickActionsModule extends TrayBasedUiModule implements ModuleBus$Registrant {
    private final Activity activity;
    private final TrayOpenCloseCoordinator trayOpenCloseCoordinator;
    private final ConnectionSetupHelper connectionSetupHelper;
    /**
     * Stored and printed in dumpState; nothing else in this class reads it.
     */
    public final boolean inRetailMode;
    /**
     * The same instance is added in initialize and removed in destroy, so the removal matches the
     * registration.
     */
    private final QuickActionsModule$MyIosModeListener iosModeListener =
            new QuickActionsModule$MyIosModeListener(this);
    /**
     * Not assigned in this class; dumpState prints it.
     */
    public boolean isIosMode;
    /**
     * Null until initialize; registerHandlers reads its rotaryInputReader.
     */
    public QuickActions quickActions;
    private StartAtBottomScrollView scrollView;
    private ScrollPositionProvider scrollPositionProvider;
    private TrayProxy trayProxy;

    public QuickActionsModule(Activity activity, TrayOpenCloseCoordinator trayOpenCloseCoordinator,
            ConnectionSetupHelper connectionSetupHelper, boolean inRetailMode) {
        // Ties this tray module to the quick settings UI mode.
        super(UiMode.MODE_QUICK_SETTINGS);
        this.activity = activity;
        this.trayOpenCloseCoordinator = trayOpenCloseCoordinator;
        this.connectionSetupHelper = connectionSetupHelper;
        this.inRetailMode = inRetailMode;
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        // Registration lets the @Subscribe ambient and screen-off handlers below receive events.
        moduleBus.register(this);
        FrameLayout root = new FrameLayout(this.activity);
        View scrim = new View(this.activity);
        scrim.setBackgroundColor(0xFF000000);
        // Added first, so the scrim draws beneath the scroll view that is added after it.
        root.addView(scrim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.scrollView = new StartAtBottomScrollView(this.activity);
        QuickActionsUi quickActionsUi = new QuickActionsUi(this.activity, this.scrollView);
        this.scrollView.addView(quickActionsUi.contents);
        root.addView(this.scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Built from the same QuickActionsUi that fills the scroll view; the tray setup and the
        // rotary handler both use it.
        this.scrollPositionProvider = new QuickActionsScrollPositionProvider(quickActionsUi);
        // The logger is captured by the first lambda passed to the tray setup.
        QuickSettingsLogger quickSettingsLogger =
                new QuickSettingsLogger(CwEventLogger.getInstance(this.activity));
        // Hands the root and the scroll view to the base tray, together with one lambda wrapping
        // the logger, one wrapping the scrim, a drag from the top, and the backward then forward
        // accessibility scroll actions.
        initializeUiModuleTray$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNLAQA2ELPJMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOPB6E9GMQPBNDTP6MBQIDTNN8LJ9CLRJMJ31DPI74RR9CGNNCQB5ESNLCQB5ESTKOOBECHP6UQB45TR6IPBN5TB6IPBN7D66KOBMC4NMOOBECSNL4TBEDPGM4R357D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TQMIRBFCHIN8SJ1F4NL6ORID5MLAQ9R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5T274OB78HKN4PB3EHKMURHR8P662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D66KOBMC4NMOOBECSNKIRJKCLJMASHR9HL62TJ15TM62RJ75T4MST35CTIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABRLD5MMUP35EHP62U9FADHN4RRCDH86USR9EHKMURIGE9NNCQB4CLP3MAAM0(
                this.activity, moduleBus, rootView, root, this.scrollView,
                new QuickActionsModule$$Lambda$0(quickSettingsLogger),
                new QuickActionsModule$$Lambda$1(scrim), DragDirection.FROM_TOP, 1.0f,
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD,
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD,
                null, null, this.scrollPositionProvider);
        // Created after the tray setup and before the two objects that take it.
        this.trayProxy = createTrayProxy();
        this.quickActions = new QuickActions(this.activity, quickActionsUi, this.trayProxy, moduleBus);
        // The listener holds both the scroll view and QuickActions, so tray position changes can
        // reach both.
        this.trayProxy.addTrayPositionListener(
                new QuickActionsTrayPositionListener(this.scrollView, this.quickActions));
        // Builds the buttons now if the phone's kind is known, else once it is.
        this.connectionSetupHelper.addIosModeListener(this.iosModeListener);
    }

    @Override
    public final void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers) {
        // The base tray handlers are registered first; the rotary handler is added on top of them.
        super.registerHandlers(keyHandlers, scrollHandlers);
        // Shares the coordinator and QuickActions' rotary reader, so rotary input drives this tray
        // in step with the coordinated trays.
        TrayRotaryScrollHandler rotaryScrollHandler = new TrayRotaryScrollHandler(
                this.trayProxy, this.scrollPositionProvider, this.scrollView,
                DragDirection.FROM_TOP, UiMode.MODE_QUICK_SETTINGS, this.trayOpenCloseCoordinator,
                this.quickActions.rotaryInputReader);
        // Registered for the watch face as well, so rotary input there reaches the same handler
        // that serves the open tray; both registrations use priority 1.
        scrollHandlers.registerHandler(UiMode.MODE_WATCH_FACE, rotaryScrollHandler, 1);
        scrollHandlers.registerHandler(UiMode.MODE_QUICK_SETTINGS, rotaryScrollHandler, 1);
    }

    @Override
    public final boolean isScrollable() {
        return true;
    }

    @Override
    public final void destroy() {
        // Removes the listener instance added in initialize; the views and the bus registration
        // are left untouched.
        this.connectionSetupHelper.removeIosModeListener(this.iosModeListener);
    }

    @Override
    @Subscribe
    public final void onAmbientModeEvent(AmbientEvent ambientEvent) {
        // Overridden to carry @Subscribe on this class; the body defers to the base tray logic.
        super.onAmbientModeEvent(ambientEvent);
    }

    @Override
    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        // Same pattern as the ambient handler: the annotation is added here and the base class
        // does the work.
        super.onScreenOffEvent(screenOffEvent);
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        // Each pair is followed by its own newline so that every value prints on one indented
        // line.
        ipw.printPair("isIosMode", this.isIosMode);
        ipw.print("\n");
        ipw.printPair("inRetailMode", this.inRetailMode);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
