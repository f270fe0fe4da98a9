/*
 * Fills the launcher app picker once its view exists. It reads the app list held by the hosting
 * activity's ambient controller, then adds a title row and one AppPreference per app in the list's
 * sorted order. Last, it pads the list and gives it focus. Every row's clicks go to the single
 * clickHandler this fragment owns.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.preference.TitlePreference;
import com.google.android.clockwork.home.complications.providers.LauncherProviderConfigActivity;
import com.google.android.clockwork.views.ViewUtils;

import java.util.List;

@Deprecated
public
final class AppSelectionFragment extends BasePreferenceFragment {
    /**
     * Created while the fragment is constructed, so it exists before onViewCreated builds the rows
     * that reference it.
     */
    public final Preference.OnPreferenceClickListener clickHandler = new LauncherAppClickHandler(this);
    public MultiTargetHolder controller;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCircularLayout(ViewUtils.isCircular(this.getActivity()));

        // This cast means the fragment only works inside LauncherProviderConfigActivity; any other
        // host throws ClassCastException.
        controller = ((LauncherProviderConfigActivity) this.getActivity()).ambientController;

        // The controller's a field must already hold a LauncherAppList at this point, or this cast
        // fails.
        LauncherAppList ambientList = (LauncherAppList) controller.a;
        List<AppEntry> apps = ambientList.apps;
        PreferenceScreen screen = this.getPreferenceScreen();
        Resources resources = this.getResources();
        // The same string is used for the screen title and for the visible title row added below.
        String text = resources.getString(2132017733);
        screen.setTitle(text);
        Context context = this.getContext();
        Preference titlePreference = new TitlePreference(context);
        titlePreference.setTitle(text);
        screen.addPreference(titlePreference);

        for (AppEntry option : apps) {
            screen.addPreference(new AppPreference(this, this.getActivity(), option));
        }
        Resources res = this.getResources();
        int topPadding = (int) res.getDimension(2131165868);
        // The same dimension pads the top and the bottom; there is no horizontal padding.
        this.recyclerView.setPadding(0, topPadding, 0, topPadding);
        this.updateSelection(null);
        // Focus is requested only after every row has been added.
        this.recyclerView.requestFocus();
    }
}
