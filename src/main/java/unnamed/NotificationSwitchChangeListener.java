/*
 * Preference listener for an app's notification switch. It writes the setting through the model's
 * ContentProviderHelper and ticks the switch only when the write changed something.
 */
package unnamed;

import androidx.preference.Preference;

import android.content.Context;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearSwitchPreference;

public final class NotificationSwitchChangeListener implements Preference.OnPreferenceChangeListener {

  public final ButtonListModel settings;
  public final WearSwitchPreference preference;

  public NotificationSwitchChangeListener(ButtonListModel context,
      WearSwitchPreference key) {
    this.settings = context;
    this.preference = key;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    ButtonListModel context = settings;
    WearSwitchPreference switchPreference = this.preference;
    boolean newState = Boolean.TRUE.equals(newValue);
    // The stored value is the opposite of the switch: turning the switch on writes false. A count
    // of 0 or less means nothing was written.
    boolean updated = ((ContentProviderHelper) context.channelStore).updateSettings((Context) context.context, !newState,
        (String) context.packageName) > 0;
    if (updated) {
      ButtonListModel.setSwitchChecked(switchPreference, newState);
    }
    // Returning false rejects the change, so the switch keeps its previous state.
    return updated;
  }
}
