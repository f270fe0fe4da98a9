package unnamed;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.content.Context;

/**
 * The constructor sets the target type, which must match kind: 0 takes a WearableHelper, and any
 * other kind a TaskFuture. A mismatch throws
 * ClassCastException in onComplete().
 */
public final class TaskCompletionHandler implements OnCompleteListener {
  private final int kind;
  public final Object target;

  public TaskCompletionHandler(TaskFuture target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskCompletionHandler(WearableHelper target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onComplete(Task task) {
    switch (kind) {
      case 0:
        WearableHelper call = (WearableHelper) target;
        boolean result = task.isSuccessful();

        if (result) {
          LogUtil.debug("ConnectionSetupHelper", "Result = success");
        } else {
          Exception exception = task.getException();
          if (exception != null) {
            LogUtil.debug(
                "ConnectionSetupHelper",
                "Result = got exception ".concat(exception.toString()));
          }
        }

        // The migration is cancelled and status 3 is set whether or not the task succeeded.
        LogUtil.debug("ConnectionSetupHelper", "Migration cancelled");
        ConnectionSetupHelper.setPhoneSwitchingStatus(
            (Context) call.secondary, 3);
        // The connection-state listener the helper registered (its key and method key) is removed.
        GoogleApi client = (GoogleApi) call.primary;
        client.doUnregisterEventListener(ListenerHolders.createListenerKey(call, "OnConnectionSetupStateChangedListener"), 24036).addOnCompleteListener(ListenerLogger.REMOVED_1);
        break;
      default:
      Task parameter = task;
      TaskFuture call3 = (TaskFuture) target;

      // A cancelled task cancels the future without interrupting.
      if (parameter.isCanceled()) {
        call3.cancel(false);
        break;
      } else if (parameter.isSuccessful()) {
        Object value = parameter.getResult();
        call3.set(value);
        break;
      } else {
        Exception e = parameter.getException();
        // A failed task must carry an exception. Otherwise this throws IllegalStateException
        // instead of completing the future.
        if (e == null) {
          throw new IllegalStateException();
        }
        call3.setException(e);
        break;
      }
    }
  }
}
