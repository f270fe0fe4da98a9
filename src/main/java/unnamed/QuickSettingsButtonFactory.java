/*
 * Builds every quick settings button the watch can show, then keeps only the ones the current
 * layout asks for. The constructor puts toggle buttons made by ToggleButtonFactory and launcher
 * buttons made by buttonRegistry into one builder, together with the caller's exclusions; each
 * launcher wraps an intent and a metric event in a TilesBackendDataController. It then indexes all
 * of them by key, reads an ordered key list from a resource array chosen by layoutConfig, and
 * turns that list into buttons. The settings button, retail or not, becomes primaryButton, and
 * each indexed button that is neither primary nor shown is released. Most launchers share the same
 * launcher, eventLogger and eventBus.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.FastPayButtonStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.FindMyPhoneStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.LePayButtonStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.ScreenBrightnessButtonStateListener;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.SoundButtonStateListener;
import com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl.screenbrightness.ScreenBrightnessActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailBatterySaverActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailBrightnessActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailDoNotDisturbActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailFindMyPhoneActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailPayActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailTheaterModeActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailTouchLockActivity;

import java.util.Objects;
import java.util.Optional;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/** Builds the quick settings buttons and selects the ones shown in the current layout. */
public final class QuickSettingsButtonFactory implements QuickActionsEventSink {
  /**
   * Context for most buttons and the source of the resources, strings and content resolver used in
   * the constructor.
   */
  public final Activity activity;
  private final PackageManager packageManager;
  private final Shim eventLogger;
  /**
   * Stored, and also handed to FindMyPhoneStateListener as its last argument.
   */
  private final boolean isEnabled;
  /**
   * Shared by most TilesBackendDataController instances below; built from the activity's own
   * PackageManager and the event bus.
   */
  private final ActivityFetcher launcher;
  /**
   * Creates the non-toggle buttons: createSession takes a state listener and an availability flag,
   * while newSessionForContext takes neither.
   */
  private final WearableHelper buttonRegistry;
  private final QuickActionsConfig layoutConfig;

  /**
   * The shown buttons in the order of the layout's key list, after filtering; set once in the
   * constructor.
   */
  public final ImmutableList buttons;
  /**
   * The button indexed under "Settings" or "RetailSettings", depending on isRetailMode; it is
   * skipped by the release loop even when it is not in buttons.
   */
  public final PrimaryButton primaryButton;
  public static final int UNSET = 0;

  private final ImageViewHelper payConfig;
  public final Intent startIntent;
  private final FeatureManager settings;

