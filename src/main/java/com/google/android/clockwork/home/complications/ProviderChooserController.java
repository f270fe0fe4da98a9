/*
 * Builds the list of complication providers a user can pick for one watch-face slot, and handles
 * the pick. The constructor queries services that answer the update-request intent and filters
 * them by retail mode and type. It groups them into ProviderApp objects: an empty choice, the
 * predefined apps, and one app for each other package. It then drops empty apps, sorts apps and
 * entries by name, and starts fetching the slot's configs. providerSelected either writes the
 * choice at once through setProviderAndFinish or waits for those configs and launches the
 * provider's config activity. The ui field must be set before any selection arrives, because both
 * paths use its activity.
 */
package com.google.android.clockwork.home.complications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwComplicationProviderChooserLog;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protos.wireless.android.clockwork.apps.logs.CwEnums$CwComplicationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.common.base.Preconditions;

/**
 * Does the actual work in the {@link ProviderChooserActivity}.
 */
public final class ProviderChooserController {
  public final ComponentName watchFace;
  /**
   * The caller's types; in this class they only feed the event log, while type matching uses
   * providerGetter.supportedTypes.
   */
  public final int[] supportedTypes;
  public final int wfComplicationId;
  private final ProviderGetter providerGetter;
  public final ComplicationManager complicationManager;
  public final ProviderChooserEventLogger eventLogger;
  public final ComplicationPackageChecker packageChecker;

  /**
   * Raw list of ProviderApp; once the constructor returns, it is sorted by app name and each app's
   * entries are sorted by provider name.
   */
  public List providerApps;
  public ProviderChooserController$ProviderApp selectedProviderApp;
  /**
   * Set on the first accepted selection and blocks later ones until a config lookup fails or
   * yields null, which clears it again.
   */
  public ProviderChooserController$ProviderEntry selectedProviderEntry;
  public ProviderChooserController$ProviderAppsUi providerAppsUi;
  public ProviderChooserController$Ui ui;
  /**
   * Configs of this watch face's complications, requested as the constructor's last step;
   * providerSelected waits on it only for entries that have a config action.
   */
  private ListenableFuture futureConfig;

