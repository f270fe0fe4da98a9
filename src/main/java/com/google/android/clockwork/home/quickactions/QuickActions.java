/*
 * Builds the quick-actions tray and its buttons. The constructor fetches per-context singletons
 * and builds the status icon tray. When the ongoing-chips flag is on, it also builds a chip
 * controller that renders into the ongoingChips group, and it can post two fake timer chips.
 * initialize must be called afterwards: it creates one factory per action and picks an ordered
 * subset by compact layout and the buttons-v2 flag. It then keeps only the supported factories and
 * inflates one button view per factory into quickActionsUi.buttons. Those views are appended;
 * nothing clears the group first.
 */
package com.google.android.clockwork.home.quickactions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.common.content.AddToRecentsActivityStarter;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.customizables.assettype.NonCustomizableCwDrawable;
import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.ongoingchips.OngoingChipManager;
import com.google.android.clockwork.home.quickactions.buttons.framework.ActivityLaunchingButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnActivityLaunchingClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.QuickActionButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.QuickActionButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.impl.AirplaneModeButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.impl.BatterySaverButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.impl.DoNotDisturbButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.impl.FindMyPhoneVisibilityListener;
import com.google.android.clockwork.home.quickactions.buttons.impl.GPayButtonVisibilityListener;
import com.google.android.clockwork.home.quickactions.buttons.impl.LePayButtonVisibilityListener;
import com.google.android.clockwork.home.quickactions.buttons.impl.ScreenBrightnessButtonVisibilityListener;
import com.google.android.clockwork.home.quickactions.buttons.impl.SoundButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.impl.TheaterModeButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.impl.TouchLockButtonFactory;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipController;
import com.google.android.clockwork.home.quickactions.ongoingchips.OngoingChipListUi;
import com.google.android.clockwork.home.quickactions.statustray.LocalizedStringProvider;
import com.google.android.clockwork.home.quickactions.statustray.OemColors;
import com.google.android.clockwork.home.quickactions.statustray.StatusIconTray;
import com.google.android.clockwork.home.quickactions.statustray.StatusIconTrayUi;
import com.google.android.clockwork.home.telephony.ServiceStateHelperCompat;
import com.google.android.clockwork.home.telephony.SignalStrengthHelperCompat;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import unnamed.CompanionUtil;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip$Builder;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer$Builder;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer$Direction;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClient;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuickActions {
    public final QuickActionsUi quickActionsUi;
    /**
     * Null until initialize runs; after that it holds the supported factories in display order,
     * replacing any earlier list.
     */
    public List supportedButtonFactories;
    public final RotaryInputReader rotaryInputReader;
    private final Context context;
    /**
     * Null when the ongoing-chips flag is off; QuickActionsTrayPositionListener checks for null
     * before touching it.
     */
    public final OngoingChipController ongoingChipController;
    public final TrayProxy trayProxy;
    private final ModuleBus moduleBus;
    private final StatusIconTray statusIconTray;

    /**
     * Builds the status tray and the optional ongoing-chip controller. Buttons are not created
     * here; that waits for initialize.
     */
    public QuickActions(Context context, QuickActionsUi quickActionsUi, TrayProxy trayProxy, ModuleBus moduleBus) {
        this.context = context;
        this.quickActionsUi = quickActionsUi;
        this.trayProxy = trayProxy;
        this.moduleBus = moduleBus;
        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
        boolean isLocalEditionDevice = featureManager.isLocalEditionDevice();
        FeatureFlags featureFlags = FeatureFlags.INSTANCE.get(this.context);
        this.rotaryInputReader = (RotaryInputReader) RotaryInputReader.INSTANCE.get(context);
        // Only when this flag is on is a controller created, and only then can the fake-chip flag
        // below take effect.
        if (featureFlags.isOngoingChipsEnabled()) {
            OngoingChipManager ongoingChipManager = (OngoingChipManager) OngoingChipManager.INSTANCE.get(context);
            this.ongoingChipController = new OngoingChipController(new OngoingChipListUi(context, quickActionsUi.ongoingChips, trayProxy), ongoingChipManager);
            if (featureFlags.isFakeOngoingChipEnabled()) {
                // Posts a counting-down and a counting-up fake timer chip.
                OngoingChipClient client = OngoingChipClient.create(context);
                // The first fake chip has the text "eggs" and a count-down chronometer that ends
                // 3,814,000 ms (1 h 3 min 34 s) after construction.
                OngoingChip$Builder chip1Builder = new OngoingChip$Builder();
                chip1Builder.iconResId = R.drawable.quantum_ic_timer_white_24;
                chip1Builder.text = "eggs";
                OngoingChipChronometer$Builder chronometer1Builder = new OngoingChipChronometer$Builder();
                chronometer1Builder.incrementDirection = OngoingChipChronometer$Direction.COUNT_DOWN;
                chronometer1Builder.endTimeMs = System.currentTimeMillis() + 3814000L;
                chip1Builder.chronometer = chronometer1Builder.build();
                // The two chips use distinct fixed ids, so they appear as two separate chips.
                client.postOrUpdateChip("fake-timer-chip-one", chip1Builder.build());
                // The second fake chip has no text and counts up from the moment of construction.
                OngoingChip$Builder chip2Builder = new OngoingChip$Builder();
                chip2Builder.iconResId = R.drawable.quantum_ic_timer_white_24;
                OngoingChipChronometer$Builder chronometer2Builder = new OngoingChipChronometer$Builder();
                chronometer2Builder.incrementDirection = OngoingChipChronometer$Direction.COUNT_UP;
                chronometer2Builder.startTimeMs = System.currentTimeMillis();
                chip2Builder.chronometer = chronometer2Builder.build();
                client.postOrUpdateChip("fake-timer-chip-two", chip2Builder.build());
            }
        } else {
            this.ongoingChipController = null;
        }
        this.statusIconTray = new StatusIconTray(new StatusIconTrayUi(context, quickActionsUi.statusTray, new OemColors(context)), moduleBus, featureFlags, new LocalizedStringProvider(context), isLocalEditionDevice, new ServiceStateHelperCompat(), new SignalStrengthHelperCompat());
    }

    /**
     * atLeastMarshmallow reaches only the Do Not Disturb factory. isCompact both shortens the
     * button list and affects the local-edition pay button's boolean argument.
     */
    public final void initialize(boolean atLeastMarshmallow, boolean isCompact) {
        Context context = this.context;
        TrayProxy trayProxy = this.trayProxy;
        ModuleBus moduleBus = this.moduleBus;
        AddToRecentsActivityStarter addToRecentsActivityStarter = new AddToRecentsActivityStarter(context);
        CwEventLogger eventLogger = CwEventLogger.getInstance(context);
        // Recomputed here rather than stored by the constructor; it selects the pay variant and is
        // passed to the Find My Phone visibility listener.
        boolean isLocalEditionDevice = ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice();
        QuickActionButtonFactory soundButtonFactory = new SoundButtonFactory(context, eventLogger, trayProxy, moduleBus);
        QuickActionButtonFactory theaterModeButtonFactory = new TheaterModeButtonFactory(context, eventLogger, trayProxy, moduleBus);
        // Only this button starts its activity through context::startActivity rather than
        // addToRecentsActivityStarter.
        QuickActionButtonFactory brightnessButtonFactory = new ActivityLaunchingButtonFactory(context, Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_BRIGHTNESS_BUTTON, R.string.quicksettings_a11y_screen_brightness, new OnActivityLaunchingClickAction(trayProxy, context::startActivity, new Intent().setClassName(this.context, "com.google.android.clockwork.home.screenbrightness.ScreenBrightnessActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), eventLogger, Counter.QUICK_SETTINGS_LAUNCH_BRIGHTNESS), true, moduleBus, new ScreenBrightnessButtonVisibilityListener(), "ScreenBrightness");
        // Settings gets no visibility listener (null), unlike brightness, Find My Phone and pay.
        QuickActionButtonFactory settingsButtonFactory = new ActivityLaunchingButtonFactory(context, Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_SETTINGS_BUTTON, R.string.quicksettings_a11y_settings, new OnActivityLaunchingClickAction(trayProxy, addToRecentsActivityStarter, new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), eventLogger, Counter.QUICK_SETTINGS_LAUNCH_SETTINGS), true, moduleBus, null, "Settings");
        QuickActionButtonFactory airplaneModeButtonFactory = new AirplaneModeButtonFactory(context, eventLogger, moduleBus);
        QuickActionButtonFactory doNotDisturbButtonFactory = new DoNotDisturbButtonFactory(context, eventLogger, moduleBus, trayProxy, atLeastMarshmallow);
        QuickActionButtonFactory flashlightButtonFactory = new ActivityLaunchingButtonFactory(context, Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_FLASHLIGHT_BUTTON, R.string.quicksettings_a11y_flashlight, new OnActivityLaunchingClickAction(trayProxy, addToRecentsActivityStarter, new Intent().setComponent(new ComponentName("com.google.android.clockwork.flashlight", "com.google.android.clockwork.flashlight.FlashlightActivity")), eventLogger, Counter.QUICK_SETTINGS_LAUNCH_FLASHLIGHT), true, moduleBus, null, "Flashlight");
        // The visibility listener receives the local-edition flag and whether the companion is
        // iOS, as reported by SimpleDragClient.isIos.
        QuickActionButtonFactory findMyPhoneButtonFactory = new ActivityLaunchingButtonFactory(context, Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_FIND_MY_PHONE_BUTTON, R.string.quicksettings_a11y_find_my_phone, new OnActivityLaunchingClickAction(trayProxy, addToRecentsActivityStarter, new Intent().setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.RingMyPhoneActivity")), eventLogger, Counter.QUICK_SETTINGS_LAUNCH_FIND_MY_PHONE), true, moduleBus, new FindMyPhoneVisibilityListener(context, isLocalEditionDevice, SimpleDragClient.isIos(context)), "FindMyPhone");
        QuickActionButtonFactory payButtonFactory;
        // Local-edition devices get a payment button firing the local-edition PAY action. Its
        // boolean argument is true only when CompanionUtil reports local edition available and the
        // layout is not compact.
        if (isLocalEditionDevice) {
            payButtonFactory = new ActivityLaunchingButtonFactory(context, new NonCustomizableCwDrawable(R.drawable.quantum_ic_credit_card_vd_black_24), R.string.quicksettings_a11y_payment, new OnActivityLaunchingClickAction(trayProxy, addToRecentsActivityStarter, new Intent("com.google.android.wearable.localedition.action.PAY"), eventLogger, Counter.QUICK_SETTINGS_LAUNCH_PAY_LE), CompanionUtil.isLocalEditionAvailable(context) && !isCompact, moduleBus, new LePayButtonVisibilityListener(context), "PayLe");
        } else {
            // On other devices, the pay button fires FAST_PAY. Its boolean argument comes from
            // isPayCapable rather than the constant true the other activity buttons use.
            payButtonFactory = new ActivityLaunchingButtonFactory(context, new NonCustomizableCwDrawable(R.drawable.quickactions_ic_gpay), R.string.quicksettings_a11y_gpay, new OnActivityLaunchingClickAction(trayProxy, addToRecentsActivityStarter, new Intent("com.google.android.clockwork.home.pay.FAST_PAY"), eventLogger, Counter.QUICK_SETTINGS_LAUNCH_PAY), ((FeatureManager) FeatureManager.INSTANCE.get(context)).isPayCapable(), moduleBus, new GPayButtonVisibilityListener(context), "Pay");
        }
        QuickActionButtonFactory touchLockButtonFactory = new TouchLockButtonFactory(context, eventLogger, trayProxy, moduleBus);
        QuickActionButtonFactory batterySaverButtonFactory = new BatterySaverButtonFactory(context, eventLogger, moduleBus, trayProxy);
        // There are four possible lists. Compact with v2 has 4 buttons: pay, theater, flashlight,
        // Find My Phone. Compact without v2 adds battery saver in front, giving 5. Full with v2
        // has 10, adding settings, DND, airplane, sound, touch lock and brightness. Full without
        // v2 has 11, with battery saver first. So v2 only drops battery saver, and compact drops
        // the six settings-style buttons. List order becomes the on-screen order.
        List buttonFactories = isCompact ? FeatureFlags.INSTANCE.get(this.context).isQuickActionsButtonsV2Enabled() ? ImmutableList.of(payButtonFactory, theaterModeButtonFactory, flashlightButtonFactory, findMyPhoneButtonFactory) : ImmutableList.of(batterySaverButtonFactory, payButtonFactory, theaterModeButtonFactory, flashlightButtonFactory, findMyPhoneButtonFactory) : FeatureFlags.INSTANCE.get(this.context).isQuickActionsButtonsV2Enabled() ? ImmutableList.of(payButtonFactory, settingsButtonFactory, doNotDisturbButtonFactory, theaterModeButtonFactory, airplaneModeButtonFactory, soundButtonFactory, touchLockButtonFactory, flashlightButtonFactory, findMyPhoneButtonFactory, brightnessButtonFactory) : ImmutableList.of(batterySaverButtonFactory, payButtonFactory, settingsButtonFactory, doNotDisturbButtonFactory, theaterModeButtonFactory, airplaneModeButtonFactory, soundButtonFactory, touchLockButtonFactory, flashlightButtonFactory, findMyPhoneButtonFactory, brightnessButtonFactory);
        ArrayList supportedFactories = new ArrayList();
        Iterator factoryIterator = buttonFactories.iterator();
        while (factoryIterator.hasNext()) {
            QuickActionButtonFactory factory = (QuickActionButtonFactory) factoryIterator.next();
            // The filter keeps the relative order. Factories whose isSupported is false produce no
            // view at all.
            if (factory.isSupported()) {
                supportedFactories.add(factory);
            }
        }
        this.supportedButtonFactories = supportedFactories;
        QuickActionsUi quickActionsUi = this.quickActionsUi;
        Iterator supportedIterator = this.supportedButtonFactories.iterator();
        while (supportedIterator.hasNext()) {
            // Each button inflates against the buttons group as its parent and is then added to
            // it, so the views end up in supported-list order.
            QuickActionButton button = ((QuickActionButtonFactory) supportedIterator.next()).buildButtonAndInflateViews(quickActionsUi.buttons);
            quickActionsUi.buttons.addView(button.getView());
        }
    }
}