  public QuickSettingsButtonFactory(
      Activity activity,
      FeatureManager settings,
      PackageManager packageManager,
      SharedPreferences flagHelper,
      SharedPreferences bridgingModeController,
      Shim eventLogger,
      boolean isEnabled,
      boolean isRetailMode,
      Intent startIntent,
      QuickActionsConfig layoutConfig,
      Set exclusions,
      HomeUpdateNotifController homeUpdateNotificationController,
      ImageViewHelper payConfig,
      Shim wallet,
      MuteListener muteManager,
      DoNotDisturbButtonParams dndModule,
      BedtimeModeButtonProvider cardsRpc,
      EventBus eventBus) {

    this.activity = activity;
    this.settings = settings;
    this.packageManager = packageManager;
    this.eventLogger = eventLogger;
    this.isEnabled = isEnabled;
    this.startIntent = startIntent;
    this.layoutConfig = layoutConfig;
    this.payConfig = payConfig;

    PackageManager pm = activity.getPackageManager();
    this.launcher = new ActivityFetcher(this.activity, pm, eventBus);

    // Each supplier pairs its value with a numeric tag; the registry reaches this factory and the
    // event bus through them.
    SyncFeatureSupplier ownerSupplier = new SyncFeatureSupplier(this, 5);
    SyncFeatureSupplier eventBusSupplier = new SyncFeatureSupplier(eventBus, 6);
    this.buttonRegistry = new WearableHelper(ownerSupplier, eventBusSupplier);

    ContentResolver contentResolver = activity.getContentResolver();
    CollectionBuilder result = KeycodeSet.create();

    // Caller-supplied items go into the builder first, so they are indexed along with the built-in
    // buttons below.
    result.addAll(exclusions);

    SoundButtonStateListener buttonStateListener = new SoundButtonStateListener(packageManager);
    SoundButtonFactory buttonFactory = new SoundButtonFactory(activity, eventLogger, eventBus, flagHelper, muteManager);
    // Toggle buttons take a context, an availability flag, an optional state listener (null when
    // there is none), the event bus, the key used for lookup and the action; Sound is always
    // offered.
    result.add(ToggleButtonFactory.create(this.activity, true, buttonStateListener, eventBus, "Sound", buttonFactory));

    ButtonFactory theaterButton = new ButtonFactory(flagHelper, this.activity, eventLogger, eventBus, 0);
    result.add(ToggleButtonFactory.create(this.activity, true, null, eventBus, "TheaterMode", theaterButton));

    // From API level 30 the shared BRIGHTNESS_DIALOG_INTENT asks the settings package to show its
    // dialog; older releases open ScreenBrightnessActivity in this app instead.
    Intent brightnessIntent = Build.VERSION.SDK_INT >= 30
        ? BRIGHTNESS_DIALOG_INTENT
        : new Intent(this.activity, ScreenBrightnessActivity.class)
            .addFlags(335544320);

    ScreenBrightnessButtonStateListener brightnessListener = new ScreenBrightnessButtonStateListener();
    Objects.requireNonNull(activity);
    // Unlike the other launchers, brightness starts its intent through an ActivityStarter wrapping
    // the activity rather than through launcher.
    TilesBackendDataController brightnessController = new TilesBackendDataController(
        new ActivityStarter(this.activity, 4),
        brightnessIntent,
        eventLogger,
        WearEvent.QUICK_SETTINGS_LAUNCH_BRIGHTNESS);
    result.add(this.buttonRegistry.createSession(brightnessListener, true, "ScreenBrightness", R.drawable.clock_qs_settings_brightness_button, R.string.settings_brightness, brightnessController));

    // FLAG_ACTIVITY_NEW_TASK lets the system settings screen start in its own task.
    Intent settingsIntent = new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    TilesBackendDataController tilesBackendDataController = new TilesBackendDataController(this.launcher, settingsIntent, eventLogger, WearEvent.QUICK_SETTINGS_LAUNCH_SETTINGS);
    // This "Settings" entry is the one the primaryButton lookup uses when isRetailMode is false.
    result.add(this.buttonRegistry.newSessionForContext("Settings", R.drawable.clock_qs_settings_default_button, R.string.settings_button, tilesBackendDataController));

    QuickActionFactory quickActionFactory = new QuickActionFactory(this.activity, eventLogger, eventBus, 1);
    result.add(ToggleButtonFactory.create(this.activity, true, null, eventBus, "AirplaneMode", quickActionFactory));

    // One DND state listener from dndModule is shared by the action and the toggle, so both work
    // on the same state; the toggle also uses dndModule's context rather than the activity.
    DoNotDisturbButtonStateListener doNotDisturbButtonStateListener = (DoNotDisturbButtonStateListener) dndModule.stateProvider.get();
    QuickActionFactory quickActionFactory2 = new QuickActionFactory(dndModule, eventBus, doNotDisturbButtonStateListener, 0);
    Context context = dndModule.context;
    result.add(ToggleButtonFactory.create(context, true, doNotDisturbButtonStateListener, eventBus, "DoNotDisturb", quickActionFactory2));

    BedtimeModeButtonFunction actionFunction = new BedtimeModeButtonFunction(cardsRpc, eventBus);
    Context context2 = (Context) cardsRpc.context;
    // Bedtime mode is offered only on API level 30 and later.
    result.add(ToggleButtonFactory.create(
        context2,
        Build.VERSION.SDK_INT >= 30,
        null,
        eventBus,
        "BedtimeMode",
        actionFunction));

    // The flashlight intent is not fixed here; QuickSettingsIntentProvider receives this factory
    // and supplies it.
    result.add(
        this.buttonRegistry.newSessionForContext(
            "Flashlight",
            R.drawable.clock_qs_settings_flashlight_button,
            R.string.settings_flashlight,
            new TilesBackendDataController(
                this.launcher,
                new QuickSettingsIntentProvider(this),
                eventLogger,
                WearEvent.QUICK_SETTINGS_LAUNCH_FLASHLIGHT)));

    // Find my phone availability is decided by its listener, which gets the device-region flag
    // from settings and isEnabled; the launch intent names an explicit component in another
    // package.
    FindMyPhoneStateListener findMyPhoneStateListener = new FindMyPhoneStateListener(this.activity, settings.isChinaDevice(), isEnabled);
    Intent intent6 = new Intent().setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.RingMyPhoneActivity"));
    result.add(
        this.buttonRegistry.createSession(
            findMyPhoneStateListener,
            true,
            "FindMyPhone",
            R.drawable.clock_qs_settings_find_my_phone_button,
            R.string.settings_find_my_phone,
            new TilesBackendDataController(this.launcher, intent6, eventLogger, WearEvent.QUICK_SETTINGS_LAUNCH_FIND_MY_PHONE)));

    FastPayButtonStateListener payListener = new FastPayButtonStateListener();
    // Pay is offered only with NFC support, read through the notification controller's helper.
    boolean hasNfc = ((FeatureManager) homeUpdateNotificationController.helper).hasNfc();
    ImageViewHelper payIconConfig = (ImageViewHelper) homeUpdateNotificationController.source;
    // State 0 means no icon has been picked yet; once set, the stored id is reused by any later
    // factory sharing the same ImageViewHelper.
    int stringRes = payIconConfig.state;
    // The pay icon is resolved once and cached.
    if (stringRes == 0) {
      Intent walletIntent = new Intent()
          .setPackage("com.google.android.apps.walletnfcrel")
          .setAction("com.google.commerce.tapandpay.wear.cardlist.WALLET_LAUNCHER");
      ResolveInfo resolveInfo = ((PackageManager) homeUpdateNotificationController.context)
          .resolveActivity(walletIntent, PackageManager.GET_META_DATA);
      // Start from the first icon and switch to the second only when the launcher activity named
      // by walletIntent resolves and either has no metadata or its enabled flag is true, the flag
      // defaulting to true when absent. Example: a resolved activity whose metadata sets the flag
      // to false keeps the first icon, and so does no matching activity at all.
      stringRes = 2131231867;
      if (resolveInfo != null
          && (resolveInfo.activityInfo.metaData == null
          || resolveInfo.activityInfo.metaData.getBoolean("com.google.commerce.tapandpay.wear.WALLET_ENABLED", true))) {
        stringRes = 2131231868;
      }
      payIconConfig.state = stringRes;
    }
    Intent intent7 = new Intent("com.google.android.clockwork.home.pay.FAST_PAY");
    WearEvent wearEvent = WearEvent.QUICK_SETTINGS_LAUNCH_PAY;
    // This launcher logs through the controller's config object rather than through eventLogger.
    result.add(this.buttonRegistry.createSession(payListener, hasNfc, "Pay", stringRes, R.string.settings_pay, new TilesBackendDataController(this.launcher, intent7, (Shim) homeUpdateNotificationController.config, wearEvent)));

    ((Optional) wallet.delegate).isPresent();
    LePayButtonStateListener lePayButtonStateListener = new LePayButtonStateListener(activity);
    // LE pay is offered only when CompanionUtil reports the local edition; its intent carries only
    // an action, so any activity handling that action may answer it.
    boolean hasLocalEdition = CompanionUtil.isLocalEditionAvailable(activity);
    Intent wifiPayIntent = new Intent("com.google.android.wearable.localedition.action.PAY");
    TilesBackendDataController tilesBackendDataController2 = new TilesBackendDataController(
        this.launcher,
        wifiPayIntent,
        eventLogger,
        WearEvent.QUICK_SETTINGS_LAUNCH_PAY_LE);
    result.add(
        this.buttonRegistry.createSession(
            lePayButtonStateListener,
            hasLocalEdition,
            "LEPay",
            R.drawable.quick_settings_pay_disabled,
            R.string.settings_pay_disabled,
            tilesBackendDataController2));

    Context context4 = activity;
    QuickActionFactory quickActionFactory3 = new QuickActionFactory(activity, eventLogger, eventBus, 3);
    // Touch lock is not offered on emulators.
    boolean touchLockAvailable = !AnimatorResources.isEmulator();
    result.add(ToggleButtonFactory.create(context4, touchLockAvailable, null, eventBus, "TouchLock", quickActionFactory3));

    ButtonFactory batterySaverButton = new ButtonFactory(activity, eventLogger, eventBus, bridgingModeController, 1);
    // Battery saver support comes from a device config boolean resource.
    boolean batterySaverAvailable = activity.getResources().getBoolean(R.bool.config_is_battery_saver_supported);
    result.add(ToggleButtonFactory.create(activity, batterySaverAvailable, null, eventBus, "BatterySaver", batterySaverButton));

    // The configured package string is parsed as a content URI; the button counts as a tile only
    // if the string is non-empty and a provider answers for that URI.
    String customizablePackage = activity.getString(R.string.config_customize_button1_package);
    ContentProviderClient tileClient = contentResolver.acquireContentProviderClient(Uri.parse(customizablePackage));
    boolean tile1 = !TextUtils.isEmpty(customizablePackage) && tileClient != null;
    // The client serves only as a probe for the provider, so it is released straight away.
    if (tileClient != null) {
        tileClient.release();
    }
    // With a provider, the button gets four icons, four strings and the package; without one, a
    // plain activity button with one icon and one string opens the same configured component.
    // Either way, unflattenFromString returns null for a string with no "/", and the intent is
    // then left without a component.
    if (tile1) {
        result.add(
            createCustomButton(
                ImmutableList.of(
                    R.drawable.ic_tiles_light,
                    R.drawable.ic_tiles_light_highlight,
                    R.drawable.ic_tiles_dark,
                    R.drawable.ic_tiles_dark_highlight),
                ImmutableList.of(
                    R.string.config_customize_button1_content_description,
                    R.string.config_customize_button1_off_dark,
                    R.string.config_customize_button1_on_dark,
                    R.string.config_customize_button1_off_light),
                new Intent()
                    .setComponent(ComponentName.unflattenFromString(activity.getString(R.string.config_customize_button1_component)))
                    .addFlags(335544320),
                WearEvent.QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_1,
                customizablePackage,
                "CustomizableButton1"));
    } else {
        result.add(
            createActivityButton(
                R.drawable.ic_tiles_light,
                R.string.config_customize_button1_content_description,
                new Intent()
                    .setComponent(ComponentName.unflattenFromString(activity.getString(R.string.config_customize_button1_component)))
                    .addFlags(335544320),
                WearEvent.QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_1,
                "CustomizableButton1"));
    }

    // Same probe and choice as for the first customizable button, using the second set of config
    // resources.
    String customizablePackage2 = activity.getString(R.string.config_customize_button2_package);
    ContentProviderClient tileClient2 = contentResolver.acquireContentProviderClient(Uri.parse(customizablePackage2));
    boolean tile2 = !TextUtils.isEmpty(customizablePackage2) && tileClient2 != null;
    if (tileClient2 != null) {
        tileClient2.release();
    }
    if (tile2) {
        result.add(
            createCustomButton(
                ImmutableList.of(
                    R.drawable.ic_tiles_light_two,
                    R.drawable.ic_tiles_light_two_highlight,
                    R.drawable.ic_tiles_dark_two,
                    R.drawable.ic_tiles_dark_two_highlight),
                ImmutableList.of(
                    R.string.config_customize_button2_content_description,
                    R.string.config_customize_button2_off_dark,
                    R.string.config_customize_button2_on_dark,
                    R.string.config_customize_button2_off_light),
                new Intent()
                    .setComponent(ComponentName.unflattenFromString(activity.getString(R.string.config_customize_button2_component)))
                    .addFlags(335544320),
                WearEvent.QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_2,
                customizablePackage2,
                "CustomizableButton2"));
    } else {
        result.add(
            createActivityButton(
                R.drawable.ic_tiles_light_two,
                R.string.config_customize_button2_content_description,
                new Intent()
                    .setComponent(ComponentName.unflattenFromString(activity.getString(R.string.config_customize_button2_component)))
                    .addFlags(335544320),
                WearEvent.QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_2,
                "CustomizableButton2"));
    }

    // Retail buttons are created in every mode; only the layout's key list decides whether they
    // are shown, and the unshown ones are released at the end.
    Intent theaterIntent = new Intent(this.activity, RetailTheaterModeActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailTheaterMode",
            R.drawable.clock_qs_settings_theater_mode_button,
            R.string.retail_custom_string_theater_mode,
            new TilesBackendDataController(
                this.launcher,
                theaterIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_THEATER_MODE_ON)));

