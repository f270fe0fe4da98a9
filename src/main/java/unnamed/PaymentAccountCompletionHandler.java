/*
 * Handles the result of the active payment account lookup. A successful lookup that returns an
 * account queues a load of all cards, whose result goes to PaymentCardsCallback. A successful
 * lookup with no account counts as a new user and stops there. A failed lookup is only logged.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Receives the active payment account and, when there is one, loads its cards. */
public final class PaymentAccountCompletionHandler implements OnCompleteListener {
  public final PaymentStateManager target;

  public PaymentAccountCompletionHandler(PaymentStateManager target) {
    this.target = target;
  }

  @Override
  public final void onComplete(Task task) {
    PaymentStateManager call2 = target;
    boolean result2 = task.isSuccessful();

    if (result2) {
      if (task.getResult() != null) {
        LogUtil.debugLoggable("PaymentStateMgr", "Got account. Now loading cards");
        GoogleApiClient apiClient = call2.client.h;
        // The load call is enqueued on the manager's API client before its result callback is set.
        LoadCardsCall loadCall = new LoadCardsCall(apiClient);
        apiClient.enqueue(loadCall);
        loadCall.setResultCallback(new PaymentCardsCallback(call2));
      } else {
        LogUtil.debugLoggable("PaymentStateMgr", "There's no account yet. Treating as new user");
      }
    } else {
      LogUtil.warnWithThrowable("PaymentStateMgr", task.getException(), "Error getting active account: ");
    }
  }
}