  public ProviderChooserController(ComponentName watchFace, int[] supportedTypes,
      int wfComplicationId, ProviderGetter providerGetter, ComplicationManager complicationManager,
      ComplicationPackageChecker packageChecker, ProviderChooserEventLogger log) {
    // Fails fast with NullPointerException on any missing argument; wfComplicationId is an int and
    // is taken as is.
    this.watchFace = (ComponentName) Preconditions.checkNotNull(watchFace);
    this.supportedTypes = (int[]) Preconditions.checkNotNull(supportedTypes);
    this.wfComplicationId = wfComplicationId;
    this.providerGetter = (ProviderGetter) Preconditions.checkNotNull(providerGetter);
    this.complicationManager =
        (ComplicationManager) Preconditions.checkNotNull(complicationManager);
    this.packageChecker =
        (ComplicationPackageChecker) Preconditions.checkNotNull(packageChecker);
    this.eventLogger = (ProviderChooserEventLogger) Preconditions.checkNotNull(log);

    boolean inRetailMode = this.complicationManager.isInRetailMode();
    int[] providerTypes = providerGetter.supportedTypes;
    Intent updateRequest =
        new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");
    PackageManager packageManager = providerGetter.context.getPackageManager();
    // 192 asks for the services' meta-data and their resolved intent filters.
    List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(updateRequest, 192);
    List providerApps = new ArrayList<>();

    // Entry zero is a nameless app holding one empty choice of type 2 with no component. Its null
    // names sort it first, and its single entry keeps it through the empty-app removal below.
    ProviderChooserController$ProviderApp emptyApp =
        new ProviderChooserController$ProviderApp(null, null, null);
    emptyApp.addProviderEntry(new ProviderChooserController$ProviderEntry(null, null,
        providerGetter.context.getString(R.string.complications_provider_empty), null, null, null,
        2));
    providerApps.add(emptyApp);

    // The predefined apps are stored on providerGetter so the loop can route built-in providers
    // into them; their package names come from the stored package keys.
    providerGetter.agenda = new ProviderChooserController$ProviderApp(
        (String) providerGetter.agendaPackageGkey.retrieve(),
        providerGetter.context.getString(R.string.agenda_app_name),
        Icon.createWithResource(providerGetter.context, R.drawable.ic_apps_agenda));
    providerGetter.clock = new ProviderChooserController$ProviderApp(
        (String) providerGetter.clockPackageGkey.retrieve(),
        providerGetter.context.getString(R.string.provider_app_clock),
        Icon.createWithResource(providerGetter.context, R.drawable.product_logo_clock_color_48));
    providerGetter.contacts = new ProviderChooserController$ProviderApp(
        (String) providerGetter.contactsPackageGkey.retrieve(),
        providerGetter.context.getString(R.string.provider_app_contacts),
        Icon.createWithResource(providerGetter.context, R.mipmap.adaptiveproduct_contacts));
    providerGetter.system = new ProviderChooserController$ProviderApp(
        (String) providerGetter.generalPackageGkey.retrieve(),
        providerGetter.context.getString(R.string.provider_app_system),
        Icon.createWithResource(providerGetter.context, R.mipmap.ic_launcher_wear));
    providerApps.add(providerGetter.agenda);
    providerApps.add(providerGetter.clock);
    providerApps.add(providerGetter.contacts);
    // The fast-pay app is created only when fast pay is enabled, so the routing switch below
    // repeats this check before touching fastPay.
    if (unnamed.CompanionUtil.isFastPayEnabled(providerGetter.context)) {
      providerGetter.fastPay = new ProviderChooserController$ProviderApp(
          (String) providerGetter.fastPayPackageGkey.retrieve(),
          providerGetter.context.getString(R.string.provider_app_fast_pay),
          Icon.createWithResource(providerGetter.context,
              R.mipmap.product_logo_pay_launcher_color_48));
      providerApps.add(providerGetter.fastPay);
    }
    providerApps.add(providerGetter.system);

    // Checked once, before the loop, rather than for each service.
    boolean fitnessInstalled = providerGetter.isPackageInstalled("com.google.android.apps.fitness");
    for (ResolveInfo info : resolveInfos) {
      // A service qualifies only if having the RETAIL category matches the device mode: retail
      // devices list only tagged providers, other devices only untagged ones.
      if (info.filter.hasCategory("com.google.android.clockwork.RETAIL") != inRetailMode) {
        continue;
      }
      ServiceInfo serviceInfo = info.serviceInfo;
      // Services without meta-data are skipped because the config action and the supported types
      // are both read from it.
      if (serviceInfo.metaData == null) {
        continue;
      }

      String packageName = serviceInfo.packageName;
      String className = serviceInfo.name;
      String providerName = serviceInfo.loadLabel(packageManager).toString();
      String appName = serviceInfo.applicationInfo.loadLabel(packageManager).toString();
      // An icon resource id of 0 means there is none, so the entry icon stays null.
      Icon icon = serviceInfo.icon != 0
          ? Icon.createWithResource(serviceInfo.packageName, serviceInfo.icon)
          : null;
      String configAction = serviceInfo.metaData.getString(
          "android.support.wearable.complications.PROVIDER_CONFIG_ACTION");
      List providerSupportedTypes =
          ComplicationPackageChecker.getSupportedTypesFromProviderMetadata(serviceInfo.metaData);

      // The built-in steps provider is hidden when the fitness app is installed.
      if (fitnessInstalled
          && "com.google.android.clockwork.home.complications.providers.StepsProviderService"
              .equals(className)) {
        continue;
      }

      // Uses the first type, in the watch face's order, that the provider also supports.
      ProviderChooserController$ProviderEntry entry = null;
      boolean found = false;
      // For example, with providerTypes {5, 3} and a provider supporting [3, 5], i = 0 finds 5
      // first, so the entry gets type 5. With no overlap the entry stays null and the service is
      // skipped.
      for (int i = 0; i < providerTypes.length && !found; i++) {
        for (Integer supportedType : (List<Integer>) providerSupportedTypes) {
          int type = supportedType;
          if (providerTypes[i] == type) {
            entry = new ProviderChooserController$ProviderEntry(packageName, className,
                providerName, appName, icon, configAction, type);
            found = true;
            break;
          }
        }
      }

      String appPackageName = serviceInfo.applicationInfo.packageName;
      if (entry == null) {
        continue;
      }

      // Providers built into this app are grouped under the predefined apps.
      if ("com.google.android.wearable.app".equals(appPackageName)) {
        String entryClassName = entry.className;
        if (entryClassName != null) {
          // Classes not listed here land in the system app. A fast-pay entry is dropped when fast
          // pay is disabled, since fastPay is then never created.
          switch (entryClassName) {
            case "com.google.android.clockwork.home.complications.providers.NextEventProviderService":
              providerGetter.agenda.addProviderEntry(entry);
              break;
            case "com.google.android.clockwork.home.contacts.ContactsComplicationProviderService":
              providerGetter.contacts.addProviderEntry(entry);
              break;
            case "com.google.android.clockwork.home.pay.complications.FastPayComplicationService":
              if (unnamed.CompanionUtil.isFastPayEnabled(
                  providerGetter.context)) {
                providerGetter.fastPay.addProviderEntry(entry);
              }
              break;
            case "com.google.android.clockwork.home.complications.providers.CurrentTimeProvider":
            case "com.google.android.clockwork.home.complications.providers.DayOfMonthProviderService":
            case "com.google.android.clockwork.home.complications.providers.DayAndDateProviderService":
            case "com.google.android.clockwork.home.complications.providers.DayOfWeekProviderService":
            case "com.google.android.clockwork.home.complications.providers.WorldClockProviderService":
            case "com.google.android.clockwork.home.complications.providers.SunriseSunsetProviderService":
              providerGetter.clock.addProviderEntry(entry);
              break;
            default:
              providerGetter.system.addProviderEntry(entry);
              break;
          }
        }
        // Built-in entries never reach the package lookup below; with a null class name the entry
        // is simply dropped.
        continue;
      }

      ProviderChooserController$ProviderApp app = null;
      int appCount = providerApps.size();
      // The linear search covers every app, the predefined ones included, so a provider whose
      // package equals a predefined app's stored package joins that app. Otherwise a new app is
      // appended with its own icon, or null when the icon id is 0.
      for (int i = 0; i < appCount; i++) {
        ProviderChooserController$ProviderApp candidate =
            (ProviderChooserController$ProviderApp) providerApps.get(i);
        if (Objects.equals(candidate.appPackageName, appPackageName)) {
          app = candidate;
          break;
        }
      }
      if (app == null) {
        Icon appIcon = serviceInfo.applicationInfo.icon != 0
            ? Icon.createWithResource(appPackageName, serviceInfo.applicationInfo.icon)
            : null;
        app = new ProviderChooserController$ProviderApp(appPackageName, appName, appIcon);
        providerApps.add(app);
      }
      app.addProviderEntry(entry);
    }

    // Removes apps left with no entries, such as a predefined app whose providers were all
    // filtered out, so every remaining app has at least one entry for getProviderEntry.
    Iterator iterator = providerApps.iterator();
    while (iterator.hasNext()) {
      if (((ProviderChooserController$ProviderApp) iterator.next()).getProviderCount() == 0) {
        iterator.remove();
      }
    }
    // The nameless empty app sorts first; then each app's entries are ordered by provider name.
    Collections.sort(providerApps);
    int appCount = providerApps.size();
    for (int i = 0; i < appCount; i++) {
      Collections.sort(
          ((ProviderChooserController$ProviderApp) providerApps.get(i)).providerEntries);
    }

    this.providerApps = providerApps;
    futureConfig = this.complicationManager.getComplicationConfigs(this.watchFace,
        this.wfComplicationId);
  }

