/*
 * Content observer that asks the setup service to fetch pending commands on every change
 * notification, with callbacks run on the handler given to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.clockwork.common.setup.wearable.SetupService;

/** Observer that triggers command fetching when the commands change. */
public final class CommandObserver extends ContentObserver {

  final SetupService service;

  public CommandObserver(SetupService service, Handler handler) {
    super(handler);
    this.service = service;
  }

  @Override
  public void onChange(boolean selfChange) {
    LogUtil.debug("SetupService", "command change detected, fetching");
    this.service.fetchPendingCommands();
  }
}
