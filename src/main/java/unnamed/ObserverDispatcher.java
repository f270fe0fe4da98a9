/*
 * Forwards a values-changed signal to the callbacks of one of two owners, chosen by kind. Kind 0
 * sends it to the callbacks of a MuteWhenOffBodyConfig, and any other kind sends it to the
 * listeners of an AmbientSettings.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class ObserverDispatcher implements UpdateListener {

  public final Object source;
  private final int kind;

  /**
   * kind must be nonzero with this constructor, because onValuesChanged casts source to
   * AmbientSettings for every kind except 0.
   */
  public ObserverDispatcher(AmbientSettings ambientSettings, int i) {
    this.kind = i;
    source = ambientSettings;
  }

  /**
   * kind must be 0 with this constructor. Any other value makes onValuesChanged cast source to
   * AmbientSettings and throw ClassCastException.
   */
  public ObserverDispatcher(MuteWhenOffBodyConfig muteWhenOffBodyConfig, int i) {
    this.kind = i;
    source = muteWhenOffBodyConfig;
  }

  @Override
  public final void onValuesChanged() {
    switch (kind) {
      default:
        // Iterates a copy, so listeners added or removed during a callback do not disturb this
        // loop.
        ImmutableList immutableListCopyOf = ImmutableList.copyOf(((AmbientSettings) source).listeners);
        int size = immutableListCopyOf.size();

        for (int i = 0; i < size; i++) {
          ((AmbientListener) immutableListCopyOf.get(i)).onChanged();
        }

        return;
      case 0:
        // Iterates the live list, unlike the branch above, so a callback that changes callbacks
        // breaks this loop.
        Iterator it = ((MuteWhenOffBodyConfig) source).callbacks.iterator();

        while (it.hasNext()) {
          ((ChangeCallback) it.next()).onChanged();
        }
        return;
    }
  }

}
