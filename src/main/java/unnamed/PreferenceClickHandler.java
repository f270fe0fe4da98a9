package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.complications.providers.LauncherProviderConfigActivity;
import com.google.android.clockwork.home.complications.providers.LauncherProviderService;
import com.google.android.clockwork.home.complications.providers.WorldClockPreference;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderConfigActivity;

/**
 * kind decides the action and the type owner must have: 0 AppSelectionFragment, 1
 * WorldClockConfigFragment, 2 WorldClockProviderConfigFragment, 3 ProviderChooserFragment, 4
 * ProviderListFragment, any other value a Context. A mismatch throws ClassCastException.
 */
public final class PreferenceClickHandler implements PreferenceClickListener {

    private final int kind;
    final Object owner;

    public PreferenceClickHandler(Context owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(WorldClockConfigFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(AppSelectionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(WorldClockProviderConfigFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(ProviderChooserFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(ProviderListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 0:
                AppSelectionFragment outer = (AppSelectionFragment) this.owner;
                MultiTargetHolder controller = outer.controller;

                AppEntry entry = ((AppPreference) preference).entry;
                LauncherAppList ambientList = (LauncherAppList) controller.a;
                ComponentName component = entry.component;
                // The component is stored as a flattened string under this complication's key
                // before the activity finishes.
                ambientList.helper.putString2(ambientList.position, "key_launcher_app_component", component.flattenToString());
                MultiTargetHolder activityController = ((LauncherAppList) controller.a).controller;
                LauncherProviderConfigActivity launcherActivity = (LauncherProviderConfigActivity) activityController.a;
                // The provider update is requested only when the activity asked for it. Either way
                // the result is RESULT_OK (-1).
                if (launcherActivity.requestUpdateOnSelect) {
                    ComponentName providerComponent = new ComponentName((Context) activityController.a, LauncherProviderService.class);
                    ProviderUpdates.forProvider((Context) activityController.a, providerComponent).requestUpdate(launcherActivity.complicationIds);
                }
                launcherActivity.setResult(-1);
                launcherActivity.finish();
                return;
            case 1:
                WorldClockConfigFragment config = (WorldClockConfigFragment) this.owner;
                ProviderInfo2 providerInfo = ((WorldClockPreference) preference).config;

                controller = config.ambientController;

                SortableProviderInfo sortableProviderInfo = (SortableProviderInfo) providerInfo;
                WorldClockConfigState ambientState = (WorldClockConfigState) controller.a;
                MultiTargetHolder activityHolder = ambientState.activityHolder;
                Object worldClockHost = activityHolder.a;

                // The new fragment is stored on the activity first, because replaceFragment reads
                // it back from updateCallback.
                WorldClockProviderConfigFragment worldClockFragment = new WorldClockProviderConfigFragment();
                ((WorldClockProviderConfigActivity) worldClockHost).updateCallback = worldClockFragment;
                WorldClockProviderConfigActivity worldClockActivity = (WorldClockProviderConfigActivity) activityHolder.a;
                worldClockActivity.configHelper.replaceFragment(
                        worldClockActivity.updateCallback);

                ((WorldClockConfigState) controller.a).loading.setLoading(false);
                ((WorldClockConfigState) controller.a).selectedItem = sortableProviderInfo;
                return;
            case 2:
                WorldClockProviderConfigFragment worldClockFragment2 = (WorldClockProviderConfigFragment) this.owner;
                providerInfo = ((WorldClockPreference) preference).config;

                controller = worldClockFragment2.ambientController;

                TimeZoneItem timeZoneItem = (TimeZoneItem) providerInfo;
                ambientState = (WorldClockConfigState) controller.a;
                // Both the zone id and the zone code are written under this complication before
                // the holder is called with -1.
                ambientState.prefs.putString2(ambientState.complicationId, "key_time_zone_id", timeZoneItem.timeZoneId);
                ambientState = (WorldClockConfigState) controller.a;
                ambientState.prefs.putString2(ambientState.complicationId, "key_time_zone_code", timeZoneItem.zoneCode);
                ((WorldClockConfigState) controller.a).activityHolder.i(
                        -1);
                return;
            case 3:
                ProviderChooserFragment providerChooser = (ProviderChooserFragment) this.owner;
                // A null controller leaves the switch without doing anything.
                if ((controller = providerChooser.ambientController) != null) {
                    ProviderInfo3 providerInf = (ProviderInfo3) ((ProviderPreference) preference).providerInfo;

                    ProviderChooserHelper providerChooserHelper = (ProviderChooserHelper) controller.a;
                    providerChooserHelper.providerEntry = providerInf;

                    // With a single entry, select it directly.
                    if (providerInf.getProviderEntryCount() == 1) {
                        providerChooserHelper.selectProvider(providerInf.getFirstProviderEntry());
                        return;
                    }
                    // Content focus is turned off before a second-level list is shown.
                    providerChooserHelper.chooserFragment.setContentFocusable(false);

                    MediaInteractionController chooserSession2 = providerChooserHelper.chooserSession;
                    // A paused session leaves the switch without showing the list.
                    if (chooserSession2.isPaused()) {
                        break;
                    }
                    // The list fragment gets its controller before replaceFragment, so its kind 4
                    // clicks have one to use.
                    chooserSession2.currentItem = new ProviderListFragment();
                    Object ambientController2 = chooserSession2.currentItem;
                    controller = (MultiTargetHolder) chooserSession2.currentTask;
                    ((ProviderListFragment) ambientController2).ambientController = controller;
                    ((Shim) chooserSession2.controller).replaceFragment((HostFragment) ambientController2);
                    return;
                }
                break;
            case 4:
                ProviderListFragment providerListFragment = (ProviderListFragment) this.owner;
                MultiTargetHolder listController = providerListFragment.ambientController;
                // Without a controller the click is ignored.
                if (listController != null) {
                    ProviderOption providerOption = (ProviderOption) ((ProviderPreference) preference).providerInfo;
                    ((ProviderChooserHelper) listController.a).selectProvider(providerOption);
                }
                return;
            // owner must be a Context. The start-service broadcast goes out first, then the home
            // screen opens, and the OOBE reset broadcast is sent last.
            default:
                Intent intent = new Intent("com.google.android.wearable.action.ACTION_START_SERVICE");
                Context context = (Context) this.owner;
                context.sendBroadcast(intent);
                intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.HOME");
                context.startActivity(intent);
                context.sendBroadcast(new Intent("com.google.android.clockwork.home2.module.oobe.RESET_OOBE"));
        }
    }
}
