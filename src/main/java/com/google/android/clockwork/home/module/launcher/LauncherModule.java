/*
 * Home-screen module that owns the launcher. The constructor builds the icon, splash-color,
 * history and rotary-scroll objects and registers the bug-report and alternate-launcher observers;
 * initialize then creates the LauncherController and LauncherUiController and wires them to each
 * other. Input reaches the launcher through the key, scroll and gesture handlers it registers, and
 * module-bus events are forwarded to the controller. launcherController is null before initialize
 * and after destroy: the content observer, flag listener and settings callback check for that,
 * while the @Subscribe handlers and dumpState use it directly and so require initialize to have
 * run.
 */
package com.google.android.clockwork.home.module.launcher;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.complications.ProviderUpdateRequester;
import android.view.ViewConfiguration;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.content.BroadcastSender;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.rotary.RotaryVelocityTrackerInterceptor;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.clockwork.home.events.RetailAttractModeStartedEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.launcherdata.LauncherDataSet;
import com.google.android.clockwork.home.launcherdata.LauncherHistory;
import com.google.android.clockwork.home.launcherdata.LauncherIconCache;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfoManager;
import com.google.android.clockwork.home.launcherdata.LauncherItemFetcher;
import com.google.android.clockwork.home.launcherdata.ResourceIconProvider;
import com.google.android.clockwork.home.launcherdata.SplashColorCache;
import com.google.android.clockwork.home.launcherdata.SplashColorProvider;
import com.google.android.clockwork.home.launcherdata.XmlResourceParserProvider;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.home.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContentResolver$Subscription;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

import java.util.List;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;
import com.google.android.clockwork.home.module.oobe.LauncherLoggerRecipe;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.MonotoneClock;
import android.support.wear.widget.SwipeDismissFrameLayout;

public final class LauncherModule implements UiModule, ModuleBus$Registrant {

  /**
   * Content URI observed, descendants included, by LauncherModule$1, which reloads the development
   * launchers when it changes.
   */
  private static final Uri BUG_REPORT_URI =
      new Uri.Builder()
          .scheme(ContentResolver.SCHEME_CONTENT)
          .authority("com.google.android.wearable.settings")
          .path("bug_report")
          .build();

  /**
   * Null until initialize and again after destroy.
   */
  public LauncherController launcherController;

  /**
   * Created in initialize and also set as launcherController.launcherUi.
   */
  public LauncherUiController launcherUi;

  /**
   * Set in initialize; LauncherModule$LauncherUi reads it to emit entry-progress events.
   */
  ModuleBus moduleBus;

  private final LauncherLoggingReceiver loggingReceiver = new LauncherLoggingReceiver();

  /**
   * The Handler is bound to the thread that constructs the module, so onChange runs on that
   * thread's looper.
   */
  private final ContentObserver bugReportContentObserver = new LauncherModule$1(this, new Handler());

  /**
   * Added to the flag registry in initialize and removed in destroy, where a failed removal
   * throws.
   */
  private final PhenotypeFlagListener phenotypeFlagListener = new LauncherModule$2(this);

  private final KeyEventHandler keyEventHandler = new LauncherModule$3(this);

  private final ScrollHandler scrollHandler = new LauncherModule$4(this);

  private final GestureRecognizer gestureHandler = new LauncherModule$5(this);

  /** The Context in which the module is running. */
  public final Context context;

  private final HomeVisitsLogger homeVisitsLogger;
  private final CwEventLogger cwEventLogger;
  private final FeatureManager featureManager;
  private final FeatureFlags featureFlags;

  /**
   * Shared list that LauncherModule$1 refills in place and that is passed to LauncherItemFetcher.
   */
  public final List<LauncherInfo> developmentLaunchers;

  private final SettingsContentResolver settingsResolver;

  private final LauncherIconCache launcherIconCache;
  public final SplashColorCache splashColorCache;

  private final LauncherInfoManager launcherInfoManager;

