/*
 * Handles DEBUG_SYSUI broadcasts. It checks the action, whether debugging is enabled, and the
 * "operation" extra, then replies with result codes: 1 for success, 2 for an error, 3 for a bad
 * request, 4 for disabled, and 5 for cancelled. "version" answers at once. "show-watchface" and
 * "show-tile" call goAsync, emit the external-tools task, launch home, and post deferred work
 * whose callbacks later finish the pending result through finishResult.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Receiver that launches the UI into the requested states. */
public final class DebugSysUiReceiver extends BroadcastReceiver {
  public final DebugController debugController;

  public DebugSysUiReceiver(DebugController debugController) {
    this.debugController = debugController;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if(!"com.google.android.wearable.app.DEBUG_SYSUI".equals(intent.getAction())) {
      return;
    }
    LogUtil.debugLoggable("DebugSysUiReceiver", "Received debug broadcast");

    if(!debugController.isEnabled()) {
      finishWithCode(4, "Debug broadcast receiver is disabled.");
      return;
    }

    Bundle extras = intent.getExtras();
    String operation;
    if(extras == null) {
      finishWithCode(3, "No intent extras specified.");
      return;
    }

    operation = extras.getString("operation");
    if (operation == null) {
      finishWithCode(3, "no extra keyed with operation.");
      return;
    }

    int index;
    String error;
    PendingResult pendingResult;
    switch (operation) {
      case "version":
        finishWithCode(1, "1");
        return;
      case "show-watchface":
        // goAsync keeps the broadcast open after onReceive returns; the deferred callback must
        // finish pendingResult.
        pendingResult = goAsync();
        debugController.emitExternalTools();
        // launchHome can sleep for 1.5 seconds on this thread before the deferred work is posted.
        debugController.launchHome();
        debugController.post("DebugSysUiReceiver.show-watchface", new DeferredAction3(this, pendingResult, 1));
        return;
      case "show-tile":
        // Integer.MIN_VALUE marks a missing index, so an explicit MIN_VALUE is also rejected.
        index = extras.getInt("index", Integer.MIN_VALUE);
        if (index != Integer.MIN_VALUE) {
          pendingResult = goAsync();
          debugController.emitExternalTools();
          debugController.launchHome();
          debugController.post("DebugSysUiReceiver.show-tile", new DeferredTask2(this, index, pendingResult, 7));
          return;
        } else {
          finishWithCode(3, "An index is required.");
          return;
        }
      default:
        error = "Unrecognized operation " + operation;
        finishWithCode(3, error);
        return;
    }

  }

  private void finishWithCode(int resultCode, String message) {
    finishResult(resultCode, message, message, null, null);
  }

  /**
   * When a throwable is given, it is logged as an error and its message is appended, for example
   * "Failed jumping to the tile: timeout". An async pendingResult is set and finished only while
   * its result code is still 0. Otherwise a result is set only for ordered broadcasts.
   */
  public void finishResult(int resultCode, String result, String toLog, Throwable throwable, PendingResult pendingResult) {
    String resultString;
    if (throwable == null) {
      resultString = result;
      LogUtil.debugLoggable("DebugSysUiReceiver", toLog);
    } else {
      LogUtil.errorWithThrowable("DebugSysUiReceiver", throwable, toLog);
      resultString = result + " " + throwable.getMessage();
    }

    if (pendingResult != null) {
      if(pendingResult.getResultCode() == 0) {
        pendingResult.setResult(resultCode, resultString, null);
        pendingResult.finish();
      }
      return;
    }

    if(isOrderedBroadcast()) {
      setResult(resultCode, resultString, null);
    }

  }

  /**
   * Always reports result code 2, using the same text for the result and the log.
   */
  static void finishWithError(DebugSysUiReceiver receiver, String result, Throwable throwable, PendingResult pendingResult) {
    receiver.finishResult(2, result, result, throwable, pendingResult);
  }
}
