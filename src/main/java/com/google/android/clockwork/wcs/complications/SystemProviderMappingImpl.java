/*
 * Resolves numeric system complication provider ids to the ComponentName that serves them. A
 * static bimap pairs each known id with its service class name, and a set marks ids whose class
 * lives in the sysui package. All other ids use one fixed app package. The constructor reads OEM
 * component strings for steps and contacts from resources and keeps each only if a service there
 * handles the complication update action. getSystemProviderComponent substitutes those OEM
 * components when the contacts service is not installed or system steps are disabled, and
 * getAllSystemProviderMappings collects every id that resolves.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.wearable.app.R;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Set;

/**
 * Allows lookup of the id for each system provider.
 */

public final class SystemProviderMappingImpl implements SystemProviderMapping {
  /**
   * Maps each id to a service class name. Ids not listed here, such as 8, 10, 11 or 15, count as
   * invalid.
   */
  private static final ImmutableBiMap TYPE_TO_CLASSNAME_MAP;
  /**
   * Ids 9 and 14 are built with sysUiPackageName instead of the fixed package.
   */
  private static final ImmutableSet PROVIDERS_IN_SYSUI;
  /**
   * Null when the resource string is empty, malformed or names no matching service. In that case
   * the id it covers resolves to an absent Optional.
   */
  private final ComponentName oemContactsProviderComponent;
  private final ComponentName oemStepsProviderComponent;
  private final Context appContext;
  /**
   * When false, id 4 always resolves to the OEM steps component instead of the system class.
   */
  private final boolean systemStepComplicationEnabled;
  private final String sysUiPackageName;

  static {
    // The BiMap provides lookups by value AND by key.
    TYPE_TO_CLASSNAME_MAP =
        new ImmutableBiMap.Builder<Integer, String>()
            .put(1, "com.google.android.clockwork.wcs.complications.providers.BatteryProviderService")
            .put(
                2,
                "com.google.android.clockwork.wcs.complications.providers.DayOfMonthProviderService")
            .put(
                16,
                "com.google.android.clockwork.wcs.complications.providers.DayAndDateProviderService")
            .put(
                13,
                "com.google.android.clockwork.wcs.complications.providers.DayOfWeekProviderService")
            .put(3, "com.google.android.clockwork.wcs.complications.providers.CurrentTimeProvider")
            .put(4, "com.google.android.clockwork.wcs.complications.providers.StepsProviderService")
            .put(
                5,
                "com.google.android.clockwork.wcs.complications.providers.WorldClockProviderService")
            .put(
                6,
                "com.google.android.clockwork.wcs.complications.providers.LauncherProviderService")
            .put(
                7,
                "com.google.android.clockwork.home.complications.providers"
                + ".UnreadNotificationsProviderService")
            .put(
                9,
                "com.google.android.clockwork.sysui.experiences.calendar.NextEventProviderService")
            .put(
                12,
                "com.google.android.clockwork.wcs.complications.providers.SunriseSunsetProviderService")
            .put(
                14, // contacts
                "com.google.android.clockwork.sysui.experiences.contacts.complications"
                + ".ContactsComplicationProviderService")
            .build();

    // Some providers live in SysUi. This set contains those providers.
    PROVIDERS_IN_SYSUI = ImmutableSet.of(9, 14);
  }

  public SystemProviderMappingImpl(String sysUIPackageName, Context appContext) {
    sysUiPackageName = sysUIPackageName;
    // appContext must be set before the two OEM lookups below, because they call its package
    // manager.
    this.appContext = appContext;
    
    String stepsComponentName = 
        appContext.getResources().getString(R.string.oem_step_complication_provider);

    oemStepsProviderComponent = getOemComplicationProviderComponent(stepsComponentName);

    String contactComponentName = 
        appContext.getResources().getString(R.string.oem_contacts_complication_provider);

    oemContactsProviderComponent = getOemComplicationProviderComponent(contactComponentName);
        
    // Read from the same resource flag ProviderGetter uses, so both classes agree on whether
    // system steps are enabled.
    systemStepComplicationEnabled =
            appContext.getResources().getBoolean(R.bool.system_step_complication_enabled);
  }

