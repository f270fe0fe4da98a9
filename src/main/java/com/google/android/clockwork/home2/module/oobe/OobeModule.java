/*
 * Ties the home activity to the OOBE service. The constructor binds to the retail or regular
 * service and queues a status listener. initialize registers on the module bus, hooks up the hint
 * show/hide and retail-reset receivers, starts the hint overlay service and creates the hint
 * controller; destroy undoes these. UI mode, ambient and configuration events from the bus become
 * numbered OOBE events or calls on the overlay service, and status reports from the service land
 * in mStatus and go back out on the bus.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.emulator.EmulatorUtil;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.ConfigurationEvent;

/** An OobeModule manages the Activity-specific setup of the OOBE experience. */
public final class OobeModule implements UiModule, ModuleBus$Registrant {
    /** The current status of the user's OOBE state. */
    public OobeStatus mStatus = OobeStatus.NORMAL;

    /** A bus to send and receive messages. */
    public ModuleBus mModuleBus;

    public final Activity mActivity;
    public final OobeServiceBase.OobeServiceConnection mOobeServiceConnection;
    public final Class<? extends OobeServiceBase> mOobeServiceClass;

    /** BroadcastReceiver for showing and hiding hint overlays. */
    public final BroadcastReceiver mShowHideReceiver = new ShowHideReceiver(this);
    /** BroadcastReceiver for cancelling OOBE. */
    public final BroadcastReceiver mRetailResetReceiver = new RetailResetReceiver(this);
    /** KeyEventHandler for emitting OOBE events. */
    public final KeyEventHandler mKeyEventHandler = new OobeKeyEventHandler(this);

    /**
     * Binds to the OOBE service matching the environment (retail or regular) and listens for
     * status updates from it.
     */
    public OobeModule(Activity activity, boolean isRetail) {
        mActivity = activity;
        // The chosen class also serves as the retail flag: initialize and destroy compare it with
        // RetailOobeService to decide whether the retail reset receiver is registered.
        mOobeServiceClass = isRetail ? RetailOobeService.class : OobeService.class;
        mOobeServiceConnection = new OobeServiceBase.OobeServiceConnection();
        OobeListener statusListener = new OobeStatusListener(this);
        // Register the listener now if bound, otherwise once the service connects.
        if (mOobeServiceConnection.mOobeBinder != null) {
            mOobeServiceConnection.mOobeBinder.addListener(statusListener);
        } else {
            mOobeServiceConnection.mPendingListeners.add(statusListener);
        }
        // Binding with auto-create starts the service if needed; until onServiceConnected runs,
        // events sent through the connection are queued inside it.
        OobeServiceBase.bindForClient(mActivity, mOobeServiceConnection, mOobeServiceClass);
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        mModuleBus = moduleBus;
        // mModuleBus is set before registering, so a status report that arrives later can be
        // emitted by OobeStatusListener.
        mModuleBus.register(this);

        // Register to receive broadcasts for showing and hiding hint overlays.
        IntentFilter showHintFilter = new IntentFilter();
        showHintFilter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
        showHintFilter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mShowHideReceiver, showHintFilter);

        // On retail, reset the OOBE state when the home app finishes the retail dream.
        if (mOobeServiceClass == RetailOobeService.class) {
            IntentFilter retailResetFilter = new IntentFilter();
            retailResetFilter.addAction("com.google.android.clockwork.home.retail.action" +
                    ".FINISHED_RETAIL_DREAM");
            // Unlike the hint actions, this uses a regular receiver on the activity, so destroy
            // must unregister it through the activity as well.
            mActivity.registerReceiver(mRetailResetReceiver, retailResetFilter);
        }

        // Start the hint overlay service.
        mActivity.startService(new Intent(mActivity, HintOverlayService.class));
        // ShowHideReceiver ignores hint broadcasts while this field is null, which is before this
        // point and after destroy.
        mHintController = new OobeHintController(mActivity);

        // Do not start the OobeService on emulator.
        if (!EmulatorUtil.inEmulator()) {
            Intent intent = new Intent(mActivity, mOobeServiceClass);
            // Event type 0 is also what onStartCommand uses when the extra is absent; it is
            // enqueued on the engine with a null stream entry.
            intent.putExtra(OobeServiceBase.KEY_EVENT_TYPE, 0);
            mActivity.startService(intent);
        }
    }

    @Override
    public final void registerHandlers(Registrar uiRegistrar, Registrar eventRegistrar) {
        // Forward main button presses to the OobeEngine.
        uiRegistrar.registerHandler(UiMode.MODE_WATCH_FACE, mKeyEventHandler, 2);
    }

    @Override
    public final void registerGestureRecognizers(GestureRegistry gestureRegistry) {}

    @Subscribe
    public final void onConfigurationChangedEvent(ConfigurationEvent event) {
        OobeHintController hintController = mHintController;
        Configuration configuration = event.configuration;
        HintOverlayService.HintOverlayConnection hintOverlayConnection =
                hintController.mHintOverlayConnection;
        // Forwarded only while the hint overlay service is bound; a change that arrives before
        // binding is not replayed.
        if (hintOverlayConnection.mHintOverlayBinder != null) {
            hintOverlayConnection.mHintOverlayBinder.service.onConfigurationChanged(configuration);
        }
    }

    @Subscribe
    public final void onUiModeChangeEvent(UiModeChangeEvent event) {
        if (event.uiMode == UiMode.MODE_WATCH_FACE) {
            mOobeServiceConnection.onEvent(5, null /* entry*/);
        } else {
            // Any mode other than the watch face sends event type 6.
            mOobeServiceConnection.onEvent(6, null /* entry*/);
        }
    }

    @Subscribe
    public final void onAmbientEvent(AmbientEvent event) {
        // Type 0 enters ambient and type 2 exits it, each updating the overlay connection before
        // sending event 10 or 11; every other type is ignored.
        switch (event.type) {
            case 0:
                mHintController.mHintOverlayConnection.enterAmbient();
                mOobeServiceConnection.onEvent(10, null /* entry*/);
                break;
            case 2:
                mHintController.mHintOverlayConnection.exitAmbient();
                mOobeServiceConnection.onEvent(11, null /* entry*/);
                break;
            default:
                break;
        }
    }

    @Produce
    public final OobeStatus getStatus() {
        // Returns the last status stored by OobeStatusListener, which is NORMAL until the service
        // first reports.
        return mStatus;
    }

    /**
     * Null until initialize runs, and null again after destroy.
     */
    public OobeHintController mHintController;

    @Override
    public final void destroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mShowHideReceiver);
        // Same test as in initialize, so the retail receiver is unregistered only when it was
        // registered.
        if (mOobeServiceClass == RetailOobeService.class) {
            mActivity.unregisterReceiver(mRetailResetReceiver);
        }
        if (mHintController != null) {
            OobeHintController hintController = mHintController;
            // Unbinds only when connected; the field is then cleared so later hint broadcasts are
            // ignored.
            if (hintController.mHintOverlayConnection.getIsBound()) {
                hintController.mActivity.unbindService(hintController.mHintOverlayConnection);
            }
            mHintController = null;
        }
        // Unbind even if onServiceConnected has not run yet, because bindService already ran in
        // the constructor.
        mActivity.unbindService(mOobeServiceConnection);
    }

    @Override
    public final void dumpState(IndentingPrintWriter asyncWriter, boolean dumpAll) { }
}
