/*
 * Builds the list of complication provider apps shown in the picker, grouped into categories and
 * sorted. getProviderAppsInternal asks the package manager for services that handle the
 * complication update request action. It turns each visible service into a ProviderEntry with one
 * chosen type. Each entry is filed under a fixed category (clock, agenda, contacts, system,
 * weather, fast pay) or under an app built from its own package. getSystemProviderId supplies the
 * numeric ids that drive this routing, found by reverse lookup in the injected systemProviders
 * map. Categories left with no entries are dropped, and the rest are sorted and copied into an
 * immutable result.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;

import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry$Builder;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds only configuration read at construction. Each call to getProviderAppsInternal builds fresh
 * ProviderApp objects, so calls share nothing beyond what the injected retail-mode provider
 * returns.
 */
public final class ProviderGetter {
    private final Context appContext;
    private final String clockPackage;
    private final boolean isFastPayEnabled;
    private final boolean isSystemStepsComplicationEnabled;
    /**
     * Read through get() and cast to Boolean for each resolved service. A provider is listed only
     * when its RETAIL category flag equals this value.
     */
    private final Provider inRetailMode;
    private final String sysUiPackageName;
    /**
     * Maps system provider ids to their ComponentName. Only its inverse is read, to turn a
     * resolved component back into an id.
     */
    private final ImmutableBiMap systemProviders;
    private final String wcsPackageName;

    public ProviderGetter(Context context, ImmutableBiMap systemProviders, String wcsPackageName, String sysUiPackageName, boolean isFastPayEnabled, Provider provider) {
        this.appContext = context;
        this.systemProviders = systemProviders;
        this.wcsPackageName = wcsPackageName;
        // The clock category's package comes from a resource string. Third-party providers whose
        // app package equals it join the clock category through the package search below.
        this.clockPackage = context.getString(R.string.complications_clock_package_name);
        this.isFastPayEnabled = isFastPayEnabled;
        this.sysUiPackageName = sysUiPackageName;
        this.inRetailMode = provider;
        // When false, the system steps provider (id 4) is hidden if the fitness package is
        // installed.
        this.isSystemStepsComplicationEnabled = context.getResources().getBoolean(R.bool.system_step_complication_enabled);
    }