  /**
   * Checks whether the component from OEM string is valid or not. If valid, return the component,
   * else return null.
   */
  private ComponentName getOemComplicationProviderComponent(String oemComponentString) {
    // TextUtils.isEmpty treats null and an empty string alike. Both return null with a warning,
    // not an error.
    if (TextUtils.isEmpty(oemComponentString)) {
      LogUtil.logW("SystemProviderMapImpl", "Empty component provided by OEM for the complication");
      return null;
    }

    // unflattenFromString expects package/class form and returns null when there is no slash. That
    // case skips to the error log below.
    ComponentName oemComponent = ComponentName.unflattenFromString(oemComponentString);
    if (oemComponent != null) {
      PackageManager pm = appContext.getPackageManager();
      Intent complicationUpdateRequest =
          new Intent(
                  "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST")
              .setComponent(oemComponent);
      // Resolves only if a service at that exact component handles the update action.
      ResolveInfo serviceInfo = pm.resolveService(complicationUpdateRequest, 0);
      if (serviceInfo != null) {
        return oemComponent;
      }
    }
    // Reached when the string cannot be parsed or no such service exists.
    LogUtil.logE(
        "SystemProviderMapImpl",
        "Invalid component provided by OEM for the complication, with component string: "
            + oemComponentString);
    return null;
  }

  @Override
public ImmutableBiMap getAllSystemProviderMappings() {
    ImmutableBiMap.Builder systemProviderMappings = new ImmutableBiMap.Builder();
    // Walks every id in the static map. An id with no component is left out rather than mapped to
    // null, for example steps with no valid OEM component while system steps are disabled.
    Set<Integer> validProviderIds = TYPE_TO_CLASSNAME_MAP.keySet();
    Iterator<Integer> validProviderIdIterator = validProviderIds.iterator();

    while (validProviderIdIterator.hasNext()) {
      int providerId = (int) validProviderIdIterator.next();
      Optional<ComponentName> systemProviderMap = 
            getSystemProviderComponent(providerId);
      if (systemProviderMap.isPresent()) {
          systemProviderMappings.put(providerId, systemProviderMap.get());
      }
    }
    return systemProviderMappings.build();
  }

    @Override
  public Optional getSystemProviderComponent(int providerId) {
    // Unknown ids such as 8 are logged and return absent.
    if (!TYPE_TO_CLASSNAME_MAP.containsKey(Integer.valueOf(providerId))) {
        LogUtil.logDOrNotUser("SystemProviderMapImpl", "Invalid System Provider %d", Integer.valueOf(providerId));
        return Optional.absent();
    }

    int providerType = providerId;
    // Check whether the provider is actually installed
    if (providerType == 14) {
        // Check whether provider is installed or not.
      Intent componentIntent = new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");
      // Checks that the sysui contacts service is installed. If it resolves, control falls through
      // to the sysui branch below.
      componentIntent.setComponent(new ComponentName(sysUiPackageName, "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService"));

      PackageManager componentPkgManager = appContext.getPackageManager();
      ResolveInfo serviceInfo = componentPkgManager.resolveService(componentIntent, 0);

        // Fall back to the OEM contacts provider, if any, when the system one isn't installed.
            if (serviceInfo == null) {
                return Optional.fromNullable(oemContactsProviderComponent);
          }
    } else if (providerType == 4 && !systemStepComplicationEnabled) {
        // While system steps are disabled, steps skips the class lookup below. The OEM component,
        // possibly null, is wrapped by fromNullable.
        return Optional.fromNullable(oemStepsProviderComponent);

    }

    // For example, id 9 gives sysUiPackageName with the NextEventProviderService class, while id 1
    // falls to the fixed package below.
    if (PROVIDERS_IN_SYSUI.contains(Integer.valueOf(providerType))) {
        return Optional.of(new ComponentName(sysUiPackageName, 
                (String) TYPE_TO_CLASSNAME_MAP.get(Integer.valueOf(providerType))));
    }
    return Optional.of(new ComponentName("com.google.android.wearable.app", 
                (String) TYPE_TO_CLASSNAME_MAP.get(Integer.valueOf(providerType))));
  }
}
