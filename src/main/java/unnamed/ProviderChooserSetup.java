/*
 * Turns a delivered object into a running provider chooser. A null value finishes the activity.
 * Otherwise a ProviderChooserHelper is built from the activity's injected dependencies and bound
 * to its ProviderChooserSession. Unless the session is closed early, the installed complication
 * provider services are grouped into sorted ProviderApp lists and published on the helper as an
 * already-completed future. The current slot configuration is then requested before the chooser
 * fragment is shown. Last, the caller is checked against the watch face: the creator UID of a
 * PendingIntent, or the calling package, must match, and a mismatch closes the session.
 */
package unnamed;

import javax.inject.Provider;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Process;
import android.text.TextUtils;


import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry$Builder;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the values captured by WatchFaceInfoCallback when it resolved the watch face, and acts on
 * the object later passed to a.
 */
public final class ProviderChooserSetup implements ank {
    /**
     * Gives access to the chooser activity, its injected providers and its calling identity.
     */
    public final WatchFaceInfoCallback callback;
    public final SysUiWatchFaceInfo watchFaceInfo;
    /**
     * Slot ids and type are handed to ProviderChooserHelper along with the watch face info.
     */
    public final int[] complicationIds;
    public final int complicationType;
    /**
     * PendingIntent from the caller; when present, its creator UID decides whether the caller is
     * accepted, and otherwise the activity's calling package is compared instead.
     */
    public final PendingIntent intent;

