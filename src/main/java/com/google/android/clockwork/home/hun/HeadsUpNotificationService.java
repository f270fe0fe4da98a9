/*
 * Hosts the heads-up notification controller as a bound and started service. onCreate picks a
 * notification module from the mode HunModes reports and wraps it in a NotificationController. For
 * two of the modes it also builds a state holder around the module's session, and onBind hands the
 * controller and the activity starter to clients through a HunBinder. Screen and power-save
 * broadcasts go to a receiver registered in onCreate, and onStartCommand registers the state
 * holder, or else the controller, with the shared ServiceStateTracker observer. onDestroy
 * unregisters the receiver, then closes the holder and then the controller.
 */
package com.google.android.clockwork.home.hun;

import com.google.common.base.Preconditions;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.ControllerDisplayConfig;
import unnamed.ControllerInputConfig;
import unnamed.DependencySource;
import unnamed.DeviceStateHelper;
import unnamed.HunBinder;
import unnamed.HunModes;
import unnamed.HunModuleFactory;
import unnamed.HunSession;
import unnamed.HunStateHolder;
import unnamed.InjectedService;
import dagger.Lazy;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import unnamed.LightModule;
import unnamed.LightModuleFactory;
import unnamed.LightModuleSource;
import unnamed.ModuleInteractionHandler;
import unnamed.NotificationController;
import unnamed.NotificationModule;
import unnamed.RemoteModule;
import unnamed.RemoteModuleFactory;
import unnamed.RemoteSession;
import unnamed.RemoteStateHolder;
import unnamed.ServiceStateHolder;
import unnamed.ServiceStateTracker;

/**
 * This service hosts the {@link NotificationController} for heads-up notifications.
 */
public class HeadsUpNotificationService extends InjectedService {
    /**
     * Set in onCreate, where it is used for the power-save check and the initial interactivity
     * check.
     */
    public PowerManager powerManager;
    /**
     * Registered only when onCreate gets past the power-save check, so it stays null when the
     * service stops itself early.
     */
    private BroadcastReceiver screenStateReceiver;

