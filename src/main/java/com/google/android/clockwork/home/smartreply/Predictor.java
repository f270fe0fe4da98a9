/*
 * Asynchronous reply prediction for a single message or a whole conversation.
 */
package com.google.android.clockwork.home.smartreply;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.util.List;

public interface Predictor extends Closeable {
  /**
   * close is redeclared without a checked exception.
   */
  @Override
  void close();

  ListenableFuture<String> getPredictions(CharSequence text);

  ListenableFuture<List<String>> getPredictions(CharSequence[] conversation);
}