    /**
     * requestedTypes, when non-null, keeps only providers that support at least one of those types
     * and follows the caller's order of preference. When null, it keeps every provider with any
     * supported type. packageFilter, when non-null, limits the service query to one package. The
     * fixed categories are still built, then pruned if they stay empty.
     */
    public final ImmutableList getProviderAppsInternal(List requestedTypes, String packageFilter) {
        Intent intent = new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");
        if (packageFilter != null) {
            intent.setPackage(packageFilter);
        }
        PackageManager packageManager = this.appContext.getPackageManager();
        // Flags 128 and 64 are GET_META_DATA and GET_RESOLVED_FILTER. Without them,
        // serviceInfo.metaData and resolveInfo.filter, both read below, would not be filled in.
        List<ResolveInfo> serviceResultList = packageManager.queryIntentServices(intent, 128 | 64);


        boolean isFitnessAppInstalled;
        try {
            packageManager = this.appContext.getPackageManager();
            String fitnessAppPackageName = "com.google.android.apps.fitness";
            // Used only as an installed-or-not check. getPackageInfo throws NameNotFoundException
            // when the package is absent, and the catch turns that into false.
            packageManager.getPackageInfo(fitnessAppPackageName, PackageManager.GET_ACTIVITIES);
            isFitnessAppInstalled = true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            isFitnessAppInstalled = false;
        }


        // Order of additions matters. Later entries are filed into these apps by direct reference
        // or by matching package name, and the removal pass at the end drops any category still
        // empty.
        List<ProviderApp> providerApps = new ArrayList<ProviderApp>();



        // Entry for choosing no provider.
        ProviderApp emptyProviderApp = ProviderApp.create(null, null, null);
        // The no-provider choice is an app with null package, name and icon, holding one entry of
        // type 2 with no component. Because it always has that entry, it survives the
        // empty-category pruning.
        ProviderEntry$Builder emptyProviderEntryBuilder = ProviderEntry.newBuilder();
        emptyProviderEntryBuilder.setProviderName(appContext.getString(R.string.complications_provider_empty));
        emptyProviderEntryBuilder.setType(2);
        emptyProviderApp.addProviderEntry(emptyProviderEntryBuilder.build());
        providerApps.add(emptyProviderApp);

        // The fixed categories below start with no entries. System providers are routed into them
        // by class name or id after resolution.
        ProviderApp agendaProviderApp = ProviderApp.create(sysUiPackageName, 
                                                                appContext.getString(R.string.agenda_app_name), 
                                                                Icon.createWithResource(appContext, R.drawable.agenda_app_icon));
        providerApps.add(agendaProviderApp);  

        ProviderApp clockProviderApp = 
            ProviderApp.create(clockPackage, 
                                 appContext.getString(R.string.provider_app_clock), 
                                 Icon.createWithResource(appContext, R.drawable.product_logo_clock_color_48));
        providerApps.add(clockProviderApp);     

        ProviderApp contactsProviderApp = 
            ProviderApp.create(wcsPackageName, 
                                 appContext.getString(R.string.provider_app_contacts), 
                                 Icon.createWithResource(appContext, R.mipmap.adaptiveproduct_contacts));

        providerApps.add(contactsProviderApp);

        // Contacts, system, weather and fast pay all use wcsPackageName as their package.
        // Components from the wcs or sysui packages that have a class name skip the package
        // search, so they are routed by id instead of joining these apps by package.
        ProviderApp systemProviderApp = ProviderApp.create(
                wcsPackageName,
                appContext.getString(R.string.provider_app_system),
                Icon.createWithResource(appContext, R.mipmap.ic_launcher_wear)); 
        providerApps.add(systemProviderApp);

        ProviderApp weatherProviderApp = ProviderApp.create(wcsPackageName,
                appContext.getString(R.string.weather_app_name),
                Icon.createWithResource(appContext, R.mipmap.product_logo_weather_launcher_color_48)); 
        providerApps.add(weatherProviderApp);            

        // Stays null when fast pay is disabled. The id 8 case below checks the same flag before
        // using it.
        ProviderApp fastPayProviderApp = null;
        if (isFastPayEnabled) {
            fastPayProviderApp = ProviderApp.create(wcsPackageName,
                    appContext.getString(R.string.provider_app_fast_pay),
                    Icon.createWithResource(appContext, R.mipmap.product_logo_pay_launcher_color_48));
            providerApps.add(fastPayProviderApp);      
        }


        Iterator<ResolveInfo> resolveInfoIterator = serviceResultList.iterator();

        while (resolveInfoIterator.hasNext()) {
            ResolveInfo resolveInfo = resolveInfoIterator.next();

            
            // Skip providers that don't match the current retail mode
            if (resolveInfo.filter.hasCategory("com.google.android.clockwork.RETAIL") == ((Boolean) inRetailMode.get()).booleanValue()) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;

                
                // If metaData is null, no entry should be created.
                if (serviceInfo.metaData != null) {
                    // If isHidden metadata is true, no entry should be created.
                    if (!serviceInfo.metaData.getBoolean("android.support.wearable.complications.HIDDEN")) {
                        ComponentName componentName =
                                new ComponentName(serviceInfo.packageName, serviceInfo.name);

                        // Skip the system steps provider when the system steps complication is
                        // not enabled and the fitness app is installed.
                        if (!isSystemStepsComplicationEnabled && isFitnessAppInstalled && 
                                getSystemProviderId(componentName) == 4) {
                            continue;
                        }

                        // An icon resource id of 0 means the service declared none, so the entry
                        // gets a null icon.
                        Icon providerIcon = null;
                        if (serviceInfo.icon != 0) {
                            providerIcon = Icon.createWithResource(serviceInfo.packageName, 
                                                                        serviceInfo.icon);
                        }
                        String providerPkg = serviceInfo.packageName;
                        String providerCls = serviceInfo.name;
                        // This is the label of the service itself. appName below is the label of
                        // the application that contains it.
                        String providerName = serviceInfo.loadLabel(packageManager).toString();
                        String providerConfigSection = 
                            serviceInfo.metaData.getString("android.support.wearable.complications.PROVIDER_CONFIG_ACTION");
                        // Supported types come from the provider's metadata. Their order decides
                        // the default type when no types are requested.
                        List supportedTypes = ComplicationPackageChecker.getSupportedTypesFromProviderMetadata(serviceInfo.metaData);
                        ImmutableList<Integer> supportedTypeList = 
                            ImmutableList.copyOf(supportedTypes);

                        String appName = serviceInfo.applicationInfo
                            .loadLabel(packageManager).toString();
                    
                        ProviderEntry providerData = null;
                        // --------------------------------------------------------------------------
                        // If requested types are specified, the first requested type the provider
                        // supports becomes the main type. Otherwise we use the first supported type.
                        // --------------------------------------------------------------------------
                        if (requestedTypes != null) {
                            // The outer loop walks requestedTypes in order and the inner loop
                            // walks the supported list, so the caller's order wins. With requested
                            // [5, 3] and supported [3, 5, 7], i = 0 matches 5 and the entry type
                            // is 5, not 3. If nothing matches, providerData stays null and the
                            // provider is left out.
                            boolean bFound = false;
                            for (int i = 0; i < requestedTypes.size() && !bFound; i++) {
                                Iterator complicationTypeIterator = supportedTypeList.iterator();  
                                    
                                while(complicationTypeIterator.hasNext() && !bFound) {
                                    int complicationType = ((Integer) complicationTypeIterator.next()).intValue();
                                    // Create the ProviderData.
                                    if (((Integer) requestedTypes.get(i)).intValue() ==
                                            complicationType) {
                                        ProviderEntry$Builder providerEntryBuilder =
                                                ProviderEntry.newBuilder();
                                        providerEntryBuilder.setPackageName(providerPkg);
                                        providerEntryBuilder.setClassName(providerCls);
                                        providerEntryBuilder.setProviderName(providerName);
                                        providerEntryBuilder.setAppName(appName);
                                        providerEntryBuilder.setIcon(providerIcon);
                                        providerEntryBuilder.setConfigAction(providerConfigSection);
                                        providerEntryBuilder.setType(complicationType);
                                        providerEntryBuilder.setSupportedTypes(supportedTypeList);
                                        providerData = providerEntryBuilder.build();
                                        bFound = true;
                                    }
                                }
                                
                            }
                        } else if (!supportedTypeList.isEmpty()) {
                            ProviderEntry$Builder providerEntryBuilder =
                                    ProviderEntry.newBuilder();
                            providerEntryBuilder.setPackageName(providerPkg);
                            providerEntryBuilder.setClassName(providerCls);
                            providerEntryBuilder.setProviderName(providerName);
                            providerEntryBuilder.setAppName(appName);
                            providerEntryBuilder.setIcon(providerIcon);
                            providerEntryBuilder.setConfigAction(providerConfigSection);
                            providerEntryBuilder.setType(supportedTypeList.get(0));
                            providerEntryBuilder.setSupportedTypes(supportedTypeList);
                            providerData = providerEntryBuilder.build();
                        }

                        if (providerData != null) {
                            // Grouping uses the package of the containing application, not the
                            // service's own package field.
                            String componentPackageName = serviceInfo.applicationInfo.packageName;
                            // Figure out where we want to store the ProviderData.
                            boolean shouldAddProviderData = false;

                            // Components whose application is wcs or sysui are held back here.
                            // They are routed below by class name and system provider id, not
                            // grouped by package.
                            if (providerData.className() != null
                                    && (wcsPackageName.equals(componentPackageName) ||
                                        sysUiPackageName.equals(componentPackageName))) {
                                // providerData.packageName() is the service's own package, so a
                                // null value leaves the entry unlisted.
                                shouldAddProviderData = providerData.packageName() != null;

                            } else {
                                // Everything else is categorized by package of the app.
                                // Add it to the correct app's list of providers.
                                boolean providerAppFound = false;

                                // The search includes the fixed categories, so a provider whose
                                // app package equals clockPackage joins the clock category. The
                                // empty choice has a null package and matches only a null
                                // componentPackageName.
                                Iterator providerAppIterator = providerApps.iterator();                                    

                                while (providerAppIterator.hasNext() && 
                                            !providerAppFound) {
                                    
                                    ProviderApp app = 
                                        (ProviderApp) providerAppIterator.next();

                                    if (Objects.equals(app.appPackageName(), 
                                                componentPackageName)) {
                                        app.addProviderEntry(providerData);
                                        providerAppFound = true;
                                    }

                                }

                                // If the provider's app was not found, create a new
                                // ProviderApp and add it to the list.
                                if (!providerAppFound) {

                                    Icon icon = null;
                                    if (serviceInfo.applicationInfo.icon != 0) {
                                        // Get the apps icon.
                                        icon = Icon.createWithResource(componentPackageName, 
                                                    serviceInfo.applicationInfo.icon);
                                    }
                                    // One new app is created per package. Later providers from the
                                    // same package find it in the search above.
                                    ProviderApp newProviderApp = 
                                        ProviderApp.create(componentPackageName,
                                                    serviceInfo.applicationInfo
                                                            .loadLabel(packageManager)
                                                            .toString(),
                                    icon);
                                    newProviderApp.addProviderEntry(providerData);
                                    providerApps.add(newProviderApp);
                                }
                            }


                            if (shouldAddProviderData) {
                                // The two weather services are matched by class name alone, before
                                // any id lookup.
                                if (providerData.className().equals("com.google.android.clockwork.home.weather.WeatherProviderService")
                                        || providerData.className().equals("com.google.android.clockwork.home.weather.UvProviderService")) {
                                    weatherProviderApp.addProviderEntry(providerData);
                                } else {
                                    // Ids come from systemProviders. A component not in that map
                                    // yields -1 and falls to the default system category.
                                    switch (getSystemProviderId(new ComponentName(
                                                            providerData.packageName(),
                                                            providerData.className()))) {
                                        case 2: // DayOfMonthProviderService
                                        case 3: // CurrentTimeProvider
                                        case 5: // WorldClockProviderService
                                        case 12: // SunriseSunsetProviderService
                                        case 13: // DayOfWeekProviderService
                                        case 16: // DayAndDateProviderService
                                            // These are things that are clock face specific, aka clock provider
                                            clockProviderApp.addProviderEntry(providerData);
                                            break;
                                        case 8: // fast pay

                                            // fastPayProviderApp is non-null only when this flag
                                            // is set, so the check also keeps the add off a null
                                            // app.
                                            if (isFastPayEnabled) {
                                                fastPayProviderApp.addProviderEntry(providerData);
                                            }
                                            break;
                                        case 9: // NextEventProviderService
                                            agendaProviderApp.addProviderEntry(providerData);
                                            break;
                                        case 14: // ContactsComplicationProviderService
                                            contactsProviderApp.addProviderEntry(providerData);
                                            break;

                                        default:
                                            // All other system providers go into the system category.
                                            systemProviderApp.addProviderEntry(providerData);
                                            break;
                                            
                                    }
                                }
                            } 
                        }
                    }
                }
            }
        }
 
