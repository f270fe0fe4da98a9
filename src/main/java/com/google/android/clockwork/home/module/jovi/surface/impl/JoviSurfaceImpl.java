/*
 * Builds the Jovi surface for a MinusOneView host and forwards later host calls into the state it
 * set up. attachTo has to run first: it creates a dependency component from the activity, fills
 * the mode and settings holders, collects card presenter bindings into the controllers behind a
 * JoviRootController, inflates the view through a ViewContext, adds it to the given ViewGroup and
 * registers tray and lifecycle listeners. setScreenMode, setDisplayModel, setAmbientMode,
 * setSwipeEnabled and release all read fields that attachTo assigns. Mode changes replace the held
 * ModeState with a new one built by ModeState.of, pairing the changed flag with the one kept.
 */
package com.google.android.clockwork.home.module.jovi.surface.impl;

import android.accounts.Account;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.logging.JoviOnOpenLogger$1;
import com.google.android.clockwork.home.jovi.widgets.root.JoviRootController;
import com.google.android.clockwork.home.jovi.widgets.root.JoviSurfaceController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityHolder;
import unnamed.ArgHolder;
import unnamed.CardContext;
import unnamed.CardFactory2;
import unnamed.CardListState;
import unnamed.ElapsedTimes;
import unnamed.Provider3;
import unnamed.CardPresenterBinding;
import unnamed.ComponentFactory2;
import unnamed.DaggerEntryPoint;
import unnamed.ArgHolderFactory;
import com.google.android.clockwork.home.flags.FeatureFlags;
import unnamed.FlightCardFactoryProvider;
import unnamed.FocusTracker;
import unnamed.HomeUpdateNotifController;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import javax.inject.Provider;
import unnamed.JoviIntentLauncher;
import unnamed.JoviComponent;
import unnamed.JoviSessionLogger;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LocationOracle;
import unnamed.MapWidgetProvider;
import unnamed.MediaInteractionController;
import unnamed.MinusOneLifecycleOwner;
import unnamed.MinusOneView;
import unnamed.ModeHolder;
import unnamed.ModeState;
import unnamed.SurfaceObserverHolder;
import com.google.common.base.Preconditions;
import unnamed.QuoteCardFactory;
import unnamed.Registry;
import unnamed.RouteState;
import unnamed.ToggleState;
import unnamed.SettingsWidgetFactory;
import unnamed.SharedFlags;
import unnamed.SyncManager;
import unnamed.TilesManager2;
import unnamed.TrayStateAdapter;
import unnamed.TransportationCardFactoryProvider;
import unnamed.ViewContext;
import unnamed.WearableHelper;

/**
 * Jovi implementation of a {@code MinusOneView}.
 *
 * Mostly, a forwarder to the {@link com.google.android.clockwork.home.jovi.widgets.root.JoviRootController}.
 */
public final class JoviSurfaceImpl implements MinusOneView {
  /**
   * Assigned in attachTo; setSwipeEnabled reaches the card list's focus tracker through its
   * surface controller.
   */
  private JoviRootController rootController;
  /**
   * Assigned in attachTo; its view is what gets added to the host ViewGroup, and release finishes
   * it.
   */
  private ViewContext surfaceBinding;
  /**
   * Holds the current ModeState, which the setters swap for a new instance rather than edit.
   */
  private ModeHolder surfaceState;
  /**
   * Taken from serviceProvider in attachTo, while the initial active flag is written to the
   * ToggleState from timerProvider.
   */
  private ToggleState surfaceSettings;

  @Override
  public final void release() {
    ViewContext binding = this.surfaceBinding;
    // Throws NullPointerException here if attachTo never ran.
    Preconditions.checkNotNull(binding);
    binding.finish();
  }

  @Override
  public final void setScreenMode(int screenMode) {
    ModeHolder state = this.surfaceState;
    ModeState esummary = state.mode;
    boolean lol = esummary.dataConnected;
    // Any nonzero screenMode counts as true: 0 gives false, and 1 or 2 give true.
    boolean chibi = screenMode != 0;
    // A new ModeState is built only when the flag changes, keeping accountPresent as it was.
    if (chibi != lol) {
      ModeState build = ModeState.of(esummary.accountPresent, chibi);
      state.mode = build;
    }
  }

  @Override
  public final void setDisplayModel(ImmutableList accounts) {
    ModeState modeState = this.surfaceState.mode;

    boolean chibi = false;
    // Stops at the first account whose type is exactly "com.google"; an empty list leaves the flag
    // false.
    for (Account account : (ImmutableList<Account>) accounts) {
      if (account.type.equals("com.google")) {
        chibi = true;
        break;
      }
    }

    boolean chibi2 = chibi;
    // Writes back only on a change, carrying dataConnected over from the held state.
    if (chibi2 != modeState.accountPresent) {
      ModeHolder state1 = this.surfaceState;
      ModeState state3 = this.surfaceState.mode;
      ModeState state4 = ModeState.of(chibi2, state3.dataConnected);
      state1.mode = state4;
    }
  }