  /**
   * Writes the chosen provider into the slot's config, returns it to the caller as RESULT_OK,
   * finishes the activity, then logs the change; a null entry throws IllegalArgumentException.
   */
  final void setProviderAndFinish(ProviderChooserController$ProviderEntry selectedEntry) {
    if (selectedEntry == null) {
      throw new IllegalArgumentException("The ProviderEntry must not be null.");
    }

    // Only a full package and class pair yields a component; the empty entry has neither, so the
    // slot is written with a null provider.
    ComponentName selectedComponentName = selectedEntry.packageName != null
        ? (selectedEntry.className != null
            ? new ComponentName(selectedEntry.packageName, selectedEntry.className)
            : null)
        : null;
    complicationManager.updateComplicationConfig(
        watchFace, wfComplicationId, selectedComponentName, selectedEntry.type, true);

    // No provider info is returned for the not-configured and empty types.
    ComplicationProviderInfo info = null;
    int providerType = selectedEntry.type;
    if (providerType != 1 && providerType != 2) {
      info = new ComplicationProviderInfo(selectedEntry.appName, selectedEntry.providerName,
          selectedEntry.icon, providerType);
    }

    Intent result = new Intent();
    result.putExtra("android.support.wearable.complications.EXTRA_PROVIDER_INFO", info);
    // The provider info extra may be null.
    ui.activity.setResult(Activity.RESULT_OK, result);
    // The result is set and the activity finished before any logging, so an exception thrown while
    // logging comes after the caller's result is already in place.
    ui.activity.finish();

    // Logging needs a non-null component to flatten, so an entry without a class name is logged as
    // an empty component.
    ComponentName providerComponent = selectedEntry.className == null
        ? new ComponentName("", "")
        : new ComponentName(selectedEntry.packageName, selectedEntry.className);
    // Counts every provider change before the detailed event is built.
    eventLogger.cwLogger.incrementCounter(Counter.COMPLICATION_CHANGE_PROVIDER);
    GeneratedMessageLite.Builder eventBuilder =
        (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5,
            null);
    GeneratedMessageLite.Builder logBuilder =
        ProviderChooserEventLogger.createProviderChooserLogBuilder(watchFace,
            supportedTypes);
    String flattenedComponent = providerComponent.flattenToShortString();
    // Each field write calls copyOnWrite first so the builder's instance may be modified. The
    // explicit checks throw NullPointerException before a null string or enum can reach the
    // message.
    logBuilder.copyOnWrite();
    Cw$CwComplicationProviderChooserLog componentLog =
        (Cw$CwComplicationProviderChooserLog) logBuilder.instance;
    if (flattenedComponent == null) {
      throw new NullPointerException();
    }
    // Each write sets the field's presence bit together with its value.
    componentLog.bitField0_ |= 4;
    componentLog.providerComponent_ = flattenedComponent;
    CwEnums$CwComplicationType complicationType =
        ComplicationTypeMapper.convertComplicationType(selectedEntry.type);
    logBuilder.copyOnWrite();
    Cw$CwComplicationProviderChooserLog typeLog =
        (Cw$CwComplicationProviderChooserLog) logBuilder.instance;
    if (complicationType == null) {
      throw new NullPointerException();
    }
    typeLog.bitField0_ |= 8;
    typeLog.selectedType_ = complicationType.value;
    logBuilder.copyOnWrite();
    Cw$CwComplicationProviderChooserLog cancelledLog =
        (Cw$CwComplicationProviderChooserLog) logBuilder.instance;
    cancelledLog.bitField0_ |= 16;
    // Recorded as not cancelled, because this path is reached only once a provider has been
    // chosen.
    cancelledLog.cancelled_ = false;
    // The filled chooser log is built and attached to the event, which is then passed to the
    // logger.
    GeneratedMessageLite.Builder event = ((Cw$CwEvent$Builder) eventBuilder).setProviderChooserLog(
        (Cw$CwComplicationProviderChooserLog) logBuilder.build());
    eventLogger.cwLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(event);
  }

