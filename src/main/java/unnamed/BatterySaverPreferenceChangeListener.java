package unnamed;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.quickactions.buttons.impl.BatterySaverButtonToggleListener;

/**
 * Re-checks the battery saver button's highlight when its preferences change. It only switches
 * the highlight off; turning it on is left to the charge state events, which know whether saver
 * is on.
 */
public final class BatterySaverPreferenceChangeListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  private final BatterySaverButtonToggleListener listener;

  public BatterySaverPreferenceChangeListener(BatterySaverButtonToggleListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (!listener.shouldHighlight()) {
      listener.setHighlighted(false);
    }
  }
}
