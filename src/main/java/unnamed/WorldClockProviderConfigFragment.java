/*
 * Shows the time zones of the selected continent group as preferences. onActivityCreated fetches
 * the shared WorldClockConfigState through the activity's presenterAmbientController and keeps
 * that controller. It fills the screen with a title and one WorldClockPreference per item, all
 * sharing one click listener. onViewsReady later reuses the stored controller, so
 * onActivityCreated must have run first. With no selected group, no preferences are added.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.preference.TitlePreference;
import com.google.android.clockwork.home.complications.providers.WorldClockPreference;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderConfigActivity;

import java.util.List;

@Deprecated
public final class WorldClockProviderConfigFragment extends SwipeDismissFragment {
    public MultiTargetHolder ambientController;
    public final PreferenceClickListener preferenceClickListener = new PreferenceClickHandler(this, 2);

    @Override
    public final void onViewsReady() {
        MultiTargetHolder controller = ambientController;
        MultiTargetHolder activityController = ((WorldClockConfigState) controller.a).activityController;
        WorldClockProviderConfigActivity activity = (WorldClockProviderConfigActivity) activityController.a;
        BaseFragment childFragment = activity.childFragment;
        // The child fragment is removed only while it is attached, not already leaving or
        // detached, and the activity is not finishing; viewsReady is set either way.
        if (childFragment != null && childFragment.isAdded() && !childFragment.removing && !childFragment.detached
                && !activity.isFinishing()) {
            WorldClockProviderConfigActivity activity1 = (WorldClockProviderConfigActivity) activityController.a;
            activity1.fragmentController.removeFragment(activity1.childFragment);
        }
        ((WorldClockConfigState) controller.a).viewsReady.set(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupComponent(componentProvider.getComponent(getActivity()));
        WorldClockProviderConfigActivity worldClockActivity = (WorldClockProviderConfigActivity) getActivity();
        MultiTargetHolder presenterAmbientController = worldClockActivity.presenterAmbientController;
        // Stored for onViewsReady, which reads the same state through it.
        ambientController = presenterAmbientController;
        WorldClockConfigState state = (WorldClockConfigState) presenterAmbientController.a;
        SortableProviderInfo group = state.selectedGroup;
        if (group != null) {
            String title = group.title;
            List<TimeZoneItem> items = group.items;
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            preferenceScreen.setTitle(title);

            Preference titleScreen = new TitlePreference(getActivity());
            titleScreen.setTitle(title);
            preferenceScreen.addPreference(titleScreen);

            for (TimeZoneItem item : items) {
                WorldClockPreference itemScreen = new WorldClockPreference(getActivity());
                itemScreen.bindConfig(item);
                // Every preference gets the same click listener in its o field.
                itemScreen.o = preferenceClickListener;
                preferenceScreen.addPreference(itemScreen);
            }

            // Called once all preferences are added; the return then skips the fallback below.
            PreferenceIconUtil.wrapIconsRecursively(preferenceScreen);
            return;
        }
        MultiTargetHolder ambientController1 = state.activityController;
        // Without a selected group, i(0) is called on the state's activityController when it
        // exists.
        if (ambientController1 != null) {
            ambientController1.i(0);
        }
    }
}
