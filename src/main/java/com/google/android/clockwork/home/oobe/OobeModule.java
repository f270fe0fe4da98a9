/*
 * Runs the first-run tutorial inside the home activity by turning bus events, lifecycle changes
 * and broadcasts into numbered engine events, and by showing the tutorial views when the UI mode
 * changes. Most forwarding methods follow one pattern: if the bridge already holds a binder in
 * latestResult, they call the OobeEngine owned by OobeService directly; otherwise they queue a
 * Pair of code and payload on the bridge. attachUiModeController must run first, because it
 * creates the views, receivers, hint manager and ambient observer that the handlers use, and
 * onBusReady undoes that setup. Hint overlays requested while the activity is not resumed are kept
 * in a single slot and replayed on the next ON_RESUME.
 */
package com.google.android.clockwork.home.oobe;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableImageView;
import com.google.android.clockwork.sysui.events.AllAppsLauncherEvent;
import com.google.android.clockwork.sysui.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.CarouselScrollEvent;
import com.google.android.clockwork.sysui.events.CarouselScrollIdleOnTileEvent;
import com.google.android.clockwork.home.events.ConfigurationEvent;
import com.google.android.clockwork.sysui.events.KeyguardStateEvent;
import com.google.android.clockwork.sysui.events.OobeHintHiddenEvent;
import com.google.android.clockwork.sysui.events.OobeHintShownEvent;
import com.google.android.clockwork.sysui.events.RecentsLauncherEvent;
import com.google.android.clockwork.sysui.events.TrayInitializationStatusEvent;
import com.google.android.clockwork.sysui.events.TutorialModeStateEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;
import com.google.android.clockwork.sysui.events.UiModeEntryProgressEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

import java.util.Optional;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActionAdapter;
import androidx.fragment.app.FragmentActivity;
import unnamed.AnimatedVectorDrawableHost;
import unnamed.AnimatorFactory;
import unnamed.AnimatorResources;
import androidx.lifecycle.LifecycleEventObserver;
import unnamed.ButtonLongClickListener;
import unnamed.CompanionUtil;
import unnamed.ComplicationUtils;
import unnamed.DispatchTouchListener;
import unnamed.DisplayMode;
import unnamed.EngineMode;
import unnamed.EngineModeUpdate;
import unnamed.FinishTutorialReceiver;
import unnamed.HintOverlayManager;
import unnamed.HintOverlayPresenter;
import unnamed.HintOverlayReceiver;
import unnamed.HomeUiModeListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LogUtil;
import unnamed.OobeModeHandler;
import unnamed.OobeModeObserver;
import unnamed.OobeObserverTask;
import unnamed.ModeRequester;
import unnamed.OobeEngine;
import unnamed.OobeEngineBinder;
import unnamed.OobeTutorialButtonListener;
import unnamed.OobeTutorialExitListener;
import unnamed.TutorialFinishGestureRecognizer;
import unnamed.TutorialWatchFaceLongClick;
import unnamed.TutorialWatchFaceTouchFade;
import unnamed.HintOverlayBinder;
import com.google.android.clockwork.home.common.oobe.OobeStatus;
import unnamed.OverlayServiceConnection;
import unnamed.Producer;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RecognizerRegistrar;
import unnamed.RecreateReceiver;
import unnamed.RetailDreamReceiver;
import unnamed.OobeBridge;
import unnamed.ServiceEventReceiver;
import unnamed.SettingStartReceiver;
import unnamed.Shim;
import unnamed.Subscriber;
import unnamed.TouchGateListener;
import unnamed.Trace2;
import unnamed.TraceSection;
import unnamed.UiModeController;
import unnamed.UiModeInputHandler;
import unnamed.UiModeReceiver;
import unnamed.WatchFaceSupport;
import unnamed.WearableHelper;
import unnamed.WearEvent;
import unnamed.WearUtils;
import unnamed.WearUtils2;
import unnamed.IndentingPrinter;

