/*
 * Tracks the binder of the bound hint overlay service. A request stored before the connection is
 * made is replayed once the binder arrives. Disconnecting drops the binder, so isConnected()
 * becomes false.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class OverlayServiceConnection implements ServiceConnection {
  public boolean shouldHide = false;
  public HintOverlayBinder service;
  public OverlayRequest pendingRequest;

  public final boolean isConnected() {
    return this.service != null;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    // The cast works only with a binder returned in this process by the hint overlay service.
    HintOverlayBinder service = (HintOverlayBinder) binder;
    this.service = service;
    OverlayRequest request = this.pendingRequest;
    if (request != null) {
      Activity activity = request.activity;
      service.attachHintOverlay(activity, request.overlay, request.timeoutMs);
      // The request is cleared after attaching, so it is replayed only once. Without a pending
      // request, connecting just stores the binder.
      this.pendingRequest = null;
      // Once attached, this flag picks which of the binder's two visibility calls is made.
      if (this.shouldHide) {
        this.service.showHintOverlay();
      } else {
        this.service.hideHintOverlay();
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    this.service = null;
  }
}
