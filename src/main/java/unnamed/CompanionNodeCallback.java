/*
 * Routes the outcome of a node lookup future to the controller: a non-empty set hands its first
 * node to Z, while an empty set or a failed future both end in Y.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.common.collect.ImmutableSet;
import java.util.concurrent.Future;

/** FutureCallback to handle result from node or companion node future. */
final class CompanionNodeCallback extends AbstractCwFutureListener {

  final MultiTargetHolder controller;

  public CompanionNodeCallback(Future future, MultiTargetHolder controller) {
    super("CompanionNode#onNodeOrCompanionNode", future);
    this.controller = controller;
  }

  @Override
  public void onSuccess(Object result) {
    ImmutableSet nodes = (ImmutableSet) result;
    if (nodes.isEmpty()) {
      LogUtil.warn("CompanionNode","Companion not connected");
      controller.Y();
    } else {
      // ImmutableSet iterates in insertion order, so with several nodes the first one added is
      // used.
      controller.Z((String) nodes.iterator().next());
    }
  }

  @Override
  public void onFailure(Throwable value) {
    LogUtil.warnWithThrowable("CompanionNode",value, "Failed to get capability");
    controller.Y();
  }
}