  private final LauncherHistory launcherHistory;
  /**
   * Rotary state shared with the controller and read through it by LauncherModule$4.
   */
  private final LauncherRotaryScrollHandler rsbHandler;

  /**
   * Runs the alternate-launcher settings callback; destroy clears its queue, including the initial
   * post.
   */
  private final Handler settingsSubscriptionHandler;

  private final SettingsContentResolver$Subscription settingsResolverSubscription;

  public LauncherModule(
      Context context,
      HomeVisitsLogger homeVisitsLogger,
      CwEventLogger cwEventLogger,
      FeatureManager featureManager,
      FeatureFlags featureFlags,
      Intent favoritesPackageInfoIntent,
      List<LauncherInfo> developmentLauncher,
      SettingsContentResolver settingsResolver) {
    // settingsResolver is stored unchecked but must be non-null, since subscribe is called on it
    // below.
    this.context = Preconditions.checkNotNull(context);
    this.homeVisitsLogger = Preconditions.checkNotNull(homeVisitsLogger);
    this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
    this.featureManager = Preconditions.checkNotNull(featureManager);
    this.featureFlags = Preconditions.checkNotNull(featureFlags);
    this.developmentLaunchers = Preconditions.checkNotNull(developmentLauncher);
    this.settingsResolver = settingsResolver;

    PackageManager packageManager = this.context.getPackageManager();
    Resources resources = context.getResources();

    // Icons are loaded at the display's density and sized to launcher_icon_height, the same height
    // the icon cache uses.
    int iconDpi = resources.getDisplayMetrics().densityDpi;
    XmlResourceParserProvider parserProvider = new XmlResourceParserProvider(packageManager);
    ResourceIconProvider iconProvider =
        new ResourceIconProvider(packageManager, parserProvider, iconDpi,
            (BitmapDrawableFactory) BitmapDrawableFactory.INSTANCE.get(this.context),
            resources.getDimensionPixelSize(R.dimen.launcher_icon_height));
    launcherIconCache =
        new LauncherIconCache(
            (BitmapDrawableFactory) BitmapDrawableFactory.INSTANCE.get(this.context),
            iconProvider,
            resources.getDimensionPixelSize(R.dimen.launcher_icon_height));

    // The cache gets the background and UI executors and the feature flags, which LauncherModule$2
    // re-reads through shouldResolveSplashColor.
    splashColorCache = new SplashColorCache(new SplashColorProvider(packageManager),
          ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(),
          ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor(),
          featureFlags);

    Context appContext = context.getApplicationContext();

    // The info manager starts with an empty ImmutableList of infos.
    launcherInfoManager =
        new LauncherInfoManager(
            ImmutableList.of(), favoritesPackageInfoIntent, launcherIconCache, splashColorCache);

    SharedPreferences launcherPrefs = CwPrefs.wrap(appContext, "launcherprefs");
    // The requester targets the MostRecentAppProviderService complication provider and is handed
    // to LauncherHistory.
    ProviderUpdateRequester updateRequester =
        new ProviderUpdateRequester(
            appContext, new ComponentName(appContext,
                "com.google.android.clockwork.home.complications.providers.MostRecentAppProviderService"));
    launcherHistory =
        new LauncherHistory(appContext, launcherInfoManager, launcherPrefs, updateRequester);

    ViewConfiguration vc = ViewConfiguration.get(this.context.getApplicationContext());
    // The system's scaled maximum fling velocity caps rotary flings in LauncherModule$4.
    int maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

    this.rsbHandler =
        new LauncherRotaryScrollHandler(
            new MinimalHandler(new Handler()),
            (RotaryInputReader) RotaryInputReader.INSTANCE.get(this.context),
            new RotaryVelocityTrackerInterceptor(),
            maxFlingVelocity);

    // Because it is registered here rather than in initialize, changes before initialize still
    // refill developmentLaunchers; destroy unregisters it.
    context.getContentResolver().registerContentObserver(
        BUG_REPORT_URI, /* notifyForDescendents= */ true, bugReportContentObserver);

    settingsSubscriptionHandler = new Handler();
    // Changes to the alternate-launcher setting call bridge$lambda$0$LauncherModule on
    // settingsSubscriptionHandler.
    settingsResolverSubscription = settingsResolver.subscribe(
        SettingsContract.ALTERNATE_LAUNCHER_URI,
        this::bridge$lambda$0$LauncherModule,
        new MinimalHandler(settingsSubscriptionHandler));
    // One run is also posted so the settings apply at least once; if it runs before initialize it
    // does nothing, as launcherController is still null.
    settingsSubscriptionHandler.post(this::bridge$lambda$0$LauncherModule);
  }

