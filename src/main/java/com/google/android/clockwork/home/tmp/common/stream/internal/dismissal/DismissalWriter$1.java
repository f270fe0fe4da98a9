/*
 * Waits on a future for the local node id and, once it resolves, deletes the dismissal data item
 * stored for packageName on that node, with DismissalWriter$$ExternalSyntheticLambda1 logging the
 * outcome of the delete. If the node id cannot be obtained, a warning is logged and nothing is
 * deleted.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Future;

/** Deletes the dismissal data item of a package once the local node id is known. */
public final class DismissalWriter$1 extends AbstractCwFutureListener<String> {
  final String packageName;
  final DismissalWriter dismissalWriter;

  public DismissalWriter$1(DismissalWriter dismissalWriter, Future future, String packageName) {
    super("DismissalWriter#GetLocalNodeId", future);
    this.dismissalWriter = dismissalWriter;
    this.packageName = packageName;
  }

  @Override
  public final void onSuccess(String nodeId) {
    // The matcher restricts the delete to this node and to the path getDismissalDataItemPath
    // builds for this package.
    dismissalWriter
        .dataApiWriter
        .deleteDataItemsAsync(
            DataApiWriter$DeleteMatcher.withNode(nodeId)
                .withPath(DismissalWriter.getDismissalDataItemPath(packageName)))
        .subscribe(DismissalWriter$$ExternalSyntheticLambda1.INSTANCE);
  }

  @Override
  public final void onFailure(Throwable t) {
    LogUtil.logW("DismissalWriter", "Error getting local node: " + t.getMessage());
  }
}