  /**
   * Accepts only the first non-null selection; later calls return at once while
   * selectedProviderEntry is set. Entries without a config action finish immediately; the others
   * wait for futureConfig and then open the provider's config activity.
   */
  final void providerSelected(ProviderChooserController$ProviderEntry selected) {
    if (selected == null || selectedProviderEntry != null) {
      return;
    }

    selectedProviderEntry = selected;
    if (selectedProviderEntry.configAction != null) {
      ListenableFuture futureConfig = this.futureConfig;
      // With directExecutor, the listener runs on the thread that completes the future, or right
      // here inside addListener if the future is already done.
      futureConfig.addListener(new AbstractCwFutureListener(
          "ProviderChooserControl#providerSelected", futureConfig) {

        @Override
        public final void onSuccess(Object sparseArray) {
          SparseArray complicationConfigs = (SparseArray) sparseArray;
          // A null config array clears the selection so the user can pick again; onFailure does
          // the same.
          if (complicationConfigs == null) {
            selectedProviderEntry = null;
            return;
          }
          ProviderChooserController$Ui ui = ProviderChooserController.this.ui;
          ProviderChooserController$ProviderEntry entry = selectedProviderEntry;
          // Looks up the slot by the watch face's complication id; the config's own complicationId
          // is what the provider's config activity receives.
          ComplicationConfig config =
              (ComplicationConfig) complicationConfigs.get(wfComplicationId);
          int complicationId = config.complicationId;
          int providerType = entry.type;
          // The intent is limited to the provider's package and carries the slot id, the chosen
          // type and the provider component in the standard config extras.
          Intent providerConfig = new Intent(entry.configAction)
              .addCategory("android.support.wearable.complications.category.PROVIDER_CONFIG")
              .setPackage(entry.packageName)
              .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID",
                  complicationId)
              .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE",
                  providerType)
              .putExtra("android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT",
                  new ComponentName(entry.packageName, entry.className));
          // The chooser is not finished here, and selectedProviderEntry stays set while the config
          // activity runs, so further picks are ignored.
          ui.activity.startActivityForResult(providerConfig, 1);
        }

        @Override
        public final void onFailure(Throwable t) {
          Log.w("ProviderChooserControl", "getComplicationConfig returned null.");
          selectedProviderEntry = null;
        }
      }, MoreExecutors.directExecutor());
    } else {
      setProviderAndFinish(selectedProviderEntry);
    }
  }
}
