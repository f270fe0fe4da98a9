/*
 * Ties one account sync controller's lifetime to a connection. start asks the shared resources for
 * a controller and starts it, while stop halts it, closes its transfer agent and provider, and
 * drops it. Two listener fields relay controller and connection-state events to the callback,
 * mostly only while mActive is true. The recorded start and stop times feed the dump output.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;

import java.io.IOException;
import java.text.DateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wraps an account sync controller to share the lifecycle with a specific connection.
 */
public final class DefaultConnection implements Connection {
  public final Connection$Callback mCallback;
  public final Connection$Resources mResources;
  public AccountSyncController mController;
  /**
   * True from a start that creates a controller until the next stop; the listeners check it so
   * that events arriving after stop are dropped.
   */
  public boolean mActive;
  public Long mStartTime;
  public Long mStopTime;

  public DefaultConnection(Connection$Resources resources, Connection$Callback callback) {
    mResources = resources;
    mCallback = callback;
  }

  @Override
  public void start() {
    Utils.logDebug("AccountSyncConnection", "start");
    mStartTime = System.currentTimeMillis();
    // Clears any earlier stop time so that dump measures duration up to now; this happens even
    // when the start is then ignored.
    mStopTime = null;
    if (mController != null) {
      Utils.logDebug("AccountSyncConnection", "controller already started, ignoring start");
      return;
    }

    // The listener fields are already set here because field initializers run before the
    // constructor body.
    mController = mResources.getController(mControllerCallback, mConnectionStateListener);
    mController.start();
    mActive = true;
  }

  @Override
  public void stop() {
    Utils.logDebug("AccountSyncConnection", "stop");
    mStopTime = System.currentTimeMillis();
    // Cleared before the controller is stopped, so events it reports from this point on are no
    // longer forwarded to the callback.
    mActive = false;
    if (mController == null) {
      Utils.logDebug("AccountSyncConnection", "controller not running, ignoring stop");
      return;
    }

    mController.stop();
    // Each close has its own try, so a failure closing the transfer agent still lets the provider
    // close and the controller be dropped.
    try {
      ((java.io.Closeable) mController.transferAgent).close();
    } catch (IOException e) {
      Utils.logDebug("AccountSyncConnection", "failed to close transfer agent");
    }
    try {
      ((java.io.Closeable) mController.provider).close();
    } catch (IOException e) {
      Utils.logDebug("AccountSyncConnection", "failed to close io provider");
    }
    mController = null;
  }

  @Override
  public void dump(IndentingPrintWriter writer) {
    String r = String.valueOf(mActive ? "yes" : "no");
    writer.println(r.length() != 0 ? "Running:".concat(r) : new String("Running:"));

    if (mStartTime != null) {
      String ts = String.valueOf(DateFormat.getInstance().format(mStartTime));
      String m = String.valueOf(mStartTime);
      writer.println(new StringBuilder(13 + String.valueOf(ts)
          .length() + String.valueOf(m).length()).append("Start time:")
          .append(ts).append("(").append(m).append(")")
          .toString());
      // A stopped connection shows its final duration and a running one shows the time elapsed so
      // far; for example, a start of 10000 and a now of 75500 gives 65 seconds after truncation.
      long t = (mStopTime != null) ? mStopTime : System.currentTimeMillis();
      long d = TimeUnit.MILLISECONDS.toSeconds(t - mStartTime);
      writer.println(new StringBuilder(38).append("Duration: ").append(d).append(" seconds")
          .toString());
    }
  }

  public final ConnectionStateListener mConnectionStateListener = new ConnectionStateListener() {
    @Override
    public void onStateChanged(int state) {
      Utils.logDebug("AccountSyncConnection", new StringBuilder(43)
          .append("onConnectionStateChanged. state:").append(state).toString());
      // Only state 1, seen while active, is passed on, and it is reported as a stop.
      if (mActive && (state == 1)) {
        mCallback.onStopped();
      }
    }

    @Override
    public void onError(int errorCode) {
      Utils.logDebug("AccountSyncConnection", new StringBuilder(26)
          .append("onError. error:").append(errorCode).toString());
      if (mActive) {
        mCallback.onError(DefaultConnection.this);
      }
    }
  };

  public final AccountSyncController.Callback mControllerCallback =
      new AccountSyncController.Callback() {
        @Override
        public void onConnected() { }

        // Unlike the other events, a timeout is forwarded whether or not the connection is active.
        @Override
        public void onTimeout() {
          mCallback.onStopped();
        }

        @Override
        public void onComplete(List errors) {
          if (mActive) {
            mCallback.onComplete(DefaultConnection.this, errors);
          }
        }
      };

}