  /**
   * Applies the alternate-launcher and bug-report settings to the controller. It runs on
   * settingsSubscriptionHandler whenever the alternate-launcher setting changes (and once after
   * creation), and does nothing until initialize has set launcherController.
   */
  public void bridge$lambda$0$LauncherModule() {
    if (launcherController != null) {
      LauncherController controller = launcherController;
      // The alternate launcher counts as enabled when the key is unset, since the default of 1
      // equals 1.
      boolean alternateLauncherEnabled =
          this.settingsResolver.getIntValueForKey(
                  SettingsContract.ALTERNATE_LAUNCHER_URI, "alternate_launcher_enabled", 1)
              == 1;
      boolean bugReportEnabled =
          SettingsContract.queryIsValueEqualsForKey(
              this.context.getContentResolver(), SettingsContract.BUG_REPORT_URI, "bug_report");
      PackageManager pm = this.context.getPackageManager();
      ComponentName bugReportComponent = new ComponentName(this.context,
          "com.google.android.clockwork.home.bugreport.TakeReportActivity");
      controller.isAlternateLauncherEnabled = alternateLauncherEnabled;
      // The bug-report activity is enabled only when both the alternate launcher and the
      // bug-report setting are on, and is disabled otherwise; DONT_KILL_APP keeps the app running
      // across the change.
      if (controller.isAlternateLauncherEnabled && bugReportEnabled) {
        pm.setComponentEnabledSetting(bugReportComponent,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      } else {
        pm.setComponentEnabledSetting(bugReportComponent,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
      }
    }
  }

  @Override
  public void initialize(
      ModuleBus moduleBus, RootView rootView) {
    this.moduleBus = Preconditions.checkNotNull(moduleBus);
    // Registering with the bus starts delivery to the @Subscribe methods, which need
    // launcherController, assigned further down in this method.
    moduleBus.register(this);

    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    IntentFilter loggingFilter = new IntentFilter();
    loggingFilter.addAction("com.google.android.wear.home.launcher.ADD_FAVORITE");
    loggingFilter.addAction("com.google.android.wear.home.launcher.CLOSE");
    loggingFilter.addAction("com.google.android.wear.home.launcher.COLLAPSE_FOLDER");
    loggingFilter.addAction("com.google.android.wear.home.launcher.EXPAND_FOLDER");
    loggingFilter.addAction("com.google.android.wear.home.launcher.ACTION_LAUNCH_APP");
    loggingFilter.addAction("com.google.android.wear.home.launcher.OPEN");
    loggingFilter.addAction("com.google.android.wear.home.launcher.REMOVE_FAVORITE");
    loggingFilter.addAction("com.google.android.wear.home.launcher.SEARCH");
    loggingFilter.addAction("com.google.android.wear.home.launcher.SORT");
    // The local receiver gets these nine launcher actions and is unregistered in destroy.
    localBroadcastManager.registerReceiver(loggingReceiver, loggingFilter);

    LauncherLoggerRecipe launcherLogger = new LauncherLoggerRecipe(context,
        (MonotoneClock) DefaultClock.INSTANCE.get(context));

    // Method references adapt the context's startActivity and sendBroadcast to the controller's
    // interfaces.
    ActivityStarter activityStarter = context::startActivity;
    BroadcastSender broadcastSender = context::sendBroadcast;

    // The item fetcher posts through a main-looper handler and runs on the user executor.
    Handler mainHandler = new Handler(context.getMainLooper());

    LauncherItemFetcher launcherItemFetcher =
        new LauncherItemFetcher(
            context,
            mainHandler,
            ((IExecutors) Executors.INSTANCE.get(context)).getUserExecutor(),
            this.homeVisitsLogger,
            this.featureManager,
            this.launcherHistory,
            this.launcherInfoManager,
            this.launcherIconCache,
            this.splashColorCache,
            this.developmentLaunchers);

    ItemLauncher itemLauncher = new ItemLauncher(context, context.getPackageManager(),
        LocalBroadcastManager.getInstance(context),
        homeVisitsLogger);
    // The fav-education flag is a boolean stored under favedudismissed in the favprefs
    // preferences.
    launcherController =
        new LauncherController(
            launcherLogger,
            activityStarter,
            broadcastSender,
            moduleBus,
            launcherItemFetcher,
            itemLauncher,
            this.launcherHistory,
            this.launcherInfoManager,
            (LauncherDataSet) LauncherDataSet.INSTANCE.get(this.context),
            this.featureManager,
            PreferenceStore$SharedPreferencesStoreFactory.getBooleanSharedPreferenceStore(
                CwPrefs.wrap(this.context, "favprefs"), "favedudismissed"),
            new MinimalHandler(new Handler()),
            this.homeVisitsLogger,
            this.cwEventLogger,
            this.rsbHandler,
            context.getPackageManager());
    // A swipe dismissal is counted and closes the launcher without animation.
    launcherUi = new LauncherUiController(context, new SwipeDismissFrameLayout.Callback() {
      @Override
      public void onDismissed$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
        launcherController.cwEventLogger.incrementCounter(Counter.LAUNCHER_DISMISS_VIA_SWIPE);
        launcherController.closeLauncher(false);
      }
    }, rootView);

    Preconditions.checkNotNull(launcherUi);
    // The UI is attached to the controller and initialized before the history callback is set and
    // the first load starts.
    launcherController.launcherUi = launcherUi;
    launcherController.launcherUi.initialize(
        launcherController.launcherDataSet,
        new LauncherCallbacks(launcherController),
        new LauncherController$AnimationCalculator(launcherController));
    launcherController.launcherHistory.callback = launcherController.launcherHistoryCallback;
    launcherController.launcherItemFetcher.load(launcherController.loaderCallback, true);
    // The rotary handler gets the same UI controller, checked for null first.
    launcherController.rsbHandler.launcherUi = Preconditions.checkNotNull(launcherController.launcherUi);

    ((PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context))
        .addListener(phenotypeFlagListener);
  }

  @Override
  public void destroy() {
    // Controller links are cut first: the UI reference, the history receiver and callback, the
    // feature listener and the fetcher's load-complete flag; then the controller is dropped.
    launcherController.launcherUi = null;
    LauncherHistory history = launcherController.launcherHistory;
    LocalBroadcastManager.getInstance(history.context).unregisterReceiver(history.receiver);
    history.callback = null;
    launcherController.featureManager.listeners.remove(launcherController.featureChangeListener);
    launcherController.launcherItemFetcher.initLoadComplete = false;
    launcherController = null;

    context.getContentResolver().unregisterContentObserver(bugReportContentObserver);

    PhenotypeFlagListenerRegistry listenerRegistry =
        (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context);
    // checkState throws IllegalStateException if the flag listener was not registered, so destroy
    // must follow initialize and run only once.
    Preconditions.checkState(
        listenerRegistry.listeners.remove(Preconditions.checkNotNull(phenotypeFlagListener)),
        "Removed non-existent listener: %s", phenotypeFlagListener);

    SettingsContentResolver$Subscription subscription = settingsResolverSubscription;
    // Unregisters the alternate-launcher settings observer through the subscription's own
    // resolver, then drops any queued callback, including the initial post.
    subscription.settingsContentResolver
        .contentResolver.unregisterContentObserver(subscription.contentObserver);
    settingsSubscriptionHandler.removeCallbacksAndMessages(null);
    LocalBroadcastManager.getInstance(context).unregisterReceiver(loggingReceiver);
  }

  @Subscribe
  public void onAmbientEvent(AmbientEvent event) {
    // Only event type 0 closes an open launcher, without animation; all other types are ignored.
    switch (event.type) {
      case 0:
        if (launcherController.isLauncherOpen) {
          launcherController.closeLauncher(false);
        }
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onScreenOffEvent(ScreenOffEvent event) {
    // Screen off closes an open launcher without animation.
    if (launcherController.isLauncherOpen) {
      launcherController.closeLauncher(false);
    }
  }

  @Subscribe
  public void onPackageChangedEvent(PackageChangedEvent event) {
    // The event's action is passed through unchanged to the controller.
    launcherController.handleExternalLauncherInfoChange(event.action);
  }

  @Subscribe
  public void onHomeActivityFocusChanged(HomeActivityFocusEvent event) {
    // Focus is copied for LauncherModule$3, which ignores the main button while home lacks focus.
    launcherController.hasFocus = event.hasFocus;
  }

  @Subscribe
  public void onHomeActivityLifecycle(HomeActivityLifecycleEvent event) {
    // Ordinal 1 refreshes the animation starting location and ordinal 2 hides any launch
    // transition; other ordinals are ignored.
    switch (event.ordinal()) {
      case 1:
        launcherController.launcherUi.updateAnimationStartingLocation();
        break;

      case 2:
        launcherController.launcherUi.hideLaunchTransition();
        break;

      default:
        break;
    }
  }

  @Subscribe
  public void onRetailAttractModeStarted(RetailAttractModeStartedEvent event) {
    // Retail attract mode wipes history, favorites and recents, re-sorts, persists the emptied
    // favorites order and refreshes the UI if one is attached.
    launcherController.launcherHistory.launcherHistory.clear();
    LauncherDataSet launcherDataSet = launcherController.launcherDataSet;
    launcherDataSet.favoriteLauncherInfos.clear();
    launcherDataSet.updateRecent(null);
    launcherDataSet.reSortLauncherList();
    launcherDataSet.persistFavouriteLauncherItemsOrder(null);
    if (launcherController.launcherUi != null) {
      launcherController.launcherUi.notifyItemsChanged();
    }
  }

  @Override
  public void registerHandlers(Registrar uiModeRegistrar, Registrar hoverFocusRegistrar) {
    // The key handler serves both watch-face and launcher modes, while the scroll handler goes to
    // the hover-focus registrar for launcher mode only.
    uiModeRegistrar.registerHandler(UiMode.MODE_WATCH_FACE, keyEventHandler, 1);
    uiModeRegistrar.registerHandler(UiMode.MODE_LAUNCHER, keyEventHandler, 1);
    hoverFocusRegistrar.registerHandler(UiMode.MODE_LAUNCHER, scrollHandler, 1);
  }

  @Override
  public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
    // The gesture recognizer watches touches only in watch-face mode.
    gestureRegistry.registerRecognizer(UiMode.MODE_WATCH_FACE, gestureHandler, 2);
  }

  @Override
  public void dumpState(IndentingPrintWriter out, boolean dumpAll) {
    out.println("LauncherController");
    out.increaseIndent();
    // Prints the controller flags and then every unique launcher info by index.
    out.printPairLn("mFavEduDismissed", launcherController.favEduDismissed.getStoredValue());
    out.printPairLn("mIsLauncherOpen", launcherController.isLauncherOpen);
    out.printPairLn("mTransitionInProgress", launcherController.transitionInProgress);
    out.printPairLn("displayedRecentCount",
        launcherController.launcherDataSet.getDisplayedRecentCount());
    out.print("\n");
    out.println("mAllLauncherInfos:");
    out.increaseIndent();
    for (int i = 0; i < launcherController.launcherDataSet.getUniqueItemCount(); i++) {
      out.println(launcherController.launcherDataSet.getLauncherInfo(i));
    }
    out.decreaseIndent();
    out.decreaseIndent();
  }
}