public final class OobeModule implements HomeUiModeListener, HintOverlayPresenter, LifecycleEventObserver {
	/**
	 * Five minutes in milliseconds, that is 5 * 60 * 1000 = 300000.
	 */
	public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5L);

	/**
	 * startService throws IllegalStateException when the platform refuses to start a service, for
	 * example under background start limits, so the failure is logged rather than passed to the
	 * caller.
	 */
	public static void startServiceSafely(Context context, Intent intent) {
		try {
			context.startService(intent);
		} catch (IllegalStateException ex) {
			LogUtil.errorWithThrowable("OobeModule", ex, "Couldn't launch service.");
		}
	}

	/**
	 * Created and bound in the constructor and set to null by onBusReady, which is why every
	 * forwarding method checks it for null first.
	 */
	public OobeBridge oobeBridge;
	public UiModeController uiEngine;
	public final FragmentActivity activity;
	public final Provider2 tutorialPrefsProvider;
	public final Shim analyticsLogger;
	public final Provider2 secondaryProvider;
	public HomeRootView rootView;
	public HintOverlayManager hintController;
	/**
	 * Class of the OOBE service that onStateChanged starts with event_type 0 on each resume.
	 */
	public final Optional oobeServiceClass;
	/**
	 * Reported to the bus through the getStatus producer.
	 */
	public EngineMode state;
	public View finishView;
	public View gestureInstructionsView;
	/**
	 * Reported to the bus through produceTutorialEvent.
	 */
	public boolean tutorialActive;
	public View changeWatchfaceView;
	public AnimatedVectorDrawableHost splashAnimator;
	public View splashView;
	/**
	 * Single pending slot for an overlay requested while paused; a later request replaces an
	 * earlier one, and it is cleared once replayed on resume.
	 */
	public HintOverlay hintOverlay;
	public DisplayMode uiMode;
	private final Provider2 configProvider;

	private final boolean retail;

	private BroadcastReceiver uiModeReceiver;

	private BroadcastReceiver startServiceReceiver;

	private boolean resumed;

	/**
	 * Mode to enter once the UI is back on the watch face; MODE_WATCH_FACE here means nothing is
	 * pending.
	 */
	private DisplayMode pendingUiMode;

	private BroadcastReceiver retailDreamReceiver;

	private BroadcastReceiver retailTutorialReceiver;
	/**
	 * A value above zero means the deferred overlay is replayed through showHintOverlay with this
	 * hide duration; zero means it goes through postHintOverlay.
	 */
	private int pendingHintDuration;

	private BroadcastReceiver finishOobeReceiver;

	private AmbientableImageView ambientImageView;

	/**
	 * Set by onAmbientEvent and read by the keyguard handling and hideSplash.
	 */
	private boolean inAmbient;

	private Button skipButton;

	private Button nextButton;

	private BroadcastReceiver hintOverlayReceiver;
	private BroadcastReceiver restartOobeReceiver;
	private final KeyguardManager keyguardManager;
	private final Provider2 eventLogger;
	private OobeModeObserver ambientController;
	private final Provider3 uiEngineProvider;

	private final UiModeInputHandler modeListener;

	public OobeModule(FragmentActivity activity, Provider3 oobeBridgeProvider, boolean retail, Provider2 tutorialPrefsProvider, Provider2 secondaryProvider, Provider3 uiEngineProvider, Optional oobeServiceClass, Provider2 configProvider, Provider2 eventLogger, Shim analyticsLogger) {
		// Starts as true, so hint requests made before the first lifecycle callback are shown at
		// once instead of being deferred.
		this.resumed = true;
		this.state = EngineMode.NORMAL;
		this.uiMode = DisplayMode.MODE_WATCH_FACE;
		this.pendingUiMode = DisplayMode.MODE_WATCH_FACE;
		this.modeListener = new OobeModeHandler(this);
		this.activity = activity;
		this.retail = retail;
		this.tutorialPrefsProvider = tutorialPrefsProvider;
		this.secondaryProvider = secondaryProvider;
		this.uiEngineProvider = uiEngineProvider;
		this.oobeServiceClass = oobeServiceClass;
		this.oobeBridge = (OobeBridge) oobeBridgeProvider.get();
		this.configProvider = configProvider;
		this.eventLogger = eventLogger;
		// Bound right away so the binder may arrive before attachUiModeController; until it does,
		// events are queued on the bridge.
		this.oobeBridge.bind();
		this.keyguardManager = activity.getSystemService(KeyguardManager.class);
		this.analyticsLogger = analyticsLogger;
	}

	/**
	 * Undoes attachUiModeController in reverse: it stops lifecycle callbacks, unregisters every
	 * receiver, releases the hint manager and unbinds the bridge. Because unregisterReceiver
	 * throws IllegalArgumentException for a receiver that was never registered, this must only run
	 * after attachUiModeController. The retail receivers are unregistered only under the same
	 * retail flag that registered them.
	 */
	@Override
	public final void onBusReady() {
		final FragmentActivity activity = this.activity;
		activity.getLifecycle().removeObserver(this);
		final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
		instance.unregisterReceiver(this.hintOverlayReceiver);
		instance.unregisterReceiver(this.uiModeReceiver);
		if (this.retail) {
			activity.unregisterReceiver(this.retailDreamReceiver);
			activity.unregisterReceiver(this.retailTutorialReceiver);
		}
		// The hint manager is released and cleared, so showHintOverlay, postHintOverlay and the
		// configuration handler become no-ops after this point.
		final HintOverlayManager hintOverlayManager = this.hintController;
		if (hintOverlayManager != null) {
			hintOverlayManager.release();
			this.hintController = null;
		}
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge != null) {
			final OobeModeObserver ambientController = this.ambientController;
			// Hand the removal to the engine when bound, otherwise drop it from the pending list.
			final Object binder = oobeBridge.latestResult;
			// Code 20 asks the engine, on its own handler thread, to drop the ambient observer.
			// While unbound, the observer is still sitting in the bridge's pending list, so it is
			// removed from there instead.
			if (binder != null) {
				final OobeEngine engine = ((OobeService) ((OobeEngineBinder) binder).service).engine;
				engine.handler.post(new OobeObserverTask(engine, ambientController, 20));
			} else {
				((List) oobeBridge.lock).remove(ambientController);
			}
			// Nulling the field makes every later subscriber callback return early rather than
			// touch an unbound bridge.
			this.oobeBridge.unbind();
			this.oobeBridge = null;
		}
		this.oobeServiceClass.isPresent();
		this.activity.unregisterReceiver(this.restartOobeReceiver);
		this.activity.unregisterReceiver(this.finishOobeReceiver);
		this.activity.unregisterReceiver(this.startServiceReceiver);
	}

	/**
	 * Registers the finish-gesture recognizer for MODE_TUTORIAL_FINISH with 1. The finally block
	 * closes the trace section even if registration throws.
	 */
	@Override
	public final void onConfigChanged(final RecognizerRegistrar recognizerRegistrar) {
		final TraceSection begin = Trace2.begin("OobeModule.registerGestureRecognizers");
		try {
			recognizerRegistrar.register(DisplayMode.MODE_TUTORIAL_FINISH,
					new TutorialFinishGestureRecognizer(this), 1);
		} finally {
			Trace2.end(begin);
		}
	}

	/**
	 * resumed is true only for ON_RESUME, and every other event, including ON_START and ON_PAUSE,
	 * sets it to false. Hint requests made after ON_PAUSE are therefore deferred until the next
	 * ON_RESUME.
	 */
	@Override
	public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
		this.resumed = (event == Lifecycle.Event.ON_RESUME);
		if (this.resumed) {
			// Each start attempt, and each failure, is logged to the event logger before and after
			// the call, so attempts and failures can be counted separately.
			try {
				((Shim) this.eventLogger.get()).registerObserver(WearEvent.WEAR_HOME_START_HINT_OVERLAY_SERVICE_ATTEMPT);
				final Activity activity = this.activity;
				activity.startService(new Intent(activity, HintOverlayService.class));
			} catch (IllegalStateException ex) {
				LogUtil.warn("OobeModule", "Could not start HintOverlayService");
				((Shim) this.eventLogger.get()).registerObserver(WearEvent.WEAR_HOME_START_HINT_OVERLAY_SERVICE_FAIL);
			}
			// Starts the OOBE service on real devices every time; on an emulator it is started
			// only while the setup wizard is still required.
			if (!AnimatorResources.isEmulator() || WearUtils.isSetupWizardRequired()) {
				final Intent intent = new Intent(this.activity, (Class) this.oobeServiceClass.get());
				// OobeService.onStartCommand treats any event_type other than -2 and 12 as a
				// general event, so 0 reaches postEventWithId with a null stream id because no
				// stream_entry_id extra is set.
				intent.putExtra("event_type", 0);
				try {
					((Shim) this.eventLogger.get()).registerObserver(WearEvent.WEAR_HOME_START_OOBE_SERVICE_ATTEMPT);
					this.activity.startService(intent);
				} catch (IllegalStateException ex) {
					LogUtil.warn("OobeModule", "Could not start (Retail)OobeService");
					((Shim) this.eventLogger.get()).registerObserver(WearEvent.WEAR_HOME_START_OOBE_SERVICE_FAIL);
				}
			}
			// Show a hint overlay that was deferred while paused.
			final HintOverlay hintOverlay = this.hintOverlay;
			// resumed is already true here, so the replayed call is shown at once and not deferred
			// again. For example, a stored duration of 3000 goes to showHintOverlay(overlay,
			// 3000), and a stored 0 goes to postHintOverlay(overlay, 0).
			if (hintOverlay != null) {
				final int pendingHintDuration = this.pendingHintDuration;
				if (pendingHintDuration > 0) {
					this.showHintOverlay(hintOverlay, pendingHintDuration);
				} else {
					this.postHintOverlay(hintOverlay, 0L);
				}
				// Clearing both fields makes the replay happen only once per deferred request.
				this.hintOverlay = null;
				this.pendingHintDuration = 0;
			}
		}
		// Every lifecycle event, not only resume, is forwarded to the engine as code 21 with the
		// event as payload, or queued as Pair(21, event) while unbound.
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge != null) {
			final Object binder = oobeBridge.latestResult;
			if (binder != null) {
				final OobeEngine engine = ((OobeService) ((OobeEngineBinder) binder).service).engine;
				engine.enqueueEvent(21, null, DisplayMode.MODE_NONE, event);
				return;
			}
			oobeBridge.queue(new Pair<>(21, event));
		}
	}

	/**
	 * Main setup, which must run before any handler that uses the views, receivers or hint
	 * manager. It wires the hint manager and ambient observer to the bridge, registers with the UI
	 * engine and the lifecycle, registers all broadcast receivers, and inflates the three tutorial
	 * views without attaching them.
	 */
	@Override
	public final void attachUiModeController(final UiModeController uiModeController, final HomeRootView rootView) {
		this.uiEngine = uiModeController;
		this.rootView = rootView;
		(this.hintController = (HintOverlayManager) this.uiEngineProvider.get()).presenter = this;
		// If the bridge is already bound, the ambient observer is handed to the binder now;
		// otherwise it waits in the bridge's pending list for the binding to complete.
		final OobeModeObserver ambientController = new OobeModeObserver(this);
		this.ambientController = ambientController;
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge != null) {
			final Object binder = oobeBridge.latestResult;
			if (binder != null) {
				((OobeEngineBinder) binder).setAmbientController(ambientController);
			} else {
				((List) oobeBridge.lock).add(ambientController);
			}
		}
		// Adding the lifecycle observer makes onStateChanged start receiving events, and the
		// current state is delivered right away.
		this.uiEngine.register(this);
		final FragmentActivity activity = this.activity;
		activity.getLifecycle().addObserver(this);
		final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
		this.finishOobeReceiver = new FinishTutorialReceiver(this);
		this.hintOverlayReceiver = new HintOverlayReceiver(this);
		this.restartOobeReceiver = new RecreateReceiver(this);
		this.retailDreamReceiver = new RetailDreamReceiver(this);
		this.retailTutorialReceiver = new ServiceEventReceiver(this);
		this.startServiceReceiver = new SettingStartReceiver(this);
		this.uiModeReceiver = new UiModeReceiver(this);
		// Hint and UI-mode requests come in through in-process local broadcasts, while the retail,
		// finish, start-service and restart intents below are registered with the activity as
		// ordinary broadcasts.
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
		intentFilter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
		intentFilter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_REPLACE_HINT_OVERLAY");
		instance.registerReceiver(this.hintOverlayReceiver, intentFilter);
		final IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_ENTER_UI_MODE");
		intentFilter2.addAction("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_EXIT_UI_MODE");
		intentFilter2.addAction("com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_GO_TO_WATCHFACE");
		instance.registerReceiver(this.uiModeReceiver, intentFilter2);
		if (this.retail) {
			final IntentFilter intentFilter3 = new IntentFilter();
			intentFilter3.addAction("com.google.android.clockwork.home.retail.action.FINISHED_RETAIL_DREAM");
			activity.registerReceiver(this.retailDreamReceiver, intentFilter3);
			activity.registerReceiver(this.retailTutorialReceiver, new IntentFilter("com.google.android.clockwork.START_RETAIL_TUTORIAL"));
		}
		this.oobeServiceClass.isPresent();
		// The finish receiver handles both the module's own finish action and the tutorial-skip
		// action.
		final IntentFilter intentFilter6 = new IntentFilter();
		intentFilter6.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_FINISH_OOBE");
		intentFilter6.addAction("com.google.android.clockwork.action.TUTORIAL_SKIP");
		activity.registerReceiver(this.finishOobeReceiver, intentFilter6);
		activity.registerReceiver(this.startServiceReceiver, new IntentFilter("com.google.android.wearable.action.ACTION_START_SERVICE"));
		activity.registerReceiver(this.restartOobeReceiver, new IntentFilter("com.google.android.clockwork.home2.module.oobe.ACTION_RESTART_OOBE"));
		final CompanionUtil companionUtil = (CompanionUtil) this.configProvider.get();
		final int defaultAccentColorDark = ComplicationUtils.getDefaultAccentColorDark(this.activity);
		(this.splashView = View.inflate(this.activity, 2131624126, null)).setBackgroundColor(defaultAccentColorDark);
		this.ambientImageView = (AmbientableImageView) this.splashView.findViewById(2131427996);
		this.nextButton = (Button) this.splashView.findViewById(2131428372);
		this.skipButton = (Button) this.splashView.findViewById(2131428265);
		WearUtils2.styleRippleButton(this.nextButton);
		WearUtils2.styleRippleButton(this.skipButton);
		// The next and skip buttons share one listener class, told apart by 18 and 19.
		this.nextButton.setOnClickListener(new OobeTutorialButtonListener(this, 18));
		this.skipButton.setVisibility(View.VISIBLE);
		this.skipButton.setOnClickListener(new OobeTutorialButtonListener(this, 19));
		(this.changeWatchfaceView = View.inflate(this.activity, 2131624125, null)).setOnLongClickListener(new TutorialWatchFaceLongClick(this, rootView, uiModeController));
		this.changeWatchfaceView.setOnTouchListener(new TutorialWatchFaceTouchFade(this));
		(this.finishView = View.inflate(this.activity, 2131624123, null)).setBackgroundColor(defaultAccentColorDark);
	}

	/**
	 * Registers the OobeModeHandler for MODE_WATCH_FACE with 2 on the first helper only; the trace
	 * section is closed in finally.
	 */
	@Override
	public final void onTransition(final WearableHelper watchFaceHandler, final WearableHelper watchFaceHandler2) {
		final TraceSection begin = Trace2.begin("OobeModule.registerHandlers");
		try {
			watchFaceHandler.addHandler(DisplayMode.MODE_WATCH_FACE, this.modeListener, 2);
		} finally {
			Trace2.end(begin);
		}
	}

	/**
	 * Enters the mode directly when possible; otherwise it leaves the current mode and stores the
	 * request. For example, in MODE_TUTORIAL_SPLASH a request for MODE_TUTORIAL_FINISH that
	 * enterMode rejects calls notifyExit and stores FINISH. When the UiModeChangeEvent for
	 * MODE_WATCH_FACE arrives, onUiModeChangeEvent calls setUiMode(FINISH) again.
	 */
	public final void setUiMode(final DisplayMode mode) {
		// Because of the short-circuit, enterMode is not called when the requested mode is already
		// the current one.
		if (mode == this.uiMode || this.uiEngine.enterMode(mode, new OobeTutorialExitListener(this))) {
			this.pendingUiMode = DisplayMode.MODE_WATCH_FACE;
		} else {
			// Leave the current mode first; the requested mode is entered once back on the watch face.
			this.uiEngine.notifyExit();
			this.pendingUiMode = mode;
		}
	}

	/**
	 * Replaces the shown overlay: the current one is removed with hideDuration and the new one is
	 * shown with no delay. A null overlay or a missing hint manager drops the request without
	 * deferring it, and a paused activity stores it for the resume replay.
	 */
	public final void showHintOverlay(final HintOverlay overlay, final int hideDuration) {
		if (overlay == null) {
			return;
		}
		if (this.hintController != null) {
			if (this.resumed) {
				final HintOverlayManager hintController = this.hintController;
				final Activity activity = hintController.activity;
				final OverlayServiceConnection connection = hintController.connection;
				final HintOverlayBinder service = connection.service;
				if (service != null) {
					final HintOverlayService overlayService = (HintOverlayService) service.service;
					overlayService.removeOverlay(activity, hideDuration);
					overlayService.showOverlay(activity, overlay, 0L);
				}
				// The manager's pending request is cleared whether or not the service is bound,
				// and both bus events are posted in either case.
				connection.pendingRequest = null;
				this.uiEngine.postEvent(new OobeHintHiddenEvent(hideDuration));
				this.uiEngine.postEvent(new OobeHintShownEvent(overlay.contentDescription, overlay.id));
			} else {
				this.hintOverlay = overlay;
				this.pendingHintDuration = hideDuration;
			}
		}
	}

	/**
	 * Shows after the given delay through the hint manager. While paused, the overlay is deferred
	 * with duration 0 unless the UI is in MODE_ALTERNATE_LAUNCHER; in that mode it is shown even
	 * when paused.
	 */
	public final void postHintOverlay(final HintOverlay hintOverlay, final long delay) {
		if (hintOverlay != null && this.hintController != null) {
			if (!this.resumed && this.uiMode != DisplayMode.MODE_ALTERNATE_LAUNCHER) {
				this.hintOverlay = hintOverlay;
				this.pendingHintDuration = 0;
				return;
			}
			this.hintController.showWithDelay(hintOverlay, delay);
			this.uiEngine.postEvent(new OobeHintShownEvent(hintOverlay.contentDescription, hintOverlay.id));
		}
	}

	@Producer
	public EngineModeUpdate getStatus() {
		return new EngineModeUpdate(this.state);
	}

	/**
	 * Sends status 32 to the bridge, and does nothing once the bridge has been released.
	 */
	@Subscriber
	public void onAllAppsLauncherEvent(final AllAppsLauncherEvent allAppsLauncherEvent) {
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge == null) {
			return;
		}
		final boolean visible = allAppsLauncherEvent.visible;
		oobeBridge.sendStatus(32);
	}

	/**
	 * Type 0 enters ambient and type 2 leaves it, and any other type is ignored. Each branch
	 * updates the overlay connection's shouldHide flag and calls the bound overlay binder, stops
	 * or restarts the splash animation, reports 10 or 11 to the bridge, and updates the ambient
	 * image.
	 */
	@Subscriber
	public void onAmbientEvent(final AmbientEvent ambientEvent) {
		switch (ambientEvent.type) {
			case 0: {
				this.inAmbient = true;
				if (this.hintController != null) {
					final OverlayServiceConnection connection = this.hintController.connection;
					connection.shouldHide = true;
					if (connection.service != null) {
						connection.service.showHintOverlay();
					}
				}
				final AnimatedVectorDrawableHost splashAnimator = this.splashAnimator;
				if (splashAnimator != null) {
					splashAnimator.stopAnimation();
				}
				final OobeBridge oobeBridge = this.oobeBridge;
				if (oobeBridge != null) {
					oobeBridge.sendError(10);
				}
				this.ambientImageView.onAmbientModeChanged(ambientEvent.ambientMode);
				// inAmbient was just set to true, so hideSplash here hides the splash only when
				// the keyguard is locked and the mode is MODE_TUTORIAL_SPLASH.
				if (this.keyguardManager.isKeyguardLocked()) {
					this.hideSplash();
					break;
				}
				break;
			}
			case 2: {
				this.inAmbient = false;
				if (this.hintController != null) {
					final OverlayServiceConnection connection2 = this.hintController.connection;
					connection2.shouldHide = false;
					if (connection2.service != null) {
						connection2.service.hideHintOverlay();
					}
				}
				final AnimatedVectorDrawableHost splashAnimator2 = this.splashAnimator;
				if (splashAnimator2 != null) {
					splashAnimator2.scheduleStart();
				}
				final OobeBridge oobeBridge2 = this.oobeBridge;
				if (oobeBridge2 != null) {
					oobeBridge2.sendError(11);
				}
				this.ambientImageView.onAmbientExit();
				// This mirrors the ambient case: the splash reappears only when the keyguard is
				// unlocked.
				if (!this.keyguardManager.isKeyguardLocked()) {
					this.showSplash();
					break;
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void attachModeRequester(final ModeRequester modeRequester, final HomeRootView homeRootView) {
	}

	@Override
	public final void dumpState(final IndentingPrinter printer, final boolean verbose) {
	}

	/**
	 * Code 27 has no payload; it is sent directly or queued as Pair(27, null) while unbound.
	 */
	@Subscriber
	public void onCarouselScrollStarted(final CarouselScrollEvent carouselScrollEvent) {
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge == null) {
			return;
		}
		final Object binder = oobeBridge.latestResult;
		if (binder != null) {
			final OobeEngine engine = ((OobeService) ((OobeEngineBinder) binder).service).engine;
			engine.postEvent(27);
		} else {
			oobeBridge.queue(new Pair<>(27, null));
		}
	}

	/**
	 * Code 29 has no payload and follows the same direct-or-queued path as code 27.
	 */
	@Subscriber
	public void onCarouselScrolledToTile(final CarouselScrollIdleOnTileEvent scrollEvent) {
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge == null) {
			return;
		}
		final boolean idle = scrollEvent.idle;
		final Object binder = oobeBridge.latestResult;
		if (binder != null) {
			final OobeEngine engine = ((OobeService) ((OobeEngineBinder) binder).service).engine;
			engine.postEvent(29);
		} else {
			oobeBridge.queue(new Pair<>(29, null));
		}
	}

	/**
	 * The new configuration reaches HintOverlayService only while it is bound; when it is not
	 * bound, the configuration is dropped rather than queued.
	 */
	@Subscriber
	public void onConfigurationChangedEvent(final ConfigurationEvent configurationEvent) {
		if (this.hintController != null) {
			final Configuration newConfig = configurationEvent.configuration;
			final HintOverlayBinder service = this.hintController.connection.service;
			if (service != null) {
				((HintOverlayService) service.service).onConfigurationChanged(newConfig);
			}
		}
	}

	/**
	 * The splash is hidden only when locked and in ambient, and shown only when unlocked and out
	 * of ambient. A mixed pair, such as locked while interactive, leaves its visibility unchanged.
	 */
	@Subscriber
	public void onKeyguardEvent(final KeyguardStateEvent guardStateEvent) {
		if (guardStateEvent.isKeyguardLocked) {
			if (this.inAmbient) {
				this.hideSplash();
			}
		} else if (!this.inAmbient) {
			this.showSplash();
		}
	}

	/**
	 * Sends status 36 to the bridge, and does nothing once the bridge has been released.
	 */
	@Subscriber
	public void onRecentsLauncherEvent(final RecentsLauncherEvent recentsLauncherEvent) {
		final OobeBridge oobeBridge = this.oobeBridge;
		if (oobeBridge == null) {
			return;
		}
		final boolean visible = recentsLauncherEvent.visible;
		oobeBridge.sendStatus(36);
	}

	@Subscriber
	public void onTrayInitializationStatusEvent(final TrayInitializationStatusEvent trayInitializationStatusEvent) {
		if (this.oobeBridge == null) {
			return;
		}
		final int status = trayInitializationStatusEvent.status;
	}

	/**
	 * Records the new mode, does the work specific to that mode, then forwards the mode to the
	 * engine through notifyMode, or queues it as Pair(17, mode) while unbound.
	 */
	@Subscriber
	public void onUiModeChangeEvent(final UiModeChangeEvent uiModeChangeEvent) {
		this.uiMode = uiModeChangeEvent.uiMode;
		if (uiModeChangeEvent.uiMode == DisplayMode.MODE_TUTORIAL_SPLASH) {
			final WatchFaceSupport watchFaceSupport = (WatchFaceSupport) this.tutorialPrefsProvider.get();
			// OOBE version 3 or higher gives false, and any other nonzero version gives true.
			// Version 0 reads the hometutorial.posted preference, which defaults to false. For
			// example, version 2 selects text 2132017926, and version 5 selects 2132017918.
			final int oobeVersion = watchFaceSupport.getOobeVersion();
			final boolean tutorialPosted = oobeVersion < 3
					? oobeVersion == 0 ? ((SharedPreferences) watchFaceSupport.primaryDependency).getBoolean("hometutorial.posted", false) : true
					: false;
			// A view that already has a parent cannot be added again, because addView would throw
			// IllegalStateException, so it is attached only once and uses the root view's own
			// layout params.
			if (!this.splashView.isAttachedToWindow() && this.splashView.getParent() == null) {
				final ViewGroup root = this.rootView;
				root.addView(this.splashView, root.getLayoutParams());
			}
			// Full opacity and a visible skip button are restored on every entry, whatever an
			// earlier pass through this mode left behind.
			this.splashView.setAlpha(1.0f);
			this.skipButton.setVisibility(View.VISIBLE);
			this.nextButton.setText(2132017953);
			final TextView textView = (TextView) this.splashView.findViewById(2131428410);
			textView.setText(tutorialPosted ? 2132017926 : 2132017918);
		} else if (uiModeChangeEvent.uiMode == DisplayMode.MODE_TUTORIAL_FINISH) {
			final int sdk_INT = Build.VERSION.SDK_INT;
			if (!this.finishView.isAttachedToWindow() && this.finishView.getParent() == null) {
				final ViewGroup root = this.rootView;
				root.addView(this.finishView, root.getLayoutParams());
			}
			// Below API level 28 this child of the finish view is removed from layout.
			if (sdk_INT < 28) {
				this.finishView.findViewById(2131428190).setVisibility(View.GONE);
			}
			this.finishView.setAlpha(1.0f);
		} else if (uiModeChangeEvent.uiMode == DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE) {
			if (!this.changeWatchfaceView.isAttachedToWindow() && this.changeWatchfaceView.getParent() == null) {
				final ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
				this.rootView.addView(this.changeWatchfaceView, layoutParams);
				// The animator is created only when the view is first attached, so re-entering the
				// mode while the view is still attached reuses the existing animation.
				final AnimatedVectorDrawableHost animator = ((AnimatorFactory) AnimatorFactory.INSTANCE.get(this.activity.getApplicationContext()))
						.create("WelcomeSplash", (ImageView) this.changeWatchfaceView.findViewById(2131428161), new Handler());
				this.splashAnimator = animator;
				// Loop the animation without an initial delay.
				animator.currentState = -1;
				animator.startDelay = 0L;
				animator.scheduleStart();
			}
			this.changeWatchfaceView.setAlpha(1.0f);
		} else if (uiModeChangeEvent.uiMode == DisplayMode.MODE_WATCH_FACE) {
			// Back on the watch face, a request stored by setUiMode is carried out now; if nothing
			// is pending, 5 is reported instead. Every mode not handled above reports 6.
			if (this.pendingUiMode != DisplayMode.MODE_WATCH_FACE) {
				this.setUiMode(this.pendingUiMode);
			} else {
				final OobeBridge oobeBridge = this.oobeBridge;
				if (oobeBridge != null) {
					oobeBridge.sendError(5);
				}
			}
		} else {
			final OobeBridge oobeBridge2 = this.oobeBridge;
			if (oobeBridge2 != null) {
				oobeBridge2.sendError(6);
			}
		}
		final OobeBridge oobeBridge3 = this.oobeBridge;
		if (oobeBridge3 != null) {
			final DisplayMode mode = uiModeChangeEvent.uiMode;
			final Object binder = oobeBridge3.latestResult;
			if (binder != null) {
				((OobeEngineBinder) binder).notifyMode(mode);
				return;
			}
			oobeBridge3.queue(new Pair<>(17, mode));
		}
	}

	/**
	 * Only the exact progress values 0.0, forwarded as code 26, and 0.5, forwarded as code 25,
	 * reach the engine. Because these are exact float comparisons, a value such as 0.49 is
	 * ignored.
	 */
	@Subscriber
	public void onUiModeProgressEvent(final UiModeEntryProgressEvent uiModeEntryProgressEvent) {
		if (this.oobeBridge == null) {
			return;
		}
		final float progress = uiModeEntryProgressEvent.getProgress();
		if (progress == 0.0f) {
			final OobeBridge oobeBridge2 = this.oobeBridge;
			final DisplayMode mode = uiModeEntryProgressEvent.mode;
			final Object binder = oobeBridge2.latestResult;
			if (binder != null) {
				final OobeEngine engine = ((OobeService) ((OobeEngineBinder) binder).service).engine;
				engine.enqueueEvent(26, null, mode, null);
			} else {
				oobeBridge2.queue(new Pair<>(26, mode));
			}
		} else if (uiModeEntryProgressEvent.getProgress() == 0.5f) {
			final OobeBridge oobeBridge3 = this.oobeBridge;
			final DisplayMode mode2 = uiModeEntryProgressEvent.mode;
			final Object binder = oobeBridge3.latestResult;
			if (binder != null) {
				final OobeEngine engine2 = ((OobeService) ((OobeEngineBinder) binder).service).engine;
				engine2.enqueueEvent(25, null, mode2, null);
			} else {
				oobeBridge3.queue(new Pair<>(25, mode2));
			}
		}
	}

	/**
	 * Hides the splash only while ambient and in MODE_TUTORIAL_SPLASH.
	 */
	private void hideSplash() {
		if (this.inAmbient) {
			if (this.uiMode == DisplayMode.MODE_TUTORIAL_SPLASH) {
				this.splashView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the splash whenever in MODE_TUTORIAL_SPLASH, without checking
	 * ambient.
	 */
	private void showSplash() {
		if (this.uiMode == DisplayMode.MODE_TUTORIAL_SPLASH) {
			this.splashView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Wraps the current tutorialActive value for the bus.
	 */
	@Producer
	public TutorialModeStateEvent produceTutorialEvent() {
		return new TutorialModeStateEvent(this.tutorialActive);
	}
}
