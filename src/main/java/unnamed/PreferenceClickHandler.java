/*
 * Handles clicks on world clock configuration rows and a reset action, choosing what to do by
 * kind. Kind 1 swaps in a new WorldClockProviderConfigFragment for the picked provider row and
 * records the choice in the state held behind the owner's ambient controller. Kind 2 stores the
 * picked time zone's id and code for the complication, then calls activityHolder.i(-1). Other
 * kinds broadcast a service-start action, open the home screen and broadcast an OOBE reset.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.complications.providers.WorldClockPreference;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderConfigActivity;

/**
 * kind decides the action and the type owner must have: 1 WorldClockConfigFragment, 2
 * WorldClockProviderConfigFragment, any other value a Context. A mismatch throws
 * ClassCastException. (Kind 0, the launcher app selection, is LauncherAppClickHandler; kinds 3 and
 * 4, the complication provider chooser's lists, are ProviderChooserClickHandler.)
 */
public final class PreferenceClickHandler implements PreferenceClickListener {

    private final int kind;
    /**
     * Typed Object because each constructor stores a different owner type; onPreferenceClick casts
     * it according to kind.
     */
    final Object owner;

    public PreferenceClickHandler(Context owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(WorldClockConfigFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceClickHandler(WorldClockProviderConfigFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        // Kinds 1 and 2 need the clicked row to be a WorldClockPreference; the default case
        // ignores the row.
        switch (this.kind) {
            case 1:
                WorldClockConfigFragment config = (WorldClockConfigFragment) this.owner;
                ProviderInfo2 providerInfo = ((WorldClockPreference) preference).config;

                MultiTargetHolder controller = config.ambientController;

                // For kind 1 the row's config must be a SortableProviderInfo, or this cast throws.
                SortableProviderInfo sortableProviderInfo = (SortableProviderInfo) providerInfo;
                WorldClockConfigState ambientState = (WorldClockConfigState) controller.a;
                // The holder's a field must be the WorldClockProviderConfigActivity that hosts
                // this flow.
                MultiTargetHolder activityHolder = ambientState.activityHolder;
                Object worldClockHost = activityHolder.a;

                // The new fragment is stored on the activity as updateCallback before
                // replaceFragment reads that field back, so these steps must stay in this order.
                // Afterwards loading is cleared and the picked provider is saved as selectedItem.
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

                // For kind 2 the row's config must be a TimeZoneItem.
                TimeZoneItem timeZoneItem = (TimeZoneItem) providerInfo;
                ambientState = (WorldClockConfigState) controller.a;
                // Keys are scoped by complication: complication 3 writes "3/key_time_zone_id" and
                // "3/key_time_zone_code". Both are written before activityHolder.i(-1) runs.
                ambientState.prefs.putString2(ambientState.complicationId, "key_time_zone_id", timeZoneItem.timeZoneId);
                ambientState = (WorldClockConfigState) controller.a;
                ambientState.prefs.putString2(ambientState.complicationId, "key_time_zone_code", timeZoneItem.zoneCode);
                ((WorldClockConfigState) controller.a).activityHolder.i(
                        -1);
                return;
            default:
                // The owner must be a Context. The steps run in a fixed order: start-service
                // broadcast, home screen launch, then the OOBE reset broadcast.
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