  @Override
  public final void attachTo(LifecycleOwner lifecycleOwner, ViewGroup viewGroup, Activity activity, boolean active, WearableHelper wearableHelper) {
    ActivityHolder activityHolder = new ActivityHolder(activity);
    // The factory yields an ArgHolder whose first slot is the parent JoviComponent; the second
    // slot must receive the ActivityHolder before the requirement check.
    ArgHolder builder = ((ArgHolderFactory) DaggerEntryPoint.getEntryPoint(activity, ArgHolderFactory.class)).create();
    builder.second = activityHolder;
    // Dagger's check throws IllegalStateException if the second slot is still null, so the
    // assignment above must come first.
    dagger.internal.Preconditions.checkBuilderRequirement((ActivityHolder) builder.second, ActivityHolder.class);
    Object parent = builder.first;
    Object moduleInstance = builder.second;
    JoviComponent parentComponent = (JoviComponent) parent;
    // The Registry pairs the parent component with the activity module; its component supplies
    // every provider below, and its fallbackProvider, auxProvider, demoFactory and module fields
    // feed the card factories and the root controller.
    Registry registry = new Registry(parentComponent, (ActivityHolder) moduleInstance);
    JoviComponent component = (JoviComponent) registry.component;
    ((ToggleState) component.timerProvider.get()).active = active;
    this.surfaceState = (ModeHolder) component.componentProvider.get();
    this.surfaceSettings = (ToggleState) component.serviceProvider.get();
    LocationOracle locationOracle = (LocationOracle) component.tileCacheProvider.get();
    Object jovi = registry.module;
    CardContext vaultController = (CardContext) component.vaultProvider.get();
    // Twelve bindings are added one by one and a thirteenth, the map widget, through addAll,
    // matching the expected size of 13; each pairs an integer card type with the factory for its
    // presenter.
    ImmutableSet.Builder entries = ImmutableSet.builderWithExpectedSize(13);
    entries.add(new CardPresenterBinding(1, new ComponentFactory2(component.activityProvider::get, component.broadcastProvider::get, component.intentLauncherProvider::get, component.modeProvider::get, 1, (byte[]) null)));
    entries.add(new CardPresenterBinding(9, new CardFactory2(component.cardActionHandlerProvider, (Provider) registry.fallbackProvider, 1, (byte[]) null)));
    entries.add(new CardPresenterBinding(13, new CardFactory2(component.intentLauncherProvider, component.settingsProvider, 0)));
    entries.add(new CardPresenterBinding(16, new ComponentFactory2(component.shimProvider::get, component.homeUpdateNotifControllerProvider::get, component.settingsProvider::get, (Provider3) registry.fallbackProvider, 0)));
    entries.add(new CardPresenterBinding(17, new CardFactory2(component.intentLauncherProvider, component.timerProvider, 2, (char[]) null)));
    entries.add(new CardPresenterBinding(12, new CardFactory2((Provider) registry.fallbackProvider, component.settingsProvider, 3, (short[]) null)));
    entries.add(new CardPresenterBinding(2, new FlightCardFactoryProvider(component.shimProvider::get, component.homeUpdateNotifControllerProvider::get, component.settingsProvider::get, (Provider3) registry.fallbackProvider, component.cardActionHandlerProvider::get, (Provider3) registry.auxProvider)));
    entries.add(new CardPresenterBinding(4, new TransportationCardFactoryProvider(component.shimProvider::get, component.homeUpdateNotifControllerProvider::get, component.settingsProvider::get)));
    entries.add(new CardPresenterBinding(18, new ComponentFactory2(component.intentLauncherProvider::get, component.timerProvider::get, component.cardActionHandlerProvider::get, (Provider3) registry.fallbackProvider, 2, (char[]) null)));
    entries.add(new CardPresenterBinding(10, new QuoteCardFactory()));
    entries.add(new CardPresenterBinding(15, new ComponentFactory2(component.ambientProvider::get, component.settingsProvider::get, component.intentLauncherProvider::get, component.demoModeProvider::get, 3, (short[]) null)));
    entries.add(new CardPresenterBinding(3, new SettingsWidgetFactory(component.intentLauncherProvider::get)));
    // The map always holds the key "demo", so containsKey returns true and execution goes on to
    // the map widget binding.
    Map widgetFactories = ImmutableMap.of("demo", registry.demoFactory);
    if (!widgetFactories.containsKey("demo")) {
      String message = String.format("No WidgetControllerFactory for card type %s and widget type %s", "DEMO", "demo");
      throw new IllegalArgumentException(message);
    }
    entries.addAll(ImmutableSet.of(new CardPresenterBinding(11, new MapWidgetProvider(widgetFactories))));
    ImmutableSet sampling = entries.build();
    RouteState state = (RouteState) component.stateProvider.get();
    // The finished binding set and the route state go into this controller, which is handed to the
    // JoviSurfaceController together with the other component services.
    MediaInteractionController tracker = new MediaInteractionController(sampling, state);
    HomeUpdateNotifController updateController = (HomeUpdateNotifController) component.homeUpdateNotifControllerProvider.get();
    ElapsedTimes clock = (ElapsedTimes) component.schedulerProvider.get();
    Resources resources = (Resources) component.activityProvider.get();
    JoviIntentLauncher intentLauncher = (JoviIntentLauncher) component.intentLauncherProvider.get();
    TilesManager2 deviceMonitor = (TilesManager2) component.watchFaceSupportProvider.get();
    FeatureFlags flags = (FeatureFlags) component.demoModeProvider.get();
    JoviSurfaceController surfaceController = new JoviSurfaceController(vaultController, tracker, updateController, clock, resources, intentLauncher, deviceMonitor, flags);
    SurfaceObserverHolder permissionHost = (SurfaceObserverHolder) component.appProvider.get();
    ElapsedTimes clock2 = (ElapsedTimes) component.schedulerProvider.get();
    // The root controller combines the location oracle, the registry module cast to
    // ActivityHolder, the surface controller, the permission host and a clock.
    this.rootController = new JoviRootController(locationOracle, (ActivityHolder) jovi, surfaceController, permissionHost, clock2);
    SyncManager logger = SyncManager.getInstance(activity.getApplicationContext());
    AtomicBoolean flag = SharedFlags.flag;
    // Register the on-open logger only once per process.
    if (SharedFlags.flag.compareAndSet(false, true)) {
      // compareAndSet flips the shared flag from false to true atomically, so only the first
      // attachTo in the process adds the on-open logger, and later attaches skip it even with a
      // new lifecycle owner; the cast needs a MinusOneLifecycleOwner or throws ClassCastException.
      LifecycleOwner visitsController = lifecycleOwner;
      ((MinusOneLifecycleOwner) (visitsController)).lifecycleRegistry.addObserver(new JoviOnOpenLogger$1(logger));
    }
    // The binding must exist before getView, addView and the session logger, which all use it.
    ViewContext surfaceBinding = ViewContext.create(lifecycleOwner, viewGroup, activity.getLayoutInflater(), this.rootController);
    this.surfaceBinding = surfaceBinding;

    View surfaceRoot = this.surfaceBinding.getView();

    viewGroup.addView(surfaceRoot);
    // The inflated layout must contain base_background; checkNotNull throws before any tray
    // listener is added if it does not.
    View baseBackgroundView = surfaceRoot.findViewById(R.id.base_background);
    Preconditions.checkNotNull(baseBackgroundView);
    View dynamicBackgroundView = baseBackgroundView;
    wearableHelper.addTrayListener(new TrayStateAdapter(dynamicBackgroundView, 0));
    SyncManager logManager = SyncManager.getInstance(activity);
    RouteState jitManager = (RouteState) component.stateProvider.get();
    ViewContext binding = this.surfaceBinding;
    // The session logger listens to tray events and keeps the binding it logs against.
    JoviSessionLogger dataListener = new JoviSessionLogger(logManager, jitManager, binding);
    wearableHelper.addTrayListener(dataListener);
    // The tracker's first slot is registered as a lifecycle observer and its second slot is given
    // the WearableHelper.
    ArgHolder tracker0 = (ArgHolder) component.trackerProvider.get();
    ((MinusOneLifecycleOwner) (lifecycleOwner)).lifecycleRegistry.addObserver((LifecycleObserver) tracker0.first);
    tracker0.second = wearableHelper;
    // Activation comes last, after the view is attached and every listener is registered.
    this.surfaceBinding.activate();
  }

  @Override
  public final void setAmbientMode(boolean active) {
    // Throws NullPointerException if attachTo has not run.
    this.surfaceSettings.active = active;
  }

  @Override
  public final void setSwipeEnabled(boolean focused) {
    // The list state is held as Object and cast to CardListState in both branches.
    Object listState = this.rootController.surfaceController.listController.state;
    if (focused) {
      // Focusing sets the flag and notifies through onFocusChanged, while unfocusing only clears
      // the flag with no notification.
      FocusTracker focusTracker = ((CardListState) listState).focusTracker;
      focusTracker.focused = true;
      focusTracker.onFocusChanged();
      return;
    }
    ((CardListState) listState).focusTracker.focused = false;
  }
}