    /** The heads-up notification controller. */
    public NotificationController notificationController;
    /**
     * Null in the light mode branch, where onStartCommand uses the controller itself as the
     * holder.
     */
    private ServiceStateHolder stateHolder;
    /**
     * Null in the light mode branch; it is passed to every HunBinder, so clients in that mode
     * receive no starter.
     */
    private CompactHeadsUpNotificationActivityStarter bindingHelper;
    public Lazy hunModuleProvider;
    public Lazy remoteModuleProvider;
    public Lazy lightModuleProvider;

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind creates a new binder around the same controller and starter that onCreate
        // built.
        return new HunBinder(notificationController, bindingHelper);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // modeIndex 1 selects the light module, 3 the remote module, and any other nonzero mode
        // the HunNotificationModule. Example: mode 4 gives index 3 and a RemoteModule.
        int hunMode = HunModes.getMode(this);
        int modeIndex = hunMode - 1;
        if (hunMode == 0) {
            throw null;
        }
        if (modeIndex != 1) {
            if (modeIndex != 3) {
                // The starter is kept in a field so onBind can pass it along, and it is also given
                // to the module as its remote input handler.
                this.bindingHelper = new CompactHeadsUpNotificationActivityStarter(this);
                HunModuleFactory factory = (HunModuleFactory) hunModuleProvider.get();
                CompactHeadsUpNotificationActivityStarter bridge = this.bindingHelper;
                StreamManager streamManager =
                        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this)).getStreamManager();
                FeatureFlags featureHelper = FeatureFlags.INSTANCE.get(this);
                DeviceStateHelper deviceStateHelper =
                        (DeviceStateHelper) DeviceStateHelper.INSTANCE.get(this);
                // Each checkNotNull throws a NullPointerException whose message is the given
                // number when the value is null, so the number shows which module argument was
                // missing.
                Context context = (Context) Preconditions.checkNotNull(
                        (Context) factory.contextProvider.get(), 1);
                ActivityStarter remoteInputHandler =
                        (ActivityStarter) Preconditions.checkNotNull(bridge, 2);
                Lazy dependency = (Lazy) Preconditions.checkNotNull(
                        (Lazy) factory.dependencyProvider.get(), 3);
                StreamManager checkedStreamManager =
                        (StreamManager) Preconditions.checkNotNull(streamManager, 4);
                FeatureFlags checkedFeatureHelper =
                        (FeatureFlags) Preconditions.checkNotNull(featureHelper, 5);
                DeviceStateHelper checkedDeviceStateHelper =
                        (DeviceStateHelper) Preconditions.checkNotNull(deviceStateHelper, 6);
                HunNotificationModule module = new HunNotificationModule(context, remoteInputHandler, dependency,
                        checkedStreamManager, checkedFeatureHelper, checkedDeviceStateHelper);
                // The module's session is read before the controller is built, and both go to the
                // HunStateHolder.
                HunSession session = module.session;
                this.notificationController = createController(module);
                NotificationController controller = this.notificationController;
                stateHolder = new HunStateHolder(this, controller, session);
            } else {
                this.bindingHelper = new CompactHeadsUpNotificationActivityStarter(this);
                RemoteModuleFactory factory = (RemoteModuleFactory) remoteModuleProvider.get();
                CompactHeadsUpNotificationActivityStarter bridge = this.bindingHelper;
                StreamManager streamManager =
                        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this)).getStreamManager();
                FeatureFlags featureHelper = FeatureFlags.INSTANCE.get(this);
                DeviceStateHelper deviceStateHelper =
                        (DeviceStateHelper) DeviceStateHelper.INSTANCE.get(this);
                Context context = (Context) Preconditions.checkNotNull(
                        (Context) factory.contextProvider.get(), 1);
                ActivityStarter remoteInputHandler =
                        (ActivityStarter) Preconditions.checkNotNull(bridge, 2);
                // The remote module takes the factory's dependencySource field directly instead of
                // a value from a provider.
                DependencySource dependency = factory.dependencySource;
                StreamManager checkedStreamManager =
                        (StreamManager) Preconditions.checkNotNull(streamManager, 4);
                FeatureFlags checkedFeatureHelper =
                        (FeatureFlags) Preconditions.checkNotNull(featureHelper, 5);
                DeviceStateHelper checkedDeviceStateHelper =
                        (DeviceStateHelper) Preconditions.checkNotNull(deviceStateHelper, 6);
                RemoteModule module = new RemoteModule(context, remoteInputHandler, dependency,
                        checkedStreamManager, checkedFeatureHelper, checkedDeviceStateHelper);
                RemoteSession session = module.session;
                this.notificationController = createController(module);
                NotificationController controller = this.notificationController;
                stateHolder = new RemoteStateHolder(this, controller, session);
            }
        } else {
            getApplication();
            // The light mode uses a plain HeadsUpNotificationActivityStarter as its remote input
            // handler and builds no state holder, so onStartCommand falls back to the controller.
            HeadsUpNotificationActivityStarter simpleHandler = new HeadsUpNotificationActivityStarter();
            this.bindingHelper = null;
            LightModuleFactory factory = (LightModuleFactory) lightModuleProvider.get();
            ActivityStarter remoteInputHandler =
                    (ActivityStarter) Preconditions.checkNotNull(simpleHandler, 1);
            LightModuleSource source = (LightModuleSource) Preconditions.checkNotNull(
                    (LightModuleSource) factory.sourceProvider.get(), 2);
            this.notificationController =
                    createController(new LightModule(remoteInputHandler, source));
        }

        // The power-save check comes after the controller is built, so stopSelf still leads to
        // onDestroy closing it; the receiver is not registered on this path.
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager.isPowerSaveMode()) {
            stopSelf();
            return;
        }

        // Listen to screen state changes.
        IntentFilter screenIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Power-save changes arrive through the same receiver as the screen on and off actions.
        screenIntentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        screenStateReceiver = new HeadsUpNotificationScreenReceiver(this);
        registerReceiver(screenStateReceiver, screenIntentFilter);

        // Handle state for first creation.
        if (!powerManager.isInteractive()) {
            // The receiver only reports later changes, so a service created while the screen is
            // already off tells the controller once here.
            NotificationController controller = notificationController;
            if (controller != null) controller.onScreenOff();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId  ) {
        // Ensure that the helper observes this state, if it exists.
        ServiceStateHolder stateHolder = this.stateHolder;
        // Falling back to the controller covers the light mode, where no state holder is built;
        // the assignment compiles only because NotificationController is a ServiceStateHolder.
        if (stateHolder == null) {
            stateHolder = notificationController;
        }
        ((ServiceStateTracker) ServiceStateTracker.INSTANCE.get(this))
                .getStateObserver()
                .setStateHolder(stateHolder);

        // Redeliver the intent if the service is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public final void onDestroy() {
        // Null when onCreate stopped early in power-save mode, so unregisterReceiver is called
        // only for a receiver that was registered.
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
            screenStateReceiver = null;
        }

        releaseResources();
        super.onDestroy();
    }

    /** Disconnects and closes controller. */
    public final void releaseResources() {
        ((ServiceStateTracker) ServiceStateTracker.INSTANCE.get(this))
                .getStateObserver()
                .setStateHolder(null);
        // The observer is cleared first so it no longer points at a holder that is about to be
        // closed. The holder is closed before the controller it was built around.
        ServiceStateHolder stateHolder = this.stateHolder;
        if (stateHolder != null) {
            stateHolder.close();
            this.stateHolder = null;
        }
        
        if (notificationController != null) {
            notificationController.close();
            notificationController = null;
        }
    }

    /**
     * Every mode goes through here: the module is wrapped in a ModuleInteractionHandler, and the
     * controller gets this service plus the display and input configs read from it.
     */
    private final NotificationController createController(NotificationModule provider) {
        ModuleInteractionHandler interactionHandler = new ModuleInteractionHandler(provider);
        return new NotificationController(this, interactionHandler,
                ControllerDisplayConfig.get(this), ControllerInputConfig.get(this));
    }
}
