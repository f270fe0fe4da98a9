/*
 * Deprecated preference fragment for world clock provider settings, filled from the
 * WorldClockConfigState obtained through its WorldClockProviderConfigActivity. When the activity
 * is created, it installs a new WorldClockFragmentHolder on that state and creates one
 * WorldClockPreference per SortableProviderInfo entry, each bound to its entry. The group then
 * goes to PreferenceIconUtil.wrapIconsRecursively. onViewsReady later sets the state's selected
 * position to 0. The host must be a WorldClockProviderConfigActivity with its presenter controller
 * already set, or the casts and field reads fail.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceGroup;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.complications.providers.WorldClockPreference;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderConfigActivity;

import java.util.List;

@Deprecated
public final class WorldClockConfigFragment extends SwipeDismissFragment {
    /**
     * Set only in onActivityCreated; it stays null until that has run, and onViewsReady depends on
     * it.
     */
    public MultiTargetHolder ambientController;
    /**
     * A single PreferenceClickHandler, built with this fragment and 1, is shared by every
     * preference created in onActivityCreated.
     */
    public final PreferenceListener valueChangeListener = new PreferenceClickHandler(this, 1);

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        F(this.a.e(getActivity()));
        WorldClockProviderConfigActivity worldClockProviderConfigActivity = (WorldClockProviderConfigActivity) getActivity();
        MultiTargetHolder ambientModeSupport$AmbientController = worldClockProviderConfigActivity.presenterAmbientController;
        this.ambientController = ambientModeSupport$AmbientController;
        WorldClockConfigState worldClockConfigState = (WorldClockConfigState) ambientModeSupport$AmbientController.a;
        WorldClockFragmentHolder ambientModeSupport$AmbientController2 = new WorldClockFragmentHolder(this);
        worldClockConfigState.controller = ambientModeSupport$AmbientController2;
        List list = worldClockConfigState.entries;
        PreferenceGroup group = ((BasePreferenceFragment) ambientModeSupport$AmbientController2.a).e();
        // Preferences are added in list order; nothing here sorts the entries, even though
        // SortableProviderInfo is Comparable.
        for (SortableProviderInfo sortableProviderInfo : (List<SortableProviderInfo>) list) {
            WorldClockPreference worldClockPreference = new WorldClockPreference(((HostFragment) ambientModeSupport$AmbientController2.a).getActivity());
            worldClockPreference.bindConfig(sortableProviderInfo);
            worldClockPreference.o = ((WorldClockConfigFragment) ambientModeSupport$AmbientController2.a).valueChangeListener;
            group.ab(worldClockPreference);
        }
        PreferenceIconUtil.wrapIconsRecursively(group);
    }

    /**
     * Sets the selected position to 0 each time views are ready. It reads ambientController, so it
     * must run after onActivityCreated.
     */
    @Override
    public final void onViewsReady() {
        ((WorldClockConfigState) this.ambientController.a).selectedPosition.setValue(0);
    }
}
