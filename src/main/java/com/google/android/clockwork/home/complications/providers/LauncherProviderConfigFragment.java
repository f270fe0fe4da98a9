/*
 * Fills a preference screen, titled with the choose-app string, with one row per app from the
 * controller's sorted list. It takes the callbacks from its host activity. That activity must be
 * the launcher config activity, and its callbacks must already be set when onActivityCreated runs.
 */
package com.google.android.clockwork.home.complications.providers;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.google.android.wearable.app.R;

import java.util.List;

public class LauncherProviderConfigFragment extends PreferenceFragment {
    public final Preference.OnPreferenceClickListener clickListener;
    public LauncherProviderConfigController$UiCallbacks uiCallbacks;

    public LauncherProviderConfigFragment() {
        this.clickListener = new LauncherProviderConfigFragment$1(this);
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        this.uiCallbacks = ((LauncherProviderConfigActivity) getActivity()).uiCallbacks;
        LauncherProviderConfigController$UiCallbacks callbacks = this.uiCallbacks;
        LauncherProviderConfigController$ConfigUi configUi = new LauncherProviderConfigController$ConfigUi(this);
        List list = callbacks.controller.launcherApps;
        PreferenceScreen preferenceScreen = configUi.fragment.getPreferenceScreen();
        preferenceScreen.setTitle(configUi.fragment.getString(R.string.launcher_provider_choose_app));
        // Rows are added in list order, so apps appear sorted by label. An empty list gives a
        // titled screen with no rows.
        for (Object obj : list) {
            preferenceScreen.addPreference(new LauncherProviderConfigFragment$LauncherAppPreference(configUi.fragment, configUi.fragment.getActivity(), (LauncherProviderConfigController$LauncherAppItem) obj));
        }
    }
}
