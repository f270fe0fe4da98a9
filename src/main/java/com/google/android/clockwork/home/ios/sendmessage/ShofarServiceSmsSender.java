package com.google.android.clockwork.home.ios.sendmessage;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.internal.android.wear.messaging.v1.SendMessageResponse;

/** Sender to send message to receipt. */
public interface ShofarServiceSmsSender {

  /**
   * Sends message to receipt asynchronously.
   *
   * @param selfRegNumber self phone registration number.
   * @param receipt message receipt.
   * @param messageText text content of message
   * @return Observable to listen event and result.
   */
  CwReactive$Observable<SendMessageResponse> sendMessageAsync(
      String selfRegNumber, String receipt, String messageText);
}