        // Runs after all entries are filed, so a fixed category such as agenda or fast pay that
        // got no provider is removed from the result.
        Iterator providerAppIterator = providerApps.iterator();                                    
        // Remove apps with no providers.
        while (providerAppIterator.hasNext()) {
            if (((ProviderApp) providerAppIterator.next()).getProviderCount() == 0) {
                providerAppIterator.remove();
            }
        }
        // Apps are ordered by ProviderApp's natural ordering, then each app's entries by
        // ProviderEntry's.
        Collections.sort(providerApps);


        // Sort providers in each app category

        Iterator providerAppIterator2 = providerApps.iterator();                                    
        while (providerAppIterator2.hasNext()) {
            // Sorts in place the list that each app's providerEntries() returns.
            Collections.sort(((ProviderApp) providerAppIterator2.next()).providerEntries());
        }

        // The returned list is immutable, but it holds the same ProviderApp objects built in this
        // call.
        return ImmutableList.copyOf(providerApps);

    }

    /** Returns the provider ID of the given ComponentName, or -1 if it is not a system provider. */
    private final int getSystemProviderId(ComponentName componentName) {
        // Looks up by component through the bimap's inverse. A component mapped from id 4 returns
        // 4, and one absent from the map returns -1.
        Integer providerId = (Integer) this.systemProviders.inverse().get(componentName);
        return providerId != null ? providerId.intValue() : -1;
    }
}
