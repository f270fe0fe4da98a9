/*
 * Decides whether to dismiss a card after an inline action: the dismiss callback runs only for
 * items that are both local and auto-cancel. InlineRemoteInputListener runs that check once all
 * remote inputs are complete and ignores each single completed input. IndefiniteFuture is a future
 * that never completes.
 */
package com.google.android.clockwork.home2.module.stream;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.remoteinput.RemoteInputListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class StreamCardInlineActionRunner {
  public final DismissCallback mDismissCallback;

  static interface DismissCallback
  {
    public abstract void dismiss();
  }

  static final class InlineRemoteInputListener implements RemoteInputListener {
    final StreamCardInlineActionRunner runner;
    final StreamItem streamItem;

    InlineRemoteInputListener(StreamCardInlineActionRunner inlineActionRunner, StreamItem streamItem) {
      runner = inlineActionRunner;
      this.streamItem = streamItem;
    }

    public final void onAllRemoteInputsCompleted() {
      runner.maybeDismissAfterAction(streamItem);
    }

    public final void onRemoteInputCompleted(CharSequence charSequence) {
    }
  }

  /**
   * Never reports done or cancelled and refuses cancellation. Both get methods return null at once
   * without blocking, and added listeners are never run.
   */
  static final class IndefiniteFuture implements ListenableFuture {
    public final boolean cancel(boolean mayInterruptIfRunning) {
      return false;
    }

    public final Object get() {
      return null;
    }

    public final Object get(long timeout, TimeUnit unit) {
      return null;
    }

    public final boolean isCancelled() {
      return false;
    }

    public final boolean isDone() {
      return false;
    }

    public final void addListener(Runnable listener, Executor executor) {
    }
  }

  StreamCardInlineActionRunner(DismissCallback dismissCallback) {
    mDismissCallback = dismissCallback;
  }

  /**
   * Both conditions are needed; a local item without auto-cancel, or a non-local one, stays in the
   * stream.
   */
  final void maybeDismissAfterAction(StreamItem streamItem) {
    if (streamItem.data.isLocal() && streamItem.data.isAutoCancel()) {
      mDismissCallback.dismiss();
    }
  }
}
