/*
 * Runs every callback of its MuteWhenOffBodyConfig owner whenever the observed content changes,
 * ignoring the selfChange flag, on the thread of the Handler it was given.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Iterator;

final class OffBodyObserver extends ContentObserver {

  final MuteWhenOffBodyConfig owner;

  public OffBodyObserver(MuteWhenOffBodyConfig muteWhenOffBodyConfig, Handler handler) {
    super(handler);
    owner = muteWhenOffBodyConfig;
  }

  @Override
  public final void onChange(boolean z) {
    Iterator it = owner.callbacks.iterator();

    while (it.hasNext()) {
      ((ChangeCallback) it.next()).onChanged();
    }
  }
}
