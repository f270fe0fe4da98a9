package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.support.wearable.complications.ProviderUpdateRequester;

import androidx.preference.Preference;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.complications.providers.LauncherProviderConfigActivity;
import com.google.android.clockwork.home.complications.providers.LauncherProviderService;

/**
 * A tap on an app of the launcher complication's app list (split from PreferenceClickHandler,
 * whose kind 0 it was): stores the app for the complication and closes the config activity.
 */
public final class LauncherAppClickHandler implements Preference.OnPreferenceClickListener {
    final AppSelectionFragment owner;

    public LauncherAppClickHandler(AppSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AppSelectionFragment outer = this.owner;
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
        // the result is RESULT_OK.
        if (launcherActivity.requestUpdate) {
            ComponentName providerComponent = new ComponentName((Context) activityController.a, LauncherProviderService.class);
            new ProviderUpdateRequester((Context) activityController.a, providerComponent).requestUpdate(launcherActivity.complicationId);
        }
        launcherActivity.setResult(Activity.RESULT_OK);
        launcherActivity.finish();
        return true;
    }
}
