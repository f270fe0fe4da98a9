package unnamed;

import androidx.preference.Preference;

/** Told of each value a preference's inline slider commits. */
public interface OnChangeListener {
  void onChange(Preference preference);
}