    // Retail airplane mode differs from AirplaneMode only in the action's numeric argument and its
    // key.
    QuickActionFactory retailAirplaneButton = new QuickActionFactory(this.activity, eventLogger, eventBus, 2);
    result.add(ToggleButtonFactory.create(this.activity, true, null, eventBus, "RetailAirplaneMode", retailAirplaneButton));

    Intent retailDndIntent = new Intent(this.activity, RetailDoNotDisturbActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailDoNotDisturb",
            R.drawable.clock_qs_settings_mute_mode_button,
            R.string.retail_custom_string_do_not_disturb,
            new TilesBackendDataController(
                this.launcher,
                retailDndIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_NOTIFICATION_ALERTING_ON)));

    Intent retailFindMyPhoneIntent = new Intent(this.activity, RetailFindMyPhoneActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailFindMyPhone",
            R.drawable.clock_qs_settings_find_my_phone_button,
            R.string.settings_find_my_phone,
            new TilesBackendDataController(
                this.launcher,
                retailFindMyPhoneIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_LAUNCH_FIND_MY_PHONE)));

    Intent retailSettingsIntent = new Intent(this.activity, RetailSettingsActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailSettings",
            R.drawable.clock_qs_settings_default_button,
            R.string.settings_button,
            new TilesBackendDataController(
                this.launcher,
                retailSettingsIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_LAUNCH_SETTINGS)));

    // The retail pay intent is built against payConfig's target context; availability is NFC
    // support from settings, and the icon is a fixed resource id rather than the cached one.
    Context context3x = (Context) payConfig.target;
    Intent retailPayIntent = new Intent(context3x, RetailPayActivity.class);
    result.add(
            this.buttonRegistry.createSession(
            null,
            settings.hasNfc(),
            "RetailPay",
            2131231867,
            R.string.settings_pay,
            new TilesBackendDataController(
                this.launcher,
                retailPayIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_LAUNCH_PAY)));

    Intent retailLePayIntent = new Intent("com.google.android.wearable.localedition.action.PAY_RETAIL");
    TilesBackendDataController retailLePayController = new TilesBackendDataController(this.launcher, retailLePayIntent, eventLogger, WearEvent.QUICK_SETTINGS_LAUNCH_PAY_LE);
    // Retail LE pay is always offered and has no state listener.
    result.add(
        this.buttonRegistry.createSession(
        null,
            true,
            "RetailLEPay",
            R.drawable.quick_settings_pay_disabled,
            R.string.settings_pay_disabled,
            retailLePayController));

    Intent retailBatterySaverIntent = new Intent(this.activity, RetailBatterySaverActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailBatterySaver",
            R.drawable.clock_qs_settings_battery_saver_button,
            R.string.battery_saver_string,
            new TilesBackendDataController(
                this.launcher,
                retailBatterySaverIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_POWER_SAVE_ON)));

    Intent retailTouchLockIntent = new Intent(this.activity, RetailTouchLockActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailTouchLock",
            R.drawable.clock_qs_settings_touchlock_button,
            R.string.retail_custom_string_touch_lock,
            new TilesBackendDataController(
                this.launcher,
                retailTouchLockIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_TOUCH_LOCK_ON)));

    Intent retailBrightnessIntent = new Intent(this.activity, RetailBrightnessActivity.class);
    result.add(
        this.buttonRegistry.newSessionForContext(
            "RetailScreenBrightness",
            R.drawable.clock_qs_settings_brightness_button,
            R.string.settings_brightness,
            new TilesBackendDataController(
                this.launcher,
                retailBrightnessIntent,
                eventLogger,
                WearEvent.QUICK_SETTINGS_LAUNCH_BRIGHTNESS)));

    // The retail customizable buttons launch their configured component without the extra flags
    // added to the non-retail ones.
    result.add(
        createActivityButton(
            R.drawable.customizable_button_1,
            R.string.customizable_button_1,
            new Intent().setComponent(ComponentName.unflattenFromString(this.activity.getString(R.string.config_customize_retail_button1_component))),
            WearEvent.QUICK_SETTINGS_CLICK_CUSTOMIZABLE_RETAIL_BUTTON_1,
            "CustomizableRetailButton1"));

    result.add(
        createActivityButton(
            R.drawable.customizable_button_2,
            R.string.customizable_button_2,
            new Intent().setComponent(ComponentName.unflattenFromString(this.activity.getString(R.string.config_customize_retail_button2_component))),
            WearEvent.QUICK_SETTINGS_CLICK_CUSTOMIZABLE_RETAIL_BUTTON_2,
            "CustomizableRetailButton2"));

    // Index every created button by its key.
    FluentList allButtons = FluentList.wrap(result.build());
    QuickSettingsButtonKey keyFunction = QuickSettingsButtonKey.INSTANCE;
    Iterable iterable = allButtons.iterable();
    ImmutableMap index;
    // When the buttons come as a Collection, the map builder is sized up front from it; otherwise
    // it grows as entries are added.
    if (iterable instanceof Collection) {
      index = CollectionUtils.index(iterable.iterator(), keyFunction, ImmutableMap.builderWithExpectedSize(((Collection) iterable).size()));
    } else {
      index = CollectionUtils.index(iterable.iterator(), keyFunction, ImmutableMap.builder());
    }

    // Round screens choose between the DND and no-DND arrays by isDndSupported; rectangular
    // screens take the no-airplane-no-touch-lock array when DND is supported, otherwise one chosen
    // by hasTouchOverlay. Example: round with isDndSupported false gives
    // qsui_round_buttons_no_dnd, and rectangular without DND but with a touch overlay gives
    // qsui_rect_buttons.
    int arrayResId = layoutConfig.supportsRoundLayout ? (layoutConfig.isDndSupported ? R.array.qsui_round_buttons : R.array.qsui_round_buttons_no_dnd) : (layoutConfig.isDndSupported ? R.array.qsui_rect_buttons_no_airplane_no_touch_lock : (layoutConfig.hasTouchOverlay ? R.array.qsui_rect_buttons : R.array.qsui_rect_buttons_no_airplane));
    TypedArray typedArray = layoutConfig.resources.obtainTypedArray(arrayResId);
    ImmutableList immutableList = ImmutableList.of();
    try {
      // Only the first entry is read; it must point to another array resource, whose strings
      // become the ordered button keys. An empty array, or a first entry of any other type, leaves
      // the list empty and no buttons are shown.
      if (typedArray.length() > 0) {
        int resourceId2 = typedArray.getResourceId(0, 0);
        if (layoutConfig.resources.getResourceTypeName(resourceId2).equals("array")) {
          immutableList = ImmutableList.copyOf(layoutConfig.resources.getStringArray(resourceId2));
        }
      }
    } finally {
      // Recycling in finally returns the TypedArray even when reading it throws.
      typedArray.recycle();
    }
    Objects.requireNonNull(index);
    // Both helpers receive the index, so the layout keys are matched against the buttons built
    // above before the debug-state filter runs.
    this.buttons = FluentList.wrap(immutableList).filter(new TileInstanceMatcher(index, 1)).transform(new DataItemTransform(index, 13)).filter(ButtonFilters.DEBUG_STATE_DESCRIPTIONS).toImmutable();

    // checkNotNull throws NullPointerException if no button is indexed under the key, and the cast
    // fails if that button is not a PrimaryButton.
    String key = isRetailMode ? "RetailSettings" : "Settings";
    ButtonItem primaryButton = (ButtonItem) index.get(key);
    Preconditions.checkNotNull(primaryButton);
    this.primaryButton = (PrimaryButton) primaryButton;

    // Release every button that is neither the primary button nor shown.
    Iterator iterator = ((ImmutableList) index.values()).listIterator();
    while (iterator.hasNext()) {
      ButtonItem buttonItem = (ButtonItem) iterator.next();
      // The primary button is compared by identity and kept even when it is absent from buttons;
      // contains checks the shown list with equals.
      if (buttonItem != this.primaryButton && !this.buttons.contains(buttonItem)) {
          buttonItem.release();
      }
    }
  }

  /**
   * Returns true only for an intent with its component set that at least one installed activity
   * matches under MATCH_DEFAULT_ONLY; an intent without a component returns false without any
   * query.
   */
  private static boolean isActivityAvailable(PackageManager packageManager, Intent intent) {
    return intent.getComponent() != null
        && !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
  }

  /**
   * Static, so it is created once at class initialization and shared by all factories; that
   * happens before any constructor reads it, even though it is declared last.
   */
  private static final Intent BRIGHTNESS_DIALOG_INTENT =
      new Intent("com.android.intent.action.SHOW_BRIGHTNESS_DIALOG")
          .setPackage("com.google.android.apps.wearable.settings");
}
