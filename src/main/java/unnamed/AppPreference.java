/*
 * Shows one AppEntry as an enabled row with its icon and label, and sends the row's clicks to the
 * listener held by the fragment that created it.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.wearable.preference.CwPreference;

final class AppPreference extends CwPreference {
    final AppSelectionFragment fragment;
    public final AppEntry entry;

    public AppPreference(AppSelectionFragment fragment, Context context,
                                                                 AppEntry entry) {
        super(context);
        this.fragment = fragment;
        this.entry = entry;
        setIcon(entry.icon);
        setTitle(entry.label);
        setEnabled(true);
        // Every row of one fragment gets the same listener instance. The listener already exists
        // here because it is a field initializer of the fragment.
        setOnPreferenceClickListener(fragment.clickHandler);
    }
}