    @Override
    public final void a(Object obj) {
        WatchFaceInfoCallback callback = this.callback;
        SysUiWatchFaceInfo info = this.watchFaceInfo;
        int[] complicationIds = this.complicationIds;
        int complicationType = this.complicationType;
        PendingIntent intent = this.intent;

        if ((jdj) obj != null) {
            ProviderChooserActivity activity = callback.activity;
            ProviderChooserControlFactory resultHandler = activity.resultHandler;
            // Read from the activity's feature repository; when true, the session is closed at
            // once below and no provider list is built.
            boolean ambientEnabled = ((Boolean) activity.featureRepository.a()).booleanValue();
            // Each getClass call throws NullPointerException for a null watch face info or a null
            // injected dependency, so a missing binding fails here rather than inside the helper.
            info.getClass();
            PackageManager packageManager = (PackageManager) ((Provider) resultHandler.packageManagerProvider).get();
            packageManager.getClass();
            SmsHelper smsHelper = (SmsHelper) ((Provider) resultHandler.smsHelperProvider).get();
            smsHelper.getClass();
            SettingsStore settingsStore = (SettingsStore) ((Provider) resultHandler.settingsStoreProvider).get();
            settingsStore.getClass();
            ChooserLogger logger = (ChooserLogger) ((Provider) resultHandler.loggerProvider).get();
            logger.getClass();
            ua providerIds = (ua) ((Provider) resultHandler.providerIdsProvider).get();
            providerIds.getClass();
            ua actions = (ua) ((Provider) resultHandler.actionsProvider).get();
            actions.getClass();
            // The helper is built anew each time a receives a non-null value, from the
            // dependencies fetched just above.
            ProviderChooserHelper targetHelp = new ProviderChooserHelper(info, complicationIds, complicationType, ambientEnabled, packageManager, smsHelper, settingsStore, providerIds, actions);
            activity.controllerProvider.a();
            ProviderChooserSession controller = (ProviderChooserSession) activity.controllerProvider.a();
            targetHelp.chooserSession = controller;
            // The control wraps the helper and is stored on the session; the fragment created
            // further down takes the same control from the session.
            targetHelp.chooserSession.ambientController = new ProviderChooserControl(targetHelp);

            if (targetHelp.ambientEnabled) {
                controller.closeActivity();
            } else {
                // Stays empty here, so the check below closes the session whenever the watch face
                // package has a watch face control service, and the slot-config request later
                // always runs.
                Optional optEditor = Optional.empty();
                PackageManager pm = targetHelp.packageManager;
                WatchFaceId faceId = targetHelp.watchFaceInfo.getWatchFaceId();

                Intent wfcIntent = new Intent("com.google.android.wearable.action.WATCH_FACE_CONTROL")
                        .setPackage(faceId.packageName);
                List<ResolveInfo> candidateApps = pm
                        .queryIntentServices(wfcIntent, PackageManager.GET_META_DATA);
                // A non-empty result means the watch face package answers WATCH_FACE_CONTROL; with
                // no editor session present, the chooser is logged and cancelled instead of
                // listing providers.
                if (!optEditor.isPresent() && !candidateApps.isEmpty()) {
                    LogUtil.error("ProviderChooserControl",
                            "Cancelling ProviderChooserActivity for AndroidX watch face as there is no editing session in progress!");
                    controller.closeActivity();
                } else {
                    SettingsStore store = targetHelp.settingsStore;
                    int[] types = targetHelp.providerIds;
                    Object listSource = store.providerListConfig;

                    // Requested complication types in priority order; when igx.O yields null,
                    // every provider gets its first supported type instead.
                    List requestedTypes = igx.O(types);

                    Intent updateIntent = new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");

                    ProviderListConfig config = (ProviderListConfig) listSource;

                    PackageManager providerPackageManager = config.context.getPackageManager();

                    // GET_META_DATA fills serviceInfo.metaData and GET_RESOLVED_FILTER fills
                    // resolveInfo.filter; both are read for every result in the loop below, the
                    // filter without a null check.
                    List<ResolveInfo> providerApps = providerPackageManager.queryIntentServices(updateIntent,
                            PackageManager.GET_META_DATA | PackageManager.GET_RESOLVED_FILTER);
                    ArrayList providerAppList = new ArrayList();
                    // A group with no package, label or icon that holds a single type-2 entry
                    // named after this app; it always keeps one entry, so the empty-group pass
                    // never removes it.
                    ProviderApp version = ProviderApp.create(null, null, null);

                    ProviderEntry$Builder builder1 = ProviderEntry.newBuilder();
                    builder1.setProviderName(config.context.getString(R.string.app_name));
                    builder1.setType(2);
                    version.addProviderEntry(builder1.build());
                    providerAppList.add(version);

                    // Fixed groups built from config fields and local resources; they collect
                    // matching providers from this app's or the watch face's own package, and they
                    // join the list only when isBeforeR is true.
                    ProviderApp versionTue = ProviderApp.create(config.watchFaceName, config.context.getString(R.string.empty_provider_description),
                            Icon.createWithResource(config.context, R.drawable.empty_complication_slot));
                    ProviderApp dioxide = ProviderApp.create(config.label, config.context.getString(R.string.dioxide_description),
                            Icon.createWithResource(config.context, R.drawable.empty_dioxide_slot));
                    ProviderApp tybaltControl = ProviderApp.create(config.packageName, config.context.getString(R.string.tybalt_control_description),
                            Icon.createWithResource(config.context, R.drawable.tybalt_control_card_icon));
                    ProviderApp tybaltControl2 = ProviderApp.create(config.packageName, config.context.getString(R.string.default_tybalt_description),
                            Icon.createWithResource(config.context, R.drawable.ic_watch_24px));
                    ProviderApp spacer = ProviderApp.create(config.packageName, config.context.getString(R.string.app_spacer_label),
                            Icon.createWithResource(config.context, R.drawable.play_spacer));
                    // Created only in debug mode; slot id 8 entries are routed here under the same
                    // debugEnabled check, so the null value is never dereferenced.
                    ProviderApp spacerAnother = null;
                    if (config.debugEnabled) {
                        spacerAnother = ProviderApp.create(config.packageName, config.context.getString(R.string.secondary_settings_description),
                                Icon.createWithResource(config.context, R.drawable.secondary_settings_play_icon));
                    }
                    if (ProviderListConfig.isBeforeR()) {
                        providerAppList.add(versionTue);
                        providerAppList.add(dioxide);
                        providerAppList.add(tybaltControl);
                        providerAppList.add(tybaltControl2);
                        providerAppList.add(spacer);
                        if (spacerAnother != null) {
                            providerAppList.add(spacerAnother);
                        }
                    }
                    // Set when getPackageInfo finds the fixed package; a NameNotFoundException
                    // leaves it false and is swallowed without logging.
                    boolean hasFullApp = false;
                    try {
                        ((ProviderListConfig) listSource).context.getPackageManager().getPackageInfo("com.google.android.apps.fitness", 1);
                        hasFullApp = true;
                    } catch (PackageManager.NameNotFoundException ignored) {

                    }
                    for (Iterator it = providerApps.iterator(); it.hasNext();) {
                        ResolveInfo resolveInfo = (ResolveInfo) it.next();
                        // A service is kept only when its RETAIL category matches the feature
                        // flag: with the flag true only retail services pass, and with it false
                        // only non-retail ones.
                        boolean retailEngine = resolveInfo.filter.hasCategory("com.google.android.clockwork.RETAIL");
                        if (retailEngine == ((Boolean) config.featureFlags.a()).booleanValue()) {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            // Services with no metadata are skipped, as are those whose HIDDEN
                            // metadata flag is true; a missing HIDDEN key reads as false and keeps
                            // the service.
                            if (serviceInfo.metaData != null && !serviceInfo.metaData.getBoolean("android.support.wearable.complications.HIDDEN")) {
                                ComponentName fullName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                                // When the legacy flow is on and the fixed package is installed,
                                // any provider not from the excluded package named here whose slot
                                // id is 4 is left out of every group.
                                if (config.supportsLegacyFlow && !"com.fitbit.FitbitMobile".equals(serviceInfo.packageName) && hasFullApp) {
                                    int slotId = config.getSlotId(fullName);
                                    if (slotId == 4) {
                                        continue;
                                    }
                                }
                                Icon icon = null;
                                // A zero resource id means the service declares no icon, so the
                                // entry carries a null icon.
                                if (serviceInfo.icon != 0) {
                                    icon = Icon.createWithResource(serviceInfo.packageName, serviceInfo.icon);
                                }
                                String packageName = serviceInfo.packageName;
                                String componentActivityClassname = serviceInfo.name;
                                String prov = serviceInfo.loadLabel(providerPackageManager).toString();
                                String action = serviceInfo.metaData.getString("android.support.wearable.complications.PROVIDER_CONFIG_ACTION");
                                // Supported types come from the service metadata and are stored on
                                // the entry as an immutable list.
                                ImmutableList supportedTypes = ImmutableList.copyOf(ComplicationPackageChecker.parseSupportedTypes(serviceInfo.metaData));
                                String thepkgAppLab = serviceInfo.applicationInfo.loadLabel(providerPackageManager).toString();
                                ProviderEntry providerEntry = null;

                                // Types are tried in requestedTypes order, not the service's
                                // order. With requested [5, 3] and supported [3, 7], index 0 finds
                                // no match, index 1 matches 3, and the entry gets type 3. A
                                // service matching none of the requested types yields no entry.
                                if (requestedTypes != null) {
                                    int typeIndex = 0;
                                    while (typeIndex < requestedTypes.size()) {
                                        Iterator iterator2 = supportedTypes.iterator();
                                        while (true) {
                                            if (!iterator2.hasNext()) {
                                                break;
                                            }
                                            int supportedType = ((Integer) iterator2.next()).intValue();
                                            int provType = ((Integer) requestedTypes.get(typeIndex)).intValue();
                                            if (provType == supportedType) {
                                                ProviderEntry$Builder builder2 = ProviderEntry.newBuilder();
                                                builder2.setPackageName(packageName);
                                                builder2.setClassName(componentActivityClassname);
                                                builder2.setProviderName(prov);
                                                builder2.setAppName(thepkgAppLab);
                                                builder2.setIcon(icon);
                                                builder2.setConfigAction(action);
                                                builder2.setType(supportedType);
                                                builder2.setSupportedTypes(supportedTypes);
                                                providerEntry = builder2.build();
                                                break;
                                            }
                                        }
                                        if (providerEntry != null) {
                                            break;
                                        }
                                        typeIndex++;
                                    }
                                } else if (!supportedTypes.isEmpty()) {
                                    ProviderEntry$Builder builder2 = ProviderEntry.newBuilder();
                                    builder2.setPackageName(packageName);
                                    builder2.setClassName(componentActivityClassname);
                                    builder2.setProviderName(prov);
                                    builder2.setAppName(thepkgAppLab);
                                    builder2.setIcon(icon);
                                    builder2.setConfigAction(action);
                                    builder2.setType((Integer) supportedTypes.get(0));
                                    builder2.setSupportedTypes(supportedTypes);
                                    providerEntry = builder2.build();
                                }
                                if (providerEntry != null) {
                                    String appPackageName = serviceInfo.applicationInfo.packageName;
                                    // On pre-R builds, entries from this app's package or the
                                    // watch face's package go into the fixed groups instead of a
                                    // per-package group. The continue below skips per-package
                                    // grouping even when the entry ends up in no group.
                                    if (providerEntry.className() != null && (config.packageName.equals(appPackageName)
                                            || config.watchFaceName.equals(appPackageName)) && ProviderListConfig.isBeforeR()) {
                                        if (providerEntry.packageName() != null && providerEntry.className() != null) {
                                            // Weather and UV provider services both go into the
                                            // spacer group regardless of slot id.
                                            if (providerEntry.className().equals("com.google.android.clockwork.home.weather.WeatherProviderService")) {
                                                spacer.addProviderEntry(providerEntry);
                                            } else if (providerEntry.className().equals("com.google.android.clockwork.home.weather.UvProviderService")) {
                                                spacer.addProviderEntry(providerEntry);
                                            } else {
                                                // The slot id picks the fixed group: 8 goes to
                                                // spacerAnother in debug mode only and is otherwise
                                                // dropped; 9 to versionTue; 14 to tybaltControl; 2,
                                                // 3, 5, 12, 13 and 16 to dioxide; anything else to
                                                // tybaltControl2.
                                                switch (config.getSlotId(new ComponentName(providerEntry.packageName(), providerEntry.className()))) {
                                                    case 8:
                                                        if (config.debugEnabled) {
                                                            spacerAnother.addProviderEntry(providerEntry);
                                                        }
                                                        break;
                                                    case 9:
                                                        versionTue.addProviderEntry(providerEntry);
                                                        break;
                                                    case 14:
                                                        tybaltControl.addProviderEntry(providerEntry);
                                                        break;
                                                    case 2:
                                                    case 3:
                                                    case 5:
                                                    case 12:
                                                    case 13:
                                                    case 16:
                                                        dioxide.addProviderEntry(providerEntry);
                                                        break;
                                                    default:
                                                        tybaltControl2.addProviderEntry(providerEntry);
                                                        break;
                                                }
                                            }
                                        }
                                        continue;
                                    }
                                    // Linear search for a group whose appPackageName equals this
                                    // service's application package; the first match receives the
                                    // entry.
                                    boolean isNewPkg = true;
                                    ProviderApp editingApp = null;
                                    for (int m = 0; m < providerAppList.size(); m++) {
                                        editingApp = (ProviderApp) providerAppList.get(m);
                                        if (Objects.equals(editingApp.appPackageName(), appPackageName)) {
                                            isNewPkg = false;
                                            break;
                                        }
                                    }
                                    // No group exists yet for this package, so one is created from
                                    // the application's label and icon, with a null icon when the
                                    // application declares none.
                                    if (isNewPkg) {
                                        Icon forApp = serviceInfo.applicationInfo.icon != 0
                                                ? Icon.createWithResource(appPackageName, serviceInfo.applicationInfo.icon) : null;
                                        ApplicationInfo appInfo = serviceInfo.applicationInfo;
                                        String appName = appInfo.loadLabel(providerPackageManager).toString();
                                        editingApp = ProviderApp.create(appPackageName, appName, forApp);
                                        providerAppList.add(editingApp);
                                    }
                                    editingApp.addProviderEntry(providerEntry);
                                }
                            }
                        }
                    }
                    // Drops groups that received no entries. The index is stepped back after a
                    // removal so the item shifted into that slot is checked next: with counts [0,
                    // 2], index 0 is removed and the former index 1 is then inspected at index 0.
                    int index = 0;
                    while (index < providerAppList.size()) {
                        ProviderApp app = (ProviderApp) providerAppList.get(index);
                        int collIndex = app.getProviderCount();
                        if (collIndex == 0) {
                            providerAppList.remove(index);
                            index--;
                        }
                        index++;
                    }
                    // Groups are ordered by ProviderApp's own ordering, then the entries inside
                    // each group are sorted in place.
                    Collections.sort(providerAppList);
                    int size = providerAppList.size();
                    for (int n = 0; n < size; n++) {
                        ProviderApp app = (ProviderApp) providerAppList.get(n);
                        Collections.sort(app.providerEntries());
                    }

                    // The list is published as an already-completed future after each group is
                    // transformed by ian.j with ProviderAppMapper.INSTANCE.
                    ListenableFuture providerAppsFuture = Futures.immediateFuture(ImmutableList.copyOf(ian.j(ImmutableList.copyOf(providerAppList), ProviderAppMapper.INSTANCE)));

                    // A one-element array carrying the helper's complicationId as the slot to look
                    // up in getComplicationConfigs.
                    int[] complicationId = new int[1];
                    targetHelp.mappingSource = providerAppsFuture;
                    if (!optEditor.isPresent()) {
                        WatchFaceId mappedFaceId = targetHelp.watchFaceInfo.getWatchFaceId();
                        int slotId = complicationId[0] = targetHelp.complicationId;
                        ComplicationController complicationController = (ComplicationController) targetHelp.settingsStore.complicationController;
                        WatchFaceFavoriteId faceFaveId = WatchFaceFavoriteId.of(mappedFaceId.getComponentName());
                        // The configs for this watch face's favorite id are mapped by
                        // ComplicationInfoMapper on the direct executor, so the mapping runs on
                        // whichever thread completes the lookup.
                        targetHelp.mappingFuture = jtb.g(complicationController.getComplicationConfigs(faceFaveId, complicationId),
                                new ComplicationInfoMapper(slotId, 1), MoreExecutors.directExecutor());
                    }
                    // A paused session shows no fragment; otherwise a new ProviderChooserFragment
                    // gets the control set earlier and is passed to the fragment host.
                    if (!controller.isPaused()) {
                        ProviderChooserFragment fragment = new ProviderChooserFragment();
                        fragment.ambientController = (ProviderChooserControl) controller.ambientController;
                        ((ua) controller.fragmentHost).aS(fragment);
                    }
                }
            }
            // A PendingIntent caller is accepted when its creator UID is this process's UID or the
            // UID of the watch face control package; otherwise the session closes and a returns
            // early.
            if (intent != null) {
                int creatorUid = intent.getCreatorUid();
                PackageManager callerPackageManager = callback.activity.getPackageManager();
                try {
                    String currentFacePackageName = targetHelp.watchFaceInfo.getWatchFaceControlPackage();
                    int uid = callerPackageManager.getApplicationInfo(currentFacePackageName, 0).uid;
                    if (creatorUid != Process.myUid() && creatorUid != uid) {
                        LogUtil.warn("ProviderChooserControl",
                                k.h(creatorUid, "Calling package's UID= ", " for provider chooser is from unknown package"));
                        controller.closeActivity();
                        return;
                    }
                } catch (PackageManager.NameNotFoundException exc) {
                    LogUtil.errorWithThrowable("ProviderChooserControl", exc, "Package Name not found.");
                    controller.closeActivity();
                    return;
                }
            } else {
                // Without a PendingIntent, the package that started the activity for a result must
                // equal the watch face control package, compared with TextUtils.equals.
                String callerPackage = callback.activity.getCallingPackage();
                String currentFacePackageName = targetHelp.watchFaceInfo.getWatchFaceControlPackage();
                if (!TextUtils.equals(currentFacePackageName, callerPackage)) {
                    LogUtil.warn("ProviderChooserControl", "Calling package for provider chooser must match watch face package.");
                    controller.closeActivity();
                    return;
                }
            }
        } else {
            // For a null value, the activity is finished without creating a helper or session.
            callback.activity.finish();
        }
    }

    /**
     * Only stores the references; no work happens until a is called.
     */
    public ProviderChooserSetup(WatchFaceInfoCallback watchFaceInfoCallback, SysUiWatchFaceInfo sysUiWatchFaceInfo, int[] ids, int type, PendingIntent pendingIntent) {
        this.callback = watchFaceInfoCallback;
        this.watchFaceInfo = sysUiWatchFaceInfo;
        this.complicationIds = ids;
        this.complicationType = type;
        this.intent = pendingIntent;
    }
}
